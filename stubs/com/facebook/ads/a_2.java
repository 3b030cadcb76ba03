/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

/** An ad error. */
public class a_2 {

    public final String a;

    public a_2(String message) {
        this.a = message;
    }
}
