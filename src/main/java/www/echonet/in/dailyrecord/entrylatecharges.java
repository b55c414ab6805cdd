/*
 * Edits a single late-charge row in the penalty table of the shared database. The user enters an
 * amount, and saving clears the table and inserts one row with the next SN, the fixed type "Late
 * Charge" and that amount. After each change the screen is rebuilt from the database in three
 * places: the title, a spinner of SN values and a three-column list. Picking an SN in the spinner
 * loads that row's type and amount into the two text fields, and the delete button asks for
 * confirmation before deleting the spinner's SN. Several methods reopen the shared sampleDB field,
 * but getiddata queries it without opening it, so another method must have opened it first.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class entrylatecharges extends Activity {
	Dialog dialog,dialogyesno;
	Spinner spsn;
	EditText txtcharges,txtvalue;
	Button btnsavedata,btndelete,btnall;
	ListView lst;
	TextView txtinfo,txtwelcome;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	/**
	 * SN, TYPEOFCHARGES and VALUEofCHARGES hold the row that getdetailsaspercursor last loaded or
	 * that adddata last wrote.
	 */
	Integer  SN=0;
	String TYPEOFCHARGES="-";
	Integer VALUEofCHARGES =0;
	String query;
	String tableName="penalty";
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Backing list for the spinner; getiddata clears it before refilling it, so repeated refreshes
	 * never pile up entries.
	 */
	ArrayList<String> results = new ArrayList<String>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrylatecharges);
		spsn=(Spinner)findViewById(R.id.spsn);
		txtinfo=(TextView)findViewById(R.id.txtinfo);
	    txtwelcome=(TextView)findViewById(R.id.txtwelcome);
	    txtcharges=(EditText)findViewById(R.id.txtcharges);
	    txtvalue=(EditText)findViewById(R.id.txtvalue);
		btnsavedata=(Button)findViewById(R.id.btnsavedata);
		btndelete=(Button)findViewById(R.id.btndelete);
		btnall=(Button)findViewById(R.id.btnall);
		lst=(ListView)findViewById(R.id.lst);
		txtinfo.setText("");
		// The list refresh runs first and opens sampleDB, which getiddata below relies on.
		// getcount runs after it and sets the title last, so the title ends as "Total Data" with
		// the highest SN rather than the row count.
		getdatalistthreecol("TYPEOFCHARGES", "SN","VALUEofCHARGES");
		try{
			getcount();
			getiddata();
		}catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		
		final Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		 	   adddata();
		 	  // Rebuilds the spinner after the save; by this point adddata has left sampleDB open
		 	  // and the list already refreshed.
		 	  getiddata();
			}});
		
		final Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}});
		
		final Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				txtinfo.setText("");

				// A new dialog is built and its buttons are wired on every press; only Yes runs
				// the delete, using the spinner's current text as the SN.
				dialogyesno = new Dialog(entrylatecharges.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						deletedata(spsn.getSelectedItem().toString());
					}
				});
				
				final Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User",Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}



	/**
	 * Puts the highest SN in the title, not a row count; with one row whose SN is 3 the title
	 * reads "Total Data   3".
	 */
	public void getcount() {
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		query = "SELECT MAX(SN) FROM " + tableName ;
		Cursor mcount = sampleDB.rawQuery(query, null);
		if (mcount != null ) { 				
			mcount.moveToFirst();
			setTitle("Total Data   " +Integer.valueOf(mcount.getInt(0)).toString());
		}
	}

	/**
	 * Returns one more than the current highest SN, for example 4 when the largest SN is 3; x
	 * starts at 1 for the case where the cursor is null.
	 */
	public Integer getlastid()
	{
		Integer x=1,y;
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		query = "SELECT MAX(SN) FROM " + tableName ;
		Cursor mcount = sampleDB.rawQuery(query, null);
		if (mcount != null ) { 				
			mcount.moveToFirst();
			y = Integer.valueOf(mcount.getInt(0));
			x=y+1;
		}
		return x;
	}
	
	
	/**
	 * Loads the row whose SN equals ids into the fields and the two text boxes. ids is pasted into
	 * the SQL text unchanged, so it must be a numeric SN string like the ones the spinner lists.
	 */
	public void getdetailsaspercursor(String ids)
	{
		try{
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			Cursor mcount = sampleDB.rawQuery("SELECT "
					+ " TYPEOFCHARGES,VALUEofCHARGES "
					+ " FROM "+ tableName + "   "
							+ "where SN = "
							+ ids, null);
			mcount.moveToFirst();
			TYPEOFCHARGES=mcount.getString(0);
			VALUEofCHARGES=mcount.getInt(1);
			txtcharges.setText(TYPEOFCHARGES);
			txtvalue.setText(VALUEofCHARGES.toString());

		}catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}

	/**
	 * Saves the value field as the one late charge. After a failed insert the table stays empty,
	 * because the clear step has already run; a value that is no whole number is refused before it.
	 */
	public void adddata()
	{
		// Empty fields default to "0" and "-" so parseInt gets a number; other text that is no
		// whole number shows "Not Saved" and keeps the saved late charge.
		if(txtvalue.getText().toString().equalsIgnoreCase("")){txtvalue.setText("0");}
		if(txtcharges.getText().toString().equalsIgnoreCase("")){txtcharges.setText("-");}
		try{VALUEofCHARGES=Integer.parseInt(txtvalue.getText().toString());
		}catch (NumberFormatException ne) {txtinfo.setText("Not Saved"); return;}
		// only one late charge is kept, so the table is cleared before the insert
		deleteall();
		txtinfo.setText("");
		//values entered exact as number of cols
		SN=getlastid(); // next id after the current maximum
		TYPEOFCHARGES="Late Charge";
		
		// Builds the VALUES list in the column order SN, type, amount; with SN 1 and amount 50 it
		// reads 1, 'Late Charge', 50.
		String wrt=SN+", '"+TYPEOFCHARGES+"', "+VALUEofCHARGES;
		// Any SQLite error during the insert is reported as "Already Exist", whatever its cause.
		try{

			sampleDB.execSQL("INSERT INTO " + tableName + " Values ("+wrt+");");
			Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			txtcharges.setText("");
			txtvalue.setText("");
			// Refreshing the list here also reopens sampleDB before the caller runs getiddata.
			getdatalistthreecol("TYPEOFCHARGES", "SN","VALUEofCHARGES");
		}catch (SQLiteException se) {txtinfo.setText("Already Exist"); 
		}finally {}
	}

	/**
	 * Deletes the rows whose SN equals reg, then refreshes the title, the spinner and the list in
	 * that order; a failure only shows "Not Deleted".
	 */
	public void deletedata(String reg)
	{

		try{
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			String qry="delete from "+tableName+" where SN = "+reg;
			sampleDB.execSQL(qry);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		getcount();
			getiddata();
			getdatalistthreecol("TYPEOFCHARGES", "SN", "VALUEofCHARGES");
		}
		catch (SQLiteException se) {txtinfo.setText("Not Deleted"); 
		}finally {}
	}

	/**
	 * Empties the penalty table and then refreshes the same three views; adddata calls it so that
	 * a successful insert leaves a single row.
	 */
	public void deleteall()
	{
		try{
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			String qry="delete from "+tableName;
			sampleDB.execSQL(qry);
			getcount();
			getiddata();
			getdatalistthreecol("TYPEOFCHARGES", "SN", "VALUEofCHARGES");
		}
		catch (SQLiteException se) {txtinfo.setText("Not Deleted"); 
		}finally {}
	}


	/**
	 * The placeholder "Select SN" always stays at index 0, and the SNs follow in query order.
	 */
	public void getiddata() {
		results.clear();
		results.add("Select SN");
		try {
			Cursor c = sampleDB.rawQuery("SELECT SN FROM " + tableName, null);
			if (c != null && c.moveToFirst()) {
				do {
					String value = c.getString(c.getColumnIndex("SN"));
					results.add(value);
				} while (c.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spsn.setAdapter(adapter);
		}
		catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		// Each call attaches a new listener in place of the old one; choosing an SN loads that row
		// into the text fields.
		spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@SuppressWarnings("deprecation")
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String selected = String.valueOf(spsn.getSelectedItem());
				if (selected != "Select SN") {
					getdetailsaspercursor(selected);
				}
			}
			
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}

	/**
	 * Two-column form of getdatalistthreecol: it counts, orders and fills the arrays the same way,
	 * and also passes the second column's array to the adapter first.
	 */
	public void getdatalist(String sqlname,String sqlname1)
	{
		final ListView lst=(ListView)findViewById(R.id.lst);
		Integer i=0;
		Integer count=0;
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String countquery = "SELECT count( " + sqlname + " ) FROM " + tableName ;
		Cursor mcount = sampleDB.rawQuery(countquery, null);
		if (mcount != null ) { 				
			mcount.moveToFirst();
			count = mcount.getInt(0);
			setTitle("Total  " +count.toString());
		}
		else
		{
			count=i; //to avoid error in adapter, if no available data using null or zero
		}
		final String[] x = new String[count];
		final String[] y = new String[count];
		try{
			Cursor mcur = sampleDB.rawQuery("SELECT "+ sqlname + ","+sqlname1+"  FROM " + tableName +	        		    		  
					" order by " + sqlname + "  asc", null);
			if (mcur != null && mcur.moveToFirst()) { 				
				while (i < count) {
					x[i] = mcur.getString(mcur.getColumnIndex(sqlname));
					y[i] = mcur.getString(mcur.getColumnIndex(sqlname1));
						      mcur.moveToNext();		      
						      i=i+1;
							}
							
							}
							
							CustomListAdaptertwo lcus=new CustomListAdaptertwo(this, y,x);
							lst.setAdapter(lcus);
							
							lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							
								@Override
								public void onItemClick(AdapterView<?>parent,final View view,int position,long id) {
								
					}
					
					});
							
							}
		
		catch (SQLiteException se) {txtinfo.setText(se.getMessage());}
	}
	
	
	
	/**
	 * Fills the list with one entry per row whose sqlname column is not null, ordered by sqlname
	 * ascending, which for the calls here means by charge type. The count query sets the array
	 * size, and the loop reads exactly that many rows.
	 */
	public void getdatalistthreecol(String sqlname,String sqlname1,String sqlname2)
	{
		final ListView lst=(ListView)findViewById(R.id.lst);
		Integer i=0;
		Integer count=0;
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String countquery = "SELECT count( " + sqlname + " ) FROM " + tableName ;
		Cursor mcount = sampleDB.rawQuery(countquery, null);
		if (mcount != null ) { 				
			mcount.moveToFirst();
			count = mcount.getInt(0);
			setTitle("Total  " +count.toString());
		}
		else
		{
			count=i; //to avoid error in adapter, if no available data using null or zero
		}
		// With an empty table count is 0, so all three arrays are empty and the list shows no
		// entries.
		final String[] x = new String[count];
		final String[] y = new String[count];
		final String[] z = new String[count];
		try{
			Cursor mcur = sampleDB.rawQuery("SELECT "+ sqlname + ","+sqlname1+","+sqlname2+"  FROM " + tableName +	        		    		  
					" order by " + sqlname + "  asc", null);
			if (mcur != null && mcur.moveToFirst()) { 				
				while (i < count) {
					x[i] = mcur.getString(mcur.getColumnIndex(sqlname));
					y[i] = mcur.getString(mcur.getColumnIndex(sqlname1));
					z[i] = mcur.getString(mcur.getColumnIndex(sqlname2));
						      mcur.moveToNext();		      
						      i=i+1;
							}
							
							}
							
							// The arrays go to the adapter as y, x, z, so with the arguments used
							// here it receives SN, type and amount in that order.
							CustomListAdapterthree lcus=new CustomListAdapterthree(this, y,x,z);
							
							lst.setAdapter(lcus);
							
							lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							
								@Override
								public void onItemClick(AdapterView<?>parent,final View view,int position,long id) {
								
					}
					
					});
							
							}
		
		catch (SQLiteException se) {txtinfo.setText(se.getMessage());}
	}
	
	
	/**
	 * Today's day of the month as two digits, for example "07" on the seventh.
	 */
	public String gettodayday()
	{
		   Calendar cal = Calendar.getInstance();
	        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
	    String a=(sdf1.format(cal.getTime()));
		return a;
	}
	
	/**
	 * Today's month as a short name in the device locale, for example "Jan" in English.
	 */
	public String gettodaymonth()
	{
		   Calendar cal = Calendar.getInstance();
	        SimpleDateFormat sdf1 = new SimpleDateFormat("MMM");
	    String a=(sdf1.format(cal.getTime()));
		return a;
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
