/*
 * Maps each pager position to a new category fragment for one language. The fixed count of nine
 * has to match the cases and the tab list, because any index past 7 falls through to the Bangla
 * fragment.
 */
package whats.status.quotes;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The nine category pages of the main screen, in the order of MainActivity's languageNames.
 */
public final class StatusTabsAdapter extends FragmentPagerAdapter {

	public StatusTabsAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new EnglishCategoryFragment();
		case 1:
			return new HindiCategoryFragment();
		case 2:
			return new MarathiCategoryFragment();
		case 3:
			return new PunjabiCategoryFragment();
		case 4:
			return new GujaratiCategoryFragment();
		case 5:
			return new TamilCategoryFragment();
		case 6:
			return new TeluguCategoryFragment();
		case 7:
			return new KannadaCategoryFragment();
		// Index 8, the last page, lands here.
		default:
			return new BanglaCategoryFragment();
		}
	}

	@Override
	public int getCount() {
		return 9;
	}
}
