/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.d;

import java.util.EnumSet;

/** Loads an ad from the cache. */
public interface e {

    void a(EnumSet<com.facebook.ads.f> flags, String bid);
}
