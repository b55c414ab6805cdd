/*
 * Lists the member table from the shared SQLite database, grouped by GROUP_ and sorted by Name,
 * and opens memberdetail for a tapped member. onCreate calls getiddata, which counts the rows into
 * cnt, sizes nine parallel arrays to that count, fills eight of them from one query and binds the
 * id, group, name and phone arrays to a CustomListAdapter. A tap packs that index's eight text
 * values into a Bundle for memberdetail. getalldata sizes its arrays from cnt, so a count must run
 * first.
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

public class allclass extends Activity {
	public static Integer	COL_ID					= 0;
	/**
	 * The row query and the getColumnIndex calls spell these column names literally, so renaming
	 * one here means changing those strings too.
	 */
	public static  String	COL_NAME 				= "Name";
	public static  String	COL_ADDRESS 			= "ADDRESS";
	public static  String	COL_EMAIL 				= "EMAIL";
	public static  String	COL_PHONE 				= "PHONE";
	public static  String	COL_REMARK 				= "REMARK";
	public static  String	COL_REMARKDATE 			= "REMARK_Date";
	public static  String	COL_DAY 				= "DAY_";
	public static  String	COL_MONTH 				= "MONTH_";
	public static  String	COL_GROUP 				= "GROUP_";
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	CustomListAdapter adapterlist;
	ProgressBar progressBar1;
	TextView txtinfo,txtwelcome;
	Dialog dialog;
	private final String dbName = zcommon.commondatabase;
	private static final String tableName = "member";
	SQLiteDatabase sampleDB = null;
	/**
	 * cnt is null until getiddata or getcount sets it, and the arrays take their length from it.
	 */
	Integer cnt,g;
	String COL_LOGPERSON,COL_uidx;

	/**
	 * One index names one member row across all these arrays. The length-4 arrays are replaced by
	 * length-cnt arrays before the list reads them.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	Bitmap[] img = new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[] datex = new String[4];
	String stringloginStatus = null;
	/**
	 * IF NOT EXISTS makes the statement harmless when the table already exists. _id as INTEGER
	 * PRIMARY KEY aliases SQLite's rowid, so it is never null.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName + " (_id INTEGER PRIMARY KEY , "
			+ COL_NAME + " TEXT, "
			+ COL_ADDRESS + " TEXT, "
			+ COL_EMAIL + " TEXT, "
			+ COL_PHONE + " TEXT, "
			+ COL_REMARK + " TEXT, "
			+ COL_REMARKDATE + " DATE, "
			+ COL_DAY + " INTEGER, "
			+ COL_MONTH + " INTEGER, "
			+ COL_GROUP + " TEXT)";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		getiddata();
	}
	/**
	 * Base64-decodes the string with default flags, then BitmapFactory decodes the bytes and
	 * returns null if they are not an image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException  {
	    byte[] encodeByte = Base64.decode(img.getBytes(), Base64.DEFAULT);
	     
	    Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
	    return bitmap;
	}
	/**
	 * doInBackground does no work; onPostExecute runs on the UI thread, where it hides the
	 * progress bar, shows the loading dialog, clears txtinfo and calls getalldata.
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
		   	    	    dialog = new Dialog(allclass.this);
		   	    		dialog.setContentView(R.layout.dialog);
		   	    		dialog.setTitle("Loading ......");
		   	    		dialog.show();
		   	    		TextView txtMessage=(TextView)findViewById(R.id.txtinfo);
		   	    		 txtMessage.setText("");
		   	    		 getalldata();
		 }

	}
	/**
	 * Only idx, groupx, namex, phone and img are reallocated, full of nulls. addressx, emailx,
	 * remarkx and datex keep what getiddata stored, and taps read them at the same index. cnt must
	 * be set first, or unboxing throws NullPointerException.
	 */
	public void getalldata()
	{
		img = new Bitmap[cnt];
		idx = new String[cnt];
		groupx = new String[cnt];
		namex = new String[cnt];
		phone = new String[cnt];
		adapterlist = new CustomListAdapter(allclass.this,idx,groupx,namex,phone,img);
		lvList=(ListView)findViewById(R.id.lvList);
		
		lvList.setAdapter(adapterlist);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long arg3) {

				Bundle mBundle = new Bundle();
				// A null entry is handed on as null, which memberdetail shows as empty.
				mBundle.putString("serial", idx[position]);
				mBundle.putString("Grp", groupx[position]);
				mBundle.putString("Namex", namex[position]);
				mBundle.putString("phone", phone[position]);
				mBundle.putString("addressx", addressx[position]);
				mBundle.putString("datex", datex[position]);
				mBundle.putString("emailx", emailx[position]);
				mBundle.putString("remarkx", remarkx[position]);
				
				Intent mIntent = new Intent(allclass.this, memberdetail.class);
				mIntent.putExtras(mBundle);

				startActivity(mIntent);
			}
		});
	}


	public void getiddata()
	{

		// The count runs outside the try, so only errors from the row query onward reach the
		// catch.
		sampleDB = this.openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		// count(_id) skips null ids. Under STRING_CREATE's schema _id is never null, so this
		// equals the row count the loop expects.
		String sql = "SELECT count(_id) FROM " +tableName;
		Cursor c = sampleDB.rawQuery(sql, null);
		if(c != null )
		{
			c.moveToFirst();
		        cnt = c.getInt(0);
		         setTitle("Total Data   "+cnt.toString());
		 }
		idx = new String[cnt];
		groupx = new String[cnt];
		namex = new String[cnt];
		phone = new String[cnt];
		img = new Bitmap[cnt];
		addressx = new String[cnt];
		emailx = new String[cnt];
		remarkx = new String[cnt];
		datex = new String[cnt];
	try{		
		// The tabs are only whitespace to SQLite. Rows sort by GROUP_, then Name, in SQLite's
		// default case-sensitive order: (B, Ann), (A, Zed), (A, Bob) come back as A/Bob, A/Zed,
		// B/Ann.
		final Cursor mCursor = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ FROM " +tableName + " order by GROUP_ asc , Name asc ", null);
		if (mCursor != null) 
			{
				  if (mCursor.moveToFirst()) {
				        Integer i=0;
				        
				        // Copies exactly cnt rows, with index i taking the i-th sorted row. An
				        // empty table makes moveToFirst false, leaving length-0 arrays and an
				        // empty list.
				        while (i < cnt) {
				        	// getString returns the integer _id as text, so 7 becomes "7".
				        	idx[i] = mCursor.getString(mCursor.getColumnIndex("_id"));
				        	groupx[i] = mCursor.getString(mCursor.getColumnIndex("GROUP_"));
				        	namex[i] = mCursor.getString(mCursor.getColumnIndex("Name"));
				        	phone[i] = mCursor.getString(mCursor.getColumnIndex("PHONE"));
				        	
				        	addressx[i] = mCursor.getString(mCursor.getColumnIndex("ADDRESS"));
				        	emailx[i] = mCursor.getString(mCursor.getColumnIndex("EMAIL"));
				        	remarkx[i] = mCursor.getString(mCursor.getColumnIndex("REMARK"));
				        	datex[i] = mCursor.getString(mCursor.getColumnIndex("REMARK_Date"));
				 
				        	  mCursor.moveToNext();
					        i = i+1;
				           }
					}
				
			}
		// Only the four text arrays and img, whose entries stay null, reach the adapter; the other
		// four arrays feed the detail screen.
		adapterlist = new CustomListAdapter(allclass.this,idx,groupx,namex,phone,img);
		lvList=(ListView)findViewById(R.id.lvList);
		
		lvList.setAdapter(adapterlist);
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long arg3) {

				Bundle mBundle = new Bundle();
				// The keys map to columns as serial to _id, Grp to GROUP_, Namex to Name and datex
				// to REMARK_Date.
				mBundle.putString("serial", idx[position]);
				mBundle.putString("Grp", groupx[position]);
				mBundle.putString("Namex", namex[position]);
				mBundle.putString("phone", phone[position]);
				mBundle.putString("addressx", addressx[position]);
				mBundle.putString("datex", datex[position]);
				mBundle.putString("emailx", emailx[position]);
				mBundle.putString("remarkx", remarkx[position]);
				
				Intent mIntent = new Intent(allclass.this, memberdetail.class);
				mIntent.putExtras(mBundle);

				startActivity(mIntent);
			}
		});


	}
	catch (SQLiteException se )
		{
		       // The list stays unbound and SQLite's message shows in txtinfo.
		       txtinfo.setText(se.getMessage());     
	}
	
	}
			
	/**
	 * Refreshes cnt and the title only; the arrays and the list are left as they were.
	 */
	public void getcount()
	{
		sampleDB = this.openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sql = "SELECT count(_id) FROM " +tableName;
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
	private void sharetext(){
		 
	    // ACTION_SEND with type text/plain offers the fixed subject and body to apps that accept
	    // plain text, and createChooser shows the app picker each time.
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
