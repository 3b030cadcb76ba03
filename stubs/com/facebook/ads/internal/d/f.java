/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads.internal.d;

import android.content.Context;

/** The ad's controller. There is no ad process here, so every load is in-process. */
public class f {

    public final Context a_4;
    public final h b_3;
    public final a_2 d = new a_2();
    public final c e;
    /** The cache loader; the stand-in has none. */
    public e f;

    public f(c request) {
        this.a_4 = request.a_4;
        this.e = request;
        this.b_3 = new h(this, a_4);
    }

    /** Reports a failed load to the listener. */
    public void a(com.facebook.ads.internal.r.a error, String message) {
        d.b = a_2.a.CREATED;
        if (e.c != null) {
            e.c.a(new com.facebook.ads.a_2(error + ": " + message));
        }
    }

    /** Loads through the bound ad service. */
    public void b() {
        c();
    }

    /** Loads in this process: the ad is loaded at once. */
    public void c() {
        d.b = a_2.a.LOADED;
        if (e.c != null) {
            e.c.a();
        }
    }

    /** Releases the ad. */
    public void d() {
        d.b = a_2.a.DESTROYED;
        if (b_3.b) {
            b_3.d.unbindService(b_3.f);
            b_3.b = false;
        }
    }
}
