/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.d;

import android.content.Context;

import com.facebook.ads.k;

import java.util.EnumSet;

/** One ad's request: its context, placement, listener, cache flags and bid. */
public class c {

    public final Context a_4;
    public final String b;
    public k c;
    public com.facebook.ads.h d;
    public EnumSet<com.facebook.ads.f> e;
    public String f;

    public c(Context context, String placementId) {
        this.a_4 = context;
        this.b = placementId;
    }

    public void a(com.facebook.ads.h ad) {
        this.d = ad;
    }
}
