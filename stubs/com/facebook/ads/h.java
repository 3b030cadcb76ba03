/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

import android.content.Context;

/** The interstitial: loaded through its controller b, shown with b(). */
public class h {

    /** The ad's request, which holds its listener. */
    public final com.facebook.ads.internal.d.c a_4;
    public final com.facebook.ads.internal.d.f b;

    public h(Context context, String placementId) {
        a_4 = new com.facebook.ads.internal.d.c(context, placementId);
        b = new com.facebook.ads.internal.d.f(a_4);
    }

    /** Whether the ad is loaded. */
    public boolean a() {
        return b.d.b == com.facebook.ads.internal.d.a_2.a.LOADED;
    }

    /** Shows the loaded ad, which is then used up. */
    public boolean b() {
        if (!a()) {
            return false;
        }
        b.d.b = com.facebook.ads.internal.d.a_2.a.CREATED;
        a_4.c.e();
        a_4.c.f();
        return true;
    }
}
