/*
 * Provides a form for entering, editing and deleting flat records held in the flatdetail table of
 * the SQLite database named by zcommon.commondatabase. Each record has a wing, a flat number,
 * three area figures, bedroom and bathroom counts, a sinking fund and a remark. On start the
 * screen shows the row count in the title and fills a spinner with every SN, and choosing an SN
 * loads that row into the edit fields. The save, update and delete buttons write to the table and
 * then refresh the count and the spinner. getcount, getlastid, getdetailsaspercursor and
 * deletedata open the shared sampleDB field, while adddata, updatedata, getduplicate and getiddata
 * use it without opening it, so one of the first group must run before them.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class entryflat extends Activity {

	TextView txtwelcome;
	TextView txtinfo;
	EditText txtwing;
	EditText txtflat;
	EditText txtsbuilt;
	EditText txtbuilt;
	EditText txtcarpet;
	EditText txtbedroom;
	EditText txtbathroom;
	EditText txtsinking;
	EditText txtremark;
	Button btnsavedata, btnupdate, btndelete, btnall;
	Dialog dialog;
	Dialog dialogyesno;
	Dialog dialogok;
	/**
	 * SN and the string fields below hold the values of the row most recently loaded, inserted or
	 * updated; adddata and updatedata fill them from the form before writing.
	 */
	Integer SN = 0;
	Spinner spsn;
	String WING = "-",FLATNUMBER = "-",SBAREA = "-",BAREA = "-",CAREA = "-",BEDROOM = "-",BATHROOM = "-",SINKINGFUND = "-",REMARK = "-";
	String STRREM1 = "-",STRREM2 = "-",STRREM3 = "-",STRREM4 = "-";
	Integer INTREM1 = 0,INTREM2 = 0,INTREM3 = 0,INTREM4 = 0;
	String DATEREM1 = "-",DATEREM2 = "-";
	SQLiteDatabase sampleDB = null;
	String query;
	Cursor mCursor;
	String tableName = "flatdetail";
	String dbName = zcommon.commondatabase;
	SimpleCursorAdapter mAdapter;
	/**
	 * Entries for the SN spinner: index 0 is the "Select SN" placeholder and the rest are SN
	 * values in ascending order, rebuilt by getiddata.
	 */
	ArrayList<String> results = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entryflat);

		spsn =  (Spinner) findViewById(R.id.spsn);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwing = (EditText) findViewById(R.id.txtwing);
		txtflat = (EditText) findViewById(R.id.txtflat);
		txtsbuilt = (EditText) findViewById(R.id.txtsbuilt);
		txtbuilt = (EditText) findViewById(R.id.txtbuilt);
		txtcarpet = (EditText) findViewById(R.id.txtcarpet);
		txtbedroom = (EditText) findViewById(R.id.txtbedroom);
		txtbathroom = (EditText) findViewById(R.id.txtbathroom);
		txtsinking = (EditText) findViewById(R.id.txtsinking);
		txtremark = (EditText) findViewById(R.id.txtremark);

		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnupdate = (Button) findViewById(R.id.btnupdate);
		btndelete = (Button) findViewById(R.id.btndelete);
		btnall = (Button) findViewById(R.id.btnall);

		txtwelcome = (TextView)findViewById(R.id.txtwelcome);
		txtinfo = (TextView)findViewById(R.id.txtinfo);
		try
		{ 
			// getcount runs first because it opens sampleDB, which getiddata then queries without
			// opening it.
			getcount();
			getiddata();
		}
		catch (SQLiteException se)
		{
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}


		final Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// After the insert, the count and the spinner are refreshed so that a newly saved
				// SN appears in the list.
				adddata();
				getcount();
				getiddata();
			}
		});

		final Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener()  
		{
			@Override
			public void onClick(View v) {

				// Opens the allflat screen, and this form stays underneath it on the back stack.
				Intent intent = new Intent(entryflat.this, allflat.class);
				startActivity(intent);
			}
		});

		final Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				txtinfo = (TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// A new confirmation dialog is built on each click, and its yes and no buttons are
				// wired to that instance, replacing whatever dialogyesno held before.
				dialogyesno = new Dialog(entryflat.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();

				final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() 
				{ 				
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						if(spsn.getSelectedItem().toString() != "Select SN")
						{
							updatedata( spsn.getSelectedItem().toString() );
						}
						else
						{
							// Information dialog asking the user to pick an SN; its OK button only
							// closes it.
							dialogok = new Dialog(entryflat.this);
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView txt = (TextView) dialogok.findViewById(R.id.txt);
							txt.setText("Please Select SN");
							dialogok.show();
							final Button btnok = (Button) dialogok.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dialogok.dismiss();
								}
							});
						}
					}					
				});

				final Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() { 				
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}					
				});

			}
		});

		final Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				txtinfo.setText("");
				dialogyesno = new Dialog(entryflat.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() 
				{ 				
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Deletes the row whose SN the spinner currently shows; deletedata then
						// refreshes the count and the list.
						deletedata( spsn.getSelectedItem().toString() );
					}					
				});

				final Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() { 				
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}					
				});

			}
		});
	}

	/**
	 * All menu handling is left to Activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	public void getcount()
	{
		// Opens or creates the database and keeps it in sampleDB for later calls; for example,
		// with 5 rows the title reads "Total Data   5".
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		query = "SELECT count(SN) FROM " + tableName;
		Cursor cur = sampleDB.rawQuery(query, null);
		if (cur != null)
		{
			cur.moveToFirst();
			Integer count = cur.getInt(0);
			cur.close();
			setTitle("Total Data   " + count.toString());
		}
	}	

	public Integer getlastid()
	{

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// The next SN is one more than the largest existing SN: if the rows hold SN 3, 7 and 12,
		// this returns 13, so gaps left by deletes are not reused.
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor cur = sampleDB.rawQuery(query, null);
		Integer MAXSN = 1;
		if (cur != null)
		{
			cur.moveToFirst();
			MAXSN =	Integer.valueOf(cur.getInt(0));
			MAXSN++;
		}

		cur.close();
		return(MAXSN);
	}

	public void getdetailsaspercursor(String sn)
	{
		try
		{
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// The order of this select list fixes the cursor indexes read below: index 0 is SN, 1
			// is WING, and so on through 9 for REMARK.
			query = "SELECT SN, " +
					"WING ," +
					" FLATNUMBER ," +
					" SBAREA ," +
					" BAREA ," +
					"  CAREA ," +
					" BEDROOM ," +
					" BATHROOM ," +
					" SINKINGFUND ," +
					"REMARK  " +
					" FROM " + tableName + "  " +
					" where SN = " + sn;

			Cursor curdetail = sampleDB.rawQuery(query, null);
			// Only the first matching row is read, and its values are copied into the fields and
			// then into the edit boxes.
			curdetail.moveToFirst();
			SN = curdetail.getInt(0);
			WING = curdetail.getString(1);
			FLATNUMBER = curdetail.getString(2);
			SBAREA = curdetail.getString(3);
			BAREA = curdetail.getString(4);
			CAREA = curdetail.getString(5);
			BEDROOM = curdetail.getString(6);
			BATHROOM = curdetail.getString(7);
			SINKINGFUND = curdetail.getString(8);
			REMARK = curdetail.getString(9);
			
			txtwing.setText(WING);
			txtflat.setText(FLATNUMBER);
			txtsbuilt.setText(SBAREA);
			txtbuilt.setText(BAREA);
			txtcarpet.setText(CAREA);
			txtbedroom.setText(BEDROOM);
			txtbathroom.setText(BATHROOM);
			txtsinking.setText(SINKINGFUND);
			txtremark.setText(REMARK);
			curdetail.close();						
		}
		catch (SQLiteException se)
		{
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public void adddata()
	{
		
			// getlastid also opens sampleDB, which the duplicate check and the insert below rely
			// on.
			SN = getlastid();
					// Wing, flat number and remark are upper-cased before storage and before the
					// duplicate check, so "a"/"101" and "A"/"101" count as the same flat.
					WING  =     txtwing.getText().toString().toUpperCase();
					 FLATNUMBER  = txtflat.getText().toString().toUpperCase();
					 SBAREA  = txtsbuilt.getText().toString();
					 BAREA  =    txtbuilt.getText().toString();
					 CAREA  =    txtcarpet.getText().toString();
					 BEDROOM  =  	txtbedroom.getText().toString();
					 BATHROOM = 	txtbathroom.getText().toString();
					 SINKINGFUND =  txtsinking.getText().toString();
					 REMARK  =      txtremark.getText().toString().toUpperCase();




					// Blank inputs get placeholders: "-" for wing, flat number and remark, and "0"
					// for the three areas, bedroom, bathroom and sinking fund.
					if(WING.equalsIgnoreCase(""))
					{
						WING = "-";
					}

					if(FLATNUMBER.equalsIgnoreCase(""))
					{
						FLATNUMBER = "-";
					}

					if(SBAREA.equalsIgnoreCase(""))
					{
						SBAREA = "0";
					}

					if(BAREA.equalsIgnoreCase(""))
					{
						BAREA = "0";
					}

					if(CAREA.equalsIgnoreCase(""))
					{
						CAREA = "0";
					}
                    
                        if(BEDROOM.equalsIgnoreCase(""))
					{
						BEDROOM = "0";
					}
                    
                        if(BATHROOM.equalsIgnoreCase(""))
					{
						BATHROOM = "0";
					}
                    
                        if(SINKINGFUND.equalsIgnoreCase(""))
					{
						SINKINGFUND = "0";
					}

					if(REMARK.equalsIgnoreCase(""))
					{
						REMARK = "-";
					}



					// A row is inserted only when no stored row has the same wing and flat number;
					// otherwise nothing is written and a message says the pair already exists.
					if (!getduplicate(WING,FLATNUMBER))
					{
						// The VALUES list names no columns, so it depends on the table's column
						// order: SN first, then the nine form columns in the order bound here.
						query = "INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" ;
						sampleDB.execSQL(query, new Object[] { SN, WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM, SINKINGFUND, REMARK });
						Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Wing and Property No already exist", Toast.LENGTH_LONG).show();
					}

		
	}

	public void updatedata(String sn)
	{     
		
		// Values are taken as typed, with no upper-casing, no blank placeholders and no duplicate
		// check, unlike adddata. SN is set to 0 and is not part of the update, because the row is
		// chosen by the sn argument.
		SN = 0;
					WING  =     txtwing.getText().toString();
					FLATNUMBER  = txtflat.getText().toString();
					SBAREA = txtsbuilt.getText().toString();
					BAREA  =    txtbuilt.getText().toString();
					CAREA  =    txtcarpet.getText().toString();
					BEDROOM  =  	txtbedroom.getText().toString();
					BATHROOM = 	txtbathroom.getText().toString();
					SINKINGFUND =  txtsinking.getText().toString();
					REMARK  =      txtremark.getText().toString();

					String updateTable = "update " + tableName + " set " + 
							"WING = ?, " + 
							"FLATNUMBER = ?, " + 
							"SBAREA = ?, " + 
							"BAREA = ?, " + 
                            "CAREA = ?, " +
							"BEDROOM = ? , " + 
							"BATHROOM = ? , " + 
							"SINKINGFUND = ? ," + 
							"REMARK = ?"	 
							+ " where SN = " + sn ;

					// The nine bound values fill the nine placeholders of the SET list in the same
					// order.
					sampleDB.execSQL(updateTable, new Object[] { WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM, SINKINGFUND, REMARK });
					Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();   

					getcount();			
					getiddata();
				
		
		
	}

	public void deletedata(String sn)
	{
		try
		{
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// Removes the row with the given SN, then rebuilds the count and the spinner so the
			// deleted SN disappears. On an SQLiteException, txtinfo shows "Not Deleted" and no
			// refresh happens.
			query = "delete from " + tableName + " where SN = " + sn ;
			sampleDB.execSQL(query);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();

			getcount();

			getiddata();
		}
		catch (SQLiteException se)
		{
			txtinfo.setText("Not Deleted");
		}
	}

	public void getiddata( ) {

		Cursor c = null;
		// The list is rebuilt from scratch on each call, placeholder first and then each SN as
		// text in ascending order, for example "Select SN", "3", "7", "12".
		results.clear();
		results.add("Select SN");
		String fetchdata = null; 
		try 
		{
			c = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
			if (c != null) 
			{
				if  (c.moveToFirst()) 
				{
					do  
					{  
						fetchdata = c.getString(c.getColumnIndex("SN")); results.add(fetchdata);  
					}
					while (c.moveToNext());
				}    
			}
			c.close();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, results);
			spsn.setAdapter(adapter);

		} 
		catch (SQLiteException se) 
		{
			txtinfo.setText(se.getMessage());
		}

		// A new selection listener is set on every call, and picking an SN loads its row into the
		// form through getdetailsaspercursor.
		spsn.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				String xSN = String.valueOf(spsn.getSelectedItem());
				if(xSN != "Select SN")
				{
					getdetailsaspercursor(xSN);
				}

			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public Boolean getduplicate(String wing, String flat)
	{
		// Both values are bound as parameters and matched exactly, so any single row with this
		// wing and flat number makes the result true; the table name is written out here instead
		// of taken from tableName.
		Cursor cur = sampleDB.rawQuery("SELECT WING, FLATNUMBER FROM flatdetail where WING = ? and FLATNUMBER = ?", new String[] { wing, flat });
		Boolean IsDuplicate = false;
		if (cur != null) 
		{
			cur.moveToFirst();
			int RowCount = cur.getCount();
			if(RowCount > 0)
			{
				IsDuplicate = true;
			}
			cur.close();
		}
		else
		{

			cur.close();
		}
		return (IsDuplicate);
	}

	/**
	 * Returns today's day of the month as two digits, for example "07" on the seventh; the first
	 * full-date string is overwritten before it is returned.
	 */
	public String gettodayday()
	{
		Calendar c = Calendar.getInstance(); 
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());
		df = new SimpleDateFormat("dd");
		formattedDate = df.format(c.getTime());
		return formattedDate;

	}

	/**
	 * Returns the current month as the default locale's short month name, for example "Jan" in an
	 * English locale.
	 */
	public String gettodaymonth()
	{
		Calendar c = Calendar.getInstance(); 
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());
		df = new SimpleDateFormat("MMM");
		formattedDate = df.format(c.getTime());
		return formattedDate;
	}

}
