/*
 * Turns status texts into list rows. Each call inflates a fresh second_list_customlistdesign row,
 * sets the text in the font.ttf asset font, and animates the row according to the scroll
 * direction.
 */
package whats.status.quotes;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class StatusListAdapter extends ArrayAdapter<String> {

	private final Activity activity;
	private final ArrayList<String> items;

	// This is for animations
	private int lastPosition = -1;

	public StatusListAdapter(Activity activity, ArrayList<String> items) {
		super(activity, R.layout.second_fragment_listdisplay, items);

		this.activity = activity;
		this.items = items;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		View row = activity.getLayoutInflater().inflate(
				R.layout.second_list_customlistdesign, null, true);

		TextView itemTv = (TextView) row.findViewById(R.id.textView2custom);

		itemTv.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font.ttf"));
		itemTv.setText(items.get(position));

		// Drawing a higher position than the last one slides the row up from the bottom, and
		// anything else drops it down from the top. Starting from -1, row 0 rises from the bottom.
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				(position > lastPosition) ? R.anim.up_from_bottom
						: R.anim.down_from_top);

		row.startAnimation(animation);
		lastPosition = position;

		return row;
	}
}
