/*
 * Login screen that picks a society and a financial year from two spinners. On click it writes the
 * society name, the year's start and end dates, and a database name made from the first two into
 * static fields of zcommon, where later screens read them. It then makes sure that database holds
 * every table the app uses, and opens usermenu. createtable reads zcommon.commondatabase, so it
 * has to run after that field is set.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

public class MainActivityfordailyrecord extends Activity {
	SQLiteDatabase sampleDB = null;
	/**
	 * Taken from the shared field when the activity object is built, which is before any click
	 * sets it. createtable reloads it for that reason.
	 */
	String dbName = zcommon.commondatabase;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screens hand file:// links to viewers and share targets; targetSdk 24+ refuses them under the default VM policy.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		setContentView(R.layout.activity_main);
		final Spinner spms;
		// Items come from the yearx array resource. The click handler reads the selected item as a
		// four-digit year.
		spms = (Spinner) findViewById(R.id.spms);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.yearx,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spms.setAdapter(adapter);

		final Spinner spsoc;
		spsoc = (Spinner) findViewById(R.id.spsoc);

		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
				R.array.socname,
				android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spsoc.setAdapter(adapter1);

		Button loginx = (Button) findViewById(R.id.loginx);
		loginx.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// String.valueOf turns a missing selection into the text "null" rather than
				// throwing.
				zcommon.societyname=String.valueOf(spsoc.getSelectedItem());
				// The spinner text is used as a year: the period runs from the first of April of
				// that year to the 31st of March of the next.
				zcommon.date1=spms.getSelectedItem() + "-04-01";
				// parseInt throws NumberFormatException if the selected text is not a whole
				// number, including the "null" text of an empty spinner. Nothing catches it, so
				// the click ends before the database is created or the next screen opens.
				zcommon.date2=(Integer.parseInt(String.valueOf(spms.getSelectedItem())) + 1) + "-03-31";
				// The database file is named by the society text followed by the start date. Each
				// society and year pair gets its own file, and choosing the same pair again
				// reopens it. For society "S" and start date "N-04-01" the name is "SN-04-01".
				zcommon.commondatabase=zcommon.societyname+zcommon.date1 ;
				// Runs before startActivity so that the tables exist by the time usermenu opens.
				createtable();

				Intent intent = new Intent(MainActivityfordailyrecord.this,usermenu.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Each table has its own try block, so an SQLiteException on one table shows a toast and the
	 * remaining tables are still attempted. Every block reopens the same database and reassigns
	 * sampleDB. IF NOT EXISTS makes repeat clicks harmless for tables already present, but column
	 * changes here never alter an existing table.
	 */
	private void createtable() {
		dbName = zcommon.commondatabase;

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// An INTEGER PRIMARY KEY column aliases SQLite's rowid, so inserting a null SN gets
			// the next free number.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS flatdetail (SN INTEGER PRIMARY KEY , " + " WING TEXT , " + " FLATNUMBER TEXT , " + " SBAREA TEXT , " + " BAREA TEXT , " + " CAREA TEXT , " + " BEDROOM TEXT , " + " BATHROOM TEXT , " + " SINKINGFUND TEXT , " +" REMARK TEXT "+" )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Same column set as tenent, complaint and vehicle below, plus a trailing regno column
			// that only this table has.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS member (SN INTEGER PRIMARY KEY , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , " + " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " + " GROUP_ TEXT , " + " doj DATETIME , " + " dol TEXT ," + " nomname TEXT  ," + " nomadd TEXT  ," + " nomrel TEXT  ," + " regno TEXT  "+  " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Identical columns to member without regno. doj is DATETIME here and in member, but
			// TEXT in nonmember and emp.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS tenent (SN INTEGER PRIMARY KEY , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , " + " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " + " GROUP_ TEXT , " + " doj DATETIME , " + " dol TEXT ," + " nomname TEXT  ," + " nomadd TEXT  ," + " nomrel TEXT  "+  " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Shares tenent's exact column list.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS complaint (SN INTEGER PRIMARY KEY , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , " + " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " + " GROUP_ TEXT , " + " doj DATETIME , " + " dol TEXT ," + " nomname TEXT  ," + " nomadd TEXT  ," + " nomrel TEXT  "+  " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Shares tenent's exact column list.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS vehicle (SN INTEGER PRIMARY KEY , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , " + " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " + " GROUP_ TEXT , " + " doj DATETIME , " + " dol TEXT ," + " nomname TEXT  ," + " nomadd TEXT  ," + " nomrel TEXT  "+  " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Uses _id rather than SN as its key. DAY_ and MONTH_ are INTEGER here and in agenda,
			// but TEXT in the other tables.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS docfile (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Same shape as docfile.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS agenda (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, OCCASION TEXT, OCC_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Like docfile, but with REMARK and REMARK_Date in place of OCCASION and OCC_Date, and
			// with TEXT day and month.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS itemtable (_id INTEGER PRIMARY KEY , Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, REMARK TEXT, REMARK_Date DATETIME, DAY_ TEXT, MONTH_ TEXT, GROUP_ TEXT)");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// SN is a plain INTEGER, so it is neither assigned automatically nor required to be
			// unique.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS memberreport (SN INTEGER , " + " grp TEXT , " + " regnumber TEXT , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " Vide TEXT," + " Datex DATETIME , " + " Amount Double , " + " Remark TEXT " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// TYPEOFCHARGES is the key, so inserting a second row with the same charge type fails
			// with a constraint error. SN is a plain column.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS charges (SN INTEGER , " + " TYPEOFCHARGES TEXT  PRIMARY KEY, " + " VALUEofCHARGES DOUBLE " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Same columns as charges but with no key, so one charge type can appear on many rows.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS penalty (SN INTEGER , " + " TYPEOFCHARGES TEXT , " + " VALUEofCHARGES DOUBLE " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// VALUEofCHARGES has TEXT affinity here, unlike the DOUBLE in charges and
			// asigncharges. Values stored as text sort as strings, for example "100" before "20".
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS expenditure (SN INTEGER , " + " CHARGES TEXT , " + " VALUEofCHARGES TEXT " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Matches tenent except that doj is TEXT.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS nonmember (SN INTEGER PRIMARY KEY , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , " + " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " + " GROUP_ TEXT , " + " doj TEXT , " + " dol TEXT ," + " nomname TEXT  ," + " nomadd TEXT  ," + " nomrel TEXT  "+  " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Same columns as nonmember.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS emp (SN INTEGER PRIMARY KEY , " + " Name TEXT , " + " wing TEXT , " + " acco TEXT , " + " ADDRESS TEXT , " + " EMAIL TEXT , " + " PHONE TEXT , " + " REMARK TEXT , " + " DOB DATETIME , " + " DAY_ TEXT , " + " MONTH_ TEXT , " + " GROUP_ TEXT , " + " doj TEXT , " + " dol TEXT ," + " nomname TEXT  ," + " nomadd TEXT  ," + " nomrel TEXT  "+  " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Same shape as expenditure, but the value column is DOUBLE.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS asigncharges (SN INTEGER , " + " CHARGES TEXT , " + " VALUEofCHARGES DOUBLE " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Has no key column. BILLMONTH, BILLYEAR and BILLSERIALNUMBER are separate integers
			// and nothing enforces their uniqueness.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS billtable (SN INTEGER , " + " DATEX DATETIME , " + " BILLSERIALNUMBER Integer , " + " BILLMONTH Integer , " + " BILLYEAR Integer , " + " MEMBERNUMBER Integer , " + " MEMBERNAME TEXT , " + " WING TEXT , " + " FLATNUMBER TEXT , " + " FEETYPE TEXT , " + " FEEAMOUNT Double , " + " DUEAMOUNT Double , " + " LATEFEE Double , " + " LASTDATE DATETIME , " +"REMARK TEXT "+ " )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// bank and cash below repeat these columns and add txid.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS transactiontable (SN INTEGER PRIMARY KEY , " + " Grp TEXT , " + " Name TEXT , " + " videbillnumber TEXT , " + " by_ TEXT , " + " Ch_No TEXT , " + " Remark_Date DATETIME , " + " Amount Double , " + " REMARK TEXT " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Adds an integer txid column before REMARK. cash has the same column.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS bank (SN INTEGER PRIMARY KEY , " + " Grp TEXT , " + " Name TEXT , " + " videbillnumber TEXT , " + " by_ TEXT , " + " Ch_No TEXT , " + " Remark_Date DATETIME , " + " Amount Double , " + " txid INTEGER," + " REMARK TEXT " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS cash (SN INTEGER PRIMARY KEY , " + " Grp TEXT , " + " Name TEXT , " + " videbillnumber TEXT , " + " by_ TEXT , " + " Ch_No TEXT , " + " Remark_Date DATETIME , " + " Amount Double ," + " txid INTEGER," + " REMARK TEXT " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// A single-column list of names keyed by SN.
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS grouptable (SN INTEGER PRIMARY KEY , " + " Name TEXT " + ")");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
  }
