/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.c;

import android.content.Context;

/** The dependency check. */
public final class d {

    /** The stand-in needs nothing beyond Android, so nothing is missing. */
    public static com.facebook.ads.internal.r.c a(Context context, Integer minimum, Integer version) {
        return null;
    }
}
