/*
 * Lists the rows of the flatdetail table from the app's SQLite database and, when a row is tapped,
 * opens flatdetail for it. onCreate calls getiddata, which counts rows, sizes the parallel column
 * arrays to that count, fills them from a SELECT ordered by SN and binds CustomListAdapterthree
 * with SN, WING and FLATNUMBER. onCreate then wires btnclose to close the activity. The arrays and
 * cnt are fields shared with getcount, getalldata and the getdata task.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class allflat extends Activity
{
	static String tableName = "flatdetail"; 
	String dbName = zcommon.commondatabase; 

	SimpleCursorAdapter 	mAdapter;
	CustomListAdapter 		adapterlist;
	CustomListAdapterthree	adapterlistthree;
	ListView 				lvList;

	TextView		 		txtinfo;
	Cursor 					mCursor;
	Integer 				cnt;
	TextView 				txtwelcome;
	Integer 				g;

	SQLiteDatabase sampleDB = null;
	Dialog dialog;

	/**
	 * Parallel column arrays. getiddata resizes each to cnt, and index i in all of them is row i
	 * of the list.
	 */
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
		setContentView(R.layout.allflat);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		getiddata();

		// Wired after getiddata returns, so the button gets its listener only once the list setup
		// is done.
		Button btnclose;
		btnclose=(Button)findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener()
			{
				 @Override
				 public void onClick(View view)
				 {
					// finish the current activity
					allflat.this.finish();
				 }
			});	




	}

	/**
	 * Base64-decodes the text with default flags and hands the bytes to BitmapFactory, which
	 * returns null if they are not an image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException
	{
		byte[] b= Base64.decode(img.getBytes(), Base64.DEFAULT);
 		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
 		return bitmap;
	}

	/**
	 * Reallocates five of the arrays to cnt elements, dropping the values getiddata stored in
	 * them.
	 */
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
		
		// count(SN) skips rows whose SN is NULL, yet the loop below reads exactly cnt rows of the
		// SELECT, which returns all rows.
		String countQuery = "SELECT count(SN) FROM " + tableName;
		Cursor mcursor = sampleDB.rawQuery(countQuery, null);
		if (mcursor != null )
		{
			// The count query gives one row, read with getInt(0). For example, 8 rows give cnt 8
			// and the title "Total Data   8".
			mcursor.moveToFirst();
			cnt = mcursor.getInt(0);
			setTitle("Total Data   "+cnt.toString());
		}

		// Arrays sized to cnt replace the placeholders. img is sized but nothing in this method
		// fills it.
		SN		=new String[cnt];
		WING	=new String[cnt];
		FLATNUMBER =new String[cnt];
		SBAREA	=new String[cnt];
		img		=new Bitmap[cnt];


		BAREA	=new String[cnt];
		CAREA	=new String[cnt];
		BEDROOM	=new String[cnt];
		BATHROOM=new String[cnt];





		try
		{
			Cursor resultSet = sampleDB.rawQuery("SELECT SN,  "+
												 "WING ,"+
												 "FLATNUMBER , "+
												 "SBAREA , "+
												 "BAREA , "+
												 "CAREA , "+
												 "BEDROOM ,"+
												 "BATHROOM "+
												 "FROM "+ tableName +" order by SN asc  ",null);

			// On an empty result moveToFirst is false and the loop is skipped.
			if(resultSet!=null && resultSet.moveToFirst())
			{
			   for(Integer i=0;i<cnt;i++)
			   {
					// All eight columns are copied by name into the array of the same name.
					SN[i]=resultSet.getString(resultSet.getColumnIndex("SN"));
					WING[i]=resultSet.getString(resultSet.getColumnIndex("WING"));
					FLATNUMBER[i]=resultSet.getString(resultSet.getColumnIndex("FLATNUMBER"));
					SBAREA[i]=resultSet.getString(resultSet.getColumnIndex("SBAREA"));

					BAREA[i]=resultSet.getString(resultSet.getColumnIndex("BAREA"));
					CAREA[i]=resultSet.getString(resultSet.getColumnIndex("CAREA"));
					BEDROOM[i]=resultSet.getString(resultSet.getColumnIndex("BEDROOM"));
					BATHROOM[i]=resultSet.getString(resultSet.getColumnIndex("BATHROOM"));

					resultSet.moveToNext();
			   }
			}

			// Only SN, WING and FLATNUMBER are shown in the list.
			adapterlistthree = 	new  CustomListAdapterthree(this, SN,WING,FLATNUMBER);
			lvList 			= 	(ListView)findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				// Only SN is passed to flatdetail.
				public void onItemClick(AdapterView<?> a, View v, int i, long id)
					{
							Bundle dataBundle = new Bundle();
							dataBundle.putString("SN", 				SN[i]);

							Intent intent = new Intent(allflat.this, flatdetail.class);               
							intent.putExtras(dataBundle);
							startActivity(intent);

					}
				});
		   }
		catch (SQLiteException se )
		{
		   // An error in the SELECT lands here before setAdapter, so the list is left without an
		   // adapter and the message shows in txtinfo.
		   txtinfo.setText( se.getMessage() );
		}
	}

	/**
	 * Re-runs only the count and the title. The arrays are not resized here.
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
	  * doInBackground does nothing, so onPostExecute runs on the UI thread right after it and ends
	  * by calling getalldata.
	  */
	 private class getdata extends AsyncTask<String, Void, Void>
	{
        @Override
        protected void onPostExecute(Void result)
		{

			progressBar1  = (ProgressBar)findViewById(R.id.progressBar1);
			TextView txtinfo= (TextView)findViewById(R.id.txtinfo);
			progressBar1.setVisibility(View.INVISIBLE);


			dialog = new Dialog(allflat.this);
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
		// Sends the text "-" as plain text through a chooser with the subject "Member Data
		// Backup".
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Data Backup");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "-");

		startActivity(Intent.createChooser(sharingIntent, "Member Data Backup"));
		}		
}
