/*
 * Records society-style bills in the SQLite table billtable. Each bill is a set of rows that share
 * one SN, and each row gets its own BILLSERIALNUMBER. onCreate fills the spinners and
 * auto-complete boxes from the member, charges and billtable tables, then wires the buttons:
 * saving calls adddata, which inserts a row and redraws the bill with getbillx, while the delete
 * buttons remove a whole bill or one row of it. Choosing a member runs isbillmadethismonth, fills
 * the name, wing and property fields, then calls getpreviousbalance, whose dialog can append a
 * previous-balance row and a late-charge row. The methods pass values to one another through
 * instance fields such as SN, DATEX, BILLMONTH, balancex and lateamount, so a later call reads
 * what an earlier one left there.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Activity whose instance fields act as scratch space shared between the query, insert and dialog
 * methods below; most methods rebind their views with findViewById instead of relying on
 * onCreate's lookups.
 */
public class bill extends Activity {

	Button btnclose,btnlastdate,btnserial,btnsavedata,btndelete;
	Button btndatex,btnnew;
	TextView txtbillnumber,txtwelcome,txtinfo,txttotal,txtdate,txtbill2,
	txtlastdate,txtname,txtwing,txtpropnum,txtbillmob;

	Spinner spserial,spmembernum,spcharges,spserialofbill;
	EditText txtremark,txtamount;
	AutoCompleteTextView actxt,actxtregn;
	ListView lstbill;
	CheckBox chkone;
	
	/**
	 * Adapter for lstbill showing three parallel columns of the current bill: serial number, fee
	 * type and fee amount.
	 */
	CustomListAdapterthree adapterlist;

	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	int positionofcursor;

	Dialog dialog,dialogyesno,dialogok ;

	

	/**
	 * Name of the database opened into sampleDB in onCreate; it comes from zcommon so other
	 * screens can use the same file.
	 */
	String dbName = zcommon.commondatabase;

	/**
	 * Row count of the bill last loaded by getbillx; it sizes every ...Q array, so it must be set
	 * before they are allocated.
	 */
	Integer cnt;

	/**
	 * Column values of one billtable row being written; adddata, addpreviousdata and addlatecharge
	 * fill them in the same order as the INSERT binds them. getpreviousbalance also overwrites
	 * DATEX and LASTDATE with a stored bill's dates.
	 */
	Integer  SN = 0 ;
	String DATEX = "-";
	Integer BILLSERIALNUMBER = 0;
	Integer BILLMONTH = 0;
	Integer BILLYEAR = 0;
	Integer MEMBERNUMBER = 0;
	String  MEMBERNAME  = "-";
	String  WING   = "-" ;
	String  FLATNUMBER = "-";
	String  FEETYPE    = "-" ;
	Double   FEEAMOUNT = 0.0 ;
	Double   DUEAMOUNT = 0.0;
	Double   LATEFEE   = 0.0 ;
	String  LASTDATE   = "-" ;
	String  REMARK  	= "-" ;

	/**
	 * Parallel per-row arrays for the loaded bill, one index per row; getbillx reallocates them to
	 * cnt entries and the close button swaps in one-entry arrays holding blanks.
	 */
	String[] SNQ =  new String[4];
	String[] DATEXQ =  new String[4];
	String[] BILLSERIALNUMBERQ =  new String[4];
	String[] BILLMONTHQ =  new String[4];
	String[] BILLYEARQ =  new String[4];
	String[] MEMBERNUMBERQ =  new String[4];
	String[] MEMBERNAMEQ =  new String[4];
	String[] WINGQ   =  new String[4] ;
	String[] FLATNUMBERQ  =  new String[4];
	String[] FEETYPEQ     =  new String[4] ;
	String[] FEEAMOUNTQ    =  new String[4];
	String[] DUEAMOUNTQ    =  new String[4];
	String[] LATEFEEQ     =  new String[4] ;
	String[] LASTDATEQ     =  new String[4] ;
	String[] REMARKQ       =  new String[4];
	String[] totalx        =  new String[4];

	Integer billnumber = 0 ;
	int i =0;
	int serialnum =0;

	String nameofitem ="-";
	Double costofitem =0.0;
	int quantityofitem =0;
	String customername ="-";
	String remark="-";
	String remarkdate="-";
	int dayx = 0 ;
	int monthx =0;
	String groupx="-";
	String mob="";
	Integer  tax = 0;
	/**
	 * Results of getpreviousbalance: bill total, payments up to and after the last date, their
	 * difference, the late-charge flag and the balance; addpreviousdata inserts balancex and the
	 * yes button checks lateamount.
	 */
	Double totalamountofbill = 0.0;
	Double totalpaid = 0.0;
	Double totalpaidafterlastdate = 0.0;
	Double differenceamount = 0.0;
	Double lateamount = 0.0;
	Double balancex = 0.0;

	Double costwithtax;
	Double taxofitem;
	/**
	 * Sum of the rounded row totals of the loaded bill; getbillx resets it to 0.0 before summing
	 * and shows it in txttotal.
	 */
	Double totalcostofbill = 0.0;

	/**
	 * Last member row read by getdetailsaspercursor; getamountaspercharges also writes the charge
	 * value into COL_NAME.
	 */
	Integer COL_SN = 0;
	String COL_NAME ="Name";
	String COL_WING ="wing";
	String  COL_ACCO  ="acco" ;
	String msg = null;
	String membernumber = "0";



	/**
	 * Single database handle opened in onCreate; every query and insert in the class goes through
	 * it.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Used only to build the INSERT statements; the select and delete queries spell out billtable
	 * directly.
	 */
	private static final String tableName = "billtable";
	/**
	 * Backing lists for the spinners: results for member numbers, arraybillnumber for bill
	 * numbers, arraybillserialnumber and resultsx for row serials, arraycharge for charge types.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	ArrayList<String> arraybillserialnumber = new ArrayList<String>();
	ArrayList<String> arraycharge = new ArrayList<String>();
	ArrayList<String> resultsx = new ArrayList<String>();
	ArrayList<String> customerdata = new ArrayList<String>();

	String[] cus  = new String[1] ;
	String[] cusarray  = new String[4] ;
	String[] itemarray  = new String[4] ;
	String  COL;

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill);
		
		// The database must be open before the loaders below run, since each of them queries
		// sampleDB.
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		spserial = (Spinner) findViewById(R.id.spserial);
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);
		spmembernum = (Spinner) findViewById(R.id.spmembernum);
		spcharges = (Spinner) findViewById(R.id.spcharges);
		lstbill = (ListView) findViewById(R.id.lstbill);

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtlastdate = (TextView) findViewById(R.id.txtlastdate);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
		txtname = (TextView) findViewById(R.id.txtname);
		txtwing = (TextView) findViewById(R.id.txtwing);
		txtpropnum = (TextView) findViewById(R.id.txtpropnum);
		txtbillmob = (TextView) findViewById(R.id.txtbillmob);
		txttotal = (TextView) findViewById(R.id.txttotal);
		txtamount = (EditText) findViewById(R.id.txtamount);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtbill2 = (TextView) findViewById(R.id.txtbill2);
		btnclose = (Button) findViewById(R.id.btnclose);

		btnclose = (Button) findViewById(R.id.btnclose);
		btndatex = (Button) findViewById(R.id.btndatex);
		btnlastdate = (Button) findViewById(R.id.btnlastdate);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btndelete = (Button) findViewById(R.id.btndelete);
		btnserial = (Button) findViewById(R.id.btnserial);
		btnnew = (Button) findViewById(R.id.btnnew);

		actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
		actxtregn = (AutoCompleteTextView) findViewById(R.id.actxtregn);

		// These two calls bind actxtregn and actxt and attach their pick listeners; getmembersn's
		// listener writes into actxtregn, so they run first.
		getmemberregnumberasperhint();
		getmembernameasperhint();

		// Loads bill number 0, which is below any number getlastid hands out, so the list starts
		// empty and the total reads 0.0.
		getbillx(0);
		getmembersn();
		getcharges();
		getbillsn();

		// getlastid returns MAX(SN) + 1, so with bills 1 to 7 stored the next bill shown is 8;
		// txtbill2 keeps a copy that the list click sends to billdetail.
		txtbillnumber.setText(String.valueOf(getlastid()));
		txtbill2.setText(String.valueOf(getlastid()));

		// Both date fields start as today in yyyy-MM-dd form; later code splits them on "-" and
		// takes index 0 as the year and index 1 as the month.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currentdate = sdf.format(cal.getTime());

		txtdate.setText(currentdate);
		txtlastdate.setText(currentdate);
      
		btnnew = (Button) findViewById(R.id.btnnew);
		// Prepares a fresh bill: takes the next bill number, clears the member fields and reloads
		// the empty bill 0.
		btnnew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				txtbillnumber.setText(String.valueOf(getlastid()));
				txtbill2.setText(String.valueOf(getlastid()));
				actxtregn.setText("");
				actxt.setText("");
				txtremark.setText("");
				txtpropnum.setText("");
				txtwing.setText("");

				getbillx(0);

			}
		});

		Button btnhelp = (Button) findViewById(R.id.btnhelp);
		btnhelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(bill.this, help.class);
				startActivity(intent);
			}
		});

		btnclose = (Button) findViewById(R.id.btnclose);
		// Empties the list by showing one blank row, clears the total and amount, and reloads the
		// member and charge spinners; the bill number is recomputed, but the member text fields
		// keep their values.
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				txtbillnumber.setText(String.valueOf(getlastid()));
				SNQ =  new String[1];
				BILLSERIALNUMBERQ =  new String[1];
				FEETYPEQ     =  new String[1] ;
				FEEAMOUNTQ    =  new String[1];
				BILLSERIALNUMBERQ[0] = "";
				FEETYPEQ[0] = "";
				FEEAMOUNTQ[0] = "";

				adapterlist = new CustomListAdapterthree(bill.this,BILLSERIALNUMBERQ,FEETYPEQ,FEEAMOUNTQ);
				lstbill = (ListView) findViewById(R.id.lstbill);
				lstbill.setAdapter(adapterlist);

				txttotal.setText("");
				txtamount.setText("");
				getmembersn();
				getcharges();


			}
		});

		Button btnshow = (Button) findViewById(R.id.btnshow);
		// Opens billdetail for the bill chosen in spserial, passing its number as the "SN" extra;
		// the "Bill No" placeholder is not sent.
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				if (spserial.getSelectedItem().toString() != "Bill No") {

					Bundle bundle = new Bundle();

					bundle.putString("SN", spserial.getSelectedItem().toString());

					Intent intent = new Intent(bill.this, billdetail.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

		// Each picker is built once with the current date; the first writes txtdate through
		// datePickerListener, the second writes txtlastdate through datePickerListener2.
		final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				try {
					// Not cancelable, so the picker cannot be dismissed by the back key or by
					// touching outside it; it closes only through its own buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {

				}
			}
		});

		final Calendar calendar1 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker1 = new DatePickerDialog(this,
				datePickerListener2, calendar1.get(Calendar.YEAR),
				calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));

		btnlastdate = (Button) findViewById(R.id.btnlastdate);
		btnlastdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					datePicker1.setCancelable(false);
					datePicker1.setTitle("Select the date");
					datePicker1.show();
				} catch (Exception e) {
                 
				}

			}
		});

		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		// Before saving, a blank or "Name" registration becomes "0" and a blank amount becomes
		// "0", so the parseInt and parseDouble calls in adddata get numbers; after the insert,
		// getbillsn refreshes the bill spinner so a new bill number appears.
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (actxtregn.getText().toString().equalsIgnoreCase("")) {
					actxtregn.setText("0");
				}
				if (actxtregn.getText().toString().equalsIgnoreCase("Name")) {
					actxtregn.setText("0");
				}
				if (actxtregn.getText().toString().equalsIgnoreCase(null)) {
					actxtregn.setText("0");
				}
				if (txtamount.getText().toString().equalsIgnoreCase(null)) {
					txtamount.setText("0");
				}
				if (txtamount.getText().toString().equalsIgnoreCase("")) {
					txtamount.setText("0");
				}

				if (actxtregn.getText().toString() != "Select Reg No") {
					membernumber = actxtregn.getText().toString();
					adddata();
					getbillsn();

				} else {
					Toast.makeText(getApplicationContext(),
							"Select Reg No", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		btndelete = (Button) findViewById(R.id.btndelete);
		// Asks for confirmation, then deletes every row of the bill chosen in spserial and reloads
		// the bill spinner, the empty bill 0 and the serial spinner for bill 0.
		btndelete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				TextView info = (TextView) findViewById(R.id.txtinfo);

				info.setText("");

				dialogyesno = new Dialog(bill.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno
						.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialogyesno.dismiss();

						// With the "Bill No" placeholder selected, nothing is deleted and only a
						// toast is shown.
						if (spserial.getSelectedItem().toString()
								.equalsIgnoreCase("Bill No")) {
							Toast.makeText(getApplicationContext(),
									"Select Bill Number", Toast.LENGTH_LONG)
									.show();
						}
						else

						{
							deletedata(spserial.getSelectedItem().toString());
							getbillsn();
							getbillx(0);
							getbillserial(0);

						}

					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();

						dialogyesno.dismiss();

					}
				});
			}
		});


		Button btndeleteserial = (Button) findViewById(R.id.btndeleteserial);
		// Same confirmation flow as delete, but removes a single row identified by the selected
		// bill number and the selected serial in spserialofbill.
		btndeleteserial.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				TextView info = (TextView) findViewById(R.id.txtinfo);

				info.setText("");

				dialogyesno = new Dialog(bill.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno
						.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						dialogyesno.dismiss();

						if (spserial.getSelectedItem().toString()
								.equalsIgnoreCase("Bill No")) {
							Toast.makeText(getApplicationContext(),
									"Select Bill Number and Serial No", Toast.LENGTH_LONG)
									.show();
							// The return keeps the placeholder text away from the parseInt calls
							// below, which would throw on "Bill No".
							return;
						}
						else

						{
							deleteserialdata(spserial.getSelectedItem().toString(),spserialofbill.getSelectedItem().toString());
						}
						// Reloads the serial spinner and the list for the same bill, so the
						// deleted row disappears from both.
						getbillserial(Integer.parseInt(spserial.getSelectedItem().toString()));

						getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));

						if (spserial.getSelectedItem().toString() != "Bill No") {
							getbillx(Integer.parseInt(spserial.getSelectedItem().toString()));
						}
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();

						dialogyesno.dismiss();

					}
				});
			}

		});

	}

	/**
	 * Removes all rows of bill no with a bound parameter; the other bills keep their numbers, and
	 * a failure is reported in txtinfo instead of a toast.
	 */
	public void deletedata(String no) {

		try {

			String sqlquery = "delete from billtable where SN = ?";

			sampleDB.execSQL(sqlquery, new Object[] { no });

			Toast.makeText(getApplicationContext(), "Data Deleted",
					Toast.LENGTH_LONG).show();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Removes one row of a bill. The remaining rows keep their serials, and getlastserail
	 * continues from MAX + 1: deleting serial 3 from 1, 2, 3 makes the next row 3 again, while
	 * deleting 2 leaves a gap.
	 */
	public void deleteserialdata(String no,String serial) {

		try {

			String sqlquery = "delete from billtable where SN = ? and BILLSERIALNUMBER = ?" ;

			sampleDB.execSQL(sqlquery, new Object[] { no, serial });

			Toast.makeText(getApplicationContext(), "Data Deleted",
					Toast.LENGTH_LONG).show();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}


	/**
	 * Fills spserialofbill with the distinct serials of bill SN in ascending order; getbillsn
	 * calls it each time a bill is chosen.
	 */
	public void getserialofbill(int SN) {

		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);
		resultsx.clear();
		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT distinct(BILLSERIALNUMBER) FROM billtable where SN = "  + SN  + " order by BILLSERIALNUMBER asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String serial = c.getString(c
								.getColumnIndex("BILLSERIALNUMBER"));

						resultsx.add(serial);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, resultsx);

			spserialofbill.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}


	/**
	 * Next free bill number, computed as MAX(SN) + 1 over all rows; e.g. stored bills 1, 2 and 5
	 * give 6.
	 */
	public Integer getlastid() {

		Integer x = 1;

		String countQuery = "SELECT MAX(SN) FROM billtable";
		Cursor cursor1 = sampleDB.rawQuery(countQuery, null);
		if (cursor1 != null) {
			cursor1.moveToFirst();
			x = cursor1.getInt(0) + 1;
		}
		return x;
	}

	/**
	 * Next free row serial within bill code, computed as MAX(BILLSERIALNUMBER) + 1 for that bill
	 * only; serials 1, 2 and 4 give 5. Each insert method calls it while building its values.
	 */
	public Integer getlastserail(Integer code) {

		Integer x = 1;

		String countQuery = "SELECT MAX(BILLSERIALNUMBER) FROM billtable where SN = " + code;
		Cursor cursor1 = sampleDB.rawQuery(countQuery, null);
		if (cursor1 != null) {
			cursor1.moveToFirst();
			x = cursor1.getInt(0) + 1;
		}
		return x;
	}

	/**
	 * Loads bill code into the list in two passes: a count query sizes the ...Q arrays, then a row
	 * query fills them in descending serial order while summing the rounded fees into
	 * totalcostofbill. It also installs the click listener that opens billdetail.
	 */
	public void getbillx(Integer code) {

		Double

				l_total = 0.0,
				l_tax = 0.0,
				l_amount = 0.0;

		txttotal.setText("");

		String s = "SELECT count(BILLSERIALNUMBER) FROM billtable where SN = "
				+ code;
		Cursor c = sampleDB.rawQuery(s, null);

		if (c != null) {
			c.moveToFirst();

			cnt = c.getInt(0);

			// The window title shows how many rows the bill has, e.g. "Total Serial   3".
			setTitle("Total Serial   " + cnt.toString() );  
		}

		SNQ =  new String[cnt] ;
		DATEXQ    =  new String[cnt] ;
		BILLSERIALNUMBERQ =  new String[cnt];
		BILLMONTHQ =  new String[cnt];
		BILLYEARQ =  new String[cnt];
		MEMBERNUMBERQ =  new String[cnt];
		MEMBERNAMEQ =  new String[cnt];
		WINGQ   =  new String[cnt] ;
		FLATNUMBERQ  =  new String[cnt] ;
		FEETYPEQ     =  new String[cnt] ;
		FEEAMOUNTQ    =  new String[cnt];
		DUEAMOUNTQ    =  new String[cnt] ;
		LATEFEEQ     =  new String[cnt] ;
		LASTDATEQ     =  new String[cnt] ;
		REMARKQ       =  new String[cnt];
		totalx        =  new String[cnt];

		l_total = 0.0;
		l_tax = 0.0;
		l_amount = 0.0;

		totalcostofbill =  0.0;
		taxofitem = 0.0;
		try {

			Cursor cr = sampleDB.rawQuery(


					"SELECT SN , DATEX,BILLSERIALNUMBER " +
							",BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING " +
							",FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE" +
							",REMARK  FROM billtable " +
							"where SN = "    + code +
							" order by BILLSERIALNUMBER desc"

					, null);

			if (cr != null) {
				if (cr.moveToFirst()) {
					// The loop runs exactly cnt times, so it depends on the count query and this
					// row query selecting the same rows; both filter on the same SN.
					for (Integer i = 0; i < cnt; i++) {  

						SNQ[i] = cr.getString(cr.getColumnIndex("SN"));
						DATEXQ[i] = cr.getString(cr.getColumnIndex("DATEX"));
						BILLSERIALNUMBERQ[i] = cr.getString(cr.getColumnIndex("BILLSERIALNUMBER"));
						BILLMONTHQ[i] = cr.getString(cr.getColumnIndex("BILLMONTH"));
						BILLYEARQ[i] = cr.getString(cr.getColumnIndex("BILLYEAR"));
						MEMBERNUMBERQ[i] = cr.getString(cr.getColumnIndex("MEMBERNUMBER"));
						MEMBERNAMEQ[i] = cr.getString(cr.getColumnIndex("MEMBERNAME"));
						WINGQ[i] = cr.getString(cr.getColumnIndex("WING"));
						FLATNUMBERQ[i] = cr.getString(cr.getColumnIndex("FLATNUMBER"));
						FEETYPEQ[i] = cr.getString(cr.getColumnIndex("FEETYPE"));
						FEEAMOUNTQ[i] = cr.getString(cr.getColumnIndex("FEEAMOUNT"));
						DUEAMOUNTQ[i] = cr.getString(cr.getColumnIndex("DUEAMOUNT"));
						LATEFEEQ[i]  = cr.getString(cr.getColumnIndex("LATEFEE"));
						LASTDATEQ[i]  = cr.getString(cr.getColumnIndex("LASTDATE"));
						REMARKQ[i]  = cr.getString(cr.getColumnIndex("REMARK"));

						l_total = 0.0;
						l_tax = 0.0;
						l_amount = 0.0;

						// FEEAMOUNT is read as text and parsed; a stored value that is not a
						// number throws NumberFormatException, which the SQLiteException handler
						// below does not catch.
						l_amount = Double.parseDouble(cr
								.getString(cr.getColumnIndex("FEEAMOUNT")));

						// taxofitem is set to 0.0 before the loop, so each row total equals its
						// fee amount before rounding.
						l_total = l_amount  + taxofitem;

						// "#.##" keeps at most two decimals, e.g. 10.456 becomes 10.46. The
						// running total is rounded again after each row: 10.46 + 5.1 = 15.56. The
						// dot of Locale.US is what Double.valueOf reads back.
						DecimalFormat f1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
						l_total = Double.valueOf((f1.format(l_total)));

						// totalx keeps each rounded row total, but the adapter below is given the
						// raw FEEAMOUNTQ strings.
						totalx[i] = l_total.toString() ;

						totalcostofbill = totalcostofbill + l_total;

						totalcostofbill = Double.valueOf(f1.format(totalcostofbill));

						cr.moveToNext();
					}
				}
			}
			// Only serial, fee type and fee amount go to the list; the other arrays stay in the
			// fields.
			adapterlist  = new CustomListAdapterthree(bill.this,
					BILLSERIALNUMBERQ,FEETYPEQ,FEEAMOUNTQ);
			
			lstbill = (ListView)findViewById(R.id.lstbill);

			lstbill.setAdapter(adapterlist);

			txttotal.setText(totalcostofbill.toString());



			// A click on any row that has an SN opens billdetail with txtbill2's number, not the
			// clicked row's own SN.
			lstbill.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{ 

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					Bundle bundle;

					bundle = new Bundle();

					if (SNQ[arg2]  !=   null  ) {

						bundle.putString("SN",   txtbill2.getText().toString());  

						Intent intent = new Intent(bill.this, billdetail.class);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			});





		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Fills spmembernum with the placeholder "Select Reg No" followed by every member SN in
	 * ascending order, and attaches the listener that starts a bill for the chosen member.
	 */
	public void getmembersn() {

		results.clear();
		spmembernum = (Spinner) findViewById(R.id.spmembernum);

		results.clear();
		results.add("Select Reg No");

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT SN FROM member order by sn asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String sn = c.getString(c
								.getColumnIndex("SN"));

						results.add(sn);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);

			spmembernum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// On a real member choice it warns if the member already has a bill in txtdate's month,
		// fills the registration, name, wing and property fields, then asks getpreviousbalance
		// about the period from zcommon.date1 up to txtdate.
		spmembernum
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {

				String x = String.valueOf((spmembernum).getSelectedItem());
				// The spinner reports its first item as soon as it is laid out; skipping the
				// placeholder keeps that from running lookups and showing dialogs.
				if (x != "Select Reg No") {

					isbillmadethismonth(Integer.parseInt(x));
					actxtregn.setText(x);
					getdetailsaspercursor(x);   

					DATEX =	txtdate.getText().toString();

					String datevalues[] = DATEX.split("-");

					BILLMONTH = Integer.parseInt(datevalues[1]);
					BILLYEAR = Integer.parseInt(datevalues[0]);
					getpreviousbalance("Member",Integer.parseInt(x),zcommon.date1,DATEX);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


	}

	/**
	 * Fills spserial with "Bill No" followed by each distinct bill number, newest first, and
	 * attaches a listener that opens billdetail as soon as a bill is chosen.
	 */
	public void getbillsn() {

		arraybillnumber.clear();
		spserial = (Spinner) findViewById(R.id.spserial);

		arraybillnumber.clear();
		arraybillnumber.add("Bill No");

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT distinct(SN) FROM billtable order by SN desc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String sn = c.getString(c
								.getColumnIndex("SN"));

						arraybillnumber.add(sn);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arraybillnumber);

			spserial.setAdapter(adapter);

			spserial
			.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {

					String selx = String.valueOf((spserial).getSelectedItem());  

					if (selx != "Bill No") {

						Bundle bundle;

						bundle = new Bundle();

						if (spserial.getSelectedItem().toString() != "Bill No") {  

							String tx =  spserial.getSelectedItem().toString() ;

							bundle.putString("SN",tx);  

							Intent intent = new Intent(bill.this, billdetail.class);
							intent.putExtras(bundle);
							startActivity(intent);

							// After billdetail is started, the serial spinner here is also filled
							// for the same bill, so the delete-serial button has choices once the
							// user comes back.
							getserialofbill(Integer.parseInt(tx));

						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});


		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Fills spserialofbill with every row serial of bill sn in ascending order, with no
	 * placeholder; deleting and reloading call it in place of getserialofbill.
	 */
	public void getbillserial(Integer sn) {

		arraybillserialnumber.clear();
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);

		arraybillserialnumber.clear();

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT BILLSERIALNUMBER FROM billtable where SN  = " + sn + " order by BILLSERIALNUMBER asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String serial = c.getString(c
								.getColumnIndex("BILLSERIALNUMBER"));

						arraybillserialnumber.add(serial);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arraybillserialnumber);

			spserialofbill.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Fills spcharges with "Select Charges" followed by the charge types in alphabetical order;
	 * choosing a real type copies its stored value into txtamount.
	 */
	public void getcharges() {

		arraycharge.clear();
		spcharges = (Spinner) findViewById(R.id.spcharges);
		arraycharge.clear();
		arraycharge.add("Select Charges");

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT TYPEOFCHARGES FROM charges order by TYPEOFCHARGES asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String tc = c.getString(c
								.getColumnIndex("TYPEOFCHARGES"));

						arraycharge.add(tc);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arraycharge);

			spcharges.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spcharges
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {

				String x = String.valueOf((spcharges).getSelectedItem());


				if (x != "Select Charges") {
					getamountaspercharges(x);   


				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Builds one billtable row from the screen and inserts it into the bill shown in
	 * txtbillnumber, then reloads that bill so the list and the total include the new row.
	 */
	public void adddata() {

		if (actxtregn.getText().toString().equalsIgnoreCase("")) {
			actxtregn.setText("0");
		}
		if (actxtregn.getText().toString().equalsIgnoreCase("Name")) {
			actxtregn.setText("0");
		}
		if (actxtregn.getText().toString().equalsIgnoreCase(null)) {
			actxtregn.setText("0");
		}
		if (txtamount.getText().toString().equalsIgnoreCase(null)) {
			txtamount.setText("0");
		}
		if (txtamount.getText().toString().equalsIgnoreCase("")) {
			txtamount.setText("0");
		}

		SN = Integer.parseInt(txtbillnumber.getText().toString());
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		BILLMONTH = 0;
		BILLYEAR = 0;
		// parseInt throws on text that is not a number; only blank input and the word "Name" are
		// turned into "0" above.
		MEMBERNUMBER =  Integer.parseInt(actxtregn.getText().toString());
		MEMBERNAME  = actxt.getText().toString();
		WING      = txtwing.getText().toString();
		FLATNUMBER = txtpropnum.getText().toString();
		FEETYPE    = spcharges.getSelectedItem().toString() ;

		// Leaving the charge spinner on its placeholder stores an empty fee type.
		if (FEETYPE.equalsIgnoreCase("Select Charges")) {
			FEETYPE ="";
		}

		FEEAMOUNT   = Double.parseDouble(txtamount.getText().toString());
		DUEAMOUNT  = Double.parseDouble("0");
		LATEFEE  = Double.parseDouble("0");
		LASTDATE   = txtlastdate.getText().toString();
		REMARK  = txtremark.getText().toString();

		// DATEX is in yyyy-MM-dd form, so index 0 is the year and index 1 is the month.
		String datevalues[] = DATEX.split("-");

		BILLMONTH = Integer.parseInt(datevalues[1]);
		BILLYEAR = Integer.parseInt(datevalues[0]);

		try {

			// The INSERT lists no columns, so this order has to match billtable's column order:
			// SN, DATEX, serial, month, year, member number, name, wing, flat, fee type, fee
			// amount, due, late fee, last date, remark. The serial is taken from getlastserail,
			// not from the BILLSERIALNUMBER field.
			Object[] VALUES = new Object[] { SN, DATEX,
					getlastserail(SN),
					BILLMONTH, BILLYEAR,
					MEMBERNUMBER, MEMBERNAME, WING,
					FLATNUMBER, FEETYPE,
					FEEAMOUNT, DUEAMOUNT,
					LATEFEE, LASTDATE,
					REMARK };

			sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", VALUES);
			Toast.makeText(getApplicationContext(), "Saved",
					Toast.LENGTH_LONG).show();

			getbillx(SN);   

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage().toString());
			Toast.makeText(getApplicationContext(), se.getMessage().toString(),
					Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Appends a "PREVIOUS BALANCE" row to the bill in txtbillnumber, with balancex as its amount.
	 * It relies on getpreviousbalance having set balancex just before.
	 */
	public void addpreviousdata() {


		SN = Integer.parseInt(txtbillnumber.getText().toString());
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;
		BILLMONTH = 0;
		BILLYEAR = 0;

		if (actxtregn.getText().toString().equalsIgnoreCase("")) {
			actxtregn.setText("0");
		}

		if (actxtregn.getText().toString().equalsIgnoreCase(null)) {
			actxtregn.setText("0");
		}


		MEMBERNUMBER =  Integer.parseInt(actxtregn.getText().toString());
		MEMBERNAME  = actxt.getText().toString();
		WING      = txtwing.getText().toString();
		FLATNUMBER = txtpropnum.getText().toString();
		FEETYPE    = "PREVIOUS BALANCE" ;
		FEEAMOUNT   = balancex ;
		DUEAMOUNT  = Double.parseDouble("0");
		LATEFEE  = Double.parseDouble("0");
		LASTDATE   = txtlastdate.getText().toString();
		REMARK  = "Previous Balance";

		String datevalues[] = DATEX.split("-");

		BILLMONTH = Integer.parseInt(datevalues[1]);
		BILLYEAR = Integer.parseInt(datevalues[0]);

		// Any non-zero balance is inserted, so an advance (negative balance) becomes a negative
		// fee row; a zero balance adds nothing.
		if (balancex != 0.0) {

			try {

				Object[] VALUES = new Object[] { SN, DATEX,
						getlastserail(SN),
						BILLMONTH, BILLYEAR,
						MEMBERNUMBER, MEMBERNAME, WING,
						FLATNUMBER, FEETYPE,
						FEEAMOUNT, DUEAMOUNT,
						LATEFEE, LASTDATE,
						REMARK };

				sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", VALUES);
				Toast.makeText(getApplicationContext(), "Saved",
						Toast.LENGTH_LONG).show();

				getbillx(SN);   

			} catch (SQLiteException se) {
				txtinfo.setText(se.getMessage().toString());
				Toast.makeText(getApplicationContext(), se.getMessage().toString(),
						Toast.LENGTH_LONG).show();

			}
		}

	}

	/**
	 * Looks up member no and copies Name, wing and acco into the three text fields; when no row
	 * matches, the fields keep their old text.
	 */
	public void getdetailsaspercursor(String no) {
		try {
			Cursor c = sampleDB

					.rawQuery(
							"SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member "
									+ "  where SN = ?"

									, new String[] { no });
			c.moveToFirst();

			if (c.getCount() > 0) {
				COL_SN = c.getInt(0);
				COL_NAME = c.getString(1);
				COL_WING = c.getString(2);
				COL_ACCO = c.getString(3);

				actxt.setText(COL_NAME);  
				txtwing.setText(COL_WING);
				txtpropnum.setText(COL_ACCO);

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Puts the stored value of charge type no into txtamount as text; an unknown type leaves the
	 * amount unchanged.
	 */
	public void getamountaspercharges(String no) {
		try {
			Cursor c = sampleDB
					.rawQuery(
							"SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?", new String[] { no });
			c.moveToFirst();
			if (c.getCount() > 0) {   

				COL_NAME = c.getString(0);
				txtamount.setText(COL_NAME); 

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Checks for any billtable row for this member in txtdate's month and year. It shows an
	 * information dialog and returns true when one exists, but it does not stop a second bill from
	 * being made. It also overwrites the BILLMONTH and BILLYEAR fields.
	 */
	public boolean isbillmadethismonth(Integer iregnumber) {
		boolean bx = false;
		String datevalues[] = txtdate.getText().toString().split("-");

		BILLMONTH = Integer.parseInt(datevalues[1]);
		BILLYEAR = Integer.parseInt(datevalues[0]);

		Cursor cur = sampleDB.rawQuery("SELECT SN FROM billtable where BILLMONTH = " + 
				BILLMONTH + " and BILLYEAR = " + BILLYEAR + " and MEMBERNUMBER = " + iregnumber , null);
		if (cur != null) {
			cur.moveToFirst();
			if (cur.getCount() > 0) {
				dialogok = new Dialog(bill.this);
				dialogok.setContentView(R.layout.dialogok);
				dialogok.setTitle("Infomation");
				TextView txt = (TextView) dialogok.findViewById(R.id.txt);
				txt.setText("Bill for this month already made. Confirm need second Bill ?");
				dialogok.show();

				Button btnok = (Button) dialogok.findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialogok.dismiss();

					}
				});

				bx = true;

			}
		}
		return bx;
	}

	/**
	 * Works out what the member owes from their latest bill in the period fromdate..todate. It
	 * sums that bill's fees, then sums the payments in transactiontable made between the bill's
	 * date and its last date, and separately those made after the last date. The result goes into
	 * balancex and lateamount, and a yes/no dialog offers to carry the balance into the current
	 * bill.
	 */
	public void getpreviousbalance(String sGroup,Integer iRegnumber, String fromdate, String todate) {

		Integer code = iRegnumber ;
		String group      =  sGroup;           

		try {
			// The dates are yyyy-MM-dd text, so comparing them as strings gives the same order as
			// comparing the dates. code is replaced by the newest matching bill number.
			Cursor cur = sampleDB.rawQuery("SELECT max(SN) FROM billtable where MEMBERNUMBER = " + 
					code + " and DATEX >= ? and DATEX <= ?", new String[] { fromdate, todate });
			if (cur != null) {
				if (cur.moveToFirst()) {
					code = cur.getInt(0);
					cur.close();
				}

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		try {
			Cursor cur = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + code , null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					totalamountofbill = cur.getDouble(0);
					cur.close();
				}
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		try {
			// DATEX and LASTDATE are overwritten with the found bill's dates, read from its first
			// row; the insert methods re-read both dates from the text views, so these values stay
			// local to this calculation.
			Cursor cur = sampleDB.rawQuery("SELECT DATEX FROM billtable where SN = " + code , null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					DATEX  = cur.getString(0);
					cur.close();
				}

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		try {
			Cursor cur = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + code , null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					LASTDATE  = cur.getString(0);
					cur.close();
				}

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		try {

			// Payments are matched by group and by the member number in the Name column, from the
			// bill date through its last date inclusive.
			Cursor cur = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable "
					+ "where Grp  = ?"
					+ "  and Name = " + iRegnumber 
					+ " and Remark_Date >= ?"    
					+ " and Remark_Date <= ?" , new String[] { group, DATEX, LASTDATE });


			if (cur != null) {
				if (cur.moveToFirst()) {
					totalpaid = cur.getDouble(0);
					cur.close();
				}

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		try {

			// Payments made after LASTDATE through todate. A payment dated LASTDATE counts only
			// in the first sum.
			Cursor cur = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable "
					+ "where Grp  = ?"
					+ "  and Name = " + iRegnumber 
					+ " and Remark_Date > ?"    
					+ " and Remark_Date <= ?" , new String[] { group, LASTDATE, todate });


			if (cur != null) {
				if (cur.moveToFirst()) {
					totalpaidafterlastdate = cur.getDouble(0);
					cur.close();
				}

			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		// A late charge is flagged only when more was paid after the last date than on time, and
		// the bill was more than the on-time amount. Example: bill 1500, 500 paid on time and 700
		// later gives difference -200; since 1500 > 500, lateamount becomes 100.00.
		differenceamount = totalpaid - totalpaidafterlastdate;
		if (differenceamount < 0.0) {
			// When the difference is negative but totalamountofbill is not above totalpaid,
			// no late charge is flagged.
			if (totalamountofbill > totalpaid) {
				lateamount = 100.00;

			} else {
				lateamount = 0.0;
			}
		} else {
			lateamount = 0.0;
		}
		// Both payment sums are subtracted from the bill total. In the example, 1500 - 500 - 700 =
		// 300, so the dialog reports a previous balance of 300.0 and asks about a late charge.
		balancex = (totalamountofbill - totalpaid - totalpaidafterlastdate);

		TextView txt = null;
		Button btnyes,btnno;

		if (balancex > 0.0) {
			msg = "Previous Balance : " + balancex;
			msg = msg + "\nNeed to add in this Bill with Late Charge ? ";
		} else {
			// A zero or negative balance is reported as an advance, e.g. 1500 paid on time against
			// a 1500 bill shows "Previous Advance : 0.0".
			msg = "Previous Advance : " + balancex;

		}

		dialogyesno = new Dialog(bill.this);
		dialogyesno.setContentView(R.layout.dialogyesno);
		dialogyesno.setTitle("Information");
		txt = (TextView) dialogyesno.findViewById(R.id.txt);
		txt.setText(msg);
		dialogyesno.show();

		btnyes = (Button) dialogyesno
				.findViewById(R.id.btnyes);
		// On yes, the previous-balance row is inserted first; then, if a late charge was flagged,
		// the late-charge row is added to the same bill, so it takes the next serial after the
		// balance row.
		btnyes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogyesno.dismiss();

				addpreviousdata();

				Integer snx = Integer.parseInt(txtbillnumber.getText().toString());

				if (actxtregn.getText().toString().equalsIgnoreCase("")) {
					actxtregn.setText("0");
				}
				if (actxtregn.getText().toString().equalsIgnoreCase(null)) {
					actxtregn.setText("0");
				}

				MEMBERNUMBER =  Integer.parseInt(actxtregn.getText().toString());

				if (lateamount > 0.0) {
					addlatecharge(snx,Integer.parseInt(actxtregn.getText().toString()));
				}
			}
		});

		btnno = (Button) dialogyesno.findViewById(R.id.btnno);
		btnno.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Cancelled by User", Toast.LENGTH_LONG).show();
				dialogyesno.dismiss();
			}
		});

	}

	/**
	 * Appends a "LATE CHARGE" row to bill snx for member sy. The amount is the first
	 * VALUEofCHARGES in the penalty table, not lateamount, which only decides whether this method
	 * is called.
	 */
	public void addlatecharge(Integer snx, Integer sy) {

		SN = snx;
		DATEX = txtdate.getText().toString();
		BILLSERIALNUMBER = 0;

		String datevalues[] = DATEX.split("-");

		BILLMONTH = Integer.parseInt(datevalues[1]);
		BILLYEAR = Integer.parseInt(datevalues[0]);

		LASTDATE = txtlastdate.getText().toString();
		REMARK  = txtremark.getText().toString();

		MEMBERNUMBER = sy;
		// This refreshes the text views only. MEMBERNAME, WING and FLATNUMBER are not reassigned
		// here, so the row takes the values addpreviousdata has just put in them.
		getdetailsaspercursor(String.valueOf(sy));

		balancex = 0.0;
		Cursor c = sampleDB.rawQuery("SELECT VALUEofCHARGES FROM penalty", null);
		c.moveToFirst();

		if (c.getCount() > 0) {
			// The penalty value is read with getInt, so a stored fraction loses its decimal part;
			// it replaces balancex, which then serves as this row's amount.
			balancex = (double) c.getInt(0);
		}

		DUEAMOUNT  = Double.parseDouble("0");
		LATEFEE  = Double.parseDouble("0");
		REMARK  = "Late Charge";

		// If the penalty table is empty or holds 0, no row is inserted. No getbillx call follows,
		// so the list shows the new row only when the bill is next loaded.
		if (balancex != 0.0) {

			try {

				Object[] VALUES = new Object[] { SN, DATEX,
						getlastserail(SN),
						BILLMONTH, BILLYEAR,
						MEMBERNUMBER, MEMBERNAME, WING,
						FLATNUMBER, "LATE CHARGE",
						balancex, DUEAMOUNT,
						LATEFEE, LASTDATE,
						REMARK };

				sampleDB.execSQL("INSERT INTO " + tableName + " Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", VALUES);


				REMARK = "";

			} catch (SQLiteException se) {
				txtinfo.setText(se.getMessage().toString());
				Toast.makeText(getApplicationContext(), se.getMessage().toString(),
						Toast.LENGTH_LONG).show();

			}
		}
	}



	/**
	 * Feeds the name box with the distinct member names alphabetically, suggesting from the first
	 * typed letter. Picking a name fills the registration number and member details, but unlike
	 * choosing a registration number it does not run the monthly check or the balance lookup.
	 */
	public void getmembernameasperhint() {

		ArrayList<String> results = new ArrayList<String>();

		results.clear();

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT distinct(Name) FROM member order by Name asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String namex = c.getString(c
								.getColumnIndex("Name"));

						results.add(namex);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);

			actxt = (AutoCompleteTextView) findViewById(R.id.actxt);
			actxt.setThreshold(1);
			actxt.setAdapter(adapter);

			actxt.setTextColor(Color.RED);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		actxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {

				actxtregn.setText("");

				if (actxt.getText().toString() != "") {
					// If several members share the name, getsnaspernamemember returns the SN of
					// the first matching row.
					actxtregn.setText(getsnaspernamemember(actxt.getText().toString()));
					getdetailsaspercursor(actxtregn.getText().toString());   
				}

			}
		});

	}

	/**
	 * Returns the member SN for an exact name, null when there is no match, or "" when the query
	 * raises an SQLiteException.
	 */
	public String getsnaspernamemember(String name) {

		txtinfo.setText("");

		String sx = "";

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT SN  FROM member  "
									+ " where Name = ?"

									, new String[] { name });
			c.moveToFirst();

			sx = c.getCount() > 0 ? c.getString(0) : null;
		} catch (SQLiteException se) {
		}
		return sx;
	}

	/**
	 * Same lookup as getsnaspernamemember, but against the nonmember table.
	 */
	public String getsnaspernamenonmember(String name) {

		txtinfo.setText("");

		String sx = "";

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT SN  FROM nonmember  "
									+ " where Name = ?"

									, new String[] { name });
			c.moveToFirst();

			sx = c.getCount() > 0 ? c.getString(0) : null;
		} catch (SQLiteException se) {
		}
		return sx;
	}

	/**
	 * Feeds the registration box with the distinct member numbers and, on a pick, runs the same
	 * steps as the member spinner: name lookup, monthly check, details, and getpreviousbalance
	 * from zcommon.date1 up to txtdate.
	 */
	public void getmemberregnumberasperhint() {


		ArrayList<String> results = new ArrayList<String>();
		results.clear();

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT distinct(SN) FROM member order by SN asc", null);

			if (c != null) {
				if (c.moveToFirst()) {
					do {

						String sn = c.getString(c
								.getColumnIndex("SN"));

						results.add(sn);

					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);

			actxtregn = (AutoCompleteTextView) findViewById(R.id.actxtregn);
			actxtregn.setThreshold(1);
			actxtregn.setAdapter(adapter);

			actxtregn.setTextColor(Color.RED);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		actxtregn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {

				actxt.setText("");

				if (actxtregn.getText().toString() != "") {

					if (actxtregn.getText().toString().equalsIgnoreCase("")) {
						actxtregn.setText("0");
					}
					if (actxtregn.getText().toString().equalsIgnoreCase(null)) {
						actxtregn.setText("0");
					}

					actxt.setText(getnameaspersnmember(actxtregn.getText().toString()));

					isbillmadethismonth(Integer.parseInt(actxtregn.getText().toString()));
					getdetailsaspercursor(actxtregn.getText().toString());   

					DATEX =	txtdate.getText().toString();

					String datevalues[] = DATEX.split("-");

					BILLMONTH = Integer.parseInt(datevalues[1]);
					BILLYEAR = Integer.parseInt(datevalues[0]);
					getpreviousbalance("Member",Integer.parseInt(actxtregn.getText().toString()),zcommon.date1,DATEX);

				}

			}
		});

	}

	/**
	 * Returns the member name for registration number no, null when there is no match, or "" when
	 * the query raises an SQLiteException.
	 */
	public String getnameaspersnmember(String no) {

		txtinfo.setText("");

		String sx = "";

		try {

			Cursor c = sampleDB

					.rawQuery(
							"SELECT Name  FROM member  " + "  where SN = ?"

									, new String[] { no });
			c.moveToFirst();

			sx = c.getCount() > 0 ? c.getString(0) : null;
		} catch (SQLiteException se) {
		}
		return sx;
	}

	/**
	 * Listener for the bill-date picker; besides txtdate, it also writes the month abbreviation
	 * into txtbillmonth and the year into txtyear.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1  = String.valueOf(selectedYear);
			// The picker gives months starting at 0, so 1 is added; month index 0 becomes "1" in
			// the M/d/yyyy text.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1   = String.valueOf(selectedDay);

			txtdate = (TextView) findViewById(R.id.txtdate);

			txtdate.setText(month1  + "/" + day1 + "/" + year1);

			// the picked date is parsed from its M/d/yyyy text and shown as date, month and year
			String  sDate   =  txtdate.getText().toString()  ;
			SimpleDateFormat formatter  =   new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse, inherited by java.sql.Date from java.util.Date, reads the M/d/yyyy text
			// as local time and returns milliseconds, which each formatter below turns back into
			// text.
			long date          =   Date.parse(sDate);

			txtdate.setText(formatter.format(Long.valueOf(date))); 

			formatter = new SimpleDateFormat("MMM");

			TextView txtbillmonth = (TextView) findViewById(R.id.txtbillmonth);
			txtbillmonth.setText(formatter.format(Long.valueOf(date))); 

			formatter = new SimpleDateFormat("yyyy");

			TextView txtyear = (TextView) findViewById(R.id.txtyear);
			txtyear.setText(formatter.format(Long.valueOf(date))); 

		}
	};

	/**
	 * Listener for the last-date picker: it builds the same M/d/yyyy text and stores it in
	 * txtlastdate in yyyy-MM-dd form, which getpreviousbalance and the insert methods expect.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2
	= new DatePickerDialog.OnDateSetListener() {      

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1  = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1   = String.valueOf(selectedDay);

			txtlastdate = (TextView) findViewById(R.id.txtlastdate);

			txtlastdate.setText(month1  + "/" + day1 + "/" + year1);

			String  sDate   =  txtlastdate.getText().toString()  ;
			SimpleDateFormat formatter  =   new SimpleDateFormat("yyyy-MM-dd");
			long date          =   Date.parse(sDate);

			txtlastdate.setText(formatter.format(Long.valueOf(date))); 

		}
	};

}
