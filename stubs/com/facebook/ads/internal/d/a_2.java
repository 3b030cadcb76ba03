/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.d;

import android.util.Log;

/** The state of one ad. */
public class a_2 {

    public enum a { CREATED, LOADING, LOADED, DESTROYED }

    public a b = a.CREATED;

    /** Moves to the given state; returns true, and stays, when the ad is destroyed. */
    public boolean a(a next, String call) {
        if (b == a.DESTROYED) {
            Log.w("ads", call + " on a destroyed ad");
            return true;
        }
        b = next;
        return false;
    }
}
