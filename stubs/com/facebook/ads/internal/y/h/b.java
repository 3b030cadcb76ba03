/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.y.h;

/** Problem codes. */
public final class b {

    public static final int ab = 1;
    public static final int af = 2;
    public static final int ag = 3;
}
