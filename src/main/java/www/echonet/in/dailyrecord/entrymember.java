/*
 * Runs a form screen for adding, loading, updating and deleting rows of the member table in a
 * local SQLite database, with property choices drawn from the flatdetail table. Picking a serial
 * in the SN spinner reads that row into the static COL_ fields and into the form. Save and update
 * read the form back into those same fields, turn blanks into "-", and write them with SQL. One
 * connection, sampleDB, is shared: getcount, getlastid and the write methods open it, the list and
 * lookup methods only query it, and update and delete close it before getcount reopens it. Inserts
 * stop once the row count reaches zcommon.membercount.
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
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class entrymember extends Activity {

	ProgressBar progressBar1;
	/**
	 * Table that every member query and write here targets; the wing lookups use flatdetail and
	 * getbillcount uses billtable by their literal names.
	 */
	static String tableName = "member";
	Dialog dialog;
	Dialog dialogok;
	Dialog dialogyesno;

	String dbName = zcommon.commondatabase;
	/**
	 * Connection shared by all queries here. It is reassigned each time a method calls
	 * openOrCreateDatabase, and methods that only call rawQuery on it rely on an earlier opener
	 * such as getcount or getlastid.
	 */
	SQLiteDatabase sampleDB = null;
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	String query;
	Button btndatex,btngetfile,btncamera;
	Button btndoj;
	Button btndol;
	Spinner spserial, spacco;
	Spinner spwing;
	EditText txtname, txtemail, txtaddress, txtphone, txtremark;
	EditText txtnomname,txtnomadd,txtnomrel,txtregno;
	TextView txtdate,txtdoj,txtdol;
	ImageView imgint;

	TextView txtwelcome;
	TextView txtinfo;
	/**
	 * Backing lists for the SN, wing and property spinners. Each is cleared and given its
	 * placeholder at index 0 before being refilled here, so position 0 means nothing was picked;
	 * checkx relies on this for wing and property.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	int positionofcursor;

	/**
	 * Static, so one set of values is shared by every instance of the screen. They start out
	 * holding column names, but loading a row, adding and updating overwrite them with row values,
	 * and updatedata reuses whatever the last of these left behind for wing and property.
	 */
	public static Integer       COL_SN = 0 ;
	public static String        COL_REGNO = "RegNo" ;
	public static String        COL_NAME = "Name" ;
	 public static String        COL_WING = "wing" ;
	 public static String        COL_ACCO = "acco" ;
	 public static String        COL_ADDRESS = "ADDRESS" ;
	 public static String        COL_EMAIL = "EMAIL" ;
	 public static String        COL_PHONE = "PHONE" ;
	 public static String        COL_REMARK = "REMARK" ;
	 public static String        COL_DOB = "DOB" ;
	 public static String        COL_DAY = "DAY_" ;
	 public static String        COL_MONTH = "MONTH_" ;
	 public static String        COL_GROUP = "GROUP_" ;
	 public static String        COL_DOJ = "doj" ;
	 public static String        COL_DOL = "dol" ;
	 public static String        COL_NOMNAME = "nomname" ;
	 public static String        COL_NOMADD = "nomadd" ;
	 public static String        COL_NOMREL = "nomrel" ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrymember);
	
		 btndatex = (Button) findViewById(R.id.btndatex);
		 btngetfile = (Button) findViewById(R.id.btngetfile);
		 btncamera = (Button) findViewById(R.id.btncamera);
		 btndoj = (Button) findViewById(R.id.btndoj);
		 btndol = (Button) findViewById(R.id.btndol);
		
		
		spserial = (Spinner) findViewById(R.id.spserial);
		spwing = (Spinner) findViewById(R.id.spsoc);
		txtregno= (EditText) findViewById(R.id.txtregno);
		txtname = (EditText) findViewById(R.id.txtname);
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);
		
		txtnomname= (EditText) findViewById(R.id.txtnomname);
		txtnomadd = (EditText) findViewById(R.id.txtnomadd);
		txtnomrel = (EditText) findViewById(R.id.txtnomrel);
	
		imgint = (ImageView) findViewById(R.id.imgint);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdoj = (TextView) findViewById(R.id.txtdoj);
		txtdol = (TextView) findViewById(R.id.txtdol);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// The wing spinner first shows the groupx resource list; getwing below replaces this
		// adapter with wings read from flatdetail.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.groupx, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(adapter);

		Calendar cal = Calendar.getInstance();
		// Today's date in yyyy-MM-dd form fills the birth and joining fields, while the picker
		// listeners write dd-MMM-yyyy, so stored dates can be in either form. The leaving date
		// starts as "-".
		String stringDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(stringDate);
		txtdoj.setText(stringDate);
		txtdol.setText("-");
	
		// getcount must run first: it opens sampleDB, which getiddata and getwing then query
		// without opening it themselves. A SQLiteException from any of the three skips the rest
		// and is shown as a toast.
		try {
			getcount();
			getiddata();
			getwing();

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		
		//Code to perform operation on click of "Select Date" Button
		
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		
		 // Each of the three pickers is built once, preset to the day the screen was created, and
		 // the same dialog object is shown again on every click.
		 final DatePickerDialog datePicker = new DatePickerDialog(entrymember.this, datePickerListener, 
                			 calendar.get(Calendar.YEAR),
                             calendar.get(Calendar.MONTH), 
                             calendar.get(Calendar.DAY_OF_MONTH));
		
		btndatex.setOnClickListener(new OnClickListener() {
		 
		    @Override
		    public void onClick(View v) {
		 
		        try {
		 
		            // Not cancelable, so the dialog closes only through its own buttons; any
		            // exception from showing it is ignored.
		            datePicker.setCancelable(false);
		            datePicker.setTitle("Select the date");
		            datePicker.show();
		        } catch (Exception e) {
		        }
		 
		    }
		});
		
		
		//Code to perform operation on click of "btndoj " Button
		
		Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
		
		 final DatePickerDialog datePicker2 = new DatePickerDialog(entrymember.this, datePickerListener2, 
				 calendar2.get(Calendar.YEAR),
				 calendar2.get(Calendar.MONTH), 
				 calendar2.get(Calendar.DAY_OF_MONTH));
		
		
		 btndoj = (Button) findViewById(R.id.btndoj);
		btndoj.setOnClickListener(new OnClickListener() {
		 
		    @Override
		    public void onClick(View v) {
		 
		        try {
		 
		            datePicker2.setCancelable(false);
		            datePicker2.setTitle("Select the date");
		            datePicker2.show();
		        } catch (Exception e) {
		        }
		 
		    }
		});
	
		

//Code to perform operation on click of "btnDOL" Button
		
		Calendar calendar3 = Calendar.getInstance(TimeZone.getDefault());
		
		final DatePickerDialog datePicker3 = new DatePickerDialog(entrymember.this, datePickerListener3, 
				 calendar3.get(Calendar.YEAR),
				 calendar3.get(Calendar.MONTH), 
				 calendar3.get(Calendar.DAY_OF_MONTH));
		
		
		
		btndol = (Button) findViewById(R.id.btndol);
		btndol.setOnClickListener(new OnClickListener() {
		 
		    @Override
		    public void onClick(View v) {
		 
		        try {
		 
		            datePicker3.setCancelable(false);
		            datePicker3.setTitle("Select the date");
		            datePicker3.show();
		        } catch (Exception e) {
		        }
		 
		    }
		});
		
		

		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		// Saving goes straight to adddata with no confirmation dialog, unlike update and delete.
		btnsavedata.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			
				adddata();
			}

		});

		// Opens the allmember screen on top of this one; the lists here are not rebuilt when it
		// returns.
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myintent = new Intent(entrymember.this,
						allmember.class);
				startActivity(myintent);

			}

		});


		

		// Update asks for confirmation in a fresh dialog on each click; the yes handler then works
		// on whatever SN the spinner shows at that moment.
		Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				TextView txtinfo =  (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(entrymember.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						dialogyesno.dismiss();
						// With the "Select SN" placeholder chosen, no update runs and an info
						// dialog asks for a serial instead.
						if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());

						} else {
							dialogok = new Dialog(entrymember.this);
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");

							TextView text = (TextView) dialogok
									.findViewById(R.id.txt);
							text.setText("Please Select SN");
							dialogok.show();

							Button btnok = (Button) dialogok
									.findViewById(R.id.btnok);
							btnok.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogok.dismiss();
								}

							});
						}

					}

				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}

				});

			}

		});

		Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(entrymember.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						dialogyesno.dismiss();
						// The spinner text goes straight to deletedata; with "Select SN" chosen,
						// the built statement is not valid SQL and deletedata shows "Not Deleted".
						deletedata(spserial.getSelectedItem().toString());

					}

				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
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
	 * Shows the largest SN in the title, not a count of rows: serials 1, 2 and 5 give "Total Data
	 * 5". It also reopens sampleDB, which is why it runs before getiddata after every write.
	 */
	public void getcount() {
			
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);
		query = "SELECT MAX(SN) FROM " + tableName;
		
		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {
			cursor.moveToFirst();

			Integer intx = cursor.getInt(0);
			setTitle("Total Data   " + intx.toString());
		}
	}

	/**
	 * Counts member rows on the already open sampleDB. COUNT returns one row even for an empty
	 * table, so moveToFirst lands on a value and the result is 0 there. adddata compares this with
	 * zcommon.membercount.
	 */
	public Integer getmembercount() {

		query = "SELECT count(SN) FROM member";
		
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer intx = null ;
		if (cursor != null) {
			cursor.moveToFirst();

			intx = cursor.getInt(0);
		}
		return intx;
	}
	
	
	/**
	 * Same pattern as getmembercount for billtable, again on a sampleDB opened elsewhere.
	 */
	public Integer getbillcount() {

		query = "SELECT count(SN) FROM billtable";
		
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer intx = null ;
		if (cursor != null) {
			cursor.moveToFirst();

			intx = cursor.getInt(0);
		}
		return intx;
	}
	
	
	
	/**
	 * The next serial is MAX(SN) + 1, so 41 becomes 42; adddata also uses it as the reg number
	 * when that field is blank. It reopens sampleDB, so adddata's later duplicate check, count and
	 * insert all run on this connection.
	 */
	public Integer getlastid() {
			
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);
		query = "SELECT MAX(SN) FROM " + tableName;
		Integer intx = 1 ;
		Cursor cursor = sampleDB.rawQuery(query, null);
		if (cursor != null) {
			cursor.moveToFirst();

			intx = cursor.getInt(0) + 1;
		}
		return intx;
	}

	public void getdetails() {

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);

		String query = "SELECT COL_ADDRESS FROM " + tableName
				+ "where COL_NAME = '" + spserial.getSelectedItem() + "'";

		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();

			String address = cursor.getString(0);
			setTitle(address);

			try {

				txtaddress = (EditText) findViewById(R.id.txtaddress);

				address = address + "1";
				txtaddress.setText(address);

			} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Reads one row by serial into the static COL_ fields and the text fields. The select list
	 * fixes the cursor indexes: regno comes last at 14, though it is assigned second.
	 * pSerialNumber is placed into the SQL as text, so it must be a bare number such as one from
	 * the SN spinner.
	 */
	public void getdetailsaspercursor(String pSerialNumber) {

		
		try{
			sampleDB = openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);

			String query = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel, regno  FROM "
					+ tableName + "   where SN = " + pSerialNumber;
									
			Cursor cursor = sampleDB.rawQuery(query, null);
			cursor.moveToFirst();
		
		
			COL_SN  = cursor.getInt(0);
			COL_REGNO = cursor.getString(14);
			COL_NAME = cursor.getString(1);
			COL_WING =  cursor.getString(2);
			COL_ACCO = cursor.getString(3);
			COL_ADDRESS = cursor.getString(4);
			COL_EMAIL = cursor.getString(5);
			COL_PHONE = cursor.getString(6);
			COL_REMARK = cursor.getString(7);
			COL_DOB = cursor.getString(8);
			COL_DOJ = cursor.getString(9);
			COL_DOL = cursor.getString(10);
			COL_NOMNAME = cursor.getString(11);
			COL_NOMADD = cursor.getString(12);
			COL_NOMREL = cursor.getString(13);
		
			
			// Only text fields are filled. The wing and acco spinners go back to their
			// placeholders, so a later update keeps the loaded row's values unless new ones are picked.
			assigndata(COL_NAME,COL_ADDRESS,COL_EMAIL,COL_PHONE,COL_REMARK,COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL,COL_REGNO);
			spwing.setSelection(0);
			spacco.setSelection(0);
		}
		catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		
	}

	/**
	 * Builds a new row from the form. Text fields are upper-cased, the SN is the next free serial,
	 * and wing and property come from the spinners as shown, placeholders included. Each blank
	 * value becomes "-".
	 */
	public void adddata() {
				
		
		COL_SN = getlastid() ;
		COL_REGNO = txtregno.getText().toString().toUpperCase();
		COL_NAME = txtname.getText().toString().toUpperCase();
		 COL_WING = spwing.getSelectedItem().toString();
		 COL_ACCO = spacco.getSelectedItem().toString();
		 COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		 COL_EMAIL = txtemail.getText().toString().toUpperCase();
		 COL_PHONE = txtphone.getText().toString().toUpperCase();
		 COL_REMARK = txtremark.getText().toString().toUpperCase();
		 
		 
		 if (txtdate.getText().toString() != null){
			 COL_DOB = txtdate.getText().toString() ;
		 }
		 else
		 {
			 COL_DOB = "-";
		 }
		 
		 // DAY_, MONTH_ and GROUP_ get "-" on every insert.
		 COL_DAY = "-";
		 COL_MONTH = "-" ;
		 COL_GROUP = "-";
		
		
		 if (txtdoj.getText().toString() != null){
			 COL_DOJ = txtdoj.getText().toString() ;
		 }
		 else
		 {
			 COL_DOJ = "-";
		 }
		 
		 if (txtdol.getText().toString() != null){
			 COL_DOL = txtdol.getText().toString() ;
		 }
		 else
		 {
			 COL_DOL = "-";
		 }
		 
		 COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		 
		 COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		 COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
		 
		 if (COL_NAME.equalsIgnoreCase(""))
		 {
			 COL_NAME = "-"; 
		 }
		
		 // A blank reg number falls back to the serial just computed, so with next serial 42 it is
		 // stored as "42".
		 if (COL_REGNO.equalsIgnoreCase(""))
		 {
			 COL_REGNO = String.valueOf(COL_SN); 
		 }
		 
		 
		 if (COL_WING.equalsIgnoreCase(""))
		 {
			 COL_WING = "-"; 
		 }
		 
		 if (COL_ACCO.equalsIgnoreCase(""))
		 {
			 COL_ACCO = "-"; 
		 }
		 
		 if (COL_ADDRESS.equalsIgnoreCase(""))
		 {
			 COL_ADDRESS = "-"; 
		 }
		 
		 if (COL_EMAIL.equalsIgnoreCase(""))
		 {
			 COL_EMAIL = "-"; 
		 }
		 
		 if (COL_PHONE.equalsIgnoreCase(""))
		 {
			 COL_PHONE = "-"; 
		 }
		 
		 if (COL_REMARK.equalsIgnoreCase(""))
		 {
			 COL_REMARK = "-"; 
		 }
		 
		 if (COL_DOB.equalsIgnoreCase(""))
		 {
			 COL_DOB = "-"; 
		 }
		 
		 if (COL_DAY.equalsIgnoreCase(""))
		 {
			 COL_DAY = "-"; 
		 }
		 
		 if (COL_MONTH.equalsIgnoreCase(""))
		 {
			 COL_MONTH = "-"; 
		 }
		 
		 if (COL_GROUP.equalsIgnoreCase(""))
		 {
			 COL_GROUP = "-"; 
		 }
		 
		 if (COL_DOJ.equalsIgnoreCase(""))
		 {
			 COL_DOJ = "-"; 
		 }
		 
		 if (COL_DOL.equalsIgnoreCase(""))
		 {
			 COL_DOL = "-"; 
		 }
		 
		 
		 if (COL_NOMNAME.equalsIgnoreCase(""))
		 {
			 COL_NOMNAME = "-"; 
		 }
		 
		 if (COL_NOMADD.equalsIgnoreCase(""))
		 {
			 COL_NOMADD = "-"; 
		 }
		 
		 
		 if (COL_NOMREL.equalsIgnoreCase(""))
		 {
			 COL_NOMREL = "-"; 
		 }
		 
		
		 // Leading whitespace is removed only after the blank check, so a name made only of spaces
		 // is stored as an empty string rather than "-".
		 COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		// bound in column order: SN, Name, wing, acco, ADDRESS, EMAIL, PHONE, REMARK, DOB, DAY_, MONTH_, GROUP_, doj, dol, nomname, nomadd, nomrel, regno
		Object[] values = new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL, COL_REGNO };
		// A duplicate is an existing row with exactly the same upper-cased name, phone, wing and
		// property; a match blocks the insert and shows a toast.
		if (getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO ))
		{
			   Toast.makeText(getApplicationContext(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();
		}
		else
		{
				
			int membercount =0;
			membercount =getmembercount() ;
			// The insert runs only while the table has fewer rows than zcommon.membercount. With a
			// limit of 50, a count of 49 lets the fiftieth row save, and the next attempt sees 50
			// and gets the limit dialog.
			if (membercount< zcommon.membercount)
			{
					
					
			sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
					values);
			Toast.makeText(getApplicationContext(),
					 "Data Saved",
					Toast.LENGTH_LONG).show();
			// After the insert the form is cleared, and both the title and the SN list are rebuilt
			// so the new serial can be picked.
			clearx();
			getcount();
			getiddata();
			
		}
			else
			{
				// Limit reached: an info dialog is shown and nothing is written.
				dialogok = new Dialog(entrymember.this);
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Demo Over");
	
				TextView text = (TextView) dialogok
						.findViewById(R.id.txt);
				text.setText("Please Contact \nEmail : support@vendor.example\nMobile 00 0 0000000000  ,  0000000000");
				dialogok.show();
	
				Button btnok = (Button) dialogok
						.findViewById(R.id.btnok);
				btnok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogok.dismiss();
					}
	
				});
			}
		}
	}

	/**
	 * Writes the form back to the row with serial pSerialNumber. checkx first refreshes the static
	 * fields from the form, and the reg number is read separately because checkx leaves it alone.
	 */
	public void updatedata(String pSerialNumber) {

		try {
			sampleDB = openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);

			
			checkx();
			
			 // GROUP_ gets the wing spinner's current text, replacing the "-" from checkx. After a
			 // row is loaded the spinner sits on its placeholder, so an untouched spinner stores
			 // "Property" as the group while wing keeps the loaded row's value.
			 COL_GROUP = spwing.getSelectedItem().toString();
			
			 if (COL_NAME != null) {
				 COL_REGNO = txtregno.getText().toString().toUpperCase();
				 String query = "update " + tableName + " set Name = ?"
							+ ", wing = ?"
							+ ", acco = ?"
							+ ", ADDRESS = ?"
							+ ", EMAIL = ?"
							+ ", PHONE = ?"
							+ ", REMARK = ?"
							+ " , DOB = ?"
							+ " , DAY_ = ?"
							+ " ,MONTH_ = ?"
							+ " ,GROUP_ = ?"
							+ " ,doj = ?"
							+ " ,dol = ?"
							+ " ,nomname = ?"
							+ " ,nomadd = ?"
							+ " ,nomrel = ?"
							+ " ,regno = ?"
							+ "  where SN = " + pSerialNumber;

				
				sampleDB.execSQL(query, new Object[] { COL_NAME, COL_WING,
						COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
						COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
						COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
						COL_NOMREL, COL_REGNO });
				// The connection is closed here, so getcount must come before getiddata below: it
				// reopens sampleDB for the SN query.
				sampleDB.close();
				Toast.makeText(getApplicationContext(),
						"Data Updated",    Toast.LENGTH_LONG).show();

				clearx();
				getcount();
				getiddata();
			}

		} catch (SQLiteException se) {
			// Any SQLite failure while opening or writing only sets the info text; the form and
			// lists stay as they were.
			txtinfo.setText("Not Updated");

		}
	}

	/**
	 * Deletes the row by serial, with the same close-then-reopen order as updatedata for the
	 * refresh that follows.
	 */
	public void deletedata(String pSerialNumber) {

		try {
			sampleDB = openOrCreateDatabase(dbName,
					SQLiteDatabase.OPEN_READWRITE, null);

			String query = "delete from " + tableName + " where SN = "
					+ pSerialNumber;
			
			sampleDB.execSQL(query);
			Toast.makeText(getApplicationContext(),
					"Data Deleted", Toast.LENGTH_LONG).show();
			sampleDB.close();

			clearx();
			getcount();
			getiddata();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");

		}
	}

	/**
	 * Rebuilds the SN spinner. The form is cleared, then "Select SN" is followed by every serial
	 * in ascending order. Picking a serial loads its row through getdetailsaspercursor; the
	 * placeholder loads nothing. It queries sampleDB, which must already be open.
	 */
	public void getiddata() {

		clearx();
		results.clear();
		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Select SN");

		try {
			Cursor cursor = sampleDB.rawQuery(
					"SELECT SN FROM " + tableName + " order by sn asc" , null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						
						String SN = cursor.getString(cursor
								.getColumnIndex("SN"));
						
						results.add(SN);
					} while (cursor.moveToNext());
				}
			}
			// set adapter for spinner
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, results);
			
			spserial.setAdapter(adapter);

		}

		catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		// Each rebuild sets a new listener in place of the old one, so repeated saves leave only
		// one listener.
		spserial.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// below line is to get value from selected string object
				String selectedFilter = String.valueOf(spserial
						.getSelectedItem());

				if (selectedFilter != "Select SN") {
					getdetailsaspercursor(selectedFilter);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/**
	 * Resets the property spinner to just its "Prop No" placeholder, then fills the wing spinner
	 * with "Property" followed by each distinct wing from flatdetail in ascending order. Choosing
	 * a real wing reloads the property spinner with that wing's numbers, which keeps the two
	 * spinners linked.
	 */
	public void getwing(){
	
	try
	{
		 proparray.clear();
	
	 spacco = (Spinner) findViewById(R.id.spacco);
	 proparray.add("Prop No");
	
	// set adapter for spinner
	ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, proparray);
	
	spacco.setAdapter(adapter);
	
	}
	
	catch (SQLiteException se) {
	}
	
	wingarray.clear();
	
	 spwing = (Spinner) findViewById(R.id.spsoc);
	 wingarray.add("Property");
	
	
	 try {
	 // Runs on sampleDB as opened earlier by getcount.
	 Cursor cursor1 = sampleDB.rawQuery(
	 "SELECT distinct(WING) FROM flatdetail order by WING asc" , null);
	 if (cursor1 != null) {
	 if (cursor1.moveToFirst()) {
	 do {
	 String wing = cursor1.getString(cursor1
	 .getColumnIndex("WING"));
	
	 wingarray.add(wing);
	 } while (cursor1.moveToNext());
	 }
	 }
	 // set adapter for spinner
	 ArrayAdapter adapter = new ArrayAdapter(this,
	   android.R.layout.simple_list_item_1, wingarray);
	
	 spwing.setAdapter(adapter);
	
	 }
	
	 catch (SQLiteException se) {
	 txtinfo.setText(se.getMessage());
	 }
	
	 spwing.setOnItemSelectedListener(new OnItemSelectedListener() {
	 @Override
	 public void onItemSelected(AdapterView<?> parent, View view,
	   int pos, long id) {
	 // below line is to get value from selected string object
	 String selectedFilter = String.valueOf(spwing
	   .getSelectedItem());
	 if (selectedFilter != "Property") {
	 pronumberasperwing(selectedFilter);
	 }
	 }
	
	 @Override
	 public void onNothingSelected(AdapterView<?> arg0) {
	 }
	 });
	}
	
	
	/**
	 * Fills the property spinner with the flat numbers of one wing, bound as a query parameter,
	 * placeholder first. A wing with no flats leaves only "Prop No".
	 */
	public void pronumberasperwing(String pwing){
		
		 proparray.clear();
		
		 spacco = (Spinner) findViewById(R.id.spacco);
		 proparray.add("Prop No");
		
		 try {
		 Cursor cursor = sampleDB.rawQuery(
		 "SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc" , new String[] { pwing });
		 if (cursor != null) {
		 if (cursor.moveToFirst()) {
		 do {
		 String pronumber = cursor.getString(cursor
		 .getColumnIndex("FLATNUMBER"));
		
		 proparray.add(pronumber);
		 } while (cursor.moveToNext());
		 }
		 }
		 // set adapter for spinner
		 ArrayAdapter adapter = new ArrayAdapter(this,
		   android.R.layout.simple_list_item_1, proparray);
		
		 spacco.setAdapter(adapter);
		
		 }
		
		 catch (SQLiteException se) {
		 txtinfo.setText(se.getMessage());
		 }
    }
	
	
	/**
	 * Same as pronumberasperwing, but it lists the flat numbers of every wing.
	 */
	public void pronumber(){
		
		 proparray.clear();
		
		 spacco = (Spinner) findViewById(R.id.spacco);
		 proparray.add("Prop No");
		
		 try {
		 Cursor cursor = sampleDB.rawQuery(
		 "SELECT FLATNUMBER FROM flatdetail  order by FLATNUMBER asc" , null);
		 if (cursor != null) {
		 if (cursor.moveToFirst()) {
		 do {
		 String pronumber = cursor.getString(cursor
		 .getColumnIndex("FLATNUMBER"));
		
		 proparray.add(pronumber);
		 } while (cursor.moveToNext());
		 }
		 }
		 // set adapter for spinner
		 ArrayAdapter adapter = new ArrayAdapter(this,
		   android.R.layout.simple_list_item_1, proparray);
		
		 spacco.setAdapter(adapter);
		
		 }
		
		 catch (SQLiteException se) {
		 txtinfo.setText(se.getMessage());
		 }
    }
	
	/**
	 * Returns true when a member row matches all four values exactly. With no match, reading from
	 * the empty cursor throws, the catch breaks out, and false is returned. The loop runs at most
	 * once, so only the first row is checked, and its name is compared again ignoring case.
	 */
	public Boolean getduplicate(String pName, String pPhone, String pWing, String pAcco) {
		boolean booleanname = false;

		Cursor cursor = sampleDB.rawQuery(
				"SELECT Name, PHONE FROM member where Name = ? and PHONE = ? and wing = ? and acco = ?",
				new String[] { pName, pPhone, pWing, pAcco });

		if (cursor != null) {
			cursor.moveToFirst();
			String nameinfile = "";
			for (int i = 0; i < 1; i++) {

				try {
					nameinfile = cursor.getString(cursor
							.getColumnIndex("Name"));

				} 
				catch (Exception ex) {
					break;

				}
				if (nameinfile.equalsIgnoreCase(pName)) {
					booleanname = true;
					break;
				}

			}

		}
		return booleanname;
	}

	/**
	 * Returns today's day of the month as two digits, such as "07" on the seventh; the first full
	 * timestamp is overwritten and not used.
	 */
	public String gettodayday() {
		Calendar cal = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		String datetime = dateFormat.format(cal.getTime());

		SimpleDateFormat date_format = new SimpleDateFormat("dd");
		datetime = date_format.format(cal.getTime());
		
		return datetime;
	}

	
	/**
	 * Empties the text fields and sets the three date fields to "-". The reg number field and the
	 * spinners are left as they are, so a reg number stays in the form after a save.
	 */
	public void clearx() {
		
		 txtname.setText(null);
		 txtaddress.setText(null);
		 txtemail.setText(null);
		 txtphone.setText(null);
		 txtremark.setText(null);
		 txtdate.setText("-");
		 txtdoj.setText("-");
		 txtdol.setText("-");
		 txtnomname.setText(null);
		 txtnomadd.setText(null);
		 txtnomrel.setText(null);
		 
		}
	
	/**
	 * The parameters shadow the static COL_ fields of the same names, so only the widgets change
	 * here; the caller sets the static fields beforehand.
	 */
	public void assigndata(String COL_NAME,String COL_ADD,String COL_EMAIL,
						 String COL_PHONE,String COL_REMARK,String COL_DOB,
						 String COL_DOJ,String COL_DOL,String COL_NOMNAME,
						 String COL_NOMADD,String COL_NOMREL,String COL_REGNO) {
		
		 txtname.setText(COL_NAME);
		 txtaddress.setText(COL_ADD);
		 txtemail.setText(COL_EMAIL);
		 txtphone.setText(COL_PHONE);
		 txtremark.setText(COL_REMARK);
		 txtdate.setText(COL_DOB);
		 txtdoj.setText(COL_DOJ);
		 txtdol.setText(COL_DOL);
		 txtnomname.setText(COL_NOMNAME);
		 txtnomadd.setText(COL_NOMADD);
		 txtnomrel.setText(COL_NOMREL);
		 txtregno.setText(COL_REGNO);
		 
		}
	
	
	/**
	 * Loads every field except the reg number from the form into the static values. Blanks become
	 * "-", and DAY_, MONTH_ and GROUP_ are reset to "-". A spinner left on its placeholder keeps
	 * the wing or acco loaded with the row.
	 */
	public void checkx(){
		
		 COL_NAME = txtname.getText().toString().toUpperCase();
		 COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		 COL_EMAIL = txtemail.getText().toString().toUpperCase();
		 COL_PHONE = txtphone.getText().toString().toUpperCase();
		 COL_REMARK = txtremark.getText().toString().toUpperCase();
		 COL_DOB = txtdate.getText().toString() ;
		
		 COL_NAME = txtname.getText().toString().toUpperCase();
		 COL_WING = spwing.getSelectedItemPosition() > 0 ? spwing.getSelectedItem().toString() : COL_WING;
		 COL_ACCO = spacco.getSelectedItemPosition() > 0 ? spacco.getSelectedItem().toString() : COL_ACCO;
		 COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		 COL_EMAIL = txtemail.getText().toString().toUpperCase();
		 COL_PHONE = txtphone.getText().toString().toUpperCase();
		 COL_REMARK = txtremark.getText().toString().toUpperCase();
		 
		
		 if (txtdate.getText().toString() != null){
			 COL_DOB = txtdate.getText().toString() ;
		 }
		 else
		 {
			 COL_DOB = "-";
		 }
		 
		 COL_DAY = "-";
		 COL_MONTH = "-" ;
		 COL_GROUP = "-";
		
		
		 if (txtdoj.getText().toString() != null){
			 COL_DOJ = txtdoj.getText().toString() ;
		 }
		 else
		 {
			 COL_DOJ = "-";
		 }
		 
		 if (txtdol.getText().toString() != null){
			 COL_DOL = txtdol.getText().toString() ;
		 }
		 else
		 {
			 COL_DOL = "-";
		 }
		 
		 COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		 
		 COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		 COL_NOMREL = txtnomrel.getText().toString().toUpperCase();
		 
		 if (COL_NAME.equalsIgnoreCase(""))
		 {
			 COL_NAME = "-"; 
		 }
		 
		 if (COL_WING.equalsIgnoreCase(""))
		 {
			 COL_WING = "-"; 
		 }
		 
		 if (COL_ACCO.equalsIgnoreCase(""))
		 {
			 COL_ACCO = "-"; 
		 }
		 
		 if (COL_ADDRESS.equalsIgnoreCase(""))
		 {
			 COL_ADDRESS = "-"; 
		 }
		 
		 if (COL_EMAIL.equalsIgnoreCase(""))
		 {
			 COL_EMAIL = "-"; 
		 }
		 
		 if (COL_PHONE.equalsIgnoreCase(""))
		 {
			 COL_PHONE = "-"; 
		 }
		 
		 if (COL_REMARK.equalsIgnoreCase(""))
		 {
			 COL_REMARK = "-"; 
		 }
		 
		 if (COL_DOB.equalsIgnoreCase(""))
		 {
			 COL_DOB = "-"; 
		 }
		 
		 if (COL_DAY.equalsIgnoreCase(""))
		 {
			 COL_DAY = "-"; 
		 }
		 
		 if (COL_MONTH.equalsIgnoreCase(""))
		 {
			 COL_MONTH = "-"; 
		 }
		 
		 if (COL_GROUP.equalsIgnoreCase(""))
		 {
			 COL_GROUP = "-"; 
		 }
		 
		 if (COL_DOJ.equalsIgnoreCase(""))
		 {
			 COL_DOJ = "-"; 
		 }
		 
		 if (COL_DOL.equalsIgnoreCase(""))
		 {
			 COL_DOL = "-"; 
		 }
		 
		 
		 if (COL_NOMNAME.equalsIgnoreCase(""))
		 {
			 COL_NOMNAME = "-"; 
		 }
		 
		 if (COL_NOMADD.equalsIgnoreCase(""))
		 {
			 COL_NOMADD = "-"; 
		 }
		 
		 
		 if (COL_NOMREL.equalsIgnoreCase(""))
		 {
			 COL_NOMREL = "-"; 
		 }
		 	 
		 // This runs after the blank check, so a name made only of spaces ends up empty rather
		 // than "-".
		 COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		 
		
	}
	
	
	/**
	 * Returns today's month as its short name in the default locale, such as "Jan"; the first full
	 * timestamp is overwritten and not used.
	 */
	public String gettodaymonth() {
		Calendar cal = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		String datetime = dateFormat.format(cal.getTime());

		SimpleDateFormat date_format = new SimpleDateFormat("MMM");
		datetime = date_format.format(cal.getTime());
		return datetime;
	}
	
	
	/**
	 * Turns the picked date into dd-MMM-yyyy text for the birth date field. The picker's month is
	 * zero-based, so 1 is added before the month/day/year text is built; selectedMonth 0 gives
	 * "1". That text is parsed back with Date.parse and reformatted, so the field ends up holding
	 * only the reformatted value.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
    = new DatePickerDialog.OnDateSetListener() {
 
// when a date is set, below method will be called.
@Override
public void onDateSet(DatePicker view, int selectedYear,
                    int selectedMonth, int selectedDay) {
 
    String year1 =  String.valueOf(selectedYear);
    String month1 =  String.valueOf(selectedMonth + 1);
    String day1 =  String.valueOf(selectedDay);

    TextView txtdate =  (TextView) findViewById(R.id.txtdate);

    txtdate.setText(month1+"/"+day1+"/"+year1);
    String date = txtdate.getText().toString();
   
    txtdate.setText(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(Date.parse(date))));
 
    }
       };
       
       
       /**
        * Same conversion as datePickerListener, but it writes the joining date field.
        */
       private DatePickerDialog.OnDateSetListener datePickerListener2
       = new DatePickerDialog.OnDateSetListener() 
       {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			
			 String year1 =  String.valueOf(selectedYear);
			    String month1 =  String.valueOf(selectedMonth + 1);
			    String day1 =  String.valueOf(selectedDay);

			    TextView txtdoj =  (TextView) findViewById(R.id.txtdoj);

			    txtdoj.setText(month1+"/"+day1+"/"+year1);
			    String date = txtdoj.getText().toString();
			   
			    txtdoj.setText(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(Date.parse(date))));
			
		}
	
       };
       
       
       
       
       /**
        * Same conversion again, writing the leaving date field, which otherwise stays "-".
        */
       private DatePickerDialog.OnDateSetListener datePickerListener3
       = new DatePickerDialog.OnDateSetListener() 
       {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			
			 String year1 =  String.valueOf(selectedYear);
			    String month1 =  String.valueOf(selectedMonth + 1);
			    String day1 =  String.valueOf(selectedDay);

			    TextView txtdol =  (TextView) findViewById(R.id.txtdol);

			    txtdol.setText(month1+"/"+day1+"/"+year1);
			    String date = txtdol.getText().toString();
			   
			    txtdol.setText(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(Date.parse(date))));
			
		}
	
       };

}
