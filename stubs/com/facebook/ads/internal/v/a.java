/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.v;

/** Multiprocess settings and request counters. */
public final class a {

    /** Always load through the ad service. */
    public static boolean b;
    /** Multiprocess support switched off. */
    public static boolean c;
    public static int e;
    public static int f;
}
