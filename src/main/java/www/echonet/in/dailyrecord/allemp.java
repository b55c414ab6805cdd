/*
 * Lists every row of the emp table from the shared SQLite database and opens empdetail for the
 * tapped row. onCreate loads once through getiddata, which counts rows and sizes parallel
 * per-column arrays to that count. It fills them from a cursor ordered by SN then Name, hands SN,
 * NAME and PHONE to CustomListAdapterthree, and installs a click listener that copies the chosen
 * index into a Bundle. Here WING holds wing and acco joined by a colon, and no SPREMARK values are
 * collected.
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

public class allemp extends Activity {

	String dbName = zcommon.commondatabase;

	String COL_LOGPERSON, COL_uidx;

	/**
	 * Table name concatenated into each query of this class.
	 */
	static String tableName = "emp";

	SQLiteDatabase sampleDB = null;

	/**
	 * Row count from the latest count query. It sizes the arrays and bounds the fill loop.
	 */
	Integer cnt;

	ListView lvList;

	Cursor mCursor;

	SimpleCursorAdapter mAdapter;

	TextView txtwelcome, txtinfo;

	Integer g;

	/**
	 * Parallel per-column arrays, with slot i holding row i. getiddata replaces these placeholders
	 * with arrays of length cnt.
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
	ProgressBar progressBar1;
	Dialog dialog;
	CustomListAdapter adapterlist;
	CustomListAdapterthree adapterlistthree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.allemp);
		txtinfo = (TextView) findViewById(R.id.txtinfo);


		getiddata();


	}

	 /**
	  * Decodes Base64 text to bytes and builds a Bitmap from the whole byte range.
	  */
	 public Bitmap convertintobitmap(String img) throws IOException {


		    // Decoding String
		    byte[] decodeString = Base64.decode(img.getBytes(),
		            Base64.DEFAULT);

		    return BitmapFactory.decodeByteArray(decodeString, 0,
		            decodeString.length);

		}

	/**
	 * Reallocates five arrays at length cnt and then always throws NullPointerException, so a call
	 * never returns normally.
	 */
	public void getalldata() {

		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];

		throw new NullPointerException();
	}

	public void getiddata() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);

		// count(SN) skips rows with a null SN, and this count alone decides how many rows are
		// copied.
		String SQL = "SELECT count(SN) FROM " + tableName ;


		Cursor c = sampleDB.rawQuery(SQL, null);

		if (c != null) {

			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data" + "   " + cnt.toString());
		}

		// Fresh arrays on each load, with one slot per counted row.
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

			Cursor cursor = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,"
					+ "EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  "
					+ " FROM " + tableName + " order by SN asc , Name asc ",

			null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {

					// Copies cnt rows, advancing the cursor once per pass. With cnt 2, slots 0 and
					// 1 take the first two rows.
					for (Integer i = 0; i < cnt; i++) {

						SN[i] = cursor.getString(cursor.getColumnIndex("SN"));
						NAME[i] = cursor.getString(cursor
								.getColumnIndex("Name"));

						// Joins wing and acco with a colon, so wing "B" and acco "12" give "B:12".
						// A null column becomes the text "null" in the joined value.
						WING[i] = cursor.getString(cursor
								.getColumnIndex("wing"))
						+":"+cursor.getString(cursor
								.getColumnIndex("acco"));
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


						cursor.moveToNext();
					}
				}
			}

			// The third array handed to the adapter is PHONE, so the list shows phone numbers
			// where the complaint list passes WING.
			adapterlistthree = new CustomListAdapterthree(allemp.this, SN,
					NAME, PHONE);

			lvList = (ListView) findViewById(R.id.lvList);

			// Initialize the adapter.
			lvList.setAdapter(adapterlistthree);

			// The position i indexes the arrays directly, so the list order must match the array
			// order.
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
					// The phone travels under the key "PHONES", which empdetail must read.
					bundle.putString("PHONES", PHONE[i]);
					bundle.putString("REMARK", REMARK[i]);
					Intent myIntent = new Intent(allemp.this,
							empdetail.class);
					myIntent.putExtras(bundle);
					startActivity(myIntent);

				}
			});

		} catch (SQLiteException se) {

			// SQLite errors from the row query or list setup appear in txtinfo. The count query
			// lies outside this try.
			txtinfo.setText(se.getMessage());
		}
	}



	/**
	 * onPostExecute runs on the UI thread after the empty background step. It hides progressBar1,
	 * shows a loading dialog, clears txtinfo and calls getalldata.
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
			dialog = new Dialog(allemp.this);

			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();
			txtInfo.setText("");

			getalldata();

		}
	}

	/**
	 * Refreshes cnt and the title only; the arrays and the list keep their current contents.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Sends plain text with the subject "Member Data Backup" and the body "-" through a chooser.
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
