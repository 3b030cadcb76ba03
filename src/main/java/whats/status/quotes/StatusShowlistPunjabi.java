/*
 * Shows the status quotes of one category from the punjabi_status table and opens a tapped quote
 * in StatusShow. onCreate resumes music if it is on, prepares and opens the database through
 * StatusDatabaseHelper, takes the category id from the "MSG POSITION" extra, and fills statusList
 * from the matching rows before binding it with StatusListAdapter. The action-bar music icon
 * reflects the "isMusicPlaying" preference; tapping it flips that value and then plays or stops
 * MusicPlayer based on MainActivity.isMusicOn. onPause pauses playback and onResume refreshes the
 * icon and resumes playback when music is on.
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

public class StatusShowlistPunjabi extends Activity {
	
	StatusDatabaseHelper dbHelper;
	/**
	 * Built in onCreate in the order rows come back, so a ListView click position selects the
	 * matching quote here.
	 */
	ArrayList<String> statusList=new ArrayList<String>();
	ListView listView;
	private ActionBar actionBar;
	/**
	 * The last value read from "isMusicPlaying"; each menu callback reads the preference again.
	 */
	boolean musicPlaying;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);
		
		//findViews
				listView=(ListView)findViewById(R.id.listView1);		
			     // Resumes playback as the screen opens if music is on; onResume checks again when
			     // the user returns.
			     if (MainActivity.isMusicOn(getApplicationContext())) {
					MusicPlayer.resumeMusic(getApplicationContext());
				}
			     //Controls the music volume as media volume
			  			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			  		//Set up the action bar.
						actionBar = getActionBar();
						//Enable the back button
						actionBar.setDisplayHomeAsUpEnabled(true);
						actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" +"Whatsapp Status"+ "</font>"));
						
				     // The helper has to prepare the database before openDatabase and the query
				     // below, so these steps stay in this order.
				     dbHelper=new StatusDatabaseHelper(this);
							try {
								dbHelper.prepareDatabase();
							} catch (IOException e) {
								e.printStackTrace();
								// A preparation failure ends onCreate here, leaving the list with
								// no adapter and no click listener.
								return;
							}
							
							StatusDatabaseHelper.openDatabase();
				//get the arguments
							
							Bundle extras=getIntent().getExtras();
							// Category id from the previous screen; Bundle.getInt falls back to 0
							// when the key is missing.
							int positionSubCategory=extras.getInt("MSG POSITION");
							

							// The id is compared to cat_id as quoted text, so category 4 runs
							// WHERE cat_id='4'; if no rows match, the list stays empty.
							Cursor cursor=dbHelper.database.rawQuery("SELECT * FROM punjabi_status WHERE cat_id='"+positionSubCategory+"'", null);
							while(cursor.moveToNext()){
								// Column index 2, the third column of punjabi_status, holds the
								// quote text.
								String quote=cursor.getString(2);
								statusList.add(quote);
							}
							// All rows are copied by now, so the cursor is released before the
							// adapter is built.
							cursor.close();
							
							StatusListAdapter adapter=new StatusListAdapter(this,statusList);
							listView.setAdapter(adapter);
							
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
									Intent getQuote=new Intent(StatusShowlistPunjabi.this,StatusShow.class);
									getQuote.putExtra("item exact", statusList.get(position));
									// On the way out, "MSG POSITION" is the tapped index in this
									// list, not the incoming category id; the fifth row sends 4.
									getQuote.putExtra("MSG POSITION", position);
									getQuote.putExtra("WHOLELIST", statusList);
									startActivity(getQuote);
								}
							});
	}
	@Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	  getMenuInflater().inflate(R.menu.actionbar_button, menu);
	    return super.onCreateOptionsMenu(menu);
	  }

	@Override  
	public boolean onPrepareOptionsMenu(Menu menu){  
	// Runs on first display and again after invalidateOptionsMenu in onResume, so the icon tracks
	// the stored value.
	MenuItem mi = menu.findItem(R.id.action_music);  
	//Checks whether music is off/on and shows the icon accordingly  
	musicPlaying = PreferenceManager.getDefaultSharedPreferences(this)  
	.getBoolean("isMusicPlaying", true);  
	// A preference that was never written reads as true, so the first icon is music_on.
	if(musicPlaying){  
	mi.setIcon(R.drawable.music_on); 
	}  
	else{  
	mi.setIcon(R.drawable.music_off);
	}  
	return super.onPrepareOptionsMenu(menu);  
	}
	@Override  
	public boolean onOptionsItemSelected(MenuItem item){  
	switch (item.getItemId()) {  
	case R.id.action_music:  
	//Checks whether music is off/on and shows the icon accordingly  
	try{  	
		// The icon is set to the state after the flip, so a stored true shows music_off.
		musicPlaying = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		if(musicPlaying){
			item.setIcon(R.drawable.music_off);
		}else{
			item.setIcon(R.drawable.music_on);  
		}
		// The opposite of the value just read is saved.
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
		.edit()
		.putBoolean("isMusicPlaying", !musicPlaying)
		.commit();
		// The flipped value is committed before this check, so the check runs after the write.
		if (MainActivity.isMusicOn(getApplicationContext())) {
			MusicPlayer.playMusic(getApplicationContext());
			} else {
				MusicPlayer.stopMusic();
				}
		item.setChecked(! item.isChecked());
		
		
		}  
	catch(Exception e){ }
	break;  
	// The up arrow enabled in onCreate comes here and only closes the screen.
	case android.R.id.home:   
	finish();
	break;
	default:  
	return super.onOptionsItemSelected(item);  
	}  
	// Both handled items return true so the framework treats the selection as consumed.
	return true;  
	}
	@Override
	protected void onPause() {
	super.onPause();
	// Pauses every time the screen leaves the foreground; onResume resumes it if music is on.
	MusicPlayer.pauseMusic();
	}
	@Override
	protected void onResume() {
	super.onResume();
	// Makes the framework call onPrepareOptionsMenu again so the icon is redrawn from the
	// preference.
	invalidateOptionsMenu();
	if (MainActivity.isMusicOn(getApplicationContext())) {
	MusicPlayer.resumeMusic(getApplicationContext());
	} 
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
