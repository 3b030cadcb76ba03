/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.t;

import android.content.Context;

/** Multiprocess settings. */
public final class a {

    /** Whether ads may load in their own process: never here. */
    public static boolean R(Context context) {
        return false;
    }

    /** Whether the first request stays in-process. */
    public static boolean S(Context context) {
        return false;
    }
}
