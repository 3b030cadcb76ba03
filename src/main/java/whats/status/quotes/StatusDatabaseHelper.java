package whats.status.quotes;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a prebuilt SQLite file from assets into the app's database folder on first use. All
 * screens share one static handle.
 */
public final class StatusDatabaseHelper extends SQLiteOpenHelper {
	public Context context;
	private static String databasePath = "/data/data/whats.status.quotes/databases/";

	public StatusDatabaseHelper(Context context) {
		// At version 1 with empty onCreate and onUpgrade, the schema and rows come only from the
		// asset file.
		super(context, "wpdb.sqlite", null, 1);
		this.context = context;
		databasePath = context.getDatabasePath("wpdb.sqlite").getParent() + "/";
	}

	public void prepareDatabase() throws IOException {

		File databaseFile = new File(databasePath + "wpdb.sqlite");

		// check if the database exists
		if (!databaseFile.exists()) {
			// Creates the databases folder and an empty file, so FileOutputStream has a directory
			// to write into. The copy then overwrites that file.
			this.getWritableDatabase();
			try {
				copyDatabaseFromAssets();
			} catch (IOException e) {
				// A partial copy is removed, so the next call copies again.
				databaseFile.delete();
				throw e;
			}
		}
	}

	private void copyDatabaseFromAssets() throws IOException {
		InputStream myInput = context.getAssets().open("wpdb.sqlite");
		// Path to the just created empty db
		String outFileName = databasePath + "wpdb.sqlite";
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile

		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Shared by every screen. Each openDatabase call closes and replaces it.
	 */
	static SQLiteDatabase database;

	public static void openDatabase() throws SQLException {
		String myPath = databasePath + "wpdb.sqlite";
		if (database != null)
			database.close();
		database = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
