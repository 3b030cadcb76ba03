/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.o;

import android.content.Context;

/** Whether the ad service may be used: there is none here. */
public final class c {

    public static boolean b(Context context) {
        return false;
    }
}
