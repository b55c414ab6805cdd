/*
 * Lists every row of the item table. On creation it counts the rows in itemtable, sizes a set of
 * parallel arrays to that count and fills them from a second query sorted by ADDRESS then Name.
 * The id, address, name and phone arrays go to CustomListAdapter to draw the list. Tapping a row
 * copies that row's values into a Bundle and opens itemdetail. The arrays and cnt are shared
 * state: the click handler indexes them by list position, so their order must match the order the
 * adapter was given.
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
import android.widget.Toast;

import java.io.IOException;

public class allitemclass extends Activity {

	Cursor mCursor;
	private final static String tableName = "itemtable";
	/**
	 * Row count from the latest count query; it stays null until getiddata or getcount has run,
	 * and the array sizes use it.
	 */
	Integer cnt;
	private final String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Column names of itemtable, given as public static values. The queries below write their
	 * column names out directly rather than reading these.
	 */
	public static Integer COL_ID=0;
	public static String COL_NAME="Name";
	public static String COL_ADDRESS="ADDRESS";
	public static String COL_EMAIL="EMAIL";
	public static String COL_PHONE="PHONE";
	public static String COL_REMARK="REMARK";
	public static String COL_REMARKDATE="REMARK_Date";
	public static String COL_DAY="DAY_";
	public static String COL_MONTH="MONTH_";
	public static String COL_GROUP="GROUP_";
	/**
	 * These placeholder arrays of length 4 are replaced by arrays of length cnt in getiddata
	 * before they are read.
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
	String[] taxx = new String[4];
	ListView lvList;
	String COL_LOGPERSON;
	CustomListAdapter adapterlist;
	ProgressBar progressBar1;
	Dialog dialog;
	TextView txtinfo;
	TextView txtwelcome;
	String stringloginStatus = null;
	String COL_uidx;
	Integer g;
	
	
	SimpleCursorAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.allitem);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		
		getiddata();
		
	}

	/**
	 * Base64-decodes the text with DEFAULT flags and then decodes those bytes as an image.
	 * BitmapFactory returns null when the bytes are not a supported image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException {  
        byte[] image_data = Base64.decode(img.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(image_data, 0, image_data.length);
}	
	
	
	public void getalldata()
	{
		// Unboxes cnt, so getiddata or getcount must have set it first.
		img = new Bitmap[cnt];
		idx = new String[cnt];	
		groupx= new String[cnt];
		namex= new String[cnt];	
		phone= new String[cnt];
		throw new NullPointerException();
	}
	
	
	public void  getiddata()
	{
		Cursor mCursor = null;
	
		// Every query below uses this handle, which is kept in sampleDB.
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sqlCount = "SELECT count(_id) FROM itemtable";
		mCursor = sampleDB.rawQuery(sqlCount, null);
		if ( mCursor != null ) 
		{
			// COUNT always returns exactly one row, so moveToFirst lands on the count. An empty
			// table gives 0.
			mCursor.moveToFirst(); 
			cnt = mCursor.getInt(0); 
			setTitle("Total Data   "+ cnt.toString());
		
		}
		  // Every array is sized to the count, so list position i, array index i and the i-th row
		  // of the sorted query all refer to the same item.
		  idx = new String[cnt];	
			groupx= new String[cnt];
			namex= new String[cnt];	
			phone= new String[cnt];	
			img = new Bitmap[cnt];
		    addressx = new String[cnt];
			emailx = new String[cnt];
			remarkx = new String[cnt];
			datex= new String[cnt];	
	    	taxx= new String[cnt];
	    	
	    	
		 try
				  { 
						  // SQLite reads the tabs in the column list as whitespace. The sort on
						  // ADDRESS and then Name sets the order the list shows.
						  Cursor c = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ , DAY_ FROM itemtable order by ADDRESS asc , Name asc ", null);
						  
						  {
							  // On an empty table moveToFirst returns false, so the arrays stay at
							  // length 0 and the list is empty.
							  if ((c != null) && (c.moveToFirst()))    
						      {
								  // With cnt = 3 the loop reads rows 0, 1 and 2. Both queries have
								  // no WHERE clause on the same table, so the cursor has as many
								  // rows as the loop expects.
								  for (Integer i=0;i<cnt;i++)
						          {
									 
									  idx[i]= c.getString(c.getColumnIndex("_id"));						
									  groupx[i]=c.getString(c.getColumnIndex("GROUP_"));
									  namex[i]=c.getString(c.getColumnIndex("Name"));
									  phone[i]=c.getString(c.getColumnIndex("PHONE"));
									  addressx[i]=c.getString(c.getColumnIndex("ADDRESS"));
									  emailx[i]=c.getString(c.getColumnIndex("EMAIL"));
									  remarkx[i]=c.getString(c.getColumnIndex("REMARK"));
									  datex[i]=c.getString(c.getColumnIndex("REMARK_Date"));
									    
									  // Only the DAY_ read has its own catch. An SQLiteException
									  // on any other column jumps to the outer catch and skips the
									  // adapter and click setup.
									  try
									  {
									  taxx[i]=c.getString(c.getColumnIndex("DAY_"));
									  }
									  catch (SQLiteException e)
										{
											txtinfo.setText(e.getMessage());
											Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
											
										}
								  
									  // The cursor moves forward once per pass, including after a
									  // failed DAY_ read, so each index stays lined up with its
									  // row.
									  c.moveToNext();

						          }
						      }

						  }
		 	
	
				// The adapter gets the arrays themselves. img is sized to cnt but no entry is
				// filled here.
				adapterlist = new CustomListAdapter(this, idx,addressx, namex, phone,img);	
			    lvList = (ListView) findViewById(R.id.lvList);
			    lvList.setAdapter(adapterlist);
			    
			    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				    @Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
				    	// position is the tapped row's index in the adapter, which is the same
				    	// index into every parallel array.
				    	Bundle bundle = new Bundle();
						// Each value is sent under its bundle key, and DAY_ goes under "tax".
						bundle.putString("serial", idx[position]);
						bundle.putString("Grp", groupx[position]);
						bundle.putString("Namex", namex[position]);
						bundle.putString("phone", phone[position]);
						bundle.putString("addressx", addressx[position]);
						bundle.putString("datex", datex[position]);
						bundle.putString("emailx", emailx[position]);
					    bundle.putString("remarkx", remarkx[position]);
					    bundle.putString("tax", taxx[position]);
						Intent intent = new Intent(allitemclass.this,itemdetail.class);
						intent.putExtras(bundle);
						startActivity(intent); 
												}
				  });

						  }
						  
						catch (SQLiteException e)
							{
								// Shows the query error in txtinfo. The list then keeps no adapter
								// and has no click handler.
								txtinfo.setText(e.getMessage());
							}  	
	}
	
	/**
	 * Reruns only the count step of getiddata. It updates cnt and the title but leaves the arrays
	 * as they are.
	 */
	public void  getcount()
	{
		Cursor mCursor = null;
	
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sqlCount = "SELECT count(_id) FROM itemtable";
		mCursor = sampleDB.rawQuery(sqlCount, null);
		if ( mCursor != null ) 
		{
			mCursor.moveToFirst(); 
			cnt = mCursor.getInt(0); 
			setTitle("Total Data   "+ cnt.toString());
		
		}
	
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main , menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	
	
	/**
	 * doInBackground does nothing, so onPostExecute runs on the UI thread right after execute.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

        @Override
		protected Void doInBackground(String... params) {
			  return null;
        }

        @Override
		protected void onPostExecute(Void result)               
        {
        		// The views are looked up again because this task does not keep references to
        		// them.
        		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
        		TextView txtView2 = (TextView) findViewById(R.id.txtinfo);
        		
        		// The bar is hidden but still takes up layout space.
        		progressBar1.setVisibility(View.INVISIBLE);
        		dialog = new Dialog(allitemclass.this);

                dialog.setContentView(R.layout.dialog);
                dialog.setTitle("Loading ......");
              
                dialog.show();
            	txtView2.setText("");	
           		getalldata();	
        }
	}
	private void sharetext()
	{
		// ACTION_SEND with a text/plain body of "-" and a fixed subject, wrapped in a chooser so
		// the user picks the app that receives it.
		Intent shareintent=new Intent(android.content.Intent.ACTION_SEND);
		shareintent.setType("text/plain");
		shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Item Data Backup");
		shareintent.putExtra(android.content.Intent.EXTRA_TEXT, "-");
		startActivity(Intent.createChooser(shareintent, "Item Data Backup" ));
		
	}

}
