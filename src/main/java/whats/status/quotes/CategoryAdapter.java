/*
 * Turns category names into list rows. Each row is a freshly inflated list_customlistdesign view
 * that shows one name in the asset font font.ttf. Each row also slides in, and the direction
 * depends on which row was drawn last.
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

public final class CategoryAdapter extends ArrayAdapter<String> {

	private final Activity activity;
	private final ArrayList<String> items;

	// This is for animations
	private int lastPosition = -1;

	// CategoryAdapter
	public CategoryAdapter(Activity activity, ArrayList<String> items) {
		// categories list
		super(activity, R.layout.fragment_listdisplay, items);

		this.activity = activity;
		this.items = items;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		// A new row is inflated on every call, and the recycled view passed in is not reused.
		View row = activity.getLayoutInflater().inflate(
				R.layout.list_customlistdesign, null, true);

		TextView itemTv = (TextView) row.findViewById(R.id.textView2custom);

		itemTv.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font.ttf"));
		itemTv.setText(items.get(position));

		// slide in from the bottom when scrolling down, from the top when
		// scrolling up
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				(position > lastPosition) ? R.anim.up_from_bottom
						: R.anim.down_from_top);

		row.startAnimation(animation);
		// With lastPosition at -1, row 0 slides up from the bottom. After row 6 has been drawn,
		// drawing row 4 picks down_from_top.
		lastPosition = position;

		return row;
	}
}
