/*
 * Drives the nine status-list screens and the status viewer on the shipped data. A list opened
 * with a category id shows that category's statuses, and a tap hands the viewer the whole list and
 * the tapped row. The viewer's counter and arrows track the current page through button taps,
 * swipes and the random button, and copy and share send the status out. The music toggle behaves
 * as it does on the main screen. openList starts a list as a category page does, and openViewer
 * goes through the English list, so the viewer gets the intent a list really sends.
 */
package whats.status.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The status lists and the status viewer, on the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

    /**
     * The same language order as the main screen's tabs.
     */
    private static final Class<?>[] LISTS = {StatusShowlistEnglish.class, StatusShowlistHindi.class,
            StatusShowlistMarathi.class, StatusShowlistPunjabi.class, StatusShowlistGujrati.class,
            StatusShowlistTamil.class, StatusShowlistTelugu.class, StatusShowlistKannad.class,
            StatusShowlistBangali.class};
    /** The first status of category 2 in each language. */
    private static final String[] SECOND_CATEGORY_FIRST = {"You are my favourite hello.",
            "तुम ही मेरी दुनिया हो।", "तू माझे जग आहेस.", "ਤੂੰ ਹੀ ਮੇਰੀ ਦੁਨੀਆ ਹੈਂ।", "તું જ મારી દુનિયા છે.",
            "நீயே என் உலகம்.", "నువ్వే నా ప్రపంచం.", "ನೀನೇ ನನ್ನ ಜಗತ್ತು.", "তুমিই আমার পৃথিবী।"};

    /** Opens a status list as a category page does, with the category id. */
    private static Activity openList(Class<?> list, int categoryId) {
        Intent intent = new Intent().putExtra("MSG POSITION", categoryId);
        // The cast is unchecked; each entry of LISTS is an Activity subclass.
        return (Activity) Robolectric.buildActivity((Class<Activity>) list, intent).setup().get();
    }

    /** Opens the English list of category 1 and taps the given row. */
    private static StatusShow openViewer(int row) {
        Activity list = openList(StatusShowlistEnglish.class, 1);
        shadowOf((ListView) list.findViewById(R.id.listView1)).performItemClick(row);
        // The intent the list started, carrying WHOLELIST and MSG POSITION, is used to open the
        // viewer.
        Intent opened = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(StatusShow.class, opened).setup().get();
    }

    private static String counter(StatusShow show) {
        // The counter reads the position plus one over the count, for example "2/3" on page 1 of
        // three.
        return ((TextView) show.findViewById(R.id.counter)).getText().toString();
    }

    private static boolean shown(StatusShow show, int id) {
        // Only VISIBLE counts; the arrows at the ends are INVISIBLE.
        return show.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachStatusListShowsItsCategoryAndATapOpensTheViewer() {
        for (int language = 0; language < LISTS.length; language++) {
            Activity list = openList(LISTS[language], 2);
            ListView view = list.findViewById(R.id.listView1);
            // Category 2 holds three statuses in each language's shipped data.
            assertEquals(3, view.getAdapter().getCount());
            assertEquals(SECOND_CATEGORY_FIRST[language], view.getAdapter().getItem(0));

            shadowOf(view).performItemClick(2);
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(StatusShow.class.getName(), opened.getComponent().getClassName());
            // The viewer gets the zero-based row, not the row plus one that category pages send.
            assertEquals(2, opened.getIntExtra("MSG POSITION", -1));
            ArrayList<String> whole = opened.getStringArrayListExtra("WHOLELIST");
            assertEquals(3, whole.size());
            assertEquals(SECOND_CATEGORY_FIRST[language], whole.get(0));

            // The home item finishes the list.
            list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void viewerOpensOnTheTappedStatusAndNextAndPrevStopAtTheEnds() {
        StatusShow show = openViewer(1);
        ViewPager pager = show.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter(show));
        assertTrue(shown(show, R.id.prev) && shown(show, R.id.next));

        show.findViewById(R.id.next).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", counter(show));
        assertEquals(View.INVISIBLE, show.findViewById(R.id.next).getVisibility());
        // performClick runs the listener even on an invisible view, so staying on page 2 shows
        // that the click handler itself stops at the last page.
        show.findViewById(R.id.next).performClick();
        assertEquals(2, pager.getCurrentItem());

        show.findViewById(R.id.prev).performClick();
        show.findViewById(R.id.prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/3", counter(show));
        assertEquals(View.INVISIBLE, show.findViewById(R.id.prev).getVisibility());
        assertTrue(shown(show, R.id.next));
        // The same check at the first page.
        show.findViewById(R.id.prev).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void viewerOpenedOnTheFirstOrLastStatusHidesThatArrow() {
        StatusShow first = openViewer(0);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.prev).getVisibility());
        assertTrue(shown(first, R.id.next));
        StatusShow last = openViewer(2);
        assertEquals(View.INVISIBLE, last.findViewById(R.id.next).getVisibility());
        assertTrue(shown(last, R.id.prev));
    }

    @Test
    public void swipeMovesCounterAndArrowsAndRandomLandsOnAPage() {
        StatusShow show = openViewer(0);
        ViewPager pager = show.findViewById(R.id.pager);
        // A page change made directly on the pager must also update the counter and arrows, not
        // only the buttons.
        pager.setCurrentItem(2);
        assertEquals("3/3", counter(show));
        assertEquals(View.INVISIBLE, show.findViewById(R.id.next).getVisibility());
        assertTrue(shown(show, R.id.prev));
        show.findViewById(R.id.prev).performClick();
        assertEquals(1, pager.getCurrentItem());

        for (int tap = 0; tap < 20; tap++) {
            // button1 jumps to a random page; twenty tries check that it stays in range and that
            // the counter follows.
            show.findViewById(R.id.button1).performClick();
            int page = pager.getCurrentItem();
            assertTrue(page >= 0 && page < 3);
            assertEquals((page + 1) + "/3", counter(show));
        }
    }

    @Test
    public void copyPutsTheTrimmedStatusOnTheClipboard() {
        StatusShow show = openViewer(0);
        show.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
        // The shipped status ends in a space.
        assertEquals("I walk my own road.", clipboard.getText().toString());
        assertEquals("Status Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStatusAndTheStoreLinkAsPlainText() {
        StatusShow show = openViewer(2);
        show.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose One", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Splitting with a limit of -1 keeps trailing empty strings, so the blank lines and the
        // order of status, tag line and store link are all checked.
        assertEquals(Arrays.asList("", "My smile is my answer.", "", "Sent Using This App", "",
                        "https://play.google.com/store/apps/details?id=whats.status.quotes"),
                Arrays.asList(send.getStringExtra(Intent.EXTRA_TEXT).split("\n", -1)));
    }

    @Test
    public void musicToggleWorksTheSameOnTheOtherScreens() {
        // As in AppStartTest, the player needs media info and an empty static slot, since this
        // class has no setUp.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MusicPlayer.player = null;
        // Each screen starts the music when it opens. The toggle must switch it off, releasing the
        // player, and then on again.
        for (Activity screen : new Activity[] {openList(StatusShowlistTamil.class, 1), openViewer(0)}) {
            assertTrue(MusicPlayer.player.isPlaying());
            MenuItem music = shadowOf(screen).getOptionsMenu().findItem(R.id.action_music);
            screen.onOptionsItemSelected(music);
            assertFalse(MainActivity.isMusicOn(screen));
            assertEquals(R.drawable.music_off, shadowOf(music.getIcon()).getCreatedFromResId());
            assertNull(MusicPlayer.player);
            screen.onOptionsItemSelected(music);
            assertTrue(MainActivity.isMusicOn(screen));
            assertEquals(R.drawable.music_on, shadowOf(music.getIcon()).getCreatedFromResId());
            assertTrue(MusicPlayer.player.isPlaying());
        }
        // Music switched off elsewhere: a fresh screen's first tap switches it on.
        ArrayList<Activity> screens = new ArrayList<>();
        // All nine lists and a viewer are opened first, while music is on, so their menus last
        // showed music as on.
        for (Class<?> list : LISTS) {
            screens.add(openList(list, 1));
        }
        screens.add(openViewer(0));
        for (Activity screen : screens) {
            // Setting the flag to false and stopping the player stands for music switched off on
            // another screen. The tap must go by the stored flag, not by what this screen last
            // showed.
            PreferenceManager.getDefaultSharedPreferences(screen).edit()
                    .putBoolean("isMusicPlaying", false).commit();
            MusicPlayer.stopMusic();
            MenuItem music = shadowOf(screen).getOptionsMenu().findItem(R.id.action_music);
            screen.onOptionsItemSelected(music);
            // The message names the screen that failed.
            assertTrue(screen.getClass().getSimpleName(), MainActivity.isMusicOn(screen));
            assertEquals(R.drawable.music_on, shadowOf(music.getIcon()).getCreatedFromResId());
            assertTrue(MusicPlayer.player.isPlaying());
        }
    }
}
