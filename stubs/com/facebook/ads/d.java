/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

/** A banner size. */
public class d {

    /** The banner 50 dp high. */
    public static final d c = new d(50);

    /** Height in dp. */
    final int a;

    private d(int height) {
        this.a = height;
    }
}
