/*
 * Lists the category names from the telugu_cat table and, on a tap, starts StatusShowlistTelugu
 * with that row's one-based position. onCreateView prepares the database through a helper
 * instance, then opens it, then queries the static StatusDatabaseHelper.database, so openDatabase
 * must run before rawQuery.
 */
package whats.status.quotes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the Telugu category names and opens StatusShowlistTelugu for the tapped one.
 */
public final class TeluguCategoryFragment extends android.support.v4.app.Fragment {

	ListView listView;
	StatusDatabaseHelper database;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_listdisplay,
				container, false);

		listView = (ListView) rootView.findViewById(R.id.listView1);

		database = new StatusDatabaseHelper(getActivity());

		try {
			database.prepareDatabase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			// If preparing fails, the view is returned with no adapter set, so the list stays
			// empty and taps do nothing.
			return rootView;
		}

		StatusDatabaseHelper.openDatabase();

		ArrayList<String> catList = new ArrayList<String>();

		Cursor rs = StatusDatabaseHelper.database.rawQuery(
				"SELECT * FROM telugu_cat ", null);

		while (rs.moveToNext()) {
			// Index 1 is each row's second column, and names are appended in row order, so the
			// first list row, position 0, sends the extra value 1.
			catList.add(rs.getString(1));
			
		}// end of while
		// The names were copied out, so the cursor can close before the adapter is built.
		rs.close();

		CategoryAdapter listAdapter = new CategoryAdapter(getActivity(),
				catList);

		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int lv_pos,
					long id) {

				Intent in = new Intent(getActivity(),
						StatusShowlistTelugu.class);
				// category ids start at 1
				in.putExtra("MSG POSITION", lv_pos + 1);
				startActivity(in);

			}
		});

		return rootView;
	}
}
