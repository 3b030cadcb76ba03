/*
 * Shows one status at a time from a list handed over by the launching screen. The user moves
 * through it by swiping or with the previous, next and random buttons, and can copy the current
 * status or share it as plain text. onCreate reads the list and start index from the intent, sets
 * up the pager, the counter and the button visibility, and, if a network connection is present,
 * adds the banner view and starts an interstitial load. currentIndex is moved both by
 * onPageSelected and by the button handlers, so the counter and the edge buttons follow whichever
 * moved last. Music follows a shared preference that the menu flips; it is paused in onPause and
 * resumed in onResume.
 */
package whats.status.quotes;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.a_2;
import com.facebook.ads.internal.ipc.AdsMessengerService;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Random;

public class StatusShow extends Activity implements View.OnClickListener {

    ViewPager pager;
    QuotePagerAdapter pagerAdapter;
    Button shareButton, nextButton, prevButton, randomButton, copyButton;
    TextView counterText;
    /**
     * Zero-based index of the shown status, kept in step with the pager so the next and previous
     * handlers know whether they are at an edge.
     */
    int currentIndex;
    private com.facebook.ads.e bannerAd;
    private com.facebook.ads.h interstitialAd;
    /**
     * Counts page selections; onPageSelected resets it to 0 on reaching adInterval, so with 10 the
     * interstitial branch runs on the 10th, 20th, 30th change and so on.
     */
    int adCounter = 0;
    int adInterval = 10;
    /**
     * Incremented by the previous, next, copy and random buttons (not share) and wrapped to 0 when
     * it equals clickLimit, so it cycles 1 to 6 and drops to 0 on the seventh press.
     */
    int clickCount = 0;
    int clickLimit = 7;
    /**
     * Replaced in onCreate by the WHOLELIST extra, so this empty list only exists until then.
     */
    private ArrayList<String> statuses = new ArrayList<String>();
    private ActionBar actionBar;
    /**
     * Last value read from the isMusicPlaying preference, which reads as true when never stored.
     */
    boolean musicPlaying;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_show);

        // Ads are set up only with a network connection; otherwise bannerAd and interstitialAd
        // stay null, which onDestroy checks for.
        if (NetworkUtils.isNetworkConnected(getBaseContext())) {

            // Any exception while building the banner is swallowed so the screen still loads, and
            // the interstitial load below runs either way.
            try {
                bannerAd = new com.facebook.ads.e(this,
                        getResources().getString(R.string.facebookbanner),
                        com.facebook.ads.d.c);
                // Add the ad view to your activity layout
                final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rlJassDroidAdsBanner);
                layout.addView(bannerAd);

                bannerAd.setAdListener(new com.facebook.ads.b() {
                    @Override
                    public final void a() {
                        // The banner container is made visible only from inside this callback.
                        layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public final void a(a_2 adError) {
                    }

                    @Override
                    public final void b() {
                    }

                    @Override
                    public final void c() {
                    }

                });

                // Request an ad
                bannerAd.a();
            } catch (Exception w) {

            }
            loadInterstitialAd();

        }
        counterText = (TextView) findViewById(R.id.counter);
        prevButton = (Button) findViewById(R.id.prev);
        copyButton = (Button) findViewById(R.id.copy);
        nextButton = (Button) findViewById(R.id.next);
        randomButton = (Button) findViewById(R.id.button1);
        shareButton = (Button) findViewById(R.id.btnshare);
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(Html
                .fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
        // Music is resumed here as well as in onResume when the app's music setting is on.
        if (MainActivity.isMusicOn(getApplicationContext()))
            MusicPlayer.resumeMusic(getApplicationContext());

        // Hardware volume keys adjust the music stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Intent intent = getIntent();
        // The intent must carry the WHOLELIST list; the position falls back to 0 if MSG POSITION
        // is absent.
        statuses = intent.getExtras().getStringArrayList("WHOLELIST");
        int position = intent.getExtras().getInt("MSG POSITION");
        pager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = new QuotePagerAdapter(StatusShow.this, statuses);
        pager.setPageTransformer(true, new ZoomOutPageTransformer());
        pager.setAdapter(pagerAdapter);
        // The start page is set before the page-change listener is attached below, so it does not
        // count toward adCounter.
        pager.setCurrentItem(position);
        // The counter is one-based: index 0 of 12 statuses shows 1/12.
        counterText.setText((position + 1) + "/" + statuses.size());
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        randomButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        currentIndex = position;
        // With a one-item list, index 0 satisfies both checks and both edge buttons are hidden.
        if (currentIndex >= statuses.size() - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        }
        if (position <= 0) {
            prevButton.setVisibility(View.INVISIBLE);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                adCounter++;
                // Every few page changes, show the loaded interstitial and load a new one.
                if (adCounter == adInterval) {
                    adCounter = 0;
                    // The interstitial calls run only when the object exists and its a() check
                    // passes; a fresh load follows either way.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.b();
                    }
                    loadInterstitialAd();
                }
                // Runs for swipes and for setCurrentItem calls from the buttons, so this is where
                // the counter always catches up.
                counterText.setText((position + 1) + "/" + statuses.size());
                currentIndex = position;
                if (currentIndex >= statuses.size() - 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
                // On page 0 the pager is set to 0 again and previous is hidden; any other page
                // shows previous again.
                if (currentIndex <= 0) {
                    pager.setCurrentItem(0);
                    prevButton.setVisibility(View.INVISIBLE);
                } else {
                    prevButton.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    // Create options menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.actionbar_button, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem musicItem = menu.findItem(R.id.action_music);
        // The icon reflects the stored state; onResume calls invalidateOptionsMenu so this reruns
        // after returning from another screen.
        musicPlaying = PreferenceManager.getDefaultSharedPreferences(
                StatusShow.this).getBoolean("isMusicPlaying", true);

        if (musicPlaying)
            musicItem.setIcon(R.drawable.music_on);
        else
            musicItem.setIcon(R.drawable.music_off);

        return super.onPrepareOptionsMenu(menu);
    }

    // Menu options item selector.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
// Play/pause music.
            case R.id.action_music:

                try {

                    musicPlaying = PreferenceManager.getDefaultSharedPreferences(StatusShow.this)
                            .getBoolean("isMusicPlaying", true);

                    // The icon is set for the state about to be stored; with no stored value (read
                    // as true) the first tap shows music_off.
                    if (musicPlaying)
                        item.setIcon(R.drawable.music_off);
                    else
                        item.setIcon(R.drawable.music_on);

                    // The stored value is the opposite of the one just read.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putBoolean("isMusicPlaying", !musicPlaying).commit();

                    // Playback is decided by MainActivity.isMusicOn after the commit, not by the
                    // local flag.
                    if (MainActivity.isMusicOn(getApplicationContext()))
                        MusicPlayer.playMusic(getApplicationContext());
                    else
                        MusicPlayer.stopMusic();

                    item.setChecked(!item.isChecked());

                } catch (Exception e) {
                }
                // The tap is reported as handled even when the block above threw and was
                // swallowed.
                return true;
            case android.R.id.home:
                // Up goes through onBackPressed, so it gets the same interstitial handling as the
                // back key.
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            clickCount++;
            if (clickCount == clickLimit) {
                clickCount = 0;
            }
            prevButton.setVisibility(View.VISIBLE);
            // At the end the pager is pinned to the last page and next is hidden; otherwise the
            // index moves forward, and next is hidden if that reached the end. onPageSelected then
            // rechecks both buttons and the counter.
            if (currentIndex >= statuses.size() - 1) {
                pager.setCurrentItem(statuses.size() - 1);
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                currentIndex++;
                pager.setCurrentItem(currentIndex);
                if (currentIndex >= statuses.size() - 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                }

            }
        }

        if (v == prevButton) {
            clickCount++;
            if (clickCount == clickLimit) {
                clickCount = 0;
            }
            nextButton.setVisibility(View.VISIBLE);
            // Mirror of the next branch: at index 0 the pager is pinned to page 0, otherwise the
            // index moves back and previous is hidden on reaching 0.
            if (currentIndex <= 0) {
                pager.setCurrentItem(0);
                prevButton.setVisibility(View.INVISIBLE);
            } else {
                currentIndex--;
                pager.setCurrentItem(currentIndex);
                if (currentIndex <= 0) {
                    prevButton.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (v == copyButton) {
            clickCount++;
            if (clickCount == clickLimit) {
                clickCount = 0;

            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the pager's current item rather than currentIndex, trimmed of leading and
            // trailing whitespace.
            clipboard.setText(statuses.get(pager.getCurrentItem())
                    .toString().trim());
            Toast.makeText(StatusShow.this, "Status Copied!", Toast.LENGTH_SHORT)
                    .show();

        }
        if (v == randomButton) {
            clickCount++;
            if (clickCount == clickLimit) {
                clickCount = 0;
            }
            Random rand = new Random();
            int size = statuses.size();
            int min = 0;
            int max = size - 1;
            // Picks a uniform index in 0..size-1; with 5 statuses, nextInt(5) gives 0 to 4. An
            // empty list makes nextInt(0) throw IllegalArgumentException. currentIndex is not set
            // here; onPageSelected updates it, and only if the page actually changes.
            int randomNum = rand.nextInt((max - min) + 1) + min;
            pager.setCurrentItem(randomNum);
        }
        if (v == shareButton) {
            // The text is the current item with a leading newline and a fixed trailer, offered
            // through a system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            "\n"
                                    + statuses.get(pager.getCurrentItem())
                                    .toString()
                                    + "\n\nSent Using This App\n\nhttps://play.google.com/store/apps/details?id=whats.status.quotes");
            startActivity(Intent.createChooser(sharingIntent, "Choose One"));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music is paused whenever this screen leaves the foreground and is resumed in onResume.
        MusicPlayer.pauseMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the menu so the music icon matches a preference possibly changed on another
        // screen.
        invalidateOptionsMenu();
        if (MainActivity.isMusicOn(getApplicationContext()))
            MusicPlayer.resumeMusic(getApplicationContext());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Creates a new interstitial, releasing any previous one, and starts loading it. Every
     * exception is swallowed so ad problems never stop the caller.
     */
    private void loadInterstitialAd() {
        try {
            // The old instance's b.d() is called before the field is overwritten; onDestroy makes
            // the same call on the last one.
            if (this.interstitialAd != null) {
                this.interstitialAd.b.d();
            }
            // The placement id comes from the facebookinter string resource.
            this.interstitialAd = new com.facebook.ads.h(this, getResources().getString(R.string.facebookinter));
            com.facebook.ads.k listener = new com.facebook.ads.k() {
                @Override
                public final void a() {
                }

                @Override
                public final void a(a_2 adError) {
                }

                @Override
                public final void b() {
                }

                @Override
                public final void c() {
                }

                @Override
                public final void e() {
                }

                @Override
                public final void f() {
                }

            };
            // The listener is stored straight into a field of the interstitial, and every callback
            // is empty.
            this.interstitialAd.a_4.c = listener;

            // Start loading the interstitial through the SDK's ad controller.
            EnumSet<com.facebook.ads.f> cacheFlags = com.facebook.ads.f.e;
            com.facebook.ads.internal.d.f controller = this.interstitialAd.b;
            // A non-null result ends the load: the controller gets MISSING_DEPENDENCIES_ERROR with
            // that result's b, and the method returns.
            com.facebook.ads.internal.r.c dependencyError = com.facebook.ads.internal.c.d.a(controller.a_4, 0, 1);
            if (dependencyError != null) {
                controller.a(com.facebook.ads.internal.r.a.MISSING_DEPENDENCIES_ERROR, dependencyError.b);
                return;
            }
            // The remaining steps run only when the LOADING state check labelled load() returns
            // false.
            if (!controller.d.a(com.facebook.ads.internal.d.a_2.a.LOADING, "load()")) {
                controller.e.a(this.interstitialAd);
                // If the controller already has an f, it gets the cache flags and the method stops
                // there.
                if (controller.f != null) {
                    controller.f.a(cacheFlags, null);
                    return;
                }
                controller.e.e = cacheFlags;
                controller.e.f = null;
                Context adContext = controller.e.a_4;
                // useIpc is chosen in order. The static b flag forces it on. Otherwise the c flag
                // logs and turns it off. Otherwise, when R(adContext) holds and either e was
                // already above 0 or S(adContext) is false, the inner check decides. Every other
                // case is off. e is only incremented when R holds, so the first such pass with S
                // true moves e from 0 to 1 and falls through to off.
                boolean useIpc;
                if (com.facebook.ads.internal.v.a.b) {
                    useIpc = true;
                } else if (com.facebook.ads.internal.v.a.c) {
                    com.facebook.ads.internal.y.h.a.a(controller.a_4, "ipc", com.facebook.ads.internal.y.h.b.ag,
                            new Exception("Multiprocess support is off"));
                    useIpc = false;
                } else if (com.facebook.ads.internal.t.a.R(adContext)
                        && (com.facebook.ads.internal.v.a.e++ > 0 || !com.facebook.ads.internal.t.a.S(adContext))) {
                    // f++ <= 0 lets the first failing a(...) check through; f is incremented only
                    // when a(...) is false, so the log below fires once, on the third such pass,
                    // when f has just become 3.
                    if (com.facebook.ads.internal.y.d.a.a(controller.a_4) || com.facebook.ads.internal.v.a.f++ <= 0) {
                        useIpc = com.facebook.ads.internal.o.c.b(controller.a_4);
                    } else {
                        if (com.facebook.ads.internal.v.a.f == 3) {
                            com.facebook.ads.internal.y.h.a.b(controller.a_4, "ipc", com.facebook.ads.internal.y.h.b.af,
                                    new Exception("Marker file not created after 3 requests."));
                        }
                        useIpc = false;
                    }
                } else {
                    useIpc = false;
                }
                if (useIpc) {
                    // If b_3.b is already true, controller.b() runs instead of binding again.
                    if (controller.b_3.b) {
                        controller.b();
                        return;
                    }
                    // c is set before binding and cleared again, with e.c() called, when
                    // bindService returns false.
                    controller.b_3.c = true;
                    com.facebook.ads.internal.d.h connection = controller.b_3;
                    // Binds AdsMessengerService. When binding returns false, the failure is logged
                    // and the connection's flag is cleared.
                    connection.b = connection.d.bindService(new Intent(connection.d, AdsMessengerService.class),
                            connection.f, Context.BIND_AUTO_CREATE);
                    if (!connection.b) {
                        com.facebook.ads.internal.y.h.a.b(connection.d, "ipc", com.facebook.ads.internal.y.h.b.ab,
                                new Exception("Context.bind() returned false."));
                        connection.c = false;
                        connection.e.c();
                    }
                    return;
                }
                // Without IPC the controller's c() runs directly in this process.
                controller.c();
            }
        } catch (Exception q) {

        }
    }

    @Override
    protected void onDestroy() {

        // Both ad objects are released before super.onDestroy; the null checks cover a missing
        // network in onCreate, and any exception is swallowed so destruction still completes.
        try {
            if (bannerAd != null) {
                bannerAd.b();
            }

            if (interstitialAd != null) {
                interstitialAd.b.d();
            }
        } catch (Exception q) {
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (NetworkUtils.isNetworkConnected(getBaseContext())) {
            try {
                // If the network appeared only after onCreate, interstitialAd is still null; the
                // exception is caught and back proceeds.
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
            } catch (Exception w) {
            }
        }


        super.onBackPressed();

    }
}
