/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The banner: a blank strip of the size's height that reports itself loaded. */
public class e extends View {

    private b listener;

    public e(Context context, String placementId, d size) {
        super(context);
        setMinimumHeight((int) (size.a * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(b listener) {
        this.listener = listener;
    }

    /** Loads the ad: the stand-in has it at once. */
    public void a() {
        if (listener != null) {
            listener.a();
        }
    }

    /** Releases the ad. */
    public void b() {
        listener = null;
    }
}
