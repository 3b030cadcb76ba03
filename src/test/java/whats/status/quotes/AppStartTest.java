/*
 * Runs the whole app under Robolectric on the shipped data. The launcher's splash hands over to
 * the main screen after three seconds, and the main screen's nine tabs and pager pages stay in
 * step. Each category page lists its names and opens its language's status list with a one-based
 * category id. The music toggle and the screen lifecycle drive the shared MusicPlayer, and a
 * second back press kills the process. setUp clears the static player and gives the shadow media
 * player info for any source, so music can start in every test.
 */
package whats.status.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The start, the main screen with its category pages, the music and the exit. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Tab labels in page order, spelled as the screen shows them.
     */
    private static final String[] TABS = {"English", "Hindi", "Marathi", "Punjabi", "Gujrati",
            "Tamil", "Telugu", "Kannad", "Bangali"};
    /**
     * The status-list screen each page opens, in the same order as the tabs.
     */
    private static final Class<?>[] LISTS = {StatusShowlistEnglish.class, StatusShowlistHindi.class,
            StatusShowlistMarathi.class, StatusShowlistPunjabi.class, StatusShowlistGujrati.class,
            StatusShowlistTamil.class, StatusShowlistTelugu.class, StatusShowlistKannad.class,
            StatusShowlistBangali.class};
    /**
     * The first category name each page lists, taken from the shipped database.
     */
    private static final String[] FIRST_CATEGORIES = {"Attitude", "दोस्ती", "मैत्री", "ਦੋਸਤੀ",
            "મિત્રતા", "நட்பு", "స్నేహం", "ಸ್ನೇಹ", "বন্ধুত্ব"};

    @Before
    public void setUp() {
        // The player is static and outlives each test's activities, so a leftover one would hide
        // whether the screen started the music itself.
        MusicPlayer.player = null;
        // Gives every data source default media info so the shadow player can load the raw tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper lets queued work, such as making the first pages, finish before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void idleUntil(long uptime) {
        // Moves the main looper on to the given uptime, measured from the current clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void launcherStartsSplashWhichOpensMainActivityAfterThreeSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("whats.status.quotes");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        long created = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        // Showing the splash runs its animation, which moves the clock on.
        idleUntil(created + 2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 2900 ms is before the three-second delay and 3100 ms is after it, so the hand-over must
        // happen between the two checks.
        idleUntil(created + 3100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The started intent is replayed as the main screen it names.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(9, main.getActionBar().getTabCount());
    }

    @Test
    public void tabsAndPagesStayInStep() {
        MainActivity main = startMain();
        ActionBar bar = main.getActionBar();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], bar.getTabAt(i).getText());
        }
        assertEquals(9, pager.getAdapter().getCount());

        // Selecting a tab moves the pager, and moving the pager selects the tab, so both
        // directions are checked.
        bar.selectTab(bar.getTabAt(6));
        assertEquals(6, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, bar.getSelectedNavigationIndex());
    }

    @Test
    public void eachCategoryPageListsItsNamesAndOpensItsStatusList() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.pager);
        for (int page = 0; page < TABS.length; page++) {
            // Passing false skips the smooth scroll, so the page becomes current at once.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            // The fragment's root view is the list itself.
            ListView list = (ListView) fragment.getView();
            assertEquals(2, list.getAdapter().getCount());
            assertEquals(FIRST_CATEGORIES[page], list.getAdapter().getItem(0));

            // Row 1 should open category 2, because the id is the row plus one. The default of 0
            // in getIntExtra would show a missing extra.
            shadowOf(list).performItemClick(1);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(LISTS[page].getName(), opened.getComponent().getClassName());
            assertEquals(2, opened.getIntExtra("MSG POSITION", 0));
        }
    }

    @Test
    public void musicPlaysOnStartAndTheMainScreenToggleSwitchesIt() {
        MainActivity main = startMain();
        assertTrue(MusicPlayer.player.isPlaying());

        MenuItem music = shadowOf(main).getOptionsMenu().findItem(R.id.action_music);
        assertTrue(main.onOptionsItemSelected(music));
        // Switching off stores the flag and releases the player, so the player is null rather than
        // paused.
        assertFalse(MainActivity.isMusicOn(main));
        assertEquals(R.drawable.music_off, shadowOf(music.getIcon()).getCreatedFromResId());
        assertNull(MusicPlayer.player);

        main.onOptionsItemSelected(music);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main)
                .getBoolean("isMusicPlaying", false));
        assertEquals(R.drawable.music_on, shadowOf(music.getIcon()).getCreatedFromResId());
        assertTrue(MusicPlayer.player.isPlaying());

        // A second main screen: pausing and resuming it pauses and restarts the one shared player,
        // and destroying it stops and releases that player.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.pause();
        assertFalse(MusicPlayer.player.isPlaying());
        again.resume();
        assertTrue(MusicPlayer.player.isPlaying());
        again.pause().stop().destroy();
        assertNull(MusicPlayer.player);

        // Music switched off before the screen opens: the first tap switches it on.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putBoolean("isMusicPlaying", false).commit();
        MainActivity off = startMain();
        MenuItem offMusic = shadowOf(off).getOptionsMenu().findItem(R.id.action_music);
        // The first tap must go by the stored flag and switch the music on.
        off.onOptionsItemSelected(offMusic);
        assertTrue(MainActivity.isMusicOn(off));
        assertEquals(R.drawable.music_on, shadowOf(offMusic.getIcon()).getCreatedFromResId());
        assertTrue(MusicPlayer.player.isPlaying());
    }

    @Test
    public void backShowsAToastAndASecondBackWithinTwoSecondsExits() {
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("Press Back Again to Exit...!!!", ShadowToast.getTextOfLatestToast());
        // The first press only warns.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        main.onBackPressed();
        // The second press comes with no clock advance, so it falls inside the two-second window
        // and kills the process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
