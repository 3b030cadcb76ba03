/* Stand-in for the ad SDK (no ad service is reached here): just what the app calls, so that its ad code runs. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The banner: a plain grey strip of the size's height that reports itself loaded. */
public class e extends View {

    private b listener;

    private final int heightPx;

    public e(Context context, String placementId, d size) {
        super(context);
        heightPx = (int) (size.a * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.GRAY);
    }

    /** As wide as it is given, and just the size's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightPx);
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
