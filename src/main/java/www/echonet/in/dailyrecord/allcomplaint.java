/*
 * Shows rows of the complaint table from a local SQLite database and opens complaintdetail for the
 * chosen row. On create every row is loaded. The search button then reloads either rows whose
 * PHONE equals the typed text or, when the box is empty, every row again. Each load counts the
 * matching rows and sizes parallel per-column arrays to that count. It fills them from an ordered
 * cursor, hands SN, NAME and WING to CustomListAdapterthree and installs a click listener. List
 * position i maps to index i of every array, as left by the latest load.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allcomplaint extends Activity {

	/**
	 * File name of the database opened by every load, taken from zcommon.
	 */
	String dbName = zcommon.commondatabase;

	String COL_LOGPERSON, COL_uidx;

	/**
	 * Table name concatenated into every query in this class.
	 */
	static String tableName = "complaint";

	SQLiteDatabase sampleDB = null;

	/**
	 * Row count from the latest count query. It sizes the arrays and bounds the fill loop, and it
	 * is unboxed for both, so a count query must have set it first.
	 */
	Integer cnt;

	ListView lvList;

	Cursor mCursor;

	SimpleCursorAdapter mAdapter;

	TextView txtwelcome, txtinfo;

	Integer g;

	/**
	 * Parallel per-column arrays, with slot i holding row i. Each load replaces these length-4
	 * placeholders with arrays of length cnt.
	 */
	String[] SN = new String[4];
	String[] NAME = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] ADDRESS = new String[4];
	String[] EMAIL = new String[4];
	String[] PHONE = new String[4];
	String[] REMARK = new String[4];
	String[] SPREMARK = new String[4];
	Bitmap[] img = new Bitmap[4];
	String stringloginStatus = null;
	ProgressBar progressBar1;
	Dialog dialog;
	CustomListAdapter adapterlist;
	CustomListAdapterthree adapterlistthree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.allcomplaint);
		txtinfo = (TextView) findViewById(R.id.txtinfo);


		// Populate the list with every row before any search is made.
		getiddata();
		Button btnsearch = (Button) this.findViewById(R.id.btnsearch);
		btnsearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		EditText txtname = (EditText) findViewById(R.id.txtname);
		String name = txtname.getText().toString();

		// A non-empty box filters by exact PHONE match, so typing 98 finds only rows whose PHONE
		// is exactly "98", not ones starting with it. An empty box reloads all rows.
		if (!name.equals("")) {
			getiddataaspermobile(name);
		}
		else{
			getiddata();
		}
			}
		});



	}

	 /**
	  * Decodes Base64 text to bytes and builds a Bitmap from the whole byte range.
	  */
	 public Bitmap convertintobitmap(String img) throws IOException {


		    // Decoding String
		    // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
		    // returns null when the bytes are not a decodable image.
		    byte[] decodeString = Base64.decode(img.getBytes(),
		            Base64.DEFAULT);

		    return BitmapFactory.decodeByteArray(decodeString, 0,
		            decodeString.length);

		}

	/**
	 * Reallocates img, SN, WING, FLATNUMBER and ADDRESS at length cnt and then throws
	 * NullPointerException every time, so a call never returns normally.
	 */
	public void getalldata() {

		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];

		throw new NullPointerException();
	}

	/**
	 * Loads every row in a fixed order: count first, then size the arrays, then copy each row's
	 * columns by index, then rebind the list and its click handler.
	 */
	public void getiddata() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);

		// count(SN) counts only rows with a non-null SN, and that number, not the cursor length,
		// decides how many rows are copied.
		String SQL = "SELECT count(SN) FROM " + tableName ;


		Cursor c = sampleDB.rawQuery(SQL, null);

		if (c != null) {

			// A count query without grouping yields exactly one row, so reading column 0 after
			// moveToFirst is enough.
			c.moveToFirst();
			cnt = c.getInt(0);
			// With 5 rows the title reads "Total Data   5", with three spaces between the label
			// and the number.
			setTitle("Total Data" + "   " + cnt.toString());
		}

		// Fresh arrays of length cnt on each load, so no slot from an earlier, longer result
		// survives.
		SN = new String[cnt];
		NAME = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];
		img = new Bitmap[cnt];
		EMAIL = new String[cnt];
		PHONE = new String[cnt];
		REMARK = new String[cnt];
		SPREMARK = new String[cnt];

		try {

			// ORDER BY SN then Name fixes which row lands at each index, and the click handler
			// depends on that same order.
			Cursor cursor = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,"
					+ "EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  "
					+ " FROM " + tableName + " order by SN asc , Name asc ",

			null);

			if (cursor != null) {

				// An empty result skips the loop and leaves every slot null.
				if (cursor.moveToFirst()) {

					// Copies exactly cnt rows, stepping the cursor once per pass. With cnt 3,
					// slots 0, 1 and 2 are filled from the first three rows.
					for (Integer i = 0; i < cnt; i++) {

						SN[i] = cursor.getString(cursor.getColumnIndex("SN"));
						NAME[i] = cursor.getString(cursor
								.getColumnIndex("Name"));

						WING[i] = cursor.getString(cursor
								.getColumnIndex("wing"));
						FLATNUMBER[i] = cursor.getString(cursor
								.getColumnIndex("acco"));
						ADDRESS[i] = cursor.getString(cursor
								.getColumnIndex("ADDRESS"));
						EMAIL[i] = cursor.getString(cursor
								.getColumnIndex("EMAIL"));
						PHONE[i] = cursor.getString(cursor
								.getColumnIndex("PHONE"));
						REMARK[i] = cursor.getString(cursor
								.getColumnIndex("REMARK"));

						// SPREMARK is filled from the nomrel column.
						SPREMARK[i] = cursor.getString(cursor
								.getColumnIndex("nomrel"));


						cursor.moveToNext();
					}
				}
			}

			// Only SN, NAME and WING go to the adapter. The other arrays reach complaintdetail
			// through the click handler alone.
			adapterlistthree = new CustomListAdapterthree(allcomplaint.this, SN,
					NAME, WING);

			lvList = (ListView) findViewById(R.id.lvList);

			// Initialize the adapter.
			lvList.setAdapter(adapterlistthree);

			// Registered afresh on every load, replacing the previous listener. The position i
			// indexes the arrays directly.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> a, View v, int i,
						long id) {
					Bundle bundle = new Bundle();

					bundle.putString("SN", SN[i]);
					bundle.putString("NAME", NAME[i]);
					bundle.putString("WING", WING[i]);
					bundle.putString("FLATNUMBER", FLATNUMBER[i]);
					bundle.putString("ADDRESS", ADDRESS[i]);
					bundle.putString("EMAIL", EMAIL[i]);
					// The phone number travels under the key "PHONES", so the receiving screen
					// must read that key.
					bundle.putString("PHONES", PHONE[i]);
					bundle.putString("REMARK", REMARK[i]);
					bundle.putString("SPREMARK", SPREMARK[i]);
					Intent myIntent = new Intent(allcomplaint.this,
							complaintdetail.class);
					myIntent.putExtras(bundle);
					startActivity(myIntent);

				}
			});

		} catch (SQLiteException se) {

			// A SQLiteException from the row query or list setup is shown in txtinfo rather than
			// thrown. The count query above lies outside this try.
			txtinfo.setText(se.getMessage());
		}
	}





	/**
	 * Same steps as getiddata, but restricted to rows whose PHONE equals mobile. The value is
	 * passed as a bound argument in both queries, so the count and the rows use the same filter.
	 */
	public void getiddataaspermobile(String mobile) {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);

		String SQL = "SELECT count(SN) FROM " + tableName
				+ " where PHONE = ?";

		Cursor c = sampleDB.rawQuery(SQL, new String[] { mobile });

		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data" + "   " + cnt.toString());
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
		SPREMARK = new String[cnt];

		try {

			Cursor cursor = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,"
					+ "EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  "
					+ " FROM " + tableName +" where PHONE = ? " + " order by SN asc , Name asc ",

			new String[] { mobile });

			if (cursor != null) {

				if (cursor.moveToFirst()) {

					for (Integer i = 0; i < cnt; i++) {

						SN[i] = cursor.getString(cursor.getColumnIndex("SN"));
						NAME[i] = cursor.getString(cursor
								.getColumnIndex("Name"));

						WING[i] = cursor.getString(cursor
								.getColumnIndex("wing"));
						FLATNUMBER[i] = cursor.getString(cursor
								.getColumnIndex("acco"));
						ADDRESS[i] = cursor.getString(cursor
								.getColumnIndex("ADDRESS"));
						EMAIL[i] = cursor.getString(cursor
								.getColumnIndex("EMAIL"));
						PHONE[i] = cursor.getString(cursor
								.getColumnIndex("PHONE"));
						REMARK[i] = cursor.getString(cursor
								.getColumnIndex("REMARK"));

						SPREMARK[i] = cursor.getString(cursor
								.getColumnIndex("nomrel"));


						cursor.moveToNext();
					}
				}
			}

			adapterlistthree = new CustomListAdapterthree(allcomplaint.this, SN,
					NAME, WING);

			lvList = (ListView) findViewById(R.id.lvList);

			// Initialize the adapter.
			lvList.setAdapter(adapterlistthree);


			// Replaces the listener set by earlier loads, so positions now index the filtered
			// arrays.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> a, View v, int i,
						long id) {
					Bundle bundle = new Bundle();

					bundle.putString("SN", SN[i]);
					bundle.putString("NAME", NAME[i]);
					bundle.putString("WING", WING[i]);
					bundle.putString("FLATNUMBER", FLATNUMBER[i]);
					bundle.putString("ADDRESS", ADDRESS[i]);
					bundle.putString("EMAIL", EMAIL[i]);
					bundle.putString("PHONES", PHONE[i]);
					bundle.putString("REMARK", REMARK[i]);
					bundle.putString("SPREMARK", SPREMARK[i]);
					Intent myIntent = new Intent(allcomplaint.this,
							complaintdetail.class);
					myIntent.putExtras(bundle);
					startActivity(myIntent);

				}
			});

		} catch (SQLiteException se) {

			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * onPostExecute runs on the UI thread once the empty background step returns null. It hides
	 * progressBar1, shows a loading dialog, clears txtinfo and then calls getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void file_url) {

			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			TextView txtInfo = (TextView) findViewById(R.id.txtinfo);

			progressBar1.setVisibility(ProgressBar.INVISIBLE);
			dialog = new Dialog(allcomplaint.this);

			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();
			txtInfo.setText("");

			getalldata();

		}
	}

	/**
	 * Refreshes cnt and the title from a fresh count but leaves the arrays and the list as they
	 * are.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);

		String SQL = "SELECT count(SN) FROM " + tableName ;

		Cursor c = sampleDB.rawQuery(SQL, null);

		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data" + "   " + cnt.toString());
		}
	}

	/**
	 * Returning true makes the inflated menu appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Builds a plain-text ACTION_SEND with the subject "Member Data Backup" and the body "-", and
	 * lets the user pick the target app through a chooser.
	 */
	private void sharetext() {

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);

		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Data Backup");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "-");

		startActivity(Intent.createChooser(sendIntent, "Member Data Backup"));

	}
}
