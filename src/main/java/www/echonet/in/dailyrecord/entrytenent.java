/*
 * Runs a form screen for tenant records kept in the SQLite table tenent. The user picks an SN from
 * a spinner to load a row, then edits the fields and saves them as a new row, updates that row or
 * deletes it, and can export matching rows to an .xls sheet. onCreate wires the buttons and calls
 * getcount, getiddata and getwing in that order, because getcount opens the shared sampleDB handle
 * that the other two query. Form values pass through the static COL_ fields: getdetailsaspercursor
 * fills them from a row, while adddata and checkx fill them from the form before the insert or
 * update binds them. The property spinners read the flatdetail table, and the duplicate check and
 * row limit read the member table; each successful insert, update or delete ends by clearing the
 * form and rebuilding the SN spinner.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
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

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class entrytenent extends Activity {
	/**
	 * Table used by every insert, update, delete, SN list and export in this class; the duplicate
	 * check and the row limit read the member table instead.
	 */
	static String tableName = "tenent";
	/**
	 * Static scratch fields shared by all instances. They start as column names, but
	 * getdetailsaspercursor, adddata and checkx overwrite them with row or form values, and the
	 * shown code never uses their starting text as SQL.
	 */
	public static Integer COL_SN=0;
	public static String COL_NAME="Name";
	public static String COL_WING="wing";
	public static String COL_ACCO="acco";
	public static String COL_ADDRESS="ADDRESS";
	public static String COL_EMAIL="EMAIL";
	public static String COL_PHONE="PHONE";
	public static String COL_REMARK="REMARK";
	public static String COL_DOB="DOB";
	/**
	 * DAY_, MONTH_ and GROUP_ never come from the form: an insert always stores - in them, and an
	 * update stores - in the first two and the wing spinner text in GROUP_.
	 */
	public static String COL_DAY="DAY_";
	public static String COL_MONTH="MONTH_";
	public static String COL_GROUP="GROUP_";	
	public static String COL_DOJ="doj";
	public static String COL_DOL="dol";
	public static String COL_NOMNAME="nomname";
	public static String COL_NOMADD="nomadd";
	public static String COL_NOMREL="nomrel";	
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	EditText txtname, txtaddress, txtemail, txtphone, txtremark,txtnomname, txtnomadd, txtnomrel;
	Spinner spserial, spacco;
	Spinner spwing;
	ImageView imgint;
	TextView txtinfo;
	// variables
	String dbName = zcommon.commondatabase;
	/**
	 * One handle, reassigned on each open and closed by updatedata and deletedata. getiddata,
	 * getwing, getmembercount, getduplicate and the flat lookups query it without opening it, so
	 * they must run after a method that opens it, such as getcount or getlastid.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Backing list for the SN spinner; getiddata always puts the Select SN placeholder at index 0.
	 */
	ArrayList<String> results = new ArrayList<String>();
	TextView txtdate,txtdoj,txtdol;	;
	TextView txtwelcome;
	Dialog dialog;
	Dialog dialogok, dialogyesno;
	Button btndatex, btngetfile, btncamera, btndoj, btndol;
	/**
	 * Backing lists for the wing and property spinners, with Property and Prop No as their index 0
	 * placeholders.
	 */
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	ProgressBar progressBar1;
	/**
	 * Scratch SQL text shared by getcount, getlastid and getmembercount; the other methods build
	 * their own local query.
	 */
	String query;
	int positionofcursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrytenent);
		btndatex = (Button) findViewById(R.id.btndatex);
		btngetfile = (Button) findViewById(R.id.btngetfile);
		btncamera = (Button) findViewById(R.id.btncamera);
		btndoj = (Button) findViewById(R.id.btndoj);
		btndol = (Button) findViewById(R.id.btndol);
		spserial = (Spinner) findViewById(R.id.spserial);
		spwing = (Spinner) findViewById(R.id.spsoc);
		txtname = (EditText) findViewById(R.id.txtname);
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtnomname = (EditText) findViewById(R.id.txtnomname);
		txtnomadd = (EditText) findViewById(R.id.txtnomadd);
		txtnomrel = (EditText) findViewById(R.id.txtnomrel);
		imgint = (ImageView) findViewById(R.id.imgint);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdoj = (TextView) findViewById(R.id.txtdoj);
		txtdol = (TextView) findViewById(R.id.txtdol);		
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// set ArrayListView
		ArrayAdapter<CharSequence> spwingag = ArrayAdapter
				.createFromResource(this, R.array.groupx,
						android.R.layout.simple_spinner_item);
		spwingag
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The groupx resource list is only a first adapter; getwing below replaces it with wings
		// read from flatdetail.
		spwing.setAdapter(spwingag);
		// date of birth
		final Calendar c = Calendar.getInstance();
		// Today's date as four-digit year, two-digit month and two-digit day; the picker listeners
		// later write a different dd-MMM-yyyy form into these same views.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdoj.setText(formattedDate);
		txtdol.setText("-");
		// end date of birth
		try {
			// getcount must come first because it opens sampleDB, which getiddata and getwing
			// query directly. getiddata starts with clearx, so the three dates set above are reset
			// to - before the screen appears.
			getcount();
			getiddata();
			getwing();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		//datepicker
		Calendar dateCalendar = Calendar.getInstance(TimeZone.getDefault());
		// Each picker is built once, preset to today in the default time zone, and reused on every
		// tap; its listener formats the chosen date into txtdate.
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, dateCalendar.get(Calendar.YEAR),
				dateCalendar.get(Calendar.MONTH),
				dateCalendar.get(Calendar.DAY_OF_MONTH));
		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A non-cancelable picker ignores the back key and outside touches, so it
					// closes only through its own buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});
		//end datepicker
		//date of joining
		Calendar dateCalendar2 = Calendar.getInstance(TimeZone.getDefault());
		// Same pattern for the joining date, which datePickerListener2 writes into txtdoj.
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,
				datePickerListener2, dateCalendar2.get(Calendar.YEAR),
				dateCalendar2.get(Calendar.MONTH),
				dateCalendar2.get(Calendar.DAY_OF_MONTH));
		btndoj = (Button) findViewById(R.id.btndoj);
		btndoj.setOnClickListener(new View.OnClickListener() {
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
		//end date of joining
		//btndol
		Calendar dateCalendar3 = Calendar.getInstance(TimeZone.getDefault());
		// Same pattern for the leaving date, which datePickerListener3 writes into txtdol.
		final DatePickerDialog datePicker3 = new DatePickerDialog(this,
				datePickerListener3, dateCalendar3.get(Calendar.YEAR),
				dateCalendar3.get(Calendar.MONTH),
				dateCalendar3.get(Calendar.DAY_OF_MONTH));
		btndol = (Button) findViewById(R.id.btndol);
		btndol.setOnClickListener(new View.OnClickListener() {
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
		//end btndol
		// add data button
		final Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// adddata reads the whole form and assigns its own new SN, so the SN spinner
				// selection plays no part in a save.
				adddata();
			}
		});
		// end add data button
		// alldata data button
				final Button btnall = (Button) findViewById(R.id.btnall);
				btnall.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// open intent
						Intent myIntent = new Intent(entrytenent.this,
								alltenent.class);
						// Starts the alltenent screen; the intent carries no extras.
						entrytenent.this.startActivity(myIntent);
					}
				});
				// end all data button
		// data to excel
				final Button btnallexcel = (Button) findViewById(R.id.btnallexcel);
				btnallexcel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The export uses the text in txtname as its filter; see
						// convertdataintoexcel.
						convertdataintoexcel();
						
					}
				});
				// end data to excel
		// update data button
		final Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				TextView txtinfo;
				txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// The confirm dialog is rebuilt on each tap and kept in dialogyesno so that the
				// inner listeners can dismiss it.
				dialogyesno = new Dialog(entrytenent.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Index 0 of the SN spinner is the Select SN placeholder from getiddata.
						// Only a real SN reaches updatedata; otherwise an information dialog asks
						// for one.
						if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
						} else {
							dialogok = new Dialog(entrytenent.this);
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");
							TextView txt = (TextView) dialogok
									.findViewById(R.id.txt);
							txt.setText("Please Select SN");
							dialogok.show();
							Button btnok = (Button) dialogok
									.findViewById(R.id.btnok);
							btnok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialogok.dismiss();
								}
							});
						}
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		// end update data button
		// delete data button
		final Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView txtinfo;
				txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(entrytenent.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						deletedata(spserial.getSelectedItem().toString());
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});
		// end delete data button
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Opens sampleDB and shows the highest SN in the title rather than a row count. For example,
	 * rows with SN 1, 2 and 5 give Total Data 5. On an empty table MAX gives SQL NULL, which
	 * getInt reads as 0.
	 */
	public void getcount() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			Integer s = c.getInt(0);
			String sno;
			sno = s.toString();
			this.setTitle("Total Data   " + sno);
		}
	}

	/**
	 * Counts rows in the member table using the handle that is already open. adddata compares this
	 * count with zcommon.membercount to choose between inserting and showing the demo dialog.
	 */
	public Integer getmembercount() {
		Integer memcount = null;
		query = "SELECT count(SN) FROM " + "member";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			memcount = c.getInt(0);
		}
		return memcount;
	}

	/**
	 * Opens sampleDB and returns MAX(SN)+1, so the highest SN 7 gives 8. On an empty table MAX is
	 * NULL, getInt reads it as 0, and the first SN becomes 1.
	 */
	public Integer getlastid() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Integer s = 1;
		query = "SELECT MAX(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			s = c.getInt(0);
			s = s + 1;
		}
		return s;
	}

	// Get particular details
	public void getdetails() {
		// Open your local db as the application context
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT COL_ADDRESS FROM "
				+ tableName + "" + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			String s = c.getString(0);
			this.setTitle(s);
			try {
				s = s + "1";
				txtaddress = (EditText) findViewById(R.id.txtaddress);
				txtaddress.setText(s);
			} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	// Get particular details
	public void getdetailsaspercursor(String serialno) {
		// Open your local db as the application context
		try {
			// Loads one tenent row by SN into the static COL_ fields and then into the form; the
			// SN spinner's listener calls it.
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// Columns are read by position below, so this SELECT order must stay in step with
			// indexes 0 to 13. The SN text goes straight into the SQL, so it has to be a number
			// taken from the SN spinner.
			String query = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "
					+ tableName + "   where SN = " + serialno;
			Cursor c = sampleDB.rawQuery(query, null);
			c.moveToFirst();
			COL_SN = c.getInt(0);
			COL_NAME = c.getString(1);
			COL_WING = c.getString(2);
			COL_ACCO = c.getString(3);
			COL_ADDRESS = c.getString(4);
			COL_EMAIL = c.getString(5);
			COL_PHONE = c.getString(6);
			COL_REMARK = c.getString(7);
			COL_DOB = c.getString(8);
			COL_DOJ = c.getString(9);
			COL_DOL = c.getString(10);
			COL_NOMNAME = c.getString(11);
			COL_NOMADD = c.getString(12);
			COL_NOMREL = c.getString(13);
			// Only text fields are filled. The wing spinner goes back to its placeholder, so an
			// update keeps the loaded wing unless a new one is picked. DAY_, MONTH_ and GROUP_ are
			// not read.
			assigndata(COL_NAME,COL_ADDRESS,COL_EMAIL,COL_PHONE,COL_REMARK,COL_DOB,COL_DOJ,COL_DOL,COL_NOMNAME,COL_NOMADD,COL_NOMREL);
			spwing.setSelection(0);
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	// add data
	public void adddata() {
		// Reads the form into the static COL_ fields, turns every blank into - and upper-cases
		// free text. It then inserts a new row unless getduplicate finds a match or the member
		// limit is reached.
		// getlastid also opens sampleDB, which getduplicate and getmembercount below rely on, so
		// this call must come first.
		this.COL_SN = this.getlastid();
		// Free-text fields are upper-cased here, while the three date views and the two spinners
		// are stored exactly as shown.
		COL_NAME = txtname.getText().toString().toUpperCase();
		
		COL_WING = spwing.getSelectedItem().toString();
		// spacco holds only Prop No until a wing is picked, so that placeholder text can be saved
		// as the property number.
		COL_ACCO = spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();	
		//DOB
		if (txtdate.getText().toString()!=null) {
			COL_DOB = txtdate.getText().toString();
		}
		else
		{
			COL_DOB = "-";
		}
		// These three are fixed to - here, so the blank checks below never change them.
		COL_DAY = "-";
		COL_MONTH = "-";
		COL_GROUP = "-";
		if (txtdoj.getText().toString()!=null) {
			COL_DOJ = txtdoj.getText().toString();
		}
		else
		{
			COL_DOJ = "-";
		}
		if (txtdol.getText().toString()!=null) {
			COL_DOL = txtdol.getText().toString();
		}
		else
		{
			COL_DOL = "-";
		}
		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();	
		
		// Check Data Here
		if (COL_NAME.equalsIgnoreCase("")) {
			COL_NAME = "-";
		}
		if (COL_WING.equalsIgnoreCase("")) {
			COL_WING = "-";
		}
		if (COL_ACCO.equalsIgnoreCase("")) {
			COL_ACCO = "-";
		}
		if (COL_ADDRESS.equalsIgnoreCase("")) {
			COL_ADDRESS = "-";
		}
		if (COL_EMAIL.equalsIgnoreCase("")) {
			COL_EMAIL = "-";
		}
		if (COL_PHONE.equalsIgnoreCase("")) {
			COL_PHONE = "-";
		}
		if (COL_REMARK.equalsIgnoreCase("")) {
			COL_REMARK = "-";
		}
		if (COL_DOB.equalsIgnoreCase("")) {
			COL_DOB = "-";
		}
		if (COL_DAY.equalsIgnoreCase("")) {
			COL_DAY = "-";
		}
		if (COL_MONTH.equalsIgnoreCase("")) {
			COL_MONTH = "-";
		}
		if (COL_GROUP.equalsIgnoreCase("")) {
			COL_GROUP = "-";
		}
		if (COL_DOJ.equalsIgnoreCase("")) {
			COL_DOJ = "-";
		}
		if (COL_DOL.equalsIgnoreCase("")) {
			COL_DOL = "-";
		}
		if (COL_NOMNAME.equalsIgnoreCase("")) {
			COL_NOMNAME = "-";
		}
		if (COL_NOMADD.equalsIgnoreCase("")) {
			COL_NOMADD = "-";
		}
		if (COL_NOMREL.equalsIgnoreCase("")) {
			COL_NOMREL = "-";
		}
		// Leading whitespace is stripped only after the blank test, so a name made only of spaces
		// ends as an empty string instead of -. For example, two spaces followed by AB become AB.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		//end check data
		// values are bound as parameters, in column order
		String items = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
		// The duplicate test checks the member table with the upper-cased name and phone plus the
		// wing and property number. A match only shows a toast and writes nothing.
		if(getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)== true)
		{
		Toast.makeText(getApplicationContext(), "Name , Phone No, Prperty Details already exist", Toast.LENGTH_LONG).show();	
		}
		else
		{
		// Inserts only while the member table holds fewer than zcommon.membercount rows; at or
		// above that count the demo dialog opens instead.
		if (getmembercount()<zcommon.membercount) {
			// No column list is given, so the tenent table must have exactly these 17 columns in
			// this order, from SN to nomrel, matching the 17 placeholders in items.
			sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + items + ");",
					new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING,
							COL_ACCO, COL_ADDRESS, COL_EMAIL, COL_PHONE,
							COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP,
							COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
							COL_NOMREL });
			Toast.makeText(getApplicationContext(), "Data Saved",
					Toast.LENGTH_LONG).show();
			// Clears the form, refreshes the title and rebuilds the SN spinner so that the new SN
			// appears in it.
			clearx();
			getcount();
			getiddata();
		}
		else
		{
		// Show Demo Over Dialog	
			dialogok = new Dialog(this);
			dialogok.setContentView(R.layout.dialogok);
			dialogok.setTitle("Demo Over");
			TextView txt = (TextView) dialogok.findViewById(R.id.txt);
			txt.setText("Please Contact \nEmail : support@demo.example\nMobile 00 0 0000000000");
			dialogok.show();
			Button btnok = (Button) dialogok.findViewById(R.id.btnok);
			btnok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogok.dismiss();
				}
			});
		//End Demo Over Dialog
		}
		}
	}
		
	// Update data
	public void updatedata(String serialno) {
		try {
			// Reopens sampleDB because an earlier update or delete may have closed it; checkx then
			// fills the COL_ fields from the form.
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			checkx();
			// Replaces the - that checkx put in COL_GROUP with the wing spinner text, so with the
			// placeholder at index 0, GROUP_ stores Property.
			COL_GROUP = spwing.getSelectedItem().toString();
			if (COL_NAME != null) {
				// acco is not in the SET list, so the property number stored at insert is kept.
				// The SN goes into the WHERE text, while the 15 values are bound in SET-list
				// order.
				String query = "update "
						+ tableName
						+ " set Name = ?, wing = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ? , DOB = ? , DAY_ = ? ,MONTH_ = ? ,GROUP_ = ? ,doj = ? ,dol = ? ,nomname = ? ,nomadd = ? ,nomrel = ?"
						+ "  where " + "SN" + " = " + serialno;
				sampleDB.execSQL(query, new Object[] { COL_NAME, COL_WING,
						COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB,
						COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
						COL_NOMNAME, COL_NOMADD, COL_NOMREL });
				// The handle is closed here, and getcount below reopens it before getiddata
				// queries it.
				sampleDB.close();
				Toast.makeText(getApplicationContext(), "Data Updated",
						Toast.LENGTH_LONG).show();
				clearx();
				getcount();
				getiddata();
			}
		} catch (SQLiteException se) {
			txtinfo.setText("Not Updated");
		} finally {
		}

	}

	/**
	 * Deletes the tenent row whose SN equals serialno, with the text placed straight into the SQL;
	 * an SQLiteException leaves Not Deleted in txtinfo. After the close, getcount reopens the
	 * handle before getiddata needs it.
	 */
	public void deletedata(String serialno) {
		try {

			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String query = "delete from " + tableName
					+ " where" + " SN" + " = " + serialno;
			sampleDB.execSQL(query);
			Toast.makeText(getApplicationContext(), "Data Deleted",
					Toast.LENGTH_LONG).show();
			sampleDB.close();
			clearx();
			getcount();
			getiddata();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		} finally {
		}
	}

	/**
	 * Clears the form, then rebuilds the SN spinner with the placeholder followed by every SN in
	 * tenent, in the order SQLite returns them. It queries sampleDB without opening it, so a
	 * caller must have opened it first, as getcount does.
	 */
	public void getiddata() {
		clearx();
		results.clear();
		Cursor c;
		// Initialize Spinner
		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Select SN");
		try {
			String query = "SELECT SN FROM " + tableName;
			c = sampleDB.rawQuery(query, null);
			if (c != null) { // Locate all values
				if (c.moveToFirst()) {
					do {
						// Save them in an array
						String SN = c.getString(c.getColumnIndex("SN"));
						results.add(SN);
					} while (c.moveToNext());
				}
			}
			// Setup Adapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_list_item_1, results);
			// Set Adapter
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		// A new adapter starts on index 0, the placeholder, which the listener skips; any other
		// choice loads that row through getdetailsaspercursor.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String selectedsn = String.valueOf(spserial
						.getSelectedItem());
				if (selectedsn != "Select SN") {
					getdetailsaspercursor(selectedsn);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Resets spacco to just Prop No, then fills spwing with Property followed by each distinct
	 * WING in flatdetail, replacing the groupx adapter set in onCreate. Picking a real wing
	 * refills spacco through pronumberasperwing.
	 */
	public void getwing() {
		try {
			proparray.clear();
			spacco = (Spinner) findViewById(R.id.spacco);
			proparray.add("Prop No");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_list_item_1, proparray);
			// Set Adapter
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {
		}
		// Initialize Spinner
		wingarray.clear();
		spwing = (Spinner) findViewById(R.id.spsoc);
		wingarray.add("Property");
		try {
			String query = "SELECT distinct(WING) FROM flatdetail";
			Cursor dc = sampleDB.rawQuery(query, null);
			if (dc != null) { // Locate all values
				if (dc.moveToFirst()) {
					do {
						// Save them in an array
						String propertyx = dc.getString(dc
								.getColumnIndex("WING"));
						wingarray.add(propertyx);
					} while (dc.moveToNext());
				}
			}
			// Setup Adapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_list_item_1, wingarray);
			// Set Adapter
			spwing.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String selectedwing = String.valueOf(spwing
						.getSelectedItem());
				if (selectedwing != "Property") {
					pronumberasperwing(selectedwing);
				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Refills spacco with Prop No followed by the FLATNUMBER values of the given wing, in
	 * ascending order. The wing text is placed between quotes in the SQL.
	 */
	public void pronumberasperwing(String wingx) {
		proparray.clear();
		spacco = (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			String query = "SELECT FLATNUMBER FROM flatdetail where  wing = '"
					+ wingx + "'  order by FLATNUMBER asc";

			Cursor dc = sampleDB.rawQuery(query, null);
			if (dc != null) { // Locate all values
				if (dc.moveToFirst()) {
					do {
						String FLATNUMBER = dc.getString(dc
								.getColumnIndex("FLATNUMBER"));
						proparray.add(FLATNUMBER);
					} while (dc.moveToNext());
				}
			}
			// Setup Adapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_list_item_1, proparray);
			// Set Adapter
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Works like pronumberasperwing but lists every FLATNUMBER in flatdetail, with no wing filter
	 * and no ORDER BY.
	 */
	public void pronumber() {
		proparray.clear();
		spacco = (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			String query = "SELECT FLATNUMBER FROM flatdetail";

			Cursor dc = sampleDB.rawQuery(query, null);
			if (dc != null) { // Locate all values
				if (dc.moveToFirst()) {
					do {
						String FLATNUMBER = dc.getString(dc
								.getColumnIndex("FLATNUMBER"));
						proparray.add(FLATNUMBER);
					} while (dc.moveToNext());
				}
			}
			// Setup Adapter
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_list_item_1, proparray);
			// Set Adapter
			spacco.setAdapter(adapter);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Returns true when the member table has a row with exactly this name, phone, wing and
	 * property number, all bound as parameters. With no match, moveToFirst returns false and
	 * getString throws, which the catch turns into false.
	 */
	public Boolean getduplicate(String nameX, String phoneX, String wingX,
			String accoX) {
		Cursor c;
		String query = "SELECT Name, PHONE FROM " + "member"
				+ " where Name = ? and PHONE = ? and wing = ? and acco = ?";
		c = sampleDB.rawQuery(query, new String[] { nameX, phoneX, wingX, accoX });
		Boolean duplicate = false;
		if (c != null) {
			c.moveToFirst();
			String s2;
			try {
				s2 = c.getString(c.getColumnIndex("Name"));
			} catch (Exception e) {
				return duplicate;
			}
			if (s2.equalsIgnoreCase(nameX)) {
				return true;
			}
		}
		return duplicate;
	}

	/**
	 * Today's day of the month as two digits, for example 05 on the fifth.
	 */
	public String gettodayday() {
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String todayday = df.format(c.getTime());
		return todayday;
	}

	/**
	 * Empties the text fields and sets the three date views to -; the spinners keep their current
	 * selection.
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
	 * Fills the form from a loaded row; the arguments are positional, so the call in
	 * getdetailsaspercursor must keep this order.
	 */
	public void assigndata(String nameX, String Address,String Email,String Phone,String Remark,String DOB,String DOJ,String DOL,String NOMNAME,String NOMADD,String NOMREL) {
		txtname.setText(nameX);
		txtaddress.setText(Address);
		txtemail.setText(Email);
		txtphone.setText(Phone);
		txtremark.setText(Remark);
		txtdate.setText(DOB);
		txtdoj.setText(DOJ);
		txtdol.setText(DOL);
		txtnomname.setText(NOMNAME);
		txtnomadd.setText(NOMADD);
		txtnomrel.setText(NOMREL);
	}
	/**
	 * Reads the form into the COL_ fields for updatedata, using the same upper-casing and
	 * blank-to-dash rules as adddata.
	 */
	public void checkx() {
		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		COL_DOB = txtdate.getText().toString();
		COL_NAME = txtname.getText().toString().toUpperCase();
		
		COL_WING = spwing.getSelectedItemPosition() > 0 ? spwing.getSelectedItem().toString() : COL_WING;
		// spacco is read as shown, even at its Prop No placeholder, although updatedata does not
		// write acco.
		COL_ACCO = spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();	
		//DOB
		
		if (txtdate.getText().toString()!=null) {
			COL_DOB = txtdate.getText().toString();
		}
		else
		{
			COL_DOB = "-";
		}
		// GROUP_ is reset here, but updatedata overwrites it with the wing spinner text right
		// after this returns.
		COL_DAY = "-";
		COL_MONTH = "-";
		COL_GROUP = "-";
		if (txtdoj.getText().toString()!=null) {
			COL_DOJ = txtdoj.getText().toString();
		}
		else
		{
			COL_DOJ = "-";
		}
		if (txtdol.getText().toString()!=null) {
			COL_DOL = txtdol.getText().toString();
		}
		else
		{
			COL_DOL = "-";
		}
		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();	
		
		// Check Data Here
		if (COL_NAME.equalsIgnoreCase("")) {
			COL_NAME = "-";
		}
		if (COL_WING.equalsIgnoreCase("")) {
			COL_WING = "-";
		}
		if (COL_ACCO.equalsIgnoreCase("")) {
			COL_ACCO = "-";
		}
		if (COL_ADDRESS.equalsIgnoreCase("")) {
			COL_ADDRESS = "-";
		}
		if (COL_EMAIL.equalsIgnoreCase("")) {
			COL_EMAIL = "-";
		}
		if (COL_PHONE.equalsIgnoreCase("")) {
			COL_PHONE = "-";
		}
		if (COL_REMARK.equalsIgnoreCase("")) {
			COL_REMARK = "-";
		}
		if (COL_DOB.equalsIgnoreCase("")) {
			COL_DOB = "-";
		}
		if (COL_DAY.equalsIgnoreCase("")) {
			COL_DAY = "-";
		}
		if (COL_MONTH.equalsIgnoreCase("")) {
			COL_MONTH = "-";
		}
		if (COL_GROUP.equalsIgnoreCase("")) {
			COL_GROUP = "-";
		}
		if (COL_DOJ.equalsIgnoreCase("")) {
			COL_DOJ = "-";
		}
		if (COL_DOL.equalsIgnoreCase("")) {
			COL_DOL = "-";
		}
		if (COL_NOMNAME.equalsIgnoreCase("")) {
			COL_NOMNAME = "-";
		}
		if (COL_NOMADD.equalsIgnoreCase("")) {
			COL_NOMADD = "-";
		}
		if (COL_NOMREL.equalsIgnoreCase("")) {
			COL_NOMREL = "-";
		}
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		//end check data
	}
	public String gettodaymonth() {
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("MMM");
		String todaymonth = df.format(c.getTime());
		return todaymonth;
	}
	/**
	 * Builds M/d/yyyy text from the picker, adding 1 because the picker's month is zero-based. It
	 * parses that text back with the legacy Date.parse and shows the result in txtdate as
	 * dd-MMM-yyyy.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView dateDisplays = (TextView) findViewById(R.id.txtdate);
			// The view briefly holds the M/d/yyyy text that Date.parse reads; month index 0 and
			// day 9, for example, give 1/9/ followed by the year.
			dateDisplays.setText(month1 + "/" + day1 + "/" + year1);
			String isdate = dateDisplays.getText().toString();

			// No locale is given, so the short month name follows the device's default locale.
			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			Date d = new Date(Date.parse(isdate));
			String formattedDate = f.format(d);
			dateDisplays.setText(formattedDate);
		}
	};
	/**
	 * Same conversion as datePickerListener, written into txtdoj.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView dateDisplays = (TextView) findViewById(R.id.txtdoj);
			dateDisplays.setText(month1 + "/" + day1 + "/" + year1);
			String isdate = dateDisplays.getText().toString();

			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			Date d = new Date(Date.parse(isdate));
			String formattedDate = f.format(d);
			dateDisplays.setText(formattedDate);
		}
	};
	/**
	 * Same conversion as datePickerListener, written into txtdol.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView dateDisplays = (TextView) findViewById(R.id.txtdol);
			dateDisplays.setText(month1 + "/" + day1 + "/" + year1);
			String isdate = dateDisplays.getText().toString();

			SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
			Date d = new Date(Date.parse(isdate));
			String formattedDate = f.format(d);
			dateDisplays.setText(formattedDate);
		}
	};
	//DATA to Excel
	public void convertdataintoexcel() {
		// Writes the tenent rows whose Name or PHONE contains the txtname text to Tenant.xls in
		// zcommon.MEMBERDATASUBDIRECTORY, then asks another app to open the file. An empty txtname
		// gives the pattern %%, which matches every row with a non-null Name or PHONE.
		Cursor c = null;
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		File direct = new File(zcommon.MEMBERDATASUBDIRECTORY);
		// create folders to store details if dont exists
		if (!direct.isDirectory()) {
			direct.mkdirs();
		}
		
		try {
			// The file name is fixed, so each export replaces the previous Tenant.xls.
			File file = new File(direct, "Tenant" + ".xls");
			WorkbookSettings ws = new WorkbookSettings();
			ws.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, ws);
			WritableSheet s = workbook.createSheet("Tenant", 0);
			// excel sheet no 1
			s.addCell(new Label(0, 0, "SN")); // column and row	
			// Row 0 holds 11 headers matching the 11 values written for each record; nomname,
			// nomadd and nomrel are selected but not exported.
			s.addCell(new Label(1, 0, "Name"));
			s.addCell(new Label(2, 0, "Property"));
			s.addCell(new Label(3, 0, "Property_No"));
			s.addCell(new Label(4, 0, "Address"));
			s.addCell(new Label(5, 0, "Email"));
			s.addCell(new Label(6, 0, "Phone"));
			s.addCell(new Label(7, 0, "RemarkK"));
			s.addCell(new Label(8, 0, "DateOfBirth"));
			s.addCell(new Label(9, 0, "DateOfJoining"));
			s.addCell(new Label(10, 0, "DateOfLeaving"));
			// a database error while reading rows still writes the sheet
			try {
				String name = txtname.getText().toString();
				String query = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel "
						+ " FROM " + tableName + "   where Name LIKE ?  or "
						+ " PHONE LIKE ? order by SN asc";
				c = sampleDB.rawQuery(query, new String[] { "%" + name + "%",
						"%" + name + "%" });
				if (c != null && c.moveToFirst())
					do {
						String csn = c.getString(c
								.getColumnIndex("SN"));
						String cname = c.getString(c
								.getColumnIndex("Name"));
						String cwing = c.getString(c
								.getColumnIndex("wing"));
						String cacco = c.getString(c
								.getColumnIndex("acco"));
						String cadd = c.getString(c
								.getColumnIndex("ADDRESS"));
						String cemail = c.getString(c
								.getColumnIndex("EMAIL"));
						String cphone = c.getString(c
								.getColumnIndex("PHONE"));
						String cremark = c.getString(c
								.getColumnIndex("REMARK"));
						String cdob = c.getString(c
								.getColumnIndex("DOB"));
						String cdoj = c.getString(c
								.getColumnIndex("doj"));
						String cdol = c.getString(c
								.getColumnIndex("dol"));
						// Cursor positions are zero-based, so the first record lands on sheet row
						// 1, under the headers.
						int curentposition = c.getPosition() + 1;

						s.addCell(new Label(0, curentposition, csn)); // column and
																	// row
						s.addCell(new Label(1, curentposition, cname));
						s.addCell(new Label(2, curentposition, cwing));
						s.addCell(new Label(3, curentposition, cacco));
						s.addCell(new Label(4, curentposition, cadd));
						s.addCell(new Label(5, curentposition, cemail));
						s.addCell(new Label(6, curentposition, cphone));
						s.addCell(new Label(7, curentposition, cremark));
						s.addCell(new Label(8, curentposition, cdob));
						s.addCell(new Label(9, curentposition, cdoj));
						s.addCell(new Label(10, curentposition, cdol));

					} while (c.moveToNext());
			} catch (SQLiteException e) {
			}

			if (c != null) c.close(); // Close Cursor
			// write puts the sheet into the file and close ends the workbook, so write has to come
			// first.
			workbook.write(); // Write work book
			workbook.close(); // Close the worksheet

			Toast.makeText(getApplication(),"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,Toast.LENGTH_SHORT).show();
			// Open Generated File Here
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.fromFile(file);
			intent.setDataAndType(uri, "application/vnd.ms-excel");
			startActivity(intent);
		} catch (SQLiteException e) {
		} catch (WriteException e) {
		} catch (ActivityNotFoundException e) {
		} catch (IOException ioe) {
			// An IOException from creating or writing the file shows its message; the other caught
			// exceptions end the export with no message.
			Toast.makeText(getApplication(), ioe.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
