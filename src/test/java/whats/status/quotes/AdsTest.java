/*
 * Drives the main screen and the status viewer under Robolectric to check the ads. With a network,
 * the banner is filled and shown at 50 dp without squeezing out the pager, and the object in the
 * viewer's interstitialAd field is replaced by a new one on the tenth page change. With both
 * networks removed, no ad view or interstitial is made and navigation still works. interstitial
 * reads that private field by reflection, so renaming the field breaks these tests.
 */
package whats.status.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.h;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The banner and the interstitial, with and without a network. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final ArrayList<String> STATUSES = new ArrayList<String>(
            Arrays.asList("one", "two", "three"));

    private static StatusShow openViewer() {
        // Three statuses, with the viewer opened on the first.
        Intent intent = new Intent().putExtra("WHOLELIST", STATUSES).putExtra("MSG POSITION", 0);
        return Robolectric.buildActivity(StatusShow.class, intent).setup().get();
    }

    private static RelativeLayout banner(Activity activity) {
        return activity.findViewById(R.id.rlJassDroidAdsBanner);
    }

    private static h interstitial(StatusShow show) {
        return ReflectionHelpers.getField(show, "interstitialAd");
    }

    /** The banner shows, 50 dp high, and leaves the pager its room. */
    private static void assertBannerBesidePager(Activity activity) {
        // Runs pending main-thread work so the banner can load before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        View ad = banner(activity).getChildAt(0);
        assertTrue(ad instanceof com.facebook.ads.e);
        float density = activity.getResources().getDisplayMetrics().density;
        // 50 dp in pixels, truncated: for example 50 at density 1 and 75 at density 1.5.
        assertEquals((int) (50 * density), ad.getHeight());
        // A positive pager height shows the banner has not taken all the room.
        assertTrue(activity.findViewById(R.id.pager).getHeight() > 0);
    }

    @Test
    public void bannerShowsOnceLoadedOnTheMainScreenAndInTheViewer() {
        assertBannerBesidePager(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertBannerBesidePager(openViewer());
    }

    @Test
    public void interstitialShowsOnEveryTenthPageChangeAndIsLoadedAgain() {
        StatusShow show = openViewer();
        ViewPager pager = show.findViewById(R.id.pager);
        h first = interstitial(show);
        assertTrue(first.a());
        // Changes 1 to 9 move the page back and forth between 1 and 0. That is nine real page
        // changes, one short of the tenth.
        for (int change = 1; change < 10; change++) {
            pager.setCurrentItem(change % 2);
        }
        assertSame(first, interstitial(show));
        assertTrue(first.a());

        // The tenth change: page 2 differs from page 1, so it counts.
        pager.setCurrentItem(2);
        assertFalse(first.a());
        h second = interstitial(show);
        assertNotSame(first, second);
        assertTrue(second.a());

        // Back also leaves the second instance reporting false before the screen finishes.
        show.onBackPressed();
        assertFalse(second.a());
        assertTrue(show.isFinishing());
    }

    @Test
    public void withoutANetworkNoAdIsMadeAndTheScreensStillWork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network info for mobile or Wi-Fi, the check below must report no connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(NetworkUtils.isNetworkConnected(RuntimeEnvironment.getApplication()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, banner(main).getChildCount());
        assertEquals(View.GONE, banner(main).getVisibility());
        // The tabs are still built without ads.
        assertEquals(9, main.getActionBar().getTabCount());

        StatusShow show = openViewer();
        assertEquals(0, banner(show).getChildCount());
        assertNull(interstitial(show));
        show.findViewById(R.id.next).performClick();
        // The next button still moves the pager.
        assertEquals(1, ((ViewPager) show.findViewById(R.id.pager)).getCurrentItem());
        show.onBackPressed();
        assertTrue(show.isFinishing());
    }
}
