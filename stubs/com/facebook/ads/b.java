/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

/** The ad listener. */
public interface b {

    /** The ad has loaded. */
    void a();

    /** The ad failed. */
    void a(a_2 error);

    /** The ad was clicked. */
    void b();

    /** The ad was seen. */
    void c();
}
