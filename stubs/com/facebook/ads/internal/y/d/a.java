/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.y.d;

import android.content.Context;

/** Whether the multiprocess marker file exists: the stand-in writes none. */
public final class a {

    public static boolean a(Context context) {
        return false;
    }
}
