/*
 * Lists the statuses of one category from the english_status table and opens StatusShow on the
 * tapped one. onCreate prepares and opens the database through StatusDatabaseHelper, then reads
 * column 2 of every row whose cat_id equals the MSG POSITION extra. The resulting list feeds a
 * StatusListAdapter. A tap hands the whole list, the tapped index and the tapped text to
 * StatusShow, so it can page through the same statuses. The music menu and lifecycle calls follow
 * the shared isMusicPlaying preference.
 */
package whats.status.quotes;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistEnglish extends Activity {
    ListView listView;
    StatusDatabaseHelper database;
    /**
     * Filled once in onCreate in cursor order; this same list goes to the adapter and to each
     * StatusShow launch, so list positions match StatusShow indices.
     */
    ArrayList<String> statuses = new ArrayList<String>();
    private ActionBar actionBar;
    boolean musicPlaying;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_fragment_listdisplay);
        listView = (ListView) findViewById(R.id.listView1);
        if (MainActivity.isMusicOn(getApplicationContext()))
            MusicPlayer.resumeMusic(getApplicationContext());
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(Html
                .fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
        // prepareDatabase must succeed before openDatabase; the query uses the static
        // StatusDatabaseHelper.database field rather than this instance.
        database = new StatusDatabaseHelper(this);
        // A failed prepareDatabase is logged and leaves the list empty.
        try {

            database.prepareDatabase();

        } catch (IOException e) {

            e.printStackTrace();
            // Returning here also skips installing the adapter and the click listener.
            return;
        }

        StatusDatabaseHelper.openDatabase();

        Intent intent = getIntent();
        // MSG POSITION is the category id here, not a list index, and falls back to 0 if absent;
        // for example, 2 selects rows with cat_id='2'.
        int position = intent.getExtras().getInt("MSG POSITION");
        Cursor cur = StatusDatabaseHelper.database
                .rawQuery("SELECT * FROM english_status WHERE cat_id='"
                        + position + "'", null);
        while (cur.moveToNext()) {
            // Column index 2 is taken as the status text; with SELECT * this depends on the
            // table's column order.
            statuses.add(cur.getString(2));

        }
        cur.close();

        StatusListAdapter adapter = new StatusListAdapter(this, statuses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Intent intent = new Intent(StatusShowlistEnglish.this,
                        StatusShow.class);

                // MSG POSITION now carries the tapped list index, which StatusShow uses as its
                // start page; WHOLELIST lets it page past the tapped item.
                intent.putExtra("item exact", statuses.get(position));
                intent.putExtra("MSG POSITION", position);
                intent.putExtra("WHOLELIST", statuses);
                startActivity(intent);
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

        // The icon reflects the stored preference, read as true when unset; onResume invalidates
        // the menu so this reruns.
        MenuItem musicItem = menu.findItem(R.id.action_music);
        musicPlaying = PreferenceManager.getDefaultSharedPreferences(
                StatusShowlistEnglish.this).getBoolean("isMusicPlaying", true);

        if (musicPlaying)
            musicItem.setIcon(R.drawable.music_on);
        else
            musicItem.setIcon(R.drawable.music_off);

        return super.onPrepareOptionsMenu(menu);
    }

    // Menu options item selector.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle if action bar item clicked.
        switch (item.getItemId()) {
// Play/pause music.
            case R.id.action_music:

                try {

                    musicPlaying = PreferenceManager.getDefaultSharedPreferences(
                            StatusShowlistEnglish.this).getBoolean("isMusicPlaying", true);

                    // The icon shows the state about to be stored, the opposite of the one just
                    // read.
                    if (musicPlaying)
                        item.setIcon(R.drawable.music_off);
                    else
                        item.setIcon(R.drawable.music_on);

                    // The stored value is the opposite of the one just read.
                    PreferenceManager.getDefaultSharedPreferences(
                            getApplicationContext()).edit()
                            .putBoolean("isMusicPlaying", !musicPlaying)
                            .commit();


                    // Playback is decided by MainActivity.isMusicOn after the commit, not by the
                    // local flag.
                    if (MainActivity.isMusicOn(getApplicationContext()))
                        MusicPlayer.playMusic(getApplicationContext());
                    else
                        MusicPlayer.stopMusic();

                    item.setChecked(!item.isChecked());

                } catch (Exception e) {
                }

                // The tap counts as handled even if the block above threw.
                return true;
            case android.R.id.home:
                // Up closes this screen directly, without going through onBackPressed.
                this.finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music pauses whenever this screen leaves the foreground; onResume restarts it if the
        // setting is on.
        MusicPlayer.pauseMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the menu so the music icon matches a preference changed on another screen.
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
