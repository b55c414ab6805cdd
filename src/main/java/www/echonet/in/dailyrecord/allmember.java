/*
 * Lists every row of the member table. At creation it counts rows by SN, sizes parallel arrays to
 * that count and fills them from a query sorted by SN then Name. The SN, NAME and WING arrays go
 * to CustomListAdapterthree, and a tap sends that row's values to memberdetail in a Bundle. cnt
 * and the arrays are shared between the loading code and the click handler, which looks up entries
 * by list position.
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

public class allmember extends Activity {

	Cursor mCursor;
	static String tableName = "member";
	/**
	 * Set from count(SN). COUNT of a column skips NULLs, so rows whose SN is NULL are not counted.
	 */
	Integer cnt;
	String dbName = zcommon.commondatabase;	SQLiteDatabase sampleDB = null;
	
	
	
	/**
	 * Placeholders of length 4 that getiddata replaces with arrays of length cnt.
	 */
	String[] SN = new String[4];
	String[] NAME = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] ADDRESS = new String[4];
	String[] EMAIL = new String[4];
	String[] PHONE = new String[4];
	
	String[] REMARK = new String[4];
	String[] regno = new String[4];
	CustomListAdapter adapterlist;
	Bitmap[] img = new Bitmap[4];

	
	CustomListAdapterthree adapterlistthree;
	
	ListView lvList;
	String COL_LOGPERSON;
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
		
	    setContentView(R.layout.allmember);
	    txtinfo = (TextView) findViewById(R.id.txtinfo);
		
		getiddata();
		
	}

	/**
	 * Decodes Base64 text with DEFAULT flags into bytes and then into a Bitmap. The result is null
	 * when the bytes are not an image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException {  
        byte[] image_data = Base64.decode(img.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(image_data, 0, image_data.length);
}	
	
	
	public void getalldata()
	{
		
		// Unboxes cnt, so a count must have been taken first.
		img  = new Bitmap[cnt];
		SN = new String[cnt];
		
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];
		throw new NullPointerException();
	}
	
	
	public void  getiddata()
	{
		Cursor mCursor = null;
	
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		// tableName is joined into both SQL strings, so changing it retargets the count and the
		// select together.
		String sqlCount = "SELECT count(SN) FROM "+tableName;
		mCursor = sampleDB.rawQuery(sqlCount, null);
		if ( mCursor != null ) 
		{
			mCursor.moveToFirst(); 
			// COUNT returns one row, so moveToFirst then getInt(0) reads the total, which is 0 for
			// an empty table.
			cnt = mCursor.getInt(0); 
			setTitle("Total Data   "+ cnt.toString());
		
		}
		
		 // Sizing every array to cnt keeps list position, array index and cursor row the same
		 // number.
		 SN = new String[cnt];
			
			NAME = new String[cnt];
	    	
			WING = new String[cnt];
			FLATNUMBER = new String[cnt];
	        
			ADDRESS = new String[cnt];
			img = new Bitmap[cnt];
		    EMAIL = new String[cnt];
			PHONE = new String[cnt];
			REMARK = new String[cnt];
			regno = new String[cnt];

		try
		  {
				  // More columns are selected than the loop reads. Rows come back ordered by SN
				  // and then Name, and that order is the list order.
				  Cursor c = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel,regno  FROM "+tableName+" order by SN asc , Name asc ", null);
				  
				  {
					  if ((c != null) && (c.moveToFirst()))    
				      {
						  // The loop runs cnt times. With 5 members it reads rows 0 to 4, moving
						  // the cursor once per pass.
						  for (Integer i=0;i<cnt;i++)
				          {
							 try
							 {
							
							  SN[i]= c.getString(c.getColumnIndex("SN"));	
							
							  NAME[i]=c.getString(c.getColumnIndex("Name"));

							  WING[i]=c.getString(c.getColumnIndex("wing"));
							  FLATNUMBER[i]=c.getString(c.getColumnIndex("acco"));
							
							  ADDRESS[i]=c.getString(c.getColumnIndex("ADDRESS"));														  
							  EMAIL[i]=c.getString(c.getColumnIndex("EMAIL"));
							  PHONE[i]=c.getString(c.getColumnIndex("PHONE"));
							  REMARK[i]=c.getString(c.getColumnIndex("REMARK"));
							  
							  // a missing registration number is shown as "-"
							  String regnoValue = c.getString(c.getColumnIndex("regno"));
							  // For example, a NULL regno is stored as "-", while a value like
							  // "R12" is copied as it is.
							  if (regnoValue !=null)
						      {
								  regno[i]=regnoValue;
							  }
							  else
							  {
								  regno[i]="-";
								  
							  }
							
							 }
							 catch(SQLiteException e)
							 {
								 // rows whose columns cannot be read are left empty
							 }
						  
							  // This sits outside the per-row try, so the cursor still moves on
							  // when a row fails and later rows keep their indexes.
							  c.moveToNext();

				          }
				      }

				  }
		
		// The list shows only SN, NAME and WING. The other arrays are held so the click handler
		// can pass them on.
		adapterlistthree = new CustomListAdapterthree(this, SN,NAME,WING );
			    lvList = (ListView) findViewById(R.id.lvList);
			    lvList.setAdapter(adapterlistthree);
			    
		

			    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				    @Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					
				    	// The Bundle keys are all-caps column names except regno and PHONES, which
				    	// carries PHONE.
				    	Bundle bundle = new Bundle();
				    	try {
				    	
						bundle.putString("SN", SN[position]);
						bundle.putString("NAME", NAME[position]);
						
						bundle.putString("WING", WING[position]);
						bundle.putString("FLATNUMBER", FLATNUMBER[position]);
						bundle.putString("ADDRESS", ADDRESS[position]);
					    bundle.putString("EMAIL", EMAIL[position]);
					    bundle.putString("PHONES", PHONE[position]);
						bundle.putString("REMARK", REMARK[position]);
					
						bundle.putString("regno", regno[position]);	}
				    	
				    	catch(SQLiteException e)
						 {
						 }
					
						Intent intent = new Intent(allmember.this,memberdetail.class);
						intent.putExtras(bundle);
						startActivity(intent); 
						
												}
							
						
				  });

				  }
				 
				
				catch (SQLiteException e)
					{
						// Query errors go to txtinfo. In that case the list gets no adapter and no
						// click handler.
						txtinfo.setText(e.getMessage());
					}  
	}
	
	/**
	 * Repeats only the count step: it refreshes cnt and the title without resizing the arrays.
	 */
	public void  getcount()
	{
		Cursor mCursor = null;
	
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sqlCount = "SELECT count(SN) FROM "+tableName;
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
		// Returning true shows the menu inflated from R.menu.main.
		return true;
	}

	
	
	/**
	 * The background step returns null right away. All the work happens in onPostExecute on the UI
	 * thread.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

        @Override
		protected Void doInBackground(String... params) {
			  return null;
        }

        @Override
		protected void onPostExecute(Void result)               
        {
        		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
        		TextView txtView2 = (TextView) findViewById(R.id.txtinfo);
        		
        		// The bar is hidden but still takes up layout space.
        		progressBar1.setVisibility(View.INVISIBLE);
        		dialog = new Dialog(allmember.this);

                dialog.setContentView(R.layout.dialog);
                dialog.setTitle("Loading ......");
              
                dialog.show();
            	txtView2.setText("");	
           		getalldata();	
        }
	}
	private void sharetext()
	{
		// Builds a plain-text share with body "-" and opens a chooser so the user picks the
		// receiving app.
		Intent shareintent=new Intent(android.content.Intent.ACTION_SEND);
		shareintent.setType("text/plain");
	    shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Member Data Backup");
		shareintent.putExtra(android.content.Intent.EXTRA_TEXT, "-");
		startActivity(Intent.createChooser(shareintent, "Member Data Backup" ));
		
	}

}
