/*
 * Lets the user record money received from or paid to a group member in accounttable, browse saved
 * rows by serial, delete them, and optionally text the member. onCreate wires the views and
 * creates the table if needed, then fills the window title, the serial spinner and the group
 * spinner. Picking a group fills the member spinner through getname, and picking a serial shows
 * that row in textdetail through getdetailsaspercursor. Saving goes through adddata, which takes
 * the next id from MAX(COL_ID), writes the row, may send an SMS, and refreshes the title and
 * serial list; deletedata follows the same refresh path. Each database method reopens or reuses
 * the shared sampleDB field.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Screen for entering, viewing and deleting rows of accounttable in zcommon.commondatabase. Group and
 * member choices come from grouptable and member. After a save it can send an SMS to the member's
 * PHONE.
 */
public class transaction extends Activity {
	TextView textdetail ,txtwelcome,txtdate,txtinfo;
	Button btndatex,btnsavedata;
	ProgressBar progressBar1;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	Spinner spgroup;
	Dialog dialogyesno;
	RadioButton radioreceive,radioexpenditure;
	EditText txtremark,txtamountedit;
	EditText txtchno;
	SQLiteDatabase sampleDB;
	Spinner spserial,spby,spid;
    /**
     * Backs the serial spinner: the "Serial" label first, then every COL_ID in accounttable,
     * rebuilt by getiddata and getdataaspermember.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backs the member spinner spid; getname and getmemberid both clear and refill this one list,
     * so only the last caller's contents remain.
     */
    ArrayList<String> arraydata = new ArrayList<String>();
    /**
     * Backs the group spinner: the "Group" label followed by grouptable names in ascending order.
     */
    ArrayList<String> groupx = new ArrayList<String>();
    private static final String tableName = "accounttable";
	/**
	 * adddata reuses COL_ID and the strings below to hold the row being saved, with COL_ID set to
	 * the next id. The strings' start values also name the columns inside STRING_CREATE, which is
	 * built once when the class loads, so later reassignment leaves the create statement
	 * unchanged.
	 */
	public static Integer COL_ID = 0;
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	public static String COL_BY= "by_";
	public static String COL_CHNO= "Ch_No";
	public static String COL_REMARKDATE= "Remark_Date";
	public static String COL_AMOUNT= "Amount";
	public static String COL_REMARK= "Remark";
		
	// CrEaTe ~  table
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " ( " 
			+ "COL_ID INTEGER PRIMARY KEY , "+COL_GROUP + " TEXT, "+COL_MEMBERID+" TEXT, "+COL_BY+" TEXT, "
			+COL_CHNO+ " TEXT, "+COL_REMARKDATE+ " DATE, "+COL_AMOUNT+" TEXT, "+COL_REMARK+" TEXT)" ;
    
	
	
	 private static final String membertableName = "member";
	 private static final String NAME = "Name";
	 private static final String PHONE = "PHONE";
	CheckBox chk;
	/**
	 * accounttable, grouptable and member, which this screen reads or writes, all live in this one
	 * database file.
	 */
	private final String dbName = zcommon.commondatabase;
	Dialog dialog;
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction);
		btndatex = (Button) findViewById(R.id.btndatex);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		spserial = (Spinner) findViewById(R.id.spserial);
		spby = (Spinner) findViewById(R.id.spby);
		spid = (Spinner) findViewById(R.id.spid);
		spgroup = (Spinner) findViewById(R.id.spgroup);
	
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtamountedit = (EditText) findViewById(R.id.txtamountedit);
		txtchno = (EditText) findViewById(R.id.txtchno);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		textdetail = (TextView)findViewById(R.id.textdetail);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		 radioreceive = (RadioButton)findViewById(R.id.radioreceive);
		 radioexpenditure = (RadioButton)findViewById(R.id.radioexpenditure);
		 chk = (CheckBox)findViewById(R.id.chk);

    	// Seeds the date label with today's date in yyyy-MM-dd, the same form onDateSet writes and
    	// adddata stores as Remark_Date.
    	final Calendar c = Calendar.getInstance();
   	 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = dateFormat.format(c.getTime());
		txtdate.setText(formattedDate);
    	try {
   			// The handle is kept in sampleDB; getiddata and getgroup query sampleDB without
   			// reopening it, so they rely on this open or the one in getcount. A failure here is
   			// only shown in txtinfo.
   			sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);
   			sampleDB.execSQL(STRING_CREATE);   			
    	} 
    	catch (SQLiteException se )
    	{
    		  txtinfo.setText(se.getMessage());
    	}
    	
		//For spinner//////////////////////////////
		ArrayAdapter adapterby = ArrayAdapter.createFromResource(
		        this, R.array.byx, android.R.layout.simple_spinner_item);
		// spby's choices come from the byx string array resource.
		adapterby.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapterby);
	
		final Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		 // The picker opens on the current date in the default time zone, and its result goes to
		 // datePickerListener, which rewrites txtdate.
		 final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener,
					cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DAY_OF_MONTH));
		
		 	final Button button = (Button) findViewById(R.id.btndatex);
	        button.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	try {
	    				
	    				// false => will not able to cancel DatePickerDialog by
	    				// outside touch.
	    				// true => will able to cancel DatePickerDialog by outside
	    				// touch
	    				datePicker.setCancelable(false);
	    				datePicker.setTitle("Select the date");
	    				datePicker.show();

	    			} catch (Exception exception) {
	    			}
	            }
	        });
	        
	     //Save
	        final Button buttonsavedata = (Button) findViewById(R.id.btnsavedata);
	        buttonsavedata.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	
	    			// Saving is allowed only while the highest stored COL_ID is below
	    			// zcommon.commondatacount; with a limit of 50, ids up to 49 let the save run,
	    			// while a highest id of 50 shows the limit message instead.
	    			if (getdatacount()< zcommon.commondatacount )
	    			{
	    				adddata();
	    			}
	    			else
	    			{
	    				txtinfo.setText("Demo Over. Contact : contact@demo.example");
	    				Toast.makeText(getApplicationContext(), "Demo Over. Contact : contact@demo.example", Toast.LENGTH_LONG).show();
	    			}
	    			//To Refresh datadisplay
	    			textdetail.setText(null);

	            }
	        });
	     //Save
	     
		// Load all data
	       final Button buttonall = (Button) findViewById(R.id.btnall);
		buttonall.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View view) {
			
			// Opens the alltransaction screen, leaving this one beneath it on the back stack.
			Intent intent = new Intent(transaction.this, alltransaction.class);
		    startActivity(intent);
			
		}
		});                        
		// Load all data
  
		// Remove data
	       final Button buttondel = (Button) findViewById(R.id.btndelete);
	        buttondel.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            TextView 	txtinfo = (TextView) findViewById(R.id.txtinfo);
	            txtinfo.setText("");
	            // A new confirmation dialog is built on every delete tap and kept in dialogyesno
	            // so both button handlers can dismiss it.
	            dialogyesno = new Dialog(transaction.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
					dialogyesno.dismiss();
					
	            	// The selected serial text is used as the COL_ID of the row to remove;
	            	// deletedata then refreshes the title and serial list.
	            	deletedata(spserial.getSelectedItem().toString()); 
	    			//To Refresh datadisplay
	            	textdetail.setText(null);
					}
					
				});
				
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
				Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
				dialogyesno.dismiss();
					
				}
				});

	            }
	        });
	       // These lookups return the same widgets found earlier, so the fields keep pointing at
	       // the same views.
	       final Button buttondatex = (Button) findViewById(R.id.btndatex);
		   spserial= (Spinner)findViewById(R.id.spserial);
		   txtremark = (EditText) findViewById(R.id.txtremark);
		   txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		   txtinfo = (TextView) findViewById(R.id.txtinfo);
		   txtdate = (TextView) findViewById(R.id.txtdate);
		   progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		   
		   try {
				
				// Order matters: getcount reopens sampleDB and sets the title, getiddata fills the
				// serial spinner, and getgroup fills the group spinner and hooks the listener that
				// loads members. An SQLite error from any of them is shown as a toast.
				getcount();
				getiddata();
				getgroup();
				} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
	
		
	  }
	



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	
	//datepickerdialog
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Builds M/D/YYYY text from the picker, whose month is zero-based, so picker month 2
			// becomes "3". Date.parse reads that text as milliseconds and outputFormat turns it
			// into yyyy-MM-dd, the form stored as Remark_Date.
			String year2 = String.valueOf(selectedYear);
			String month2 = String.valueOf(selectedMonth + 1);
			String day2 = String.valueOf(selectedDay);
			
			TextView txtdate = (TextView) findViewById(R.id.txtdate);
			txtdate.setText(month2 + "/" + day2 + "/" + year2);
			String input = txtdate.getText().toString();
			SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
			
				long date2 = Date.parse(input);
				String str = outputFormat.format(date2);
				txtdate.setText(str);
			
			
		}
	};
	
	
 
	
	//getcount
	public void getcount() {
		sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);
		// Uses MAX(COL_ID), not a count, so the title shows the highest serial: after rows 2 to 4
		// are deleted from 1 to 5, it still reads 5. On an empty table MAX yields NULL.
		String query = "SELECT MAX(COL_ID) FROM accounttable";
		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();
			setTitle("Total Data   "+ Integer.valueOf(cursor.getInt(0)).toString());		
			cursor.close();
		}
	}
	
	//getdatacount
	public Integer getdatacount() {
		// Runs the same MAX(COL_ID) query as getcount; the save button compares the result with
		// zcommon.commondatacount.
		Integer datacount = null;
		sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);
		String query = "SELECT MAX(COL_ID) FROM accounttable";
		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();
			datacount = cursor.getInt(0);		
		}
		return datacount;
	}
	
    //getlastid
	public Integer getlastid() {
		// The next id is the highest stored id plus one, so ids 1, 2 and 7 give 8. Gaps below the
		// maximum are never reused, but deleting the highest row lets its id be taken again.
		Integer datacount = 1;
		sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);
		String query = "SELECT MAX(COL_ID) FROM accounttable";
		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();
			datacount = Integer.valueOf(cursor.getInt(0)) + 1;		
			cursor.close();
		}
		return datacount;
	}

	//getdetailsaspercursor 
	public void getdetailsaspercursor(String transactionid) {
		
		try {	
			sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);		
			// Column 1 is the member Name, shown under the "Head" label; transactionid is the
			// serial spinner text.
			String query = "SELECT COL_ID , Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from accounttable where COL_ID = " +transactionid ;
			Cursor cursor = sampleDB.rawQuery(query, null);
			cursor.moveToFirst();		
					
		    	String detailas = "Serial " +	cursor.getString(0)+
		    			" Head " +cursor.getString(1) + " By "+ cursor.getString(2) + " Ch No "+ cursor.getString(3) +" Date "+
		    		             	cursor.getString(4) + " Amount "+ cursor.getString(5)+" Remark "+ cursor.getString(6);
		    				    		
			
		    			textdetail.setText(detailas);
		    			
		
			} 
		catch (SQLiteException se ){
			txtinfo.setText(se.getMessage());
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}

	//Add ~ data
	public void adddata() {
	
		try {
			// STRING_CREATE uses IF NOT EXISTS, so running it on every save leaves an existing
			// table and its rows untouched.
			sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);			
			sampleDB.execSQL(STRING_CREATE);
			if (spid.getSelectedItem().toString()!= null)
			{
				final Calendar c = Calendar.getInstance();
		   		 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				String formattedDate = dateFormat.format(c.getTime());
				
				// Remark_Date comes from the date label, which onCreate and the picker keep in
				// yyyy-MM-dd form; today's date is the other branch.
				if( txtdate.getText().toString() != "") {
					COL_REMARKDATE =  txtdate.getText().toString();	
				}else {
					COL_REMARKDATE = formattedDate;
				}
				
				// The new row's id is MAX(COL_ID)+1 from getlastid, read just before the insert.
				COL_ID = getlastid();
				COL_GROUP= spgroup.getSelectedItem().toString();
				COL_MEMBERID= spid.getSelectedItem().toString();
				COL_BY= spby.getSelectedItem().toString();
				COL_CHNO= txtchno.getText().toString();
				// An empty cheque field is stored as "-".
				if (COL_CHNO.equalsIgnoreCase("")) {
				   COL_CHNO = "-";
				}
				if (COL_CHNO.equalsIgnoreCase(null)) {
					   COL_CHNO = "-";
				}
				// Amount and remark are stored upper-cased; for a plain number such as 150 the
				// case change has no effect.
				COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
				COL_REMARK= txtremark.getText().toString().toUpperCase();
				if (radioexpenditure.isChecked()) 
				{
					// Expenditure amounts are stored negative, as the amount minus twice itself:
					// "150" gives 150 - 300, stored as "-150.0". A non-number here throws
					// NumberFormatException, which the catch below reports as "Not Saved".
					// Receipts keep the typed text unchanged.
					COL_AMOUNT= Double.valueOf(Double.parseDouble(COL_AMOUNT) - Double.parseDouble(COL_AMOUNT)*2).toString();
				}
				

				// values are bound as text so quotes in the input do not break the statement
				Object[] contactData = new Object[] {String.valueOf(COL_ID), COL_GROUP, COL_MEMBERID, COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT, COL_REMARK};
			
				 // Group and member values are checked against the placeholder labels "Group" and
				 // "Head" that getgroup and getname put first in their spinners.
				 if(COL_GROUP != "Group") {
					  if(COL_MEMBERID != "Head") {
						  
							//Save data the sample table 
							sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?);", contactData);
							Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
							txtinfo.setText("Saved");
							// When the SMS box is checked, expenditure sends the "Amount Paid to"
							// text and any other choice sends the "Received with thanks" text,
							// both to the PHONE stored for the selected member.
							if (chk.isChecked())
							{
								if (radioexpenditure.isChecked())
								{
									sendreciptMessage(COL_MEMBERID);
								}else
								{
									sendSMSMessage(COL_MEMBERID);
								}
		  	           
							}
							
							// The fields are cleared only after the SMS methods have read the
							// amount, so the message carries the typed value.
							txtamountedit.setText(null);
			    			txtremark.setText(null);
							
					  }
					  else
					  {
						  Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();  
					  }
				 }
				 else
				 {
					 Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();	 
				 }
				
			}

			// The title and serial list are refreshed even when a placeholder check stopped the
			// insert.
			getcount();
			getiddata();
		}catch(SQLiteException | NumberFormatException se) {
			txtinfo.setText("Not Saved");
			
		}
		
	}


//Delete ~ data
	public void deletedata(String transactionid) {
		try {
		
			sampleDB = this.openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);			
			sampleDB.execSQL(STRING_CREATE);

			// transactionid is joined into the SQL text as the COL_ID value; a serial with no
			// matching row deletes nothing and still shows "Data Deleted".
			String deletequery = "delete from accounttable where COL_ID = " +transactionid; 
			sampleDB.execSQL(deletequery);
			
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			txtamountedit.setText(null);
			txtremark.setText(null);
		

			// Refreshes the title and serial list so the deleted serial disappears from the
			// spinner.
			getcount();
			
			getiddata();
			
		}catch(SQLiteException se) {
			txtinfo.setText("Not Deleted");
			
		}
	}

	public void getiddata() {
		spserial= (Spinner)findViewById(R.id.spserial);	
		// The list is rebuilt from scratch: the "Serial" label at index 0, then every COL_ID as
		// text in the order the query returns them.
		results.clear();
		results.add("Serial");
	    try {
			// Uses sampleDB as already opened by onCreate, getcount or a save or delete method.
			Cursor cursor = sampleDB.rawQuery("SELECT COL_ID FROM accounttable", null);
			if ((cursor != null) && (cursor.moveToFirst())){
                do {
                    String checker = cursor.getString(cursor.getColumnIndex("COL_ID")); 
                    results.add(checker);
                } while(cursor.moveToNext());
            }
	        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, results);
	        spserial.setAdapter(spinnerArrayAdapter);
	    }
	    catch (SQLiteException se )
		{
	    	
	  		  txtinfo.setText(se.getMessage());
	  		  
	  	}
		
	//listner of spinner	
		spserial.setOnItemSelectedListener(new OnItemSelectedListener(){
			 
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            	String selected = String.valueOf(spserial.getSelectedItem());
		    if(selected != "Serial") {
			getdetailsaspercursor(selected);
		    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
 }
	
	
	
	
public void getgroup() {
		
	
		groupx.clear();
		groupx.add("Group");
	    try {
			// Reads the Name column of grouptable. An SQLiteException here is swallowed, leaving
			// the spinner without a new adapter.
			Cursor cursor = sampleDB.rawQuery("SELECT Name FROM grouptable order by name asc", null);
			if ((cursor != null) && (cursor.moveToFirst())){
                do {
                    String checker = cursor.getString(cursor.getColumnIndex(NAME)); 
                    groupx.add(checker);
                } while(cursor.moveToNext());
            }
	        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, groupx);
	        spgroup.setAdapter(spinnerArrayAdapter);
	    }
	    catch (SQLiteException se )
		{
	  	}
	//listner of spinner	
			spgroup.setOnItemSelectedListener(new OnItemSelectedListener(){
				 
	            @Override
	            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	            	// Each group choice, including the "Group" label itself, clears the member
	            	// list and spinner, then refills them through getname.
	            	String selected = String.valueOf(spgroup.getSelectedItem());
	            	   arraydata.clear();
	            	   spid.setAdapter(null);
			            
			    	    getname(selected);
			    	   
	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {
	            }
	        });
	 }
	
public void getname(String group) {
	arraydata.clear();
	arraydata.add("Head");
    try {
		// Members are matched on their GROUP_ column through a bound parameter and sorted by name;
		// "Head" stays at index 0 as the placeholder adddata checks for.
		Cursor cursor = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?  order by name asc", new String[] {group});
		if ((cursor != null) && (cursor.moveToFirst())){
            do {
                String checker = cursor.getString(cursor.getColumnIndex(NAME)); 
                arraydata.add(checker);
            } while(cursor.moveToNext());
        }
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, arraydata);
        spid.setAdapter(spinnerArrayAdapter);
    }
    catch (SQLiteException se )
	{
    	
  		  txtinfo.setText(se.getMessage());
  		  
  	}
 
 }

/**
 * Builds the same serial list and listener as getiddata, listing every COL_ID without filtering by
 * member.
 */
public void getdataaspermember() {
	spserial= (Spinner)findViewById(R.id.spserial);	
	results.clear();
	results.add("Serial");
    try {
		Cursor cursor = sampleDB.rawQuery("SELECT COL_ID FROM accounttable", null);
		if ((cursor != null) && (cursor.moveToFirst())){
            do {
                String checker = cursor.getString(cursor.getColumnIndex("COL_ID")); 
                results.add(checker);
            } while(cursor.moveToNext());
        }
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, results);
        spserial.setAdapter(spinnerArrayAdapter);
    }
    catch (SQLiteException se )
	{
    	
  		  txtinfo.setText(se.getMessage());
  		  
  	}
	
//listner of spinner	
	spserial.setOnItemSelectedListener(new OnItemSelectedListener(){
		 
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        	String selected = String.valueOf(spserial.getSelectedItem());
	    if(selected != "Serial") {
		getdetailsaspercursor(selected);
	    }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    });
}

/**
 * Fills the member spinner like getname, but with a "Member ID" label and no ordering, and it
 * shares the arraydata list with it.
 */
public void getmemberid(String groupid) {
	spid= (Spinner)findViewById(R.id.spid);	
	arraydata.clear();
	arraydata.add("Member ID");
    try {
		Cursor cursor = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?", new String[] {String.valueOf(groupid)});
		if ((cursor != null) && (cursor.moveToFirst())){
            do {
                String checker = cursor.getString(cursor.getColumnIndex(NAME)); 
                arraydata.add(checker);
            } while(cursor.moveToNext());
        }
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,android.R.layout.simple_list_item_1, arraydata);
        spid.setAdapter(spinnerArrayAdapter);
    }
    catch (SQLiteException se )
	{
    	
  		  txtinfo.setText(se.getMessage());
  		  
  	}

}

/**
 * Returns today's day of month as two digits, so the 7th gives "07".
 */
public String gettodayday() {
	String today = null;
    
   	final Calendar c = Calendar.getInstance();
		SimpleDateFormat format2 = new SimpleDateFormat("dd");
		String finalDay = format2.format(c.getTime());
		today= finalDay;
	
	return today;
    
}

/**
 * Returns today's month as a short name in the default locale, such as "Mar" in English.
 */
public String gettodaymonth() {
	String today = null;
    
   	final Calendar c = Calendar.getInstance();
		SimpleDateFormat format2 = new SimpleDateFormat("MMM");
		String finalDay = format2.format(c.getTime());
		today= finalDay;
	
	return today;
    
}

protected void sendSMSMessage(String name) {
	String phoneNo = null;
	// The text uses the typed amount, the selected member and "by" choice, and the date label, not
	// the values written to accounttable.
	String message = "Received with thanks from "+spid.getSelectedItem().toString() + " Amount "+ txtamountedit.getText().toString() +" By "+spby.getSelectedItem().toString() + " on "+ txtdate.getText().toString();
	// PHONE comes from the first member row whose Name equals name; if none matches, the preset
	// default number is kept.
	Cursor cursor = sampleDB.rawQuery("SELECT "+PHONE+"  FROM "+ membertableName +" where Name = ?", new String[] {name});
		phoneNo = "00000000000";
		if (cursor != null) {
		try {
			if (cursor.moveToFirst()) {
				phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));
			}
		} catch (Exception e) {
		}
	}

	try {
		SmsManager smsManager = SmsManager.getDefault();
		
		// No sent or delivery intents are passed, so the only failure reported is an exception
		// thrown by this call, shown as a toast.
		smsManager.sendTextMessage(phoneNo, null, message, null, null);
	} catch (Exception e) {
		Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
	}
}


protected void sendreciptMessage(String name) {
	String phoneNo = null;
	// Uses the same lookup and sending as sendSMSMessage with "Amount Paid to" wording; the amount
	// comes from the input field, so it shows as typed, without the minus sign stored for
	// expenditures.
	String message = "Amount Paid to "+spid.getSelectedItem().toString() + " Amount "+ txtamountedit.getText().toString() +" By "+spby.getSelectedItem().toString() + " on "+ txtdate.getText().toString();
	Cursor cursor = sampleDB.rawQuery("SELECT "+PHONE+"  FROM "+ membertableName +" where Name = ?", new String[] {name});
		phoneNo = "00000000000";
		if (cursor != null) {
		try {
			if (cursor.moveToFirst()) {
				phoneNo = cursor.getString(cursor.getColumnIndex(PHONE));
			}
		} catch (Exception e) {
		}
	}

	try {
		SmsManager smsManager = SmsManager.getDefault();
		
		smsManager.sendTextMessage(phoneNo, null, message, null, null);
	} catch (Exception e) {
		Toast.makeText(getApplicationContext(), "SMS failed, Please try again.", Toast.LENGTH_LONG).show();
	}
}

}
