/*
 * Lists the rows of the nonmember table from the app's SQLite database, showing SN, Name and PHONE
 * through CustomListAdapterthree, and opens nonmemberdetail with the tapped row's fields. onCreate
 * calls getiddata, which counts rows, sizes the parallel arrays to that count, fills them from a
 * SELECT ordered by SN then Name, binds the adapter and sets the click handler. Index i in each
 * array is row i of the list, and the click handler relies on this to pick the row's values.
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

public class allexpenditureperson extends Activity
{
	static String tableName = "nonmember"; 
	String dbName = zcommon.commondatabase; 

	SimpleCursorAdapter 	mAdapter;
	CustomListAdapter 		adapterlist;
	CustomListAdapterthree 		adapterlistthree;
	ListView 				lvList;

	TextView		 		txtinfo;
	Cursor 					mCursor;
	Integer 				cnt;
	TextView 				txtwelcome;
	Integer 				g;

	SQLiteDatabase sampleDB = null;
	Dialog dialog;

	/**
	 * Parallel column arrays. getiddata replaces each of these length-4 starting arrays with one
	 * of cnt elements before any of them is read.
	 */
	String[]	SN					    =new String[4];
	String[]	NAME				    =new String[4];
	String[]	WING					=new String[4];
	String[]	FLATNUMBER				=new String[4];
	String[]	ADDRESS					=new String[4];
	String[]	EMAIL					=new String[4];
	String[]	PHONE					=new String[4];
	String[]	REMARK					=new String[4];
	Bitmap[]	img					    =new Bitmap[4];

	String 		COL_LOGPERSON;	
	String 		COL_uidx;	
    String      stringloginStatus=null;

	 ProgressBar progressBar1;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allexpenditureperson);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		getiddata();
	}

	/**
	 * Turns Base64 text into bytes and then into an image through BitmapFactory, which yields null
	 * for bytes it cannot decode.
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
		ADDRESS	=new String[cnt];

		throw new NullPointerException();
	}

	public void getiddata()	
	{
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		
		// count(SN) counts only rows whose SN is not NULL, while the SELECT below returns every
		// row. The loop reads just the first cnt rows of the result.
		String countQuery = "SELECT count(SN) FROM " + tableName;
		Cursor mcursor = sampleDB.rawQuery(countQuery, null);
		if (mcursor != null )
		{
			mcursor.moveToFirst();
			cnt = mcursor.getInt(0);
			setTitle("Total Data   "+cnt.toString());
		}

		// Each array is rebuilt with exactly cnt slots so that the loop's indexes 0 to cnt-1 fit.
		SN		=new String[cnt];
		NAME	=new String[cnt];
		WING	=new String[cnt];
		FLATNUMBER=new String[cnt];
		ADDRESS	=new String[cnt];
		img		=new Bitmap[cnt];
		EMAIL	=new String[cnt];
		PHONE	=new String[cnt];
		REMARK	=new String[cnt];

		try
		{
			Cursor resultSet = sampleDB.rawQuery("SELECT SN,  Name,"+
												 "wing, "+
												 "acco,  "+
												 "ADDRESS,"+
												 "EMAIL, "+
												 "PHONE,"+
												 "REMARK,"+
												 "DOB,"+
												 "doj,"+
												 "dol,"+
												 "nomname,"+
												 "nomadd  ,"+
												 "nomrel  "+
												 "FROM " + tableName + " order by SN asc , Name asc ",null);

			// An empty table makes moveToFirst false, so nothing is read.
			if(resultSet!=null && resultSet.moveToFirst())
			{
			   for(Integer i=0;i<cnt;i++)
			   {
					// Each getString reads the current row by column name, and a NULL database
					// value is stored as null.
					SN[i]=resultSet.getString(resultSet.getColumnIndex("SN"));
					NAME[i]=resultSet.getString(resultSet.getColumnIndex("Name"));
					WING[i]=resultSet.getString(resultSet.getColumnIndex("wing"));
					FLATNUMBER[i]=resultSet.getString(resultSet.getColumnIndex("acco"));
					ADDRESS[i]=resultSet.getString(resultSet.getColumnIndex("ADDRESS"));
					EMAIL[i]=resultSet.getString(resultSet.getColumnIndex("EMAIL"));
					PHONE[i]=resultSet.getString(resultSet.getColumnIndex("PHONE"));
					REMARK[i]=resultSet.getString(resultSet.getColumnIndex("REMARK"));

					// Advancing only after all the reads keeps row i in index i.
					resultSet.moveToNext();
			   }
			}

			// The list shows only SN, NAME and PHONE. The other arrays are kept for the click
			// handler.
			adapterlistthree = 	new CustomListAdapterthree(this, SN,NAME,PHONE);
			lvList 			= 	(ListView)findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				// The row position indexes the arrays. A null field is handed on as null.
				public void onItemClick(AdapterView<?> a, View v, int i, long id)
					{
							Bundle dataBundle = new Bundle();
							dataBundle.putString("SN", 		SN[i]);
							dataBundle.putString("NAME", 	NAME[i]);
							dataBundle.putString("WING", 	WING[i]);
							dataBundle.putString("FLATNUMBER", 		FLATNUMBER[i]);
							dataBundle.putString("ADDRESS", 	ADDRESS[i]);
							dataBundle.putString("EMAIL", 		EMAIL[i]);
							dataBundle.putString("PHONES", 		PHONE[i]);
							dataBundle.putString("REMARK", 		REMARK[i]);
						    // nonmemberdetail can find each value only under these exact keys. For
						    // example, the phone is under "PHONES".
						    Intent intent = new Intent(allexpenditureperson.this, nonmemberdetail.class);               
							intent.putExtras(dataBundle);
						    startActivity(intent);
					}
				});
		   }
		catch (SQLiteException se )
		{
		   // Reached only from the SELECT or the list setup, because the count query runs before
		   // the try.
		   txtinfo.setText( se.getMessage() );
		}
	}

	/**
	 * Re-reads count(SN) and resets the title without resizing the arrays, so they keep the length
	 * the last getiddata gave them.
	 */
	public void getcount()	
	{
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		
		String countQuery = "SELECT count(SN) FROM " + tableName;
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
	  * doInBackground returns at once. onPostExecute then runs on the UI thread, hides the
	  * progress bar, shows a loading dialog and calls getalldata.
	  */
	 private class getdata extends AsyncTask<String, Void, Void>
	{
        @Override
        protected void onPostExecute(Void result)
		{

			progressBar1  = (ProgressBar)findViewById(R.id.progressBar1);
			TextView txtinfo= (TextView)findViewById(R.id.txtinfo);
			progressBar1.setVisibility(View.INVISIBLE);


			dialog = new Dialog(allexpenditureperson.this);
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
		// Offers plain text with the subject "Member Data Backup" through the system chooser.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Data Backup");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "-");

		startActivity(Intent.createChooser(sharingIntent, "Member Data Backup"));
		}		
}
