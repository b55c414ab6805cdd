/*
 * Lists every row of transactiontable from the shared database and opens transactiondetail for the
 * tapped row. onCreate calls getiddata, which counts rows with count(SN) and puts the count in the
 * title. It then gives each column array that length and fills them from a query ordered by SN,
 * then Remark_Date descending, then Name. Index j in every array is the same row, so the tap
 * handler reads all columns at the list position. A close button ends the screen.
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
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class alltransaction extends Activity {

	/**
	 * getiddata and getcount spell transactiontable inline rather than using this constant, so
	 * renaming the table means changing those strings too.
	 */
	private static final String tableName = "transactiontable";
	public static String SN = "0";
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	public static String COL_VIDEBILLNUMBER = "0";
	public static String COL_BY = "by_";
	public static String COL_CHNO = "Ch_No";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";

	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	TextView txtinfo;
	TextView txtwelcome;
	CustomListAdapterthree adapterlist;

	ListView lvList;
	Integer g;
	ProgressBar progressBar1;
	Dialog dialog;
	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	String COL_uidx;
	String COL_LOGPERSON;
	Integer cnt;

	/**
	 * getiddata swaps each of these arrays for one of length cnt before anything reads it.
	 */
	String[] SNx = new String[4];
	String[] Grp = new String[4];
	String[] Namex = new String[4];
	String[] Vide = new String[4];
	String[] by_ = new String[4];
	String[] Ch_No = new String[4];
	String[] Remark_Date = new String[4];
	String[] Amount = new String[4];
	String[] Remark = new String[4];

	Bitmap[] img = new Bitmap[4];

	String stringloginStatus = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alltransaction);
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		// This call has to follow setContentView and the txtinfo lookup, since getiddata finds
		// lvList in this layout and writes any SQL error to txtinfo.
		getiddata();

		final Button button = (Button) findViewById(R.id.btnclose);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// finish returns to whichever screen started this one.
				finish();

			}
		});

	}

	/**
	 * Base64-decodes the text with default flags and hands the bytes to BitmapFactory, which
	 * returns null instead of throwing when they are not an image.
	 */
	public Bitmap convertintobitmap(String sss) throws IOException {

		byte[] imageAsBytes = Base64.decode(sss.getBytes(),Base64.DEFAULT);
		Bitmap bmps = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
		return bmps;

	}

	public void getiddata() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null); // open
																						// connection
		String countQuery = "SELECT count(SN) FROM " + "transactiontable";
		Cursor cursor = sampleDB.rawQuery(countQuery, null);
		// The count query yields one row, so cnt is read from column 0 after moveToFirst; an empty
		// table gives cnt 0, empty arrays and an empty list.
		if (cursor != null) {
			cursor.moveToFirst();
			cnt = cursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

		SNx = new String[cnt];
		Grp = new String[cnt];
		Namex = new String[cnt];

		by_ = new String[cnt];
		Vide = new String[cnt];
		Ch_No = new String[cnt];
		Remark_Date = new String[cnt];
		Amount = new String[cnt];
		Remark = new String[cnt];

		img = new Bitmap[cnt];

		try {

			// SN ascending leads the sort, so Remark_Date and Name only order rows that share an
			// SN; this cursor order becomes the list order.
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark FROM transactiontable order by SN asc ,Remark_Date desc ,  Name asc",
							null);

			if (cur != null) {
				// moveToFirst() moves the cursor to the first row
				if (cur.moveToFirst()) {
					// The loop runs cnt times, using the earlier count. Example: with cnt 2, index
					// 0 takes the first sorted row, moveToNext advances, and index 1 takes the
					// second.
					for (Integer j = 0; j < (cnt); j++) {
						SNx[j] = cur.getString(cur.getColumnIndex("SN"));
						Grp[j] = cur.getString(cur.getColumnIndex("Grp"));
						Namex[j] = cur.getString(cur.getColumnIndex("Name"));
						Remark_Date[j] = cur.getString(cur.getColumnIndex("Remark_Date"));
						// Date.valueOf accepts only yyyy-[m]m-[d]d text. Such a date is rewritten as
						// day, short month name and four-digit year, with the month name in the
						// default locale.
						String ddt = Remark_Date[j];
						SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
						try {
							ddt = df1.format(Date.valueOf(ddt));
						} catch (IllegalArgumentException e) {
							// other text, or no date, is kept as stored
						}
						Remark_Date[j] = ddt;
						by_[j] = cur.getString(cur.getColumnIndex("by_"));
						Ch_No[j] = cur.getString(cur.getColumnIndex("Ch_No"));
						Amount[j] = cur.getString(cur.getColumnIndex("Amount"));
						cur.moveToNext();
					}// fore loop
				}// end if
			}

			// Each list row shows SNx, Grp and Amount; the remaining arrays feed only the tap
			// handler.
			adapterlist = new CustomListAdapterthree(alltransaction.this, SNx, Grp, Amount);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// Keys match the array names, Namex included; Vide and Remark are not added,
					// so the extras hold seven values.
					Bundle trans = new Bundle();
					trans.putString("SN", SNx[position]);
					trans.putString("Grp", Grp[position]);
					trans.putString("Namex", Namex[position]);
					trans.putString("by_", by_[position]);
					trans.putString("Ch_No", Ch_No[position]);
					trans.putString("Remark_Date", Remark_Date[position]);
					trans.putString("Amount", Amount[position]);

					Intent dt = new Intent(alltransaction.this, transactiondetail.class);
					dt.putExtras(trans);
					startActivity(dt);
				}

			});

		} catch (SQLiteException se) {
			// setAdapter sits after the query inside the try, so on this path the message shows in
			// txtinfo and no adapter is attached.
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Recounts the rows and refreshes cnt and the title only; the arrays and list keep their old
	 * contents.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null); // open
																						// connection
		String countQuery = "SELECT count(SN) FROM " + "transactiontable";
		Cursor cursor = sampleDB.rawQuery(countQuery, null);
		if (cursor != null) {
			cursor.moveToFirst();
			cnt = cursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

	}

	/**
	 * Returning true lets the inflated menu be shown; this class has no handler for item
	 * selection.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
