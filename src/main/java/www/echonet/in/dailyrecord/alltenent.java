/*
 * Reads every row of the tenent table from the shared database into parallel column arrays, lists
 * them, and forwards a tapped row to tenentdetail. onCreate calls getiddata, which first counts
 * rows with count(SN) and shows that count in the title. It then sizes every array to the count
 * and fills them from a second query ordered by SN and then Name. The count has to come first,
 * because it sets both the array lengths and the fill loop's bound.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

/**
 * Lists every row of the tenent table and opens tenentdetail for the tapped row. Each String
 * array holds one column, and index j in every array refers to the same row.
 */
public class alltenent extends Activity {
	/**
	 * Both queries in getiddata and the one in getcount build their SQL from this name, so they
	 * all read the same table.
	 */
	static String tableName = "tenent";

	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	TextView txtinfo;
	TextView txtwelcome;
	CustomListAdapter adapterlist;
	CustomListAdapterthree adapterlistthree;

	ListView lvList;
	Integer g;
	ProgressBar progressBar1;
	Dialog dialog;
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	String COL_uidx;
	String COL_LOGPERSON;
	Integer cnt;
	/**
	 * getiddata swaps every array here, img included, for a new one of length cnt, so the starting
	 * length of 4 never reaches the list.
	 */
	String[] SN = new String[4];
	String[] NAME = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] ADDRESS = new String[4];
	String[] EMAIL = new String[4];
	String[] PHONE = new String[4];
	String[] REMARK = new String[4];

	Bitmap[] img = new Bitmap[4];

	String stringloginStatus = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alltenent);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		// Runs on the main thread before onCreate returns, and after setContentView so that
		// txtinfo and lvList can be found.
		getiddata();

	}

	/**
	 * Turns Base64 text into bytes with default flags, then has BitmapFactory decode them;
	 * BitmapFactory gives null, not an exception, when the bytes are no known image format.
	 */
	public Bitmap convertintobitmap(String img) throws IOException {

		byte[] imageAsBytes = Base64.decode(img.getBytes(),Base64.DEFAULT);
		Bitmap bmps = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		return bmps;

	}

	public void getalldata() {

		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];
		throw new NullPointerException();

	}

	
	public void getiddata() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null); // open
																						// connection
		String countQuery = "SELECT count(SN) FROM " + tableName;
		Cursor cursor = sampleDB.rawQuery(countQuery, null);
		// A count query returns exactly one row, so moveToFirst lands on it; an empty table gives
		// cnt 0, zero-length arrays, a skipped fill loop and an empty list.
		if (cursor != null) {
			cursor.moveToFirst();
			cnt = cursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

		SN = new String[cnt];
		NAME = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];

		img = new Bitmap[cnt];
		EMAIL = new String[cnt];
		PHONE = new String[cnt];
		REMARK = new String[cnt];
 
		try {

			// The ORDER BY sets the list order, since cursor row j becomes position j; DOB and the
			// columns after it are selected but not copied.
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "
									+ tableName + " order by SN asc , Name asc ", null);

			if (cur != null) {
				// moveToFirst() moves the cursor to the first row
				if (cur.moveToFirst()) {
					// The bound is the earlier count, not the cursor's end. Example: with 3 rows,
					// j takes 0, 1 and 2, and index 1 of every array holds the second row in
					// SN-then-Name order.
					for (Integer j = 0; j < (cnt); j++) {
						SN[j] = cur.getString(cur.getColumnIndex("SN"));
						NAME[j] = cur.getString(cur.getColumnIndex("Name"));
						WING[j] = cur.getString(cur.getColumnIndex("wing"));
						FLATNUMBER[j] = cur.getString(cur.getColumnIndex("acco"));
						ADDRESS[j] = cur.getString(cur.getColumnIndex("ADDRESS"));
						EMAIL[j] = cur.getString(cur.getColumnIndex("EMAIL"));
						PHONE[j] = cur.getString(cur.getColumnIndex("PHONE"));
						REMARK[j] = cur.getString(cur.getColumnIndex("REMARK"));
						cur.moveToNext();
					}// fore loop
				}// end if
			}

			// The adapter gets only SN, NAME and WING, so each list row shows those three; the
			// other arrays serve the tap handler.
			adapterlistthree = new CustomListAdapterthree(alltenent.this, SN, NAME, WING);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					Bundle bundle = new Bundle();
					bundle.putString("SN", SN[position]);
					bundle.putString("NAME", NAME[position]);
					bundle.putString("WING", WING[position]);
					bundle.putString("FLATNUMBER", FLATNUMBER[position]);
					bundle.putString("ADDRESS", ADDRESS[position]);
					bundle.putString("EMAIL", EMAIL[position]);
					// The phone number goes under the key PHONES, while every other key matches
					// its array name.
					bundle.putString("PHONES", PHONE[position]);
					bundle.putString("REMARK", REMARK[position]);

					Intent intent = new Intent(alltenent.this, tenentdetail.class);
					intent.putExtras(bundle);
					startActivity(intent);

				}

			});

		} catch (SQLiteException se) {

			// The message replaces the info text; setAdapter comes after the query inside the try,
			// so no adapter is attached on this path.
			txtinfo.setText(se.getMessage());

		}

	}

	/**
	 * Repeats only the counting step of getiddata: it reopens the database and updates cnt and the
	 * title, leaving the arrays and list alone.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null); // open
																						// connection
		String countQuery = "SELECT count(SN) FROM " + tableName;
		Cursor cursor = sampleDB.rawQuery(countQuery, null);
		if (cursor != null) {
			cursor.moveToFirst();
			cnt = cursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * doInBackground does nothing, so onPostExecute follows at once on the main thread, hiding
	 * progressBar1, showing a Loading dialog, clearing txtinfo and calling getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void y) {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			progressBar1.setVisibility(View.INVISIBLE);

			dialog = new Dialog(alltenent.this);
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();

			TextView txtmessage = (TextView) findViewById(R.id.txtinfo);
			txtmessage.setText("");

			getalldata();

		}

	}

	/**
	 * Offers a plain-text share with a fixed subject and a single-dash body through the system app
	 * chooser.
	 */
	private void sharetext() {

		Intent send1 = new Intent(Intent.ACTION_SEND);
		send1.setType("text/plain");
		send1.putExtra(Intent.EXTRA_SUBJECT, "Member Data Backup");
		send1.putExtra(Intent.EXTRA_TEXT, "-");

		startActivity(Intent.createChooser(send1, "Member Data Backup"));

	}

}
