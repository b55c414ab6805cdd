/*
 * Lets the user add, edit and delete rows of the nonmember table in the shared database named by
 * zcommon.commondatabase, and lists those rows. onCreate binds the form and fills the SN spinner
 * from the table and the property spinners from flatdetail. It also wires three date pickers and
 * the save, update, delete and list buttons. The static COL_ fields act as one scratch record:
 * adddata and checkx fill them from the form, while getdetailsaspercursor fills them from the row
 * picked in the SN spinner and pushes them back through assigndata. Several methods reopen the
 * sampleDB field, but getiddata, getwing, pronumber and getduplicate use it as an earlier call
 * left it, so each write is followed by getiddatalist, clearx, getcount and getiddata.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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

public class entryexpenditureperson extends Activity {
	Dialog dialogok;
	Dialog dialogyesno;
	Button btncamera;
	Button btndatex;
	Button btndoj;
	Button btndol;
	ListView lvList;
	CustomListAdapterthree adapterlistthree;
	Integer cnt;
	SQLiteDatabase mDb;
	/**
	 * Most SQL here builds its table name from this value, but getduplicate names nonmember
	 * directly and the spinner fillers read flatdetail.
	 */
	static String tableName = "nonmember";

	/**
	 * These statics start as column names but are overwritten with record values by adddata,
	 * checkx and getdetailsaspercursor. Being static, they are shared by every instance of the
	 * activity.
	 */
	public static Integer COL_SN = 0;
	public static String COL_NAME = "Name";
	public static String COL_WING = "wing";
	public static String COL_ACCO = "acco";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_DOB = "DOB";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";
	public static String COL_DOJ = "doj";
	public static String COL_DOL = "dol";
	public static String COL_NOMNAME = "nomname";
	public static String COL_NOMADD = "nomadd";
	public static String COL_NOMREL = "nomrel";

	Button btngetfile;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	int positionofcursor;
	TextView txtdate;
	TextView txtdoj;
	TextView txtdol;
	TextView txtwelcome;
	TextView txtinfo;
	ProgressBar progressBar1;
	ImageView imgint;

	Spinner spserial;
	Spinner spwing;
	Spinner spacco;
	EditText txtname;
	EditText txtemail;
	EditText txtaddress;
	EditText txtphone;
	EditText txtremark;
	EditText txtnomname;
	EditText txtnomadd;
	EditText txtnomrel;
	String query;
	/**
	 * openOrCreateDatabase opens this file private to the app, creating it if absent.
	 */
	String dbName = zcommon.commondatabase;
	/**
	 * Parallel arrays indexed by list position. getiddatalist replaces them with arrays sized to
	 * the row count, so the size 4 here holds only until its first call.
	 */
	String[] SN = new String[4];
	String[] NAME = new String[4];
	String[] WING = new String[4];
	String[] FLATNUMBER = new String[4];
	String[] ADDRESS = new String[4];
	String[] EMAIL = new String[4];
	String[] PHONE = new String[4];
	String[] REMARK = new String[4];
	Bitmap img[] = new Bitmap[4];

	/**
	 * Shared handle reopened by most database methods. getiddata, getwing, pronumber and
	 * getduplicate only read it, so they need an earlier open.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Backing lists for the SN, property and property-number spinners. Each filler clears its list
	 * first, so a refresh does not append duplicates.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> wingarray = new ArrayList<String>();
	ArrayList<String> proparray = new ArrayList<String>();
	Dialog dialog;

	/**
	 * Builds M/D/YYYY text from the picked values, parses it back to milliseconds with the static
	 * Date.parse, and shows it as dd-MMM-yyyy. DatePicker months are zero-based, so month index 0
	 * becomes "1" before parsing.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView tv1 = (TextView) findViewById(R.id.txtdate);
			tv1.setText(month1 + "/" + day1 + "/" + year1);
			String d = tv1.getText().toString();

			String myFormat = "dd-MMM-yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
			// The intermediate text is written to the view and read back, so the field ends in
			// dd-MMM-yyyy form only after this line.
			tv1.setText(sdf.format(Long.valueOf(Date.parse(d))));
		}

	};
	/**
	 * Same conversion as datePickerListener, but writes to txtdoj.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView tv1 = (TextView) findViewById(R.id.txtdoj);
			tv1.setText(month1 + "/" + day1 + "/" + year1);
			String d = tv1.getText().toString();

			String myFormat = "dd-MMM-yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
			tv1.setText(sdf.format(Long.valueOf(Date.parse(d))));
		}

	};
	/**
	 * Same conversion as datePickerListener, but writes to txtdol.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView tv1 = (TextView) findViewById(R.id.txtdol);
			tv1.setText(month1 + "/" + day1 + "/" + year1);
			String d = tv1.getText().toString();

			String myFormat = "dd-MMM-yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
			tv1.setText(sdf.format(Long.valueOf(Date.parse(d))));
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entryexpenditureperson);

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
		// The spinner first gets the groupx resource entries. getwing, called below, replaces this
		// adapter with "Property" plus the WING values from flatdetail.
		ArrayAdapter<CharSequence> gadapter = ArrayAdapter
				.createFromResource(this, R.array.groupx,
						android.R.layout.simple_spinner_item);
		gadapter.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		spwing.setAdapter(gadapter);

		// Today as yyyy-MM-dd, used as the first text of the date and doj fields.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);
		txtdoj.setText(formattedDate);
		txtdol.setText("-");

		// getcount opens sampleDB, which getiddata, getwing and pronumber then use, so it must run
		// first. getiddata clears the form, so once these calls succeed the three date fields read
		// "-".
		try {
			getcount();
			getiddata();
			getwing();
			pronumber();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		// Each picker is built once, here, with the current date as its starting value.
		final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(
				entryexpenditureperson.this, datePickerListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));

		Button btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// Non-cancelable, so pressing back or touching outside does not dismiss the
					// picker.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception ex) {

				}
			}
		});

		final Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(
				entryexpenditureperson.this, datePickerListener2,
				calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
				calendar2.get(Calendar.DAY_OF_MONTH));

		btndoj = (Button) findViewById(R.id.btndoj);
		btndoj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();

				} catch (Exception ex) {

				}
			}
		});

		final Calendar calendar3 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker3 = new DatePickerDialog(
				entryexpenditureperson.this, datePickerListener3,
				calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH),
				calendar3.get(Calendar.DAY_OF_MONTH));

		btndol = (Button) findViewById(R.id.btndol);
		btndol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					datePicker3.setCancelable(false);
					datePicker3.setTitle("Select the date");
					datePicker3.show();

				} catch (Exception ex) {

				}
			}
		});

		// Save runs adddata at once, with no confirmation dialog.
		final Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				adddata();
			}
		});

		final Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the allexpenditureperson screen. This activity stays on the back stack.
				Intent intent = new Intent(entryexpenditureperson.this,
						allexpenditureperson.class);
				startActivity(intent);

			}
		});

		final Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((TextView) findViewById(R.id.txtinfo)).setText("");
				// A new dialog is built on each press and stored in dialogyesno, so the yes and no
				// handlers below can dismiss it.
				dialogyesno = new Dialog(entryexpenditureperson.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Update ?");
				dialogyesno.show();

				Button dialogButtonyes = (Button) dialogyesno
						.findViewById(R.id.btnyes);
				// if button is clicked, close the custom dialog
				dialogButtonyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// An SN must be chosen. The placeholder entry at position 0 shows an
						// information dialog instead of updating.
						if (spserial.getSelectedItem().toString() != "Select SN") {
							updatedata(spserial.getSelectedItem().toString());
						} else {
							dialogok = new Dialog(entryexpenditureperson.this);
							dialogok.setContentView(R.layout.dialogok);
							dialogok.setTitle("Information");

							TextView text = (TextView) dialogok
									.findViewById(R.id.txt);
							text.setText("Please Select SN");

							dialogok.show();

							Button btnok = (Button) dialogok
									.findViewById(R.id.btnok);
							// if button is clicked, close the custom dialog
							btnok.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									dialogok.dismiss();

								}
							});
						}

					}
				});
				Button dialogButtonno = (Button) dialogyesno
						.findViewById(R.id.btnno);
				// if button is clicked, close the custom dialog
				dialogButtonno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});

			}
		});

		// Delete uses the same yes/no confirmation flow as update.
		final Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				((TextView) findViewById(R.id.txtinfo)).setText("");
				dialogyesno = new Dialog(entryexpenditureperson.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button dialogButtonyes = (Button) dialogyesno
						.findViewById(R.id.btnyes);
				// if button is clicked, close the custom dialog
				dialogButtonyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Deletes the row whose SN is the spinner's current text.
						deletedata(spserial.getSelectedItem().toString());
					}
				});
				Button dialogButtonno = (Button) dialogyesno
						.findViewById(R.id.btnno);
				// if button is clicked, close the custom dialog
				dialogButtonno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});

			}
		});
		// Builds the list and sets the title to the row count, replacing the MAX(SN) title that
		// getcount set.
		getiddatalist();
	}

	/**
	 * Adds the main menu items. Returning true lets the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Shows MAX(SN), not a row count, in the title, and the two differ after deletions: SNs 1, 2
	 * and 5 give 5. An aggregate query without GROUP BY returns one row, so moveToFirst has a row
	 * even on an empty table. This method also opens sampleDB.
	 */
	public void getcount() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		query = ("SELECT MAX(SN) FROM " + tableName);
		Cursor mCursor = sampleDB.rawQuery(query, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
			Integer cnt = mCursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

	}

	/**
	 * The next SN is one past the largest stored SN, so a max of 7 gives 8, and gaps left by
	 * deletions are not reused. Opening sampleDB here also serves adddata's duplicate check and
	 * insert.
	 */
	public Integer getlastid() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Integer cnt = 1;
		query = ("SELECT MAX(SN) FROM " + tableName);
		Cursor mCursor = sampleDB.rawQuery(query, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
			cnt = mCursor.getInt(0);
			cnt = cnt + 1;
		}
		return cnt;
	}

	/**
	 * Reads an address for the row matched against the SN spinner's text, then puts it in the
	 * title and, with "1" appended, into the address field.
	 */
	public void getdetails() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String sql = ("SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '"
				+ spserial.getSelectedItem() + "'");
		Cursor mCursor = sampleDB.rawQuery(sql, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
			String title = mCursor.getString(0);
			setTitle(title);

			try {
				txtaddress = (EditText) findViewById(R.id.txtaddress);

				title = title + "1";
				txtaddress.setText(title);

			} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * sn is concatenated into the SQL, so it must be an SN string taken from the spinner. The
	 * getString indexes follow the column order of this SELECT. When no row has that SN,
	 * moveToFirst fails and the get calls throw an exception that the SQLiteException catch does
	 * not handle.
	 */
	public void getdetailsaspercursor(String sn) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			Cursor mCursor = sampleDB.rawQuery(
					"SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "
							+ tableName
							+ "   where SN = "
							+ sn, null);
			mCursor.moveToFirst();
			COL_SN = mCursor.getInt(0);
			COL_NAME = mCursor.getString(1);
			COL_WING = mCursor.getString(2);
			COL_ACCO = mCursor.getString(3);
			COL_ADDRESS = mCursor.getString(4);
			COL_EMAIL = mCursor.getString(5);
			COL_PHONE = mCursor.getString(6);
			COL_REMARK = mCursor.getString(7);
			COL_DOB = mCursor.getString(8);
			COL_DOJ = mCursor.getString(9);
			COL_DOL = mCursor.getString(10);
			COL_NOMNAME = mCursor.getString(11);
			COL_NOMADD = mCursor.getString(12);
			COL_NOMREL = mCursor.getString(13);
			// Fills the form from the values just read. SN, wing and acco stay in the statics but
			// are not shown.
			assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE,
					COL_REMARK, COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME,
					COL_NOMADD, COL_NOMREL);
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a new row from the form and inserts it unless getduplicate finds a match. getlastid,
	 * called first, also opens sampleDB for the duplicate check and the insert.
	 */
	public void adddata() {

		COL_SN = getlastid();
		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_WING = "-";
		COL_ACCO = "-";
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();

		if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();
		} else {
			COL_DOB = "-";
		}
		COL_DOB = "-";
		COL_DAY = "-";
		COL_MONTH = "-";
		COL_GROUP = "-";
		if (txtdoj.getText().toString() != null) {
			COL_DOJ = txtdoj.getText().toString();
		} else {
			COL_DOJ = "-";
		}
		if (txtdol.getText().toString() != null) {
			COL_DOL = txtdol.getText().toString();
		} else {
			COL_DOL = "-";
		}
		COL_DOJ = "-";
		COL_DOL = "-";
		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

		// Blank fields are stored as "-", the same marker clearx puts in the date fields.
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

		// Strips leading whitespace after uppercasing, so "  ab" becomes "AB". The assignments
		// after it set wing, acco, DOB, DAY_, MONTH_, GROUP_, doj, dol, nomname, nomadd and nomrel
		// to "-". Only SN, name, address, email, phone and remark come from the form.
		COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		COL_WING = "-";
		COL_ACCO = "-";
		COL_DOB = "-";
		COL_DAY = "-";
		COL_MONTH = "-";
		COL_GROUP = "-";
		COL_DOJ = "-";
		COL_DOL = "-";
		COL_NOMNAME = "-";
		COL_NOMADD = "-";
		COL_NOMREL = "-";
		// values are bound as parameters so quotes in user input are stored safely
		Object[] temp = { COL_SN.toString(), COL_NAME, COL_WING,
				COL_ACCO, COL_ADDRESS, COL_EMAIL,
				COL_PHONE, COL_REMARK, COL_DOB,
				COL_DAY, COL_MONTH, COL_GROUP,
				COL_DOJ, COL_DOL, COL_NOMNAME,
				COL_NOMADD, COL_NOMREL };

		// The INSERT has no column list, so the 17 values in temp must follow the table's column
		// order. With wing and acco both "-", the duplicate check in effect matches on name and
		// phone.
		if (!getduplicate(COL_NAME, COL_PHONE, COL_WING, COL_ACCO)) {
			sampleDB.execSQL("INSERT INTO " + tableName
					+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", temp);
			getiddatalist();
			Toast.makeText(this.getApplicationContext(), "Data Saved",
					Toast.LENGTH_LONG).show();
			// getcount reopens sampleDB for getiddata, which reads it, and the handle is closed
			// last.
			clearx();
			getcount();
			getiddata();
			sampleDB.close();

		} else {
			Toast.makeText(getApplicationContext(),
					"Name , Phone No, Prperty Details already exist",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Overwrites the row with SN sn using the form's values. sn is concatenated into the SQL while
	 * the values are bound as parameters.
	 */
	public void updatedata(String sn) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			checkx();
			// checkx sets COL_GROUP to "-", and this line replaces it with the property spinner's
			// selection, so wing and GROUP_ both receive that selection.
			COL_GROUP = spwing.getSelectedItem().toString();
			if (COL_NAME != null) {
				// acco is not among the set columns, so the spacco selection that checkx reads is
				// not stored.
				String str = "update "
						+ tableName
						+ " set Name = ?, wing = ?, ADDRESS = ?, EMAIL = ?"
						+ ", PHONE = ?, REMARK = ? , DOB = ? , DAY_ = ?"
						+ " ,MONTH_ = ? ,GROUP_ = ? ,doj = ? ,dol = ?"
						+ " ,nomname = ? ,nomadd = ? ,nomrel = ?  where SN = " + sn + "";
				sampleDB.execSQL(str, new Object[] { COL_NAME, COL_WING,
						COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB,
						COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
						COL_NOMNAME, COL_NOMADD, COL_NOMREL });
				// The handle is closed before the refresh. getiddatalist reopens it, and getiddata
				// then reads the reopened handle.
				sampleDB.close();
				getiddatalist();
				Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
				clearx();
				getcount();
				getiddata();
			}
		} catch (SQLiteException se) {
			// On an SQLiteException the status field shows the failure instead of a toast.
			txtinfo.setText("Not Updated");
		}
	}

	/**
	 * Removes the row with SN sn, then refreshes. getiddatalist opens the handle and the close
	 * follows it. getcount then reopens the handle so getiddata can read it.
	 */
	public void deletedata(String sn) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// sn is concatenated into the SQL. Callers pass the SN spinner text.
			String str = "delete from " + tableName + " where SN = " + sn
					+ "";
			sampleDB.execSQL(str);
			getiddatalist();
			Toast.makeText(getApplicationContext(), "Data Deleted",
					Toast.LENGTH_LONG).show();
			sampleDB.close();
			clearx();
			getcount();
			getiddata();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Refills the SN spinner with a "Select SN" placeholder at position 0, followed by every SN in
	 * table order. It also attaches the listener that loads a picked row into the form. It clears
	 * the form first and reads sampleDB as the caller left it open.
	 */
	public void getiddata() {
		clearx();
		results.clear();

		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Select SN");
		try {
			String sql = "SELECT SN FROM " + tableName;
			Cursor cursor = sampleDB.rawQuery(sql, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						String sn = cursor.getString(cursor
								.getColumnIndex("SN"));
						results.add(sn);
					} while (cursor.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Position 0 is the placeholder and loads nothing. Any other entry is an SN string
				// that getdetailsaspercursor places into its query.
				String selectedsn = String.valueOf(spserial.getSelectedItem());
				if (selectedsn != "Select SN") {
					getdetailsaspercursor(selectedsn);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/**
	 * Fills the property spinner with a "Property" placeholder followed by the WING value of each
	 * flatdetail row, replacing the groupx adapter set in onCreate. A WING value shared by several
	 * rows appears once per row.
	 */
	public void getwing() {
		wingarray.clear();
		spwing = (Spinner) findViewById(R.id.spsoc);
		wingarray.add("Property");
		try {
			String sql = "SELECT WING FROM flatdetail";
			Cursor cursor = sampleDB.rawQuery(sql, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						String wing = cursor.getString(cursor
								.getColumnIndex("WING"));
						wingarray.add(wing);
					} while (cursor.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, wingarray);
			spwing.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Same pattern for spacco: a "Prop No" placeholder, then the FLATNUMBER of each flatdetail
	 * row.
	 */
	public void pronumber() {
		proparray.clear();
		spacco = (Spinner) findViewById(R.id.spacco);
		proparray.add("Prop No");
		try {
			String sql = "SELECT FLATNUMBER FROM flatdetail";
			Cursor cursor = sampleDB.rawQuery(sql, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						String flatnumber = cursor.getString(cursor
								.getColumnIndex("FLATNUMBER"));
						proparray.add(flatnumber);
					} while (cursor.moveToNext());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, proparray);
			spacco.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Returns true only when a nonmember row matches all four values. With no match, moveToFirst
	 * finds no row, reading the Name column throws, and the catch falls through to false. It reads
	 * sampleDB as already opened by the caller.
	 */
	public Boolean getduplicate(String name, String phone, String wing, String acco) {
		Cursor mCursor = sampleDB
				.rawQuery(
						"SELECT Name, PHONE FROM nonmember where Name = ? and PHONE = ? and wing = ? and acco = ?",
						new String[] { name, phone, wing, acco });
		if (mCursor != null) {
			mCursor.moveToFirst();
			try {
				String rowname = mCursor.getString(mCursor.getColumnIndex("Name"));
				if (rowname.equalsIgnoreCase(name)) {
					return true;
				}
			} catch (Exception ex) {
			}
		}
		return false;

	}

	/**
	 * Returns today's day of month as two digits, so the fifth gives "05".
	 */
	public String gettodayday() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = "";
		df = new SimpleDateFormat("dd");
		formattedDate = df.format(c.getTime());
		return formattedDate;

	}

	/**
	 * Empties the text fields and sets the three date fields to "-".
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
	 * The parameters shadow the static fields of the same names, so only the widgets are written,
	 * not the statics.
	 */
	public void assigndata(String COL_NAME, String COL_ADDRESS,
			String COL_EMAIL, String COL_PHONE, String COL_REMARK,
			String COL_DOB, String COL_DOJ, String COL_DOL, String COL_NOMNAME, String COL_NOMADD, String COL_NOMREL) {
		txtname.setText(COL_NAME);
		txtaddress.setText(COL_ADDRESS);
		txtemail.setText(COL_EMAIL);
		txtphone.setText(COL_PHONE);
		txtremark.setText(COL_REMARK);
		txtdate.setText(COL_DOB);
		txtdoj.setText(COL_DOJ);
		txtdol.setText(COL_DOL);
		txtnomname.setText(COL_NOMNAME);
		txtnomadd.setText(COL_NOMADD);
		txtnomrel.setText(COL_NOMREL);
	}

	/**
	 * Reads the whole form and both property spinners into the statics for updatedata. Text is
	 * uppercased except the dates, blanks become "-", the name loses leading whitespace, and DAY_,
	 * MONTH_ and GROUP_ are set to "-".
	 */
	public void checkx() {
		COL_NAME = txtname.getText().toString().toUpperCase();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();
		COL_DOB = txtdate.getText().toString();

		COL_NAME = txtname.getText().toString().toUpperCase();
		// With the placeholders still selected, these read "Property" and "Prop No", which are
		// stored as given.
		COL_WING = spwing.getSelectedItem().toString();
		COL_ACCO = spacco.getSelectedItem().toString();
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
		COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();
		COL_REMARK = txtremark.getText().toString().toUpperCase();

		if (txtdate.getText().toString() != null) {
			COL_DOB = txtdate.getText().toString();
		} else {
			COL_DOB = "-";
		}
		COL_DAY = "-";
		COL_MONTH = "-";
		COL_GROUP = "-";
		if (txtdoj.getText().toString() != null) {
			COL_DOJ = txtdoj.getText().toString();
		} else {
			COL_DOJ = "-";
		}
		if (txtdol.getText().toString() != null) {
			COL_DOL = txtdol.getText().toString();
		} else {
			COL_DOL = "-";
		}

		COL_NOMNAME = txtnomname.getText().toString().toUpperCase();
		COL_NOMADD = txtnomadd.getText().toString().toUpperCase();
		COL_NOMREL = txtnomrel.getText().toString().toUpperCase();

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
	}

	/**
	 * Returns today's abbreviated month name, formatted with the default locale.
	 */
	public String gettodaymonth() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = "";
		df = new SimpleDateFormat("MMM");
		formattedDate = df.format(c.getTime());
		return formattedDate;

	}

	/**
	 * Counts the rows, sizes the parallel arrays to that count, fills them in descending SN order
	 * and binds the list to them. With three rows the title reads "Total Data   3".
	 */
	public void getiddatalist() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String sql = "SELECT count(SN) FROM " + tableName;
		Cursor mCursor = sampleDB.rawQuery(sql, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
			cnt = mCursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}

		SN = new String[cnt];
		NAME = new String[cnt];
		WING = new String[cnt];
		FLATNUMBER = new String[cnt];
		ADDRESS = new String[cnt];
		img = new Bitmap[cnt];
		EMAIL = new String[cnt];
		PHONE = new String[cnt];
		REMARK = new String[cnt];

		try {
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM "
									+ tableName + " order by SN desc , Name asc ", null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Reads exactly cnt rows from the ordered cursor. Index ix becomes the list
					// position the click handler uses.
					for (Integer ix = 0; ix < cnt; ix++) {
						SN[ix] = cursor.getString(cursor.getColumnIndex("SN"));
						NAME[ix] = cursor.getString(cursor.getColumnIndex("Name"));
						WING[ix] = cursor.getString(cursor.getColumnIndex("wing"));
						FLATNUMBER[ix] = cursor.getString(cursor.getColumnIndex("acco"));
						ADDRESS[ix] = cursor.getString(cursor.getColumnIndex("ADDRESS"));
						EMAIL[ix] = cursor.getString(cursor.getColumnIndex("EMAIL"));
						PHONE[ix] = cursor.getString(cursor.getColumnIndex("PHONE"));
						REMARK[ix] = cursor.getString(cursor.getColumnIndex("REMARK"));
						cursor.moveToNext();
					}
				}
			}

			// The list is built from the SN, NAME and PHONE arrays only, and the other arrays
			// serve the click handler.
			adapterlistthree = new CustomListAdapterthree(this, SN, NAME, PHONE);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position,
						long id) {
					// Passes the clicked row's fields to nonmemberdetail. The phone is stored
					// under the key PHONES, not PHONE.
					Bundle bundle = new Bundle();
					bundle.putString("SN", SN[position].toString());
					bundle.putString("NAME", NAME[position].toString());
					bundle.putString("WING", WING[position].toString());
					bundle.putString("FLATNUMBER", FLATNUMBER[position].toString());
					bundle.putString("ADDRESS", ADDRESS[position].toString());
					bundle.putString("EMAIL", EMAIL[position].toString());
					bundle.putString("PHONES", PHONE[position].toString());
					bundle.putString("REMARK", REMARK[position].toString());
					Intent intent = new Intent(entryexpenditureperson.this,
							nonmemberdetail.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

}
