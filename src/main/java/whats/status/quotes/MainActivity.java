/*
 * Hosts a tabbed pager of status pages, one tab per name in languageNames, with an optional banner
 * ad and background music. onCreate adds adView to its container only when NetworkUtils reports a
 * connection, then wires the pager and action bar so a tab selection moves the pager and a swipe
 * selects the tab. Music follows the shared preference isMusicPlaying, default true, which the
 * action_music menu item flips; the lifecycle methods start, resume, pause and stop MusicPlayer to
 * match.
 */
package whats.status.quotes;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.a_2;
import com.facebook.ads.b;
import com.facebook.ads.e;

@SuppressLint("NewApi")
public class MainActivity extends android.support.v4.app.FragmentActivity implements ActionBar.TabListener {

	private StatusTabsAdapter pagerAdapter;
	private ViewPager pager;
	private ActionBar actionBar;
	boolean musicPlaying;

    /**
     * Tab order follows this array and onTabSelected passes a tab's position straight to the
     * pager, so page i of StatusTabsAdapter shows under the i-th name.
     */
    private String[] languageNames = {"English", "Hindi", "Marathi", "Punjabi", "Gujrati","Tamil","Telugu","Kannad","Bangali"};
	private e adView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        /////////////////////////Facebook Ads Code Starts/////////////////////////////
        if(NetworkUtils.isNetworkConnected(getBaseContext())) {
            // Any exception while setting up the ad is caught and ignored, so onCreate still
            // builds the pager and tabs without a banner.
            try {

                // STEP 1: Create the AdView
                adView = new e(this, getResources().getString(R.string.facebookbanner), com.facebook.ads.d.c);

                // STEP 2: Find your AdContainer in your Activity's layout
                final RelativeLayout layout = (RelativeLayout) findViewById(R.id.rlJassDroidAdsBanner);

                // STEP 3: Add ad to AdContainer
                layout.addView(adView);

                // STEP 4: Implement AdListener
                adView.setAdListener(new b() {

                    @Override
                    public void a() {
                        // Ad loaded -> show the container
                        layout.setVisibility(View.VISIBLE);
                    }

                    // A failed load does nothing, leaving the container's visibility unchanged.
                    @Override
                    public void a(a_2 error) {

                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void c() {

                    }
                });

                // STEP 5: Load ad
                adView.a();
            } catch (Exception e) {

            }
        }
        /////////////////////////Facebook Ads Code Ends/////////////////////////////

		pager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();
		pagerAdapter = new StatusTabsAdapter(getSupportFragmentManager());

        pager.setPageTransformer(true, new ZoomOutPageTransformer());
		// The preference defaults to true, so music starts on first launch before anything has
		// been saved.
		if (isMusicOn()) {
			MusicPlayer.playMusic(getApplicationContext());
		}

		
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		pager.setAdapter(pagerAdapter);
			actionBar.setHomeButtonEnabled(false);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		// Html.fromHtml lets the font tag color the title white.
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status </font>"));

		for (String tab_name : languageNames) {
			actionBar.addTab(actionBar.newTab().setText(tab_name)
					.setTabListener(this));

		}

		// Paired with onTabSelected, this keeps the selected tab and the current page at the same
		// index in both directions.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});
		
		


	}



    /**
     * adView is null when there was no connection or its construction threw, and any exception
     * from b() is ignored so super.onDestroy and stopping the music still run.
     */
    @Override
    protected void onDestroy() {
        try {
            if (adView != null) {
                adView.b();
            }
        } catch (Exception e) {

        }

        super.onDestroy();
        MusicPlayer.stopMusic();

    }

    @Override
	protected void onResume() {
		super.onResume();
		if (isMusicOn()) {
			MusicPlayer.resumeMusic(getApplicationContext());
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicPlayer.pauseMusic();
	}

	private boolean isMusicOn() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}



	/**
	 * Besides choosing the icon, this starts or stops MusicPlayer each time the menu is prepared,
	 * so playback follows the preference.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		MenuItem menuItem = menu.findItem(R.id.action_music);
        Log.e("prepere1"," main activity prepare ni andar");

		musicPlaying = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("isMusicPlaying", true);

		if (musicPlaying) {
			menuItem.setIcon(R.drawable.music_on);
			MusicPlayer.playMusic(getApplicationContext());
		} else {
			menuItem.setIcon(R.drawable.music_off);

			MusicPlayer.stopMusic();
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.action_music) {

			try {
				musicPlaying = PreferenceManager
						.getDefaultSharedPreferences(this)
						.getBoolean("isMusicPlaying", true);

				if (musicPlaying) {
					menuItem.setIcon(R.drawable.music_off);
				} else {
					menuItem.setIcon(R.drawable.music_on);
				}
				// The stored value is the opposite of the one just read.
				PreferenceManager.getDefaultSharedPreferences(
						getApplicationContext())
						.edit()
						.putBoolean("isMusicPlaying", !musicPlaying)
						.commit();

				// commit writes synchronously, so this reread sees the flipped value: a stored
				// true becomes false, the icon shows music_off and the music stops.
				if (isMusicOn(getApplicationContext())) {
					MusicPlayer.playMusic(getApplicationContext());
				} else {

					MusicPlayer.stopMusic();

				}
				menuItem.setChecked(!menuItem.isChecked());
				return true;
			} catch (Exception e) {
				// A failure anywhere in the toggle is swallowed and the item still counts as
				// handled.
				return true;
			}

		}

		return super.onOptionsItemSelected(menuItem);

	}

	/**
	 * Same key and default as the private isMusicOn, usable without an activity instance.
	 */
	public static boolean isMusicOn(Context context) {

		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("isMusicPlaying", true);
	}

	@SuppressLint("NewApi")
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	private long lastBackPressTime;

	@Override
	public void onBackPressed() {

		// lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
		// press at time T is stored; another at T + 1500 ms passes this check and kills the app's
		// own process, while one at T + 2500 ms shows the toast again and resets T.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {

			android.os.Process.killProcess(android.os.Process.myPid());
			super.onBackPressed();
		} else {
			Toast.makeText(getBaseContext(), "Press Back Again to Exit...!!!",
					Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();

		}
	}
}
