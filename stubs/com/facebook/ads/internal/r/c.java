/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.r;

/** A missing dependency, with its message b. */
public class c {

    public final String b;

    public c(String message) {
        this.b = message;
    }
}
