/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.y.h;

import android.content.Context;
import android.util.Log;

/** Logs SDK problems. */
public final class a {

    public static void a(Context context, String tag, int code, Exception problem) {
        Log.w(tag, "ads " + code, problem);
    }

    public static void b(Context context, String tag, int code, Exception problem) {
        Log.e(tag, "ads " + code, problem);
    }
}
