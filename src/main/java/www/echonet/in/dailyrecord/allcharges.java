/*
 * Lists the rows of the charges table from the shared SQLite database named by
 * zcommon.commondatabase. onCreate calls getiddata, which counts the rows into cnt, sizes the
 * parallel arrays to that count, copies SN, TYPEOFCHARGES and VALUEofCHARGES into them and binds
 * them to a CustomListAdapter on lvList. cnt is shared state: getalldata sizes its arrays from it,
 * so getiddata or getcount must set it first.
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
 * Shows every row of the "charges" table in a ListView, ordered by TYPEOFCHARGES. Each
 * row's values are kept in parallel arrays that share one index.
 */
public class allcharges extends Activity {
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	CustomListAdapter adapterlist;
	ProgressBar progressBar1;
	TextView txtinfo,txtwelcome;
	Dialog dialog;
	static String tableName = "charges";
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * cnt is null until a count query sets it, and the arrays take their length from it.
	 */
	Integer cnt,g;
	String COL_LOGPERSON,COL_uidx;

	/**
	 * These length-4 arrays are replaced with length-cnt arrays before the list reads them.
	 */
	String[] SN = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] SBAREA = new String[4];
	Bitmap[] img = new Bitmap[4];
	String[] BAREA = new String[4];
	String[] CAREA = new String[4];
	String[] BEDROOM = new String[4];
	String[] BATHROOM = new String[4];
	String stringloginStatus = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allcharges);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		getiddata();
	}
	/**
	 * Base64-decodes the string with default flags, then BitmapFactory decodes the bytes,
	 * returning null when they are not an image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException  {
	    byte[] encodeByte = Base64.decode(img.getBytes(), Base64.DEFAULT);
	     
	    Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
	    return bitmap;
	}
	/**
	 * doInBackground does no work; onPostExecute runs on the UI thread, where it hides the
	 * progress bar, shows the loading dialog, clears txtinfo and rebuilds the list.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {
		@Override
		 protected Void doInBackground(String... params) {
			return null;
		}
		 @Override
		 protected void onPostExecute(Void result) {
			 progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		   	    	progressBar1.setVisibility(View.INVISIBLE);
		   	    	    dialog = new Dialog(allcharges.this);
		   	    		dialog.setContentView(R.layout.dialog);
		   	    		dialog.setTitle("Loading ......");
		   	    		dialog.show();
		   	    		TextView txtMessage=(TextView)findViewById(R.id.txtinfo);
		   	    		 txtMessage.setText("");
		   	    		 getalldata();
		 }

	}
	/**
	 * Each fresh array holds only nulls. cnt must be set first, since unboxing a null Integer
	 * throws NullPointerException.
	 */
	public void getalldata()
	{
		img = new Bitmap[cnt];
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		SBAREA = new String[cnt];
		adapterlist = new CustomListAdapter(allcharges.this,SN,WING,FLATNUMBER,SBAREA,img);
		lvList=(ListView)findViewById(R.id.lvList);
		
		lvList.setAdapter(adapterlist);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long arg3) {

				Bundle mBundle = new Bundle();
				mBundle.putString("serial", SN[position].toString());
				mBundle.putString("Grp", WING[position].toString());
				mBundle.putString("FLATNUMBER", FLATNUMBER[position].toString());
			}
		});
	}


	public void getiddata()
	{

		// The count query sits outside the try, so only errors from the row query onward reach the
		// catch.
		sampleDB = this.openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sql = "SELECT count(*) FROM " +tableName;
		Cursor c = sampleDB.rawQuery(sql, null);
		if(c != null )
		{
			c.moveToFirst();
		        // count(*) returns exactly one row, so column 0 of the first row is the total.
		        cnt = c.getInt(0);
		         setTitle("Total Data   "+cnt.toString());
		 }
		SN = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		SBAREA = new String[cnt];
		img = new Bitmap[cnt];
		BAREA = new String[cnt];
		CAREA = new String[cnt];
		BEDROOM = new String[cnt];
		BATHROOM = new String[cnt];
	try{		
		final Cursor mCursor = sampleDB.rawQuery("SELECT SN, TYPEOFCHARGES, VALUEofCHARGES FROM " +tableName + " order by TYPEOFCHARGES asc ", null);
		if (mCursor != null) 
			{
				  if (mCursor.moveToFirst()) {
				        Integer i=0;
				        
				        // Reads exactly cnt rows in TYPEOFCHARGES order: with 3 rows, i runs 0, 1,
				        // 2. An empty table makes moveToFirst false and leaves the arrays at
				        // length 0.
				        while (i < cnt) {
				        	SN[i] = mCursor.getString(mCursor.getColumnIndex("SN"));
				        	// Field mapping: WING holds TYPEOFCHARGES and FLATNUMBER holds VALUEofCHARGES.
				        	WING[i] = mCursor.getString(mCursor.getColumnIndex("TYPEOFCHARGES"));
				        	FLATNUMBER[i] = mCursor.getString(mCursor.getColumnIndex("VALUEofCHARGES"));
				 
				        	  mCursor.moveToNext();
					        i = i+1;
				           }
					}
				
			}
		// SBAREA and img are never filled, so the adapter gets null entries for them.
		adapterlist = new CustomListAdapter(allcharges.this,SN,WING,FLATNUMBER,SBAREA,img);
		lvList=(ListView)findViewById(R.id.lvList);
		
		lvList.setAdapter(adapterlist);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long arg3) {

				// position indexes the arrays the adapter holds, so the keys get that row's SN,
				// charge type and charge value.
				Bundle mBundle = new Bundle();
				mBundle.putString("serial", SN[position].toString());
				mBundle.putString("Grp", WING[position].toString());
				mBundle.putString("FLATNUMBER", FLATNUMBER[position].toString());
			}
		});


	}
	catch (SQLiteException se )
		{
		       // The list stays unbound and the SQLite message shows in txtinfo.
		       txtinfo.setText(se.getMessage());     
	}
	
	}
			
	/**
	 * Refreshes cnt and the title only; the arrays and the list are left as they were.
	 */
	public void getcount()
	{
		sampleDB = this.openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sql = "SELECT count(*) FROM " +tableName;
		Cursor c = sampleDB.rawQuery(sql, null);
		if(c != null )
		{
			c.moveToFirst();
		        cnt = c.getInt(0);
		         setTitle("Total Data   "+cnt.toString());
	      }

		}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * createChooser makes the system show the app picker each time instead of sending to a default
	 * app.
	 */
	private void sharetext(){
		 
	    Intent sendIntent = new Intent();
	    sendIntent.setAction(Intent.ACTION_SEND);
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Member Data Backup");
	    sendIntent.putExtra(Intent.EXTRA_TEXT, "-");
	    sendIntent.setType("text/plain");
	    String title = "Member Data Backup";
	    // Create intent to show the chooser dialog
	    Intent chooser = Intent.createChooser(sendIntent, title);
	 
	    startActivity(chooser);
	}

}
