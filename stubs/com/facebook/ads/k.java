/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

/** The interstitial listener. */
public interface k extends b {

    /** The interstitial is shown. */
    void e();

    /** The interstitial is closed. */
    void f();
}
