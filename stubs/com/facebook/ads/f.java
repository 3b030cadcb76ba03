/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

import java.util.EnumSet;

/** What an ad caches before it reports itself loaded. */
public enum f {
    NONE;

    public static final EnumSet<f> e = EnumSet.of(NONE);
}
