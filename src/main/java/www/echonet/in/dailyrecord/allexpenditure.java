/*
 * On creation, counts the rows of the expenditure table in the app's SQLite database, sizes the
 * column arrays to that count, fills SN, WING and FLATNUMBER from an ordered SELECT and binds them
 * to a ListView through CustomListAdapter. getiddata does all of this. getcount repeats only the
 * count, and getalldata and the getdata task resize some arrays again. SQLite errors from the
 * SELECT are shown in txtinfo instead of the list.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
 * Lists every row of the expenditure table, sorted by name (CHARGES). Each column is held in its
 * own array, and index i in every array is row i of the list.
 */
public class allexpenditure extends Activity
{
	static String tableName = "expenditure"; 
	/**
	 * Passed to openOrCreateDatabase, which opens the database of this name or creates it, private
	 * to this app.
	 */
	String dbName = zcommon.commondatabase; 

	SimpleCursorAdapter 	mAdapter;
	CustomListAdapter 		adapterlist;
	ListView 				lvList;

	TextView		 		txtinfo;
	Cursor 					mCursor;
	/**
	 * Row count from the last count query. It is null until getiddata or getcount sets it, and it
	 * gives the length of each array getiddata builds.
	 */
	Integer 				cnt;
	TextView 				txtwelcome;
	Integer 				g;

	SQLiteDatabase sampleDB = null;
	Dialog dialog;

	String[]	SN					    =new String[4];
	String[]	WING				    =new String[4];
	String[]	FLATNUMBER				=new String[4];
	String[]	SBAREA					=new String[4];
	Bitmap[]	img					    =new Bitmap[4];

	String[]	BAREA					=new String[4];
	String[]	CAREA					=new String[4];
	String[]	BEDROOM					=new String[4];
	String[]	BATHROOM					=new String[4];

	String 		COL_LOGPERSON;	
	String 		COL_uidx;	
    String      stringloginStatus=null;

	 ProgressBar progressBar1;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allexpenditure);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		getiddata();
	}

	/**
	 * Decodes the Base64 text with default flags into bytes, then lets BitmapFactory build an
	 * image from them. BitmapFactory returns null when the bytes are not a decodable image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException
	{
		byte[] b= Base64.decode(img.getBytes(), Base64.DEFAULT);
 		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
 		return bitmap;
	}

	public void getalldata()	
	{
		img		=new Bitmap[cnt];
		SN		=new String[cnt];
		WING	=new String[cnt];
		FLATNUMBER =new String[cnt];
		SBAREA	=new String[cnt];

		throw new NullPointerException();
	}

	public void getiddata()	
	{
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		
		// The fill loop runs cnt times, so this count must equal the rows the SELECT below
		// returns.
		String countQuery = "SELECT count(*) FROM " + tableName;
		Cursor mcursor = sampleDB.rawQuery(countQuery, null);
		// count(*) returns exactly one row, so moveToFirst then getInt(0) reads the total. For
		// example, 12 rows give cnt 12 and the title "Total Data   12".
		if (mcursor != null )
		{
			mcursor.moveToFirst();
			cnt = mcursor.getInt(0);
			setTitle("Total Data   "+cnt.toString());
		}

		// Fresh arrays of exactly cnt elements replace the old ones, so no entries from an
		// earlier, longer list remain. With cnt 0 they are empty.
		SN		=new String[cnt];
		WING	=new String[cnt];
		FLATNUMBER =new String[cnt];
		SBAREA	=new String[cnt];
		img		=new Bitmap[cnt];


		BAREA	=new String[cnt];
		CAREA	=new String[cnt];
		BEDROOM	=new String[cnt];
		BATHROOM=new String[cnt];





		// The count query above sits outside this try, so only failures in the SELECT and the list
		// setup are caught and shown in txtinfo.
		try
		{
			Cursor resultSet = sampleDB.rawQuery("SELECT SN ,"+
												 "CHARGES,\t"+
												 "VALUEofCHARGES "+
												 "FROM "+ tableName +" order by CHARGES asc ",null);

			// moveToFirst is false on an empty result, so the loop is skipped and every array
			// keeps its null elements.
			if(resultSet!=null && resultSet.moveToFirst())
			{
			   for(Integer i=0;i<cnt;i++)
			   {
					// Columns are looked up by name, so their order in the SELECT does not matter.
					// WING receives CHARGES and FLATNUMBER receives VALUEofCHARGES.
					SN[i]=resultSet.getString(resultSet.getColumnIndex("SN"));
					WING[i]=resultSet.getString(resultSet.getColumnIndex("CHARGES"));
					FLATNUMBER[i]=resultSet.getString(resultSet.getColumnIndex("VALUEofCHARGES"));

					resultSet.moveToNext();
			   }
			}

			// SBAREA and img were sized to cnt but are not filled in this method, so the adapter
			// receives only null elements in them.
			adapterlist 	= 	new CustomListAdapter(this, SN,WING,FLATNUMBER,SBAREA,img);
			lvList 			= 	(ListView)findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				// i is the list position and indexes the arrays directly.
				public void onItemClick(AdapterView<?> a, View v, int i, long id)
					{
							Bundle dataBundle = new Bundle();
							dataBundle.putString("serial", 				SN[i]);
							dataBundle.putString("Grp", 				WING[i]);
							dataBundle.putString("FLATNUMBER", 			FLATNUMBER[i]);
					}
				});
		   }
		catch (SQLiteException se )
		{
		   txtinfo.setText( se.getMessage() );
		}
	}

	/**
	 * Refreshes cnt and the title only. The arrays keep the length they already have.
	 */
	public void getcount()	
	{
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		
		String countQuery = "SELECT count(*) FROM " + tableName;
		Cursor mcursor = sampleDB.rawQuery(countQuery, null);
		if (mcursor != null )
		{
			mcursor.moveToFirst();
			cnt = mcursor.getInt(0);
			setTitle("Total Data   "+cnt.toString());
		}
	}

 	@Override
	 public boolean onCreateOptionsMenu(Menu menu)
	 {
		getMenuInflater().inflate(R.menu.main, menu);
		 return true;
	 }


	 /**
	  * doInBackground does no work, so onPostExecute, which the framework runs on the UI thread,
	  * follows straight after it.
	  */
	 private class getdata extends AsyncTask<String, Void, Void>
	{
        @Override
        protected void onPostExecute(Void result)
		{

			progressBar1  = (ProgressBar)findViewById(R.id.progressBar1);
			TextView txtinfo= (TextView)findViewById(R.id.txtinfo);
			progressBar1.setVisibility(View.INVISIBLE);


			dialog = new Dialog(allexpenditure.this);
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();
			txtinfo.setText("");

			getalldata();
        }

		@Override
                protected Void doInBackground(String... urls)
		{

            return null;
        }

    }

private void 	sharetext() 
		{
		// Builds a plain-text send intent and lets the user pick the receiving app from a chooser
		// titled "Member Data Backup".
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Data Backup");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "-");

		startActivity(Intent.createChooser(sharingIntent, "Member Data Backup"));
		}		
}
