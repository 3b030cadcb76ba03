/*
 * Shows the statuses of one Tamil category and passes a chosen one to StatusShow. onCreate resumes
 * background music and prepares and reopens the shared database. It then reads the third column of
 * each tamil_status row whose cat_id equals the "MSG POSITION" extra into statusList. The music
 * menu item flips the "isMusicPlaying" preference, and onPause and onResume pause and resume the
 * player around this screen.
 */
package whats.status.quotes;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistTamil extends Activity {

	ListView listView;
	StatusDatabaseHelper database;
	private ActionBar actionBar;
	 boolean musicPlaying;
	/**
	 * Kept as a field so the click listener can read it and pass the whole list on.
	 */
	ArrayList<String> statusList = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);

		listView = (ListView) findViewById(R.id.listView1);

		// resume background music
		if (MainActivity.isMusicOn(getApplicationContext()))
			MusicPlayer.resumeMusic(getApplicationContext());

		// set the volume control to music stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The HTML font tag renders the title text in white.
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));

		database = new StatusDatabaseHelper(this);

		try {
			// Copies the file from assets only when it is absent. On failure onCreate stops before
			// the query, leaving the list with no adapter and no click listener.
			database.prepareDatabase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return;
		}

		// Replaces the shared static handle, closing the one a previous screen used.
		StatusDatabaseHelper.openDatabase();

		Intent recieved_intent = getIntent();
		Bundle extras = recieved_intent.getExtras();
		// Read as an int, so the value spliced into the query holds only digits; category 3 gives
		// WHERE cat_id='3'.
		int cat_id = extras.getInt("MSG POSITION");

		Cursor rs = StatusDatabaseHelper.database.rawQuery(
				"SELECT * FROM tamil_status WHERE cat_id='" + cat_id + "'", null);

		while (rs.moveToNext()) {
			statusList.add(rs.getString(2));
			
		}// end of while
		rs.close();

		StatusListAdapter listAdapter = new StatusListAdapter(this, statusList);

		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int lv_pos,
					long selected_id) {

				// Unlike the category screens, the position sent here is 0-based, and it indexes
				// the list sent as "WHOLELIST".
				Intent in = new Intent(StatusShowlistTamil.this,
						StatusShow.class);
				in.putExtra("item exact", statusList.get(lv_pos));
				in.putExtra("MSG POSITION", lv_pos);
				in.putExtra("WHOLELIST", statusList);
				startActivity(in);

			}
		});
	}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.actionbar_button, menu);
			return super.onCreateOptionsMenu(menu);
		}

		@Override
		public boolean onPrepareOptionsMenu(Menu menu) {
			MenuItem itemb = menu.findItem(R.id.action_music);

			SharedPreferences sharedpreferences = PreferenceManager
					.getDefaultSharedPreferences(StatusShowlistTamil.this);
			// A missing preference defaults to true, so the icon shows music on until the user
			// turns it off.
			musicPlaying = sharedpreferences.getBoolean("isMusicPlaying", true);

			if (musicPlaying)
				itemb.setIcon(R.drawable.music_on);
			else
				itemb.setIcon(R.drawable.music_off);
			return super.onPrepareOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.action_music:
				try {
					// music on or off
					SharedPreferences sp = PreferenceManager
							.getDefaultSharedPreferences(StatusShowlistTamil.this);
					musicPlaying = sp.getBoolean("isMusicPlaying", true);

					// The icon and the value stored next flip against the stored flag.
					if (musicPlaying)
						item.setIcon(R.drawable.music_off);
					else {
						item.setIcon(R.drawable.music_on);

					}

					// commit writes synchronously, so the flipped flag is stored before
					// MainActivity.isMusicOn is consulted below.
					PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext())
							.edit()
							.putBoolean("isMusicPlaying", !musicPlaying)
							.commit();

					if (MainActivity.isMusicOn(getApplicationContext()))
						MusicPlayer.playMusic(getApplicationContext());
					else
						MusicPlayer.stopMusic();

					item.setChecked(!item.isChecked());

				} catch (Exception ex) {
				}
				// Any exception above is swallowed, so the tap is still reported as handled.
				return true;

			
			default:
				return super.onOptionsItemSelected(item);
			}
		}

		@Override
		protected void onPause() {
			super.onPause();
			// Music pauses whenever this screen leaves the foreground.
			MusicPlayer.pauseMusic();
		}

		@Override
		protected void onResume() {
			// The menu is invalidated after super so that onPrepareOptionsMenu runs again. The
			// icon then follows a flag that another screen may have changed.
			super.onResume();
			// resume background tone
			invalidateOptionsMenu();
			if (MainActivity.isMusicOn(getApplicationContext()))
				MusicPlayer.resumeMusic(getApplicationContext());

		}

		@Override
		public void onBackPressed() {
			super.onBackPressed();
		}

		@Override
		protected void onRestart() {
			super.onRestart();
		}
}
