/*
 * Builds the pages a ViewPager shows for a list of statuses: each page is a centred TextView, made
 * when the pager asks for a position and removed when the pager lets it go. The page view itself
 * is the object handed back to the pager, so the identity check in isViewFromObject is enough to
 * match a view with its page.
 */
package whats.status.quotes;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One page per status, showing its text in the asset font.
 */
public final class QuotePagerAdapter extends PagerAdapter {

	private final Activity activity;
	private final ArrayList<String> statuses;

	public QuotePagerAdapter(Activity activity, ArrayList<String> statuses) {
		this.activity = activity;
		this.statuses = statuses;
	}

	@Override
	public int getCount() {
		return statuses.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView page = new TextView(activity);
		page.setGravity(Gravity.CENTER);
		page.setPadding(32, 32, 32, 32);
		page.setTextSize(22);
		// The font is loaded from assets again for every page that is made, so each page gets its
		// own Typeface.
		page.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font.ttf"));
		page.setText(statuses.get(position));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}
}
