/*
 * Lists and exports the rows of the SQLite table billtable, where SN groups rows into one bill and
 * BILLSERIALNUMBER orders the lines inside it. onCreate finds the views, fills both bill-number
 * spinners through getbillsn and wires the buttons. The show button reads the two yyyy-MM-dd date
 * fields that the date picker listeners write. It then calls getdatafromtwodates, which fills a
 * set of parallel String arrays and passes three of them to CustomListAdapterthree; tapping a row
 * opens billdetail with that row's SN. The export buttons write Bill.xls under
 * zcommon.MEMBERDATASUBDIRECTORY using jxl, then fire an ACTION_VIEW intent on the file. Fields
 * such as cnt, total, sampleDB and the arrays are shared state, and every query method reassigns
 * them.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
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

public class querybill extends Activity {
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    TextView  txtinfo;
    TextView txtdate;
    TextView txtdate2;
    TextView txtwelcome;
    TextView txttotal;
    /**
     * Every query in this class reads this table, except getmembername, which reads member or
     * nonmember.
     */
    private static final String tableName = "billtable";
    /**
     * The database name comes from the shared zcommon holder, so this screen opens the same
     * database file as the rest of the app.
     */
    String dbName = zcommon.commondatabase;
    /**
     * Holds the sum of FEEAMOUNT from the last date-range query; only getdatafromtwodatesonerow
     * and gettotaltwodates also show it in txttotal.
     */
    Double total;
    Integer SN = 0;
    String DATEX = "-";
    Integer BILLSERIALNUMBER = 0;
    Integer BILLMONTH = 0 ;
    Integer BILLYEAR = 0;
    Integer MEMBERNUMBER = 0;
    String MEMBERNAME = "-";
    String WING = "-";
    String FLATNUMBER = "-";
    String FEETYPE = "-";
    Double FEEAMOUNT = 0.0;
    Double DUEAMOUNT = 0.0;
    Double LATEFEE = 0.0;
    String LASTDATE = "-";
    String REMARK = "-";
    Integer billnumber = 0;
    /**
     * These arrays run in parallel: index i in each one describes the same list row. The size of 4
     * is only a starting value, because each listing method allocates them again with cnt entries
     * before filling them.
     */
    String [] SNQ = new String[4];
    String [] DATEXQ = new String[4];
    String [] BILLSERIALNUMBERQ = new String[4];
    String [] BILLMONTHQ = new String[4];
    String [] BILLYEARQ = new String[4];
    String [] MEMBERNUMBERQ = new String[4];
    String [] MEMBERNAMEQ = new String[4];
    String [] WINGQ = new String[4];
    String [] FLATNUMBERQ = new String[4];
    String [] FEETYPEQ = new String[4];
    String [] FEEAMOUNTQ = new String[4];
    String [] DUEAMOUNTQ = new String[4];
    String [] LATEFEEQ = new String[4];
    String [] LASTDATEQ = new String[4];
    String [] REMARKQ = new String[4];
    String [] totalx = new String[4];
    /**
     * Shared database handle. Each method reopens it through openOrCreateDatabase instead of
     * keeping one open connection, and several methods close it again when they finish.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * getallbill resets this to 0.0 for each bill and writes it as that bill's total row.
     */
    Double totalcostofbillno = 0.0;
    Double totalcostofbill = 0.0;
    /**
     * getallbill's row click sets this to the tapped row's SN, or to 0 when the row is a header or
     * spacer.
     */
    Integer bn = 0;

    /**
     * Row count from the most recent count query. The listing methods size the parallel arrays by
     * it, so it must be set before those arrays are allocated.
     */
    Integer cnt;
    /**
     * Parsed from txtdate and txtdate2. Their toString gives yyyy-mm-dd, which is the form these
     * values take when they are placed into the SQL text.
     */
    Date dateone;
    Date datetwo;
    ListView lvList;
    CustomListAdapterbill adapterlisttwo;
    CustomListAdapterthree adapterlistthree;

    /**
     * Filled by getmembername from the Name, wing and acco columns; a lookup that finds no row
     * leaves the old values in place.
     */
    String Namex = null;
    String wingx = null;
    String accox = null;
    Spinner spserial;
    Spinner spserialto;
    /**
     * Backs both spinners. Index 0 is the "Bill No" placeholder, and the distinct SN values follow
     * it.
     */
    ArrayList<String> arraybillnumber = new ArrayList<String>();

    /**
     * Finds the views, puts the default dates from zcommon into the two date fields, loads the
     * bill numbers into the spinners, and attaches one handler to each button. spserialto is found
     * before getbillsn runs, and it must be, because getbillsn sets the adapter on spserialto
     * without looking it up itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.querybill);

        spserial = (Spinner) findViewById(R.id.spserial) ;
        spserialto = (Spinner) findViewById(R.id.spserialto);
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate2 = (TextView) findViewById(R.id.txtdate2);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        txtwelcome = (TextView) findViewById(R.id.txtwelcome);
        txttotal = (TextView) findViewById(R.id.txttotal);
        lvList = (ListView) findViewById(R.id.lvList);
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate2 = (TextView) findViewById(R.id.txtdate2);
        // These zcommon defaults need to be in yyyy-MM-dd form; otherwise Date.valueOf throws when
        // the show or export buttons read them.
        txtdate.setText(zcommon.date1);
        txtdate2.setText(zcommon.date2);
        // Fills arraybillnumber and attaches it to both spinners, so both offer the same choices.
        getbillsn();

        Button btnshow = (Button) findViewById(R.id.btnshow);
        btnshow.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        try {


                            // Date.valueOf accepts only yyyy-[m]m-[d]d text. Any other text throws
                            // IllegalArgumentException, and the catch below shows its message as a
                            // toast.
                            dateone = Date.valueOf(txtdate.getText().toString());
                            datetwo = Date.valueOf(txtdate2.getText().toString());

                            {
                                // The arrays are cleared before the query runs;
                                // getdatafromtwodates allocates new ones sized to the matching row
                                // count.
                                SNQ = null;
                                DATEXQ = null;
                                BILLSERIALNUMBERQ = null;
                                BILLMONTHQ = null;
                                BILLYEARQ = null;
                                MEMBERNUMBERQ = null;
                                MEMBERNAMEQ = null;
                                WINGQ = null;
                                FLATNUMBERQ = null;
                                FEETYPEQ = null;
                                FEEAMOUNTQ = null;
                                DUEAMOUNTQ = null;
                                LATEFEEQ = null;
                                LASTDATEQ = null;
                                REMARKQ = null;
                                totalx = null;
                            }
                            // Only SQLiteException is caught inside getdatafromtwodates; any other
                            // exception comes back to this catch block.
                            getdatafromtwodates(dateone, datetwo);
                        }
                        catch(Exception ex){
                            Toast toast = Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG);
                            toast.show();
                        }



                    }
                });
        // The picker opens on today's date in the device's default time zone. The date the user
        // picks goes to datePickerListener, which writes it into txtdate.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker;
        {
            datePicker = new DatePickerDialog(this,datePickerListener,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        }


        Button btndatex = (Button) findViewById(R.id.btndatex);
        btndatex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Pressing back or tapping outside the dialog does not close it.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                }
                catch(Exception e)
                {
                }
            }
        });

        Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker2;

        {
            // Same setup as the first picker, but the result goes to datePickerListener2 and so
            // into txtdate2.
            datePicker2 = new DatePickerDialog(this,datePickerListener2,cal2.get(Calendar.YEAR),cal2.get(Calendar.MONTH),cal2.get(Calendar.DAY_OF_MONTH));
        }

        Button btndatex2 = (Button) findViewById(R.id.btndatex2);
        btndatex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                }
                catch(Exception e)
                {
                }
            }
        });


        Button btnexcel = (Button) findViewById(R.id.btnexcel);
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exports every row in the current date range, with a total per bill. Any
                    // exception from the export is swallowed here, so a failure shows nothing to
                    // the user.
                    converbilldataintoexcel();
                } catch (Exception e) {

                }
            }
        });

        Button btnbillexcel = (Button) findViewById(R.id.btnbillexcel);
        btnbillexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends of the range start at 0. A spinner whose item is not the placeholder
                // supplies a bill number instead, and the items come from getbillsn's distinct SN
                // values.
                Integer serial = 0;

                Integer serialto = 0;
                if (spserial.getSelectedItem().toString() != "Bill No") {
                    serial = Integer.parseInt(spserial.getSelectedItem().toString());

                }
                 if (spserialto.getSelectedItem().toString() != "Bill No") {
                    serialto = Integer.parseInt(spserialto.getSelectedItem().toString());

                }

                    try {
                        // The range is inclusive at both ends: choosing 3 and 5 exports bills 3, 4
                        // and 5 into one sheet, stacked one after another.
                        showbillallexcel(serial,serialto);
                    } catch (Exception e) {

                    }


            }
        });

        Button btnexcelall = (Button) findViewById(R.id.btnexcelall);
        btnexcelall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exports the chosen bill and the ten numbers after it; choosing 7 covers bills 7
                // through 17. When no number is parsed, nothing is exported.
                Integer serial = 0;
                if (spserial.getSelectedItem().toString() != "Bill No") {
                    serial = Integer.parseInt(spserial.getSelectedItem().toString());

                    try {
                        // A number in this range that has no rows adds only two blank rows to the
                        // sheet, because showbillallexcel skips bills with no rows.
                        showbillallexcel(serial, serial + 10);
                    } catch (Exception e) {

                    }
                }


            }
        });


    }

    /**
     * Fills the list with the rows whose DATEX lies between the two dates, both ends included. The
     * dates are placed into the SQL as quoted yyyy-mm-dd text, so the comparison works on text and
     * needs DATEX stored in the same form. Three queries run against the same range: a count that
     * sizes the arrays, a FEEAMOUNT sum kept in total, and the row query ordered by SN and then
     * BILLSERIALNUMBER.
     */
    public void  getdatafromtwodates(Date dateone,Date datetwo)
    {
        try {

            txtinfo.setText("All Data as per Dates");
            sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

            // This WHERE clause must match the one in selectQuery3 exactly. The loop below reads
            // cnt rows from that cursor, so the two counts have to agree.
            String countQuery = "SELECT count(SN) FROM " + tableName + " where DATEX >= '" + dateone + "' and DATEX <= '" + datetwo + "'";
            Cursor c = sampleDB.rawQuery(countQuery, null);
            if (c != null ) {
                c.moveToFirst();
                cnt = c.getInt(0);
                // The window title shows the number of matching rows.
                setTitle("Total Data   " + cnt.toString());
            }


            // Allocating the arrays again makes indices 0 to cnt-1 line up with the cursor rows
            // read below. When cnt is 0, the arrays are empty and the list shows nothing.
            SNQ = new String[cnt]; DATEXQ = new String[cnt];BILLSERIALNUMBERQ = new String[cnt];
            BILLMONTHQ = new String[cnt];BILLYEARQ = new String[cnt];MEMBERNUMBERQ = new String[cnt];
            MEMBERNAMEQ = new String[cnt];  WINGQ = new String[cnt];FLATNUMBERQ = new String[cnt];
            FEETYPEQ = new String[cnt];FEEAMOUNTQ = new String[cnt];DUEAMOUNTQ = new String[cnt];
            LATEFEEQ = new String[cnt];LASTDATEQ = new String[cnt] ; REMARKQ = new String[cnt] ;

            // This is a local array, so the totalx field is not refilled by this method.
            String[] totalx = new String[cnt];


            // for showing the data in the list
            String selectQuery3 = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR ," +
                    " MEMBERNUMBER, MEMBERNAME , WING ," +
                    "FLATNUMBER ,FEETYPE, " +
                    "FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where DATEX >= '" + dateone + "' and DATEX <= '" + datetwo + "' order by SN asc , BILLSERIALNUMBER asc";
            {
                total = 0.0;
                // The sum uses the same date bounds as the count, and its result is stored in
                // total only.
                String countQuerytotal = "SELECT sum(FEEAMOUNT) FROM " + tableName + " where DATEX >= '" + dateone + "' and DATEX <= '" + datetwo + "'";
                Cursor ct = sampleDB.rawQuery(countQuerytotal, null);
                if (ct != null) {
                    ct.moveToFirst();
                    total = ct.getDouble(0);
                }
            }
            Cursor cursor = sampleDB.rawQuery(selectQuery3, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Each pass copies one row into index i and moves the cursor forward.
                    for (Integer i = 0; i < cnt; i++) {
                        SNQ[i] = cursor.getString(cursor.getColumnIndex("SN"));
                        DATEXQ[i] = cursor.getString(cursor.getColumnIndex("DATEX"));
                        BILLSERIALNUMBERQ[i] = cursor.getString(cursor.getColumnIndex("BILLSERIALNUMBER"));
                        BILLMONTHQ[i] = cursor.getString(cursor.getColumnIndex("BILLMONTH"));
                        BILLYEARQ[i] = cursor.getString(cursor.getColumnIndex("BILLYEAR"));
                        // The list shows a combined label made of member number, name, wing and
                        // flat, joined with colons. A row with member 12, wing A and flat 101
                        // gives "12:<name>:A:101".
                        MEMBERNUMBERQ[i] = cursor.getString(cursor.getColumnIndex("MEMBERNUMBER")) + ":" + cursor.getString(cursor.getColumnIndex("MEMBERNAME")) + ":" + cursor.getString(cursor.getColumnIndex("WING")) + ":" + cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                        MEMBERNAMEQ[i] = cursor.getString(cursor.getColumnIndex("MEMBERNAME"));
                        WINGQ[i] = cursor.getString(cursor.getColumnIndex("WING"));
                        FLATNUMBERQ[i] = cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                        FEETYPEQ[i] = cursor.getString(cursor.getColumnIndex("FEETYPE"));
                        FEEAMOUNTQ[i] = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                        DUEAMOUNTQ[i] = cursor.getString(cursor.getColumnIndex("DUEAMOUNT"));
                        LATEFEEQ[i] = cursor.getString(cursor.getColumnIndex("LATEFEE"));
                        LASTDATEQ[i] = cursor.getString(cursor.getColumnIndex("LASTDATE"));
                        REMARKQ[i] = cursor.getString(cursor.getColumnIndex("REMARK"));
                        totalx[i] = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                        cursor.moveToNext();

                    }
                }
            }

            // The adapter gets the SN, label and fee arrays. Row positions in the list are
            // therefore the same as array indices.
            adapterlistthree = new CustomListAdapterthree(this, SNQ, MEMBERNUMBERQ, FEEAMOUNTQ);
            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlistthree);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundleanswer = new Bundle();
                    // The tapped row's SN is passed to billdetail under the key "SN".
                    bundleanswer.putString("SN", SNQ[position].toString());
                    Intent i = new Intent(querybill.this, billdetail.class);
                    i.putExtras(bundleanswer);

                    startActivity(i);
                }
            });

        }
        catch (SQLiteException se)
        {
            // Database errors are shown in txtinfo instead of a toast.
            txtinfo.setText(se.getMessage());

        }
    }

    /**
     * Same listing as getdatafromtwodates, but the dates arrive as strings. They are bound as
     * parameters and compared as text. BETWEEN includes both ends.
     */
    public void  getdatafromtwodatesonerow(String dateone,String datetwo)
    {
        try {

            txtinfo.setText("All Data as per Dates");
            sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

            String countQuery = "SELECT count(SN) FROM " + tableName + " where DATEX BETWEEN ? and ?" ;
            Cursor c = sampleDB.rawQuery(countQuery, new String[]{dateone, datetwo});
            if (c != null ) {
                c.moveToFirst();
                cnt = c.getInt(0);
                setTitle("Total Data   " + cnt.toString());
            }


            SNQ = new String[cnt]; DATEXQ = new String[cnt];BILLSERIALNUMBERQ = new String[cnt];
            BILLMONTHQ = new String[cnt];BILLYEARQ = new String[cnt];MEMBERNUMBERQ = new String[cnt];
            MEMBERNAMEQ = new String[cnt];  WINGQ = new String[cnt];FLATNUMBERQ = new String[cnt];
            FEETYPEQ = new String[cnt];FEEAMOUNTQ = new String[cnt];DUEAMOUNTQ = new String[cnt];
            LATEFEEQ = new String[cnt];LASTDATEQ = new String[cnt] ; REMARKQ = new String[cnt] ;
            String[] totalx = new String[cnt];


            // for showing the data in the list
            String selectQuery3 = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR ," +
                    " MEMBERNUMBER, MEMBERNAME , WING ," +
                    "FLATNUMBER ,FEETYPE, " +
                    "FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where DATEX BETWEEN ? and ?";
            {
                total = 0.0;
                // The >= and <= bounds here match the BETWEEN in the other two queries. The sum is
                // both stored and shown in txttotal.
                String countQuerytotal = "SELECT sum(FEEAMOUNT) FROM " + tableName + " where DATEX >= ? and DATEX <= ?";
                Cursor ct = sampleDB.rawQuery(countQuerytotal, new String[]{dateone, datetwo});
                if (ct != null) {
                    ct.moveToFirst();
                    total = ct.getDouble(0);
                    txttotal.setText(total.toString());
                }
            }
            // This query has no ORDER BY, unlike the one in getdatafromtwodates.
            Cursor cursor = sampleDB.rawQuery(selectQuery3, new String[]{dateone, datetwo});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    for (Integer i = 0; i < cnt; i++) {
                        SNQ[i] = cursor.getString(cursor.getColumnIndex("SN"));
                        DATEXQ[i] = cursor.getString(cursor.getColumnIndex("DATEX"));
                        BILLSERIALNUMBERQ[i] = cursor.getString(cursor.getColumnIndex("BILLSERIALNUMBER"));
                        BILLMONTHQ[i] = cursor.getString(cursor.getColumnIndex("BILLMONTH"));
                        BILLYEARQ[i] = cursor.getString(cursor.getColumnIndex("BILLYEAR"));
                        MEMBERNUMBERQ[i] = cursor.getString(cursor.getColumnIndex("MEMBERNUMBER")) + ":" + cursor.getString(cursor.getColumnIndex("MEMBERNAME")) + ":" + cursor.getString(cursor.getColumnIndex("WING")) + ":" + cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                        MEMBERNAMEQ[i] = cursor.getString(cursor.getColumnIndex("MEMBERNAME"));
                        WINGQ[i] = cursor.getString(cursor.getColumnIndex("WING"));
                        FLATNUMBERQ[i] = cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                        FEETYPEQ[i] = cursor.getString(cursor.getColumnIndex("FEETYPE"));
                        FEEAMOUNTQ[i] = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                        DUEAMOUNTQ[i] = cursor.getString(cursor.getColumnIndex("DUEAMOUNT"));
                        LATEFEEQ[i] = cursor.getString(cursor.getColumnIndex("LATEFEE"));
                        LASTDATEQ[i] = cursor.getString(cursor.getColumnIndex("LASTDATE"));
                        REMARKQ[i] = cursor.getString(cursor.getColumnIndex("REMARK"));
                        totalx[i] = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                        cursor.moveToNext();

                    }
                }
            }

            adapterlistthree = new CustomListAdapterthree(this, SNQ, MEMBERNUMBERQ, FEEAMOUNTQ);
            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlistthree);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundleanswer = new Bundle();
                    // A tap passes the row's SN to billdetail, just as in getdatafromtwodates.
                    bundleanswer.putString("SN", SNQ[position].toString());
                    Intent i = new Intent(querybill.this, billdetail.class);
                    i.putExtras(bundleanswer);

                    startActivity(i);
                }
            });

        }
        catch (SQLiteException se)
        {
            txtinfo.setText(se.getMessage());

        }
    }

    /**
     * Builds a grouped list. For each distinct SN it sets up a header row "Bill No : n", then that
     * bill's rows within the date range, then a total slot. Each bill takes its row count plus 3
     * slots. With two bills of 2 rows and 1 row, cnt is 3 + 6 = 9. The first bill's header is at
     * 0, its rows at 1 and 2, and its total slot at 3. The second bill's header is written at 3,
     * slots 4 and 5 stay empty, its row is at 6 and its total at 7.
     */
    public void getallbill(String dateone, String datetwo) {

        Integer i = 0;
        Integer totalRecord = 0;
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // This count covers every row in the table and ignores the date range, so the arrays are
        // sized for all bills.
        String countQueryTR = "SELECT count(BILLSERIALNUMBER) FROM billtable";
        Cursor cTR = sampleDB.rawQuery(countQueryTR, null);
        if (cTR != null) {
            cTR.moveToFirst();
            cnt = cTR.getInt(0);
        }

        try {

            String selectQuerybn = "SELECT distinct(SN) FROM billtable";
            Cursor cursorbn = sampleDB.rawQuery(selectQuerybn, null);

            if (cursorbn != null) {
                if (cursorbn.moveToFirst()) {
                    i = 0;
                    // The loop adds 3 slots per distinct SN, for the header, the total and one
                    // spacer.
                    while (true) {
                        // three extra rows for every bill
                        cnt = cnt + 3 ;

                        i++;
                        if (!cursorbn.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

        SNQ = new String[cnt];
        DATEXQ = new String[cnt];
        BILLSERIALNUMBERQ = new String[cnt];
        BILLMONTHQ = new String[cnt];
        BILLYEARQ = new String[cnt];
        MEMBERNUMBERQ = new String[cnt];
        MEMBERNAMEQ = new String[cnt];
        WINGQ = new String[cnt];
        FLATNUMBERQ = new String[cnt];
        FEETYPEQ = new String[cnt];
        FEEAMOUNTQ = new String[cnt];
        DUEAMOUNTQ = new String[cnt];
        LATEFEEQ = new String[cnt];
        LASTDATEQ = new String[cnt];
        REMARKQ = new String[cnt];
        String[] totalx = new String[cnt];

        i = 0;

        try {

            String selectQuerybn = "SELECT distinct(SN) FROM " + tableName;
            Cursor cursorbn = sampleDB.rawQuery(selectQuerybn, null);

            if (cursorbn == null) {
                return;
            }
            if (cursorbn.moveToFirst()) {
                Integer j = i;
                while (true) {
                    // i points at the slot where the header is written. For bills after the first,
                    // that is the previous bill's total slot.
                    billnumber = cursorbn.getInt(0);
                    // bill master line
                    DATEXQ[i] = "";
                    BILLSERIALNUMBERQ[i] = "Bill No : ";
                    BILLMONTHQ[i] = billnumber.toString();
                    BILLYEARQ[i] = "";
                    MEMBERNUMBERQ[i] = "";
                    MEMBERNAMEQ[i] = "";
                    WINGQ[i] = "";
                    FLATNUMBERQ[i] = "";
                    FEETYPEQ[i] = "";
                    FEEAMOUNTQ[i] = "";
                    DUEAMOUNTQ[i] = "";
                    LATEFEEQ[i] = "";
                    LASTDATEQ[i] = "";
                    REMARKQ[i] = "";
                    totalx[i] = "";

                    // bno counts every row of this bill without any date filter, and the loop
                    // below reserves that many slots after the header.
                    String countQueryp = "SELECT count(BILLSERIALNUMBER) FROM billtable where SN = "+billnumber;
                    Cursor cp = sampleDB.rawQuery(countQueryp, null);
                    Integer bno = 0;
                    if (cp != null) {
                        cp.moveToFirst();
                        bno = cp.getInt(0);
                    }

                    totalcostofbillno = 0.0;

                    try {

                        String countQuerytotal = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR ," +
                                " MEMBERNUMBER, MEMBERNAME , WING ," +
                                "FLATNUMBER ,FEETYPE, " +
                                "FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where SN = ? and DATEX BETWEEN ? and ?" +
                                "  order by SN asc , BILLSERIALNUMBER asc";

                        // The bill number and both dates are bound as parameters. BETWEEN compares
                        // DATEX as text and includes both ends.
                        Cursor ct = sampleDB.rawQuery(countQuerytotal, new String[]{billnumber.toString(), dateone, datetwo});
                        if (ct != null) {
                            if (ct.moveToFirst()) {
                                // Lines fill slots j+1 through j+bno. When the loop ends, i is
                                // j+bno+1, which is the slot for this bill's total.
                                for (i = j + 1 ; i < bno + j + 1 ; i++) {

                                    SNQ[i] = ct.getString(ct.getColumnIndex("SN"));
                                    DATEXQ[i] = ct.getString(ct.getColumnIndex("DATEX"));
                                    BILLSERIALNUMBERQ[i] = ct.getString(ct.getColumnIndex("BILLSERIALNUMBER"));
                                    BILLMONTHQ[i] = ct.getString(ct.getColumnIndex("BILLMONTH"));
                                    BILLYEARQ[i] = ct.getString(ct.getColumnIndex("BILLYEAR"));
                                    MEMBERNUMBERQ[i] = ct.getString(ct.getColumnIndex("MEMBERNUMBER")) + ":" + ct.getString(ct.getColumnIndex("MEMBERNAME")) + ":" + ct.getString(ct.getColumnIndex("WING")) + ":" + ct.getString(ct.getColumnIndex("FLATNUMBER"));
                                    MEMBERNAMEQ[i] = ct.getString(ct.getColumnIndex("MEMBERNAME"));
                                    WINGQ[i] = ct.getString(ct.getColumnIndex("WING"));
                                    FLATNUMBERQ[i] = ct.getString(ct.getColumnIndex("FLATNUMBER"));
                                    FEETYPEQ[i] = ct.getString(ct.getColumnIndex("FEETYPE"));
                                    FEEAMOUNTQ[i] = ct.getString(ct.getColumnIndex("FEEAMOUNT"));
                                    DUEAMOUNTQ[i] = ct.getString(ct.getColumnIndex("DUEAMOUNT"));
                                    LATEFEEQ[i] = ct.getString(ct.getColumnIndex("LATEFEE"));
                                    LASTDATEQ[i] = ct.getString(ct.getColumnIndex("LASTDATE"));
                                    REMARKQ[i] = ct.getString(ct.getColumnIndex("REMARK"));
                                    totalx[i] = ct.getString(ct.getColumnIndex("FEEAMOUNT"));
                                    ct.moveToNext();

                                }


                            }
                        }

                        // The adapter and click listener are rebuilt for every bill. The list
                        // stays on the same arrays, which keep filling as later bills are read.
                        adapterlistthree = new CustomListAdapterthree(this, SNQ, MEMBERNUMBERQ, FEEAMOUNTQ);
                        lvList = (ListView) findViewById(R.id.lvList);
                        lvList.setAdapter(adapterlistthree);
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // opens the bill detail screen for the selected bill
                                Bundle bundleanswer = new Bundle();
                                // Header, total and spacer slots never get an SN value, so tapping
                                // them does nothing except reset bn to 0.
                                if (SNQ[position] != null) {
                                    bn = Integer.parseInt(SNQ[position]);
                                    bundleanswer.putString("SN", bn.toString());
                                    Intent i = new Intent(querybill.this, billdetail.class);
                                    i.putExtras(bundleanswer);
                                    startActivity(i);
                                }
                                else
                                {bn = 0;
                                }
                            }
                        });
                    }
                    catch (SQLiteException se) {
                        txtinfo.setText(se.getMessage());
                    }

                    // total line, then cleared at the same position
                    {
                        DATEXQ[i] = "";
                        BILLSERIALNUMBERQ[i] = "";
                        BILLMONTHQ[i] = "";
                        BILLYEARQ[i] = "";
                        MEMBERNUMBERQ[i] = "Total : ";
                        MEMBERNAMEQ[i] = "";
                        WINGQ[i] = "";
                        FLATNUMBERQ[i] = "";
                        FEETYPEQ[i] = "";
                        FEEAMOUNTQ[i] = "";
                        DUEAMOUNTQ[i] = "";
                        LATEFEEQ[i] = "";
                        LASTDATEQ[i] = "";
                        REMARKQ[i] = "";
                        // totalcostofbillno is written here and then blanked a few lines later,
                        // when the slot is cleared.
                        totalx[i] = totalcostofbillno.toString();
                        DATEXQ[i] = "";
                        BILLSERIALNUMBERQ[i] = "";
                        BILLMONTHQ[i] = "";
                        BILLYEARQ[i] = "";
                        MEMBERNUMBERQ[i] = "";
                        MEMBERNAMEQ[i] = "";
                        WINGQ[i] = "";
                        FLATNUMBERQ[i] = "";
                        FEETYPEQ[i] = "";
                        FEEAMOUNTQ[i] = "";
                        DUEAMOUNTQ[i] = "";
                        LATEFEEQ[i] = "";
                        LASTDATEQ[i] = "";
                        REMARKQ[i] = "";
                        totalx[i] = "";
                    }

                    // The next bill's detail lines begin at j+1, three slots after this total
                    // slot.
                    j = i + 2;
                    if (!cursorbn.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (SQLiteException se) {
            return;
        }
        try {
        setTitle("Total Cost   " + totalcostofbill.toString());
               }
        catch (SQLiteException se) {
        }


    }

    /**
     * Counts every row in the table into cnt and shows that count in the window title.
     */
    public void getcount() {
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String countQuery = "SELECT count(SN) FROM " + tableName;
        Cursor c = sampleDB.rawQuery(countQuery, null);
        if (c != null ) {
            c.moveToFirst();
            cnt = c.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
    }
    /**
     * d1 and d2 are bound as parameters and compared as text. BETWEEN includes both ends.
     */
    public void getcountfromtwodates(String d1, String d2) {
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // This count uses the same inclusive text comparison as the listing methods, so it gives
        // the row count they would produce for the same two strings.
        String countQuery = "SELECT count(SN) FROM " + tableName + " where DATEX BETWEEN ? and ?";

        Cursor c = sampleDB.rawQuery(countQuery, new String[]{d1, d2});
        if (c != null ) {
            c.moveToFirst();
            cnt = c.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
    }


    /**
     * Sums FEEAMOUNT for rows whose DATEX lies between d1 and d2, both ends included. The result
     * is stored in total and shown in txttotal.
     */
    public void gettotaltwodates(String d1, String d2){

        total = 0.0;
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String countQuerytotal = "SELECT sum(FEEAMOUNT) FROM " + tableName + " where DATEX BETWEEN ? and ?";
        Cursor ct = sampleDB.rawQuery(countQuerytotal, new String[]{d1, d2});
        if (ct != null) {
            ct.moveToFirst();
            total = ct.getDouble(0);
            txttotal.setText(total.toString());
        }
    }

    /**
     * Writes every row in the current date range to sheet "Bill" in Bill.xls, ordered by SN and
     * BILLSERIALNUMBER. Row 0 holds 15 column headings. Whenever SN changes, a "Bill Total" row
     * for the bill just finished is written before the new bill starts. After the last row, a
     * final total row is written.
     */
    public void converbilldataintoexcel() {

        Cursor cursor = null;
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        File exportDirectory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        // mkdirs builds every missing parent folder. If it fails, createWorkbook throws an
        // IOException, and the last catch below shows it as a toast.
        if (!exportDirectory.isDirectory()) {
            exportDirectory.mkdirs();
        }
        try {



            // Every export in this class uses this same file name, so each export overwrites the
            // previous Bill.xls.
            File file = new File(exportDirectory, "Bill" + ".xls");
            WorkbookSettings wbSettings = new WorkbookSettings();
            // The jxl workbook settings take a locale, which is set here to an English-language
            // Locale.
            wbSettings.setLocale(new Locale("en", "EN"));

            WritableWorkbook workbook;
            workbook = Workbook.createWorkbook(file, wbSettings);

            // Create sheets in the workbook
            WritableSheet sheet1 = workbook.createSheet("Bill", 0);
            // Creating Columns
            sheet1.addCell(new Label(0, 0, "BillNo"));
            sheet1.addCell(new Label(1, 0, "Date"));
            sheet1.addCell(new Label(2, 0, "SlNo"));
            sheet1.addCell(new Label(3, 0, "BillMonth"));
            sheet1.addCell(new Label(4, 0, "BillYear"));
            sheet1.addCell(new Label(5, 0, "MemberRegNo"));
            sheet1.addCell(new Label(6, 0, "Name"));
            sheet1.addCell(new Label(7, 0, "Property"));
            sheet1.addCell(new Label(8, 0, "PropertyNo"));
            sheet1.addCell(new Label(9, 0, "Fee"));
            sheet1.addCell(new Label(10, 0, "Amount"));
            sheet1.addCell(new Label(11, 0, "Due"));
            sheet1.addCell(new Label(12, 0, "LateFeeE"));
            sheet1.addCell(new Label(13, 0, "DueDate"));
            sheet1.addCell(new Label(14, 0, "Remark"));

            {

                try {

                    // The dates are taken again from the text fields, not from the values the show
                    // button stored. Text that does not parse throws IllegalArgumentException,
                    // which none of this method's catch clauses handle.
                    dateone = Date.valueOf(txtdate.getText().toString());
                    datetwo = Date.valueOf(txtdate2.getText().toString());

                    txtinfo.setText("All Data as per Dates");
                    sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

                    String countQuery = "SELECT count(SN) FROM " + tableName + " where DATEX >= '" + dateone + "' and DATEX <= '" + datetwo + "'";
                    Cursor c = sampleDB.rawQuery(countQuery, null);
                    if (c != null) {
                        c.moveToFirst();
                        cnt = c.getInt(0);
                        setTitle("Total Data   " + cnt.toString());
                    }
                    String selectQuery3 = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR ," +
                            " MEMBERNUMBER, MEMBERNAME , WING ," +
                            "FLATNUMBER ,FEETYPE, " +
                            "FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where DATEX >= '" + dateone + "' and DATEX <= '" + datetwo + "' order by SN asc , BILLSERIALNUMBER asc";
                    cursor = sampleDB.rawQuery(selectQuery3, null);

                    if (cursor != null) {
                        String SN = "";
                        String DATEX = "";
                        String BILLSERIALNUMBER = "";
                        String BILLMONTH = "";
                        String BILLYEAR = "";
                        String MEMBERNUMBER = "";
                        String MEMBERNAME = "";
                        String WING = "";
                        String FLATNUMBER = "";
                        String FEETYPE = "";
                        String FEEAMOUNT = "";
                        String DUEAMOUNT = "";
                        String LATEFEE = "";
                        String LASTDATE = "";
                        String REMARK = "";
                        Double  billamount  = 0.0;
                        // previousbsn starts at "1". If the first row's SN is "1", no total row
                        // comes before it. If the first SN is anything else, a "Bill Total" of 0.0
                        // is written at row 1 and the first data row lands on row 3.
                        String previousbsn = "1";
                        Integer  rowno = 0 ;

                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                SN = cursor.getString(cursor.getColumnIndex("SN"));
                                DATEX = cursor.getString(cursor.getColumnIndex("DATEX"));
                                BILLSERIALNUMBER = cursor.getString(cursor.getColumnIndex("BILLSERIALNUMBER"));
                                BILLMONTH = cursor.getString(cursor.getColumnIndex("BILLMONTH"));
                                BILLYEAR = cursor.getString(cursor.getColumnIndex("BILLYEAR"));
                                MEMBERNUMBER = cursor.getString(cursor.getColumnIndex("MEMBERNUMBER"));
                                MEMBERNAME = cursor.getString(cursor.getColumnIndex("MEMBERNAME"));
                                WING = cursor.getString(cursor.getColumnIndex("WING"));
                                FLATNUMBER = cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                                FEETYPE = cursor.getString(cursor.getColumnIndex("FEETYPE"));
                                FEEAMOUNT = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                                DUEAMOUNT = cursor.getString(cursor.getColumnIndex("DUEAMOUNT"));
                                LATEFEE = cursor.getString(cursor.getColumnIndex("LATEFEE"));
                                LASTDATE = cursor.getString(cursor.getColumnIndex("LASTDATE"));
                                REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));


                                // Trace with bill 1 (fees 100 and 50) and bill 2 (fee 30). The
                                // first two rows go to rows 1 and 2. When SN changes, row 3 gets
                                // "Bill Total 150.0" and row 4 stays blank. Bill 2's row goes to
                                // row 5, and the final total of 30.0 goes to row 6.
                                if (previousbsn.equalsIgnoreCase(SN)) {
                                    rowno ++;
                                }
                                else {
                                    // a new bill starts: write the total of the previous one
                                    rowno ++;
                                    sheet1.addCell(new Label(0, rowno, "" ));
                                    sheet1.addCell(new Label(1, rowno, "" ));
                                    sheet1.addCell(new Label(2, rowno, "" ));
                                    sheet1.addCell(new Label(3, rowno, "" ));
                                    sheet1.addCell(new Label(4, rowno, "" ));
                                    sheet1.addCell(new Label(5, rowno, "" ));
                                    sheet1.addCell(new Label(6, rowno, "" ));
                                    sheet1.addCell(new Label(7, rowno, "" ));
                                    sheet1.addCell(new Label(8, rowno, "" ));
                                    sheet1.addCell(new Label(9, rowno, "Bill Total" ));
                                    sheet1.addCell(new Label(10, rowno, String.valueOf(billamount) ));
                                    sheet1.addCell(new Label(11, rowno, "" ));
                                    sheet1.addCell(new Label(12, rowno, "" ));
                                    sheet1.addCell(new Label(13, rowno, "" ));
                                    sheet1.addCell(new Label(14, rowno, "" ));
                                    // The second increment leaves one empty row between a bill's
                                    // total and the next bill.
                                    rowno ++;
                                    rowno ++;
                                    billamount = 0.0;

                                }



                                sheet1.addCell(new Label(0, rowno, SN ));
                                sheet1.addCell(new Label(1, rowno, DATEX ));
                                sheet1.addCell(new Label(2, rowno, BILLSERIALNUMBER ));
                                sheet1.addCell(new Label(3, rowno, BILLMONTH ));
                                sheet1.addCell(new Label(4, rowno, BILLYEAR ));
                                sheet1.addCell(new Label(5, rowno, MEMBERNUMBER ));
                                sheet1.addCell(new Label(6, rowno, MEMBERNAME ));
                                sheet1.addCell(new Label(7, rowno, WING ));
                                sheet1.addCell(new Label(8, rowno, FLATNUMBER ));
                                sheet1.addCell(new Label(9, rowno, FEETYPE ));
                                sheet1.addCell(new Label(10, rowno, FEEAMOUNT ));
                                sheet1.addCell(new Label(11, rowno, DUEAMOUNT ));
                                sheet1.addCell(new Label(12, rowno, LATEFEE ));
                                sheet1.addCell(new Label(13, rowno, LASTDATE  ));
                                sheet1.addCell(new Label(14, rowno, REMARK ));
                                // The running total for the current bill parses FEEAMOUNT text. A
                                // non-numeric value throws NumberFormatException, which none of
                                // this method's catch clauses handle, so it reaches the button
                                // handler and the workbook is never written.
                                billamount = billamount + Double.parseDouble( FEEAMOUNT );
                                previousbsn = SN;


                                cursor.moveToNext();

                                // The check runs after moveToNext. When that was the last row, the
                                // bill still open gets its total here, because no change in SN
                                // will come later to trigger it.
                                if (cursor.isAfterLast()) {

                                    rowno ++;
                                    sheet1.addCell(new Label(0, rowno, "" ));
                                    sheet1.addCell(new Label(1, rowno, "" ));
                                    sheet1.addCell(new Label(2, rowno, "" ));
                                    sheet1.addCell(new Label(3, rowno, "" ));
                                    sheet1.addCell(new Label(4, rowno, "" ));
                                    sheet1.addCell(new Label(5, rowno, "" ));
                                    sheet1.addCell(new Label(6, rowno, "" ));
                                    sheet1.addCell(new Label(7, rowno, "" ));
                                    sheet1.addCell(new Label(8, rowno, "" ));
                                    sheet1.addCell(new Label(9, rowno, "Bill Total" ));
                                    sheet1.addCell(new Label(10, rowno, String.valueOf(billamount))  );
                                    sheet1.addCell(new Label(11, rowno, "" ));
                                    sheet1.addCell(new Label(12, rowno, "" ));
                                    sheet1.addCell(new Label(13, rowno, "" ));
                                    sheet1.addCell(new Label(14, rowno, "" ));

                                }

                            }

                        }

                        sampleDB.close();
                    }
                } catch (SQLiteException se) {

                }

            }

            cursor.close();

            // The sheet goes to disk only when write is called; close then releases the workbook.
            workbook.write();
            workbook.close();
            sampleDB.close();
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();


            {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with the Excel MIME type asks another installed app to open the
                // exported file.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
                startActivity(intent);
            }

        } catch (SQLiteException e) {
        } catch (WriteException e) {

        } catch (IOException e) {
            Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Writes one bill, numbered fetchbn, as a printable layout in Bill.xls. Rows 0 to 6 form a
     * fixed header taken from the bill's rows, and the lines start at row 8. A dashed row and a
     * "Total" row follow the last line. With three lines, they go to rows 8, 9 and 10, the dashes
     * to row 11 and the total to row 12. The date fields are read but play no part in the query.
     */
    public void showbilldataintoexcel(Integer fetchbn) {

        Cursor cursor = null;
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        File exportDirectory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!exportDirectory.isDirectory()) {
            exportDirectory.mkdirs();
        }
        try {



            File file = new File(exportDirectory, "Bill" + ".xls");
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            WritableWorkbook workbook;
            workbook = Workbook.createWorkbook(file, wbSettings);

            // Create sheets in the workbook
            WritableSheet sheet1 = workbook.createSheet("Bill", 0);

            {

                try {

                    dateone = Date.valueOf(txtdate.getText().toString());
                    datetwo = Date.valueOf(txtdate2.getText().toString());

                    txtinfo.setText("All Data as per Dates");
                    sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

                    // fetchbn is placed directly into the SQL text and compared with the sn
                    // column.
                    String countQuery = "SELECT count(BILLSERIALNUMBER) FROM " + tableName + " where sn = "+ fetchbn  ;
                    Cursor c = sampleDB.rawQuery(countQuery, null);
                    if (c != null) {
                        c.moveToFirst();
                        cnt = c.getInt(0);
                        setTitle("Total Data   " + cnt.toString());
                    }
                    String selectQuery3 = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR ," +
                            " MEMBERNUMBER, MEMBERNAME , WING ," +
                            "FLATNUMBER ,FEETYPE, " +
                            "FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where sn = "+ fetchbn  + " order by BILLSERIALNUMBER asc";
                    cursor = sampleDB.rawQuery(selectQuery3, null);

                    if (cursor != null) {
                        String SN = "";
                        String DATEX = "";
                        String BILLSERIALNUMBER = "";
                        String BILLMONTH = "";
                        String BILLYEAR = "";
                        String MEMBERNUMBER = "";
                        String MEMBERNAME = "";
                        String WING = "";
                        String FLATNUMBER = "";
                        String FEETYPE = "";
                        String FEEAMOUNT = "";
                        String DUEAMOUNT = "";
                        String LATEFEE = "";
                        String LASTDATE = "";
                        String REMARK = "";
                        Double  billamount  = 0.0;
                        String previousbsn = "1";
                        Integer  rowno = 7 ;

                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                SN = cursor.getString(cursor.getColumnIndex("SN"));
                                DATEX = cursor.getString(cursor.getColumnIndex("DATEX"));
                                BILLSERIALNUMBER = cursor.getString(cursor.getColumnIndex("BILLSERIALNUMBER"));
                                BILLMONTH = cursor.getString(cursor.getColumnIndex("BILLMONTH"));
                                BILLYEAR = cursor.getString(cursor.getColumnIndex("BILLYEAR"));
                                MEMBERNUMBER = cursor.getString(cursor.getColumnIndex("MEMBERNUMBER"));
                                MEMBERNAME = cursor.getString(cursor.getColumnIndex("MEMBERNAME"));
                                WING = cursor.getString(cursor.getColumnIndex("WING"));
                                FLATNUMBER = cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                                FEETYPE = cursor.getString(cursor.getColumnIndex("FEETYPE"));
                                FEEAMOUNT = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                                DUEAMOUNT = cursor.getString(cursor.getColumnIndex("DUEAMOUNT"));
                                LATEFEE = cursor.getString(cursor.getColumnIndex("LATEFEE"));
                                LASTDATE = cursor.getString(cursor.getColumnIndex("LASTDATE"));
                                REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));

                                //Prepare the header


                                {

                                    // The header cells are written again for every row, always at
                                    // the same positions, so the last row's values are the ones
                                    // that remain.
                                    sheet1.addCell(new Label(0, 0, zcommon.societyname ));
                                    sheet1.addCell(new Label(0, 1, "Bill No   : " +  SN ));
                                    // Bill date and due date are joined in one cell with no
                                    // separator between them.
                                    sheet1.addCell(new Label(1, 1, "Bill Date : " +  DATEX + "Due Date : "+ LASTDATE));
                                    sheet1.addCell(new Label(0, 2, "Member Reg No : " +  MEMBERNUMBER ));
                                    sheet1.addCell(new Label(0, 3, "Property : " +  WING ));
                                    sheet1.addCell(new Label(1, 3, "No : " +  FLATNUMBER ));
                                    sheet1.addCell(new Label(0, 4,  "------------------------------" ));
                                    sheet1.addCell(new Label(1, 4,  "------------------------------" ));
                                    sheet1.addCell(new Label(2, 4,  "------------------------------" ));
                                    sheet1.addCell(new Label(0, 5,  "SlNo" ));
                                    sheet1.addCell(new Label(1, 5,  "Fee" ));
                                    sheet1.addCell(new Label(2, 5,  "Amount" ));
                                    sheet1.addCell(new Label(0, 6,  "------------------------------" ));
                                    sheet1.addCell(new Label(1, 6,  "------------------------------" ));
                                    sheet1.addCell(new Label(2, 6,  "------------------------------" ));

                                }


                                // Both branches move down one row. A change in SN only resets
                                // billamount, and since this query returns a single bill, that
                                // happens at most once, on the first row.
                                if (previousbsn.equalsIgnoreCase(SN)) {
                                    rowno ++;
                                }
                                else {
                                    rowno ++;
                                    billamount = 0.0;

                                }



                                sheet1.addCell(new Label(0, rowno, BILLSERIALNUMBER));
                                sheet1.addCell(new Label(1, rowno, FEETYPE ));
                                sheet1.addCell(new Label(2, rowno, FEEAMOUNT ));
                                billamount = billamount + Double.parseDouble( FEEAMOUNT );
                                previousbsn = SN;


                                cursor.moveToNext();

                                if (cursor.isAfterLast()) {

                                   // The dashed row and the total sit one and two rows below the
                                   // last line.
                                   sheet1.addCell(new Label(0, rowno+1, "------------------------------") );
                                    sheet1.addCell(new Label(1, rowno+1, "------------------------------") );
                                    sheet1.addCell(new Label(2, rowno+1, "------------------------------") );
                                    sheet1.addCell(new Label(0, rowno+2, "Total") );
                                   sheet1.addCell(new Label(2, rowno+2, String.valueOf(billamount))  );

                                }

                            }

                        }

                        sampleDB.close();
                    }
                } catch (SQLiteException se) {

                }

            }

            cursor.close();

            workbook.write();
            workbook.close();
            sampleDB.close();
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();


            {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
                startActivity(intent);
            }

        } catch (SQLiteException e) {
        } catch (WriteException e) {

        } catch (IOException e) {
            Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes every bill numbered fetchbill through fetchbillto, inclusive, into one sheet
     * of Bill.xls, stacked top to bottom. Each bill has its own header, lines, total and signature
     * line. The date fields are read but do not filter the rows.
     */
    public void showbillallexcel(Integer fetchbill, Integer fetchbillto) {


        // This open is replaced by the second openOrCreateDatabase call below, which assigns
        // sampleDB again before any query runs.
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        File exportDirectory = new File(zcommon.MEMBERDATASUBDIRECTORY);
        {
            if (!exportDirectory.isDirectory()) {
                exportDirectory.mkdirs();
            }
        }

        WritableWorkbook workbook = null;
        WritableSheet sheet1=null;

        try {
            File file = new File(exportDirectory, "Bill" + ".xls");
            WorkbookSettings wbSettings=new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            workbook = null ;
            try {
                // An IOException here is swallowed, and workbook stays null.
                workbook =  Workbook.createWorkbook(file, wbSettings);
            } catch (IOException ex) {
            }
            sheet1=workbook.createSheet("Bill", 0);
        } catch (SQLiteException e) {
        }

        Integer fetchbn = 0;

        // Text in the date fields that does not parse throws IllegalArgumentException to the
        // button handler before any bill is written.
        dateone = Date.valueOf(txtdate.getText().toString());
        datetwo = Date.valueOf(txtdate2.getText().toString());

        txtinfo.setText("All Data as per Dates");
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        fetchbn = fetchbill;

        // This count covers only the first bill in the range and only sets cnt; the export below
        // does not use it.
        String countQuery = "SELECT count(BILLSERIALNUMBER) FROM " + tableName + " where sn = "+ fetchbn  ;
        Cursor c = sampleDB.rawQuery(countQuery, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
        }

        Cursor cursor = null ;
        String SN = "";
        String DATEX = "";
        String BILLSERIALNUMBER = "";
        String BILLMONTH = "";
        String BILLYEAR = "";
        String MEMBERNUMBER = "";
        String MEMBERNAME = "";
        String WING = "";
        String FLATNUMBER = "";
        String FEETYPE = "";
        String FEEAMOUNT = "";
        String DUEAMOUNT = "";
        String LATEFEE = "";
        String LASTDATE = "";
        String REMARK = "";
        Double  billamount  = 0.0;
        String previousbsn = "1";
        // rowno is the next free sheet row, and it carries across bills so that each bill is
        // stacked below the one before.
        Integer  rowno  = 0 ;

        // The loop runs from fetchbill to fetchbillto inclusive. If fetchbillto is less than
        // fetchbill, it runs zero times and an empty sheet is written.
        for(Integer billno = fetchbill ; billno <= fetchbillto ; billno++) {

            String selectQueryBD = "SELECT  SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR ," +
                    " MEMBERNUMBER, MEMBERNAME , WING ," +
                    "FLATNUMBER ,FEETYPE, " +
                    "FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM " + tableName + " where sn = " + billno + " order by BILLSERIALNUMBER asc";
            cursor = sampleDB.rawQuery(selectQueryBD, null);
            if (cursor != null) {
                // A bill number with no rows skips the header, lines and total. It still advances
                // rowno by 2 at the bottom of the loop.
                if (cursor.moveToFirst()) {
                    SN = cursor.getString(cursor.getColumnIndex("SN"));
                    DATEX = cursor.getString(cursor.getColumnIndex("DATEX"));
                    BILLSERIALNUMBER = cursor.getString(cursor.getColumnIndex("BILLSERIALNUMBER"));
                    BILLMONTH = cursor.getString(cursor.getColumnIndex("BILLMONTH"));
                    BILLYEAR = cursor.getString(cursor.getColumnIndex("BILLYEAR"));
                    MEMBERNUMBER = cursor.getString(cursor.getColumnIndex("MEMBERNUMBER"));
                    MEMBERNAME = cursor.getString(cursor.getColumnIndex("MEMBERNAME"));
                    WING = cursor.getString(cursor.getColumnIndex("WING"));
                    FLATNUMBER = cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                    FEETYPE = cursor.getString(cursor.getColumnIndex("FEETYPE"));
                    FEEAMOUNT = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                    DUEAMOUNT = cursor.getString(cursor.getColumnIndex("DUEAMOUNT"));
                    LATEFEE = cursor.getString(cursor.getColumnIndex("LATEFEE"));
                    LASTDATE = cursor.getString(cursor.getColumnIndex("LASTDATE"));
                    REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));

                    //Prepare the header
                    try {

                        // The header takes ten rows starting at the current rowno: society name,
                        // bill number, bill date, due date, member number, name, property as
                        // "WING, FLATNUMBER", dashes, column headings, and dashes again. rowno
                        // ends on the last dashed row.
                        sheet1.addCell(new Label(0, rowno, zcommon.societyname));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "Bill No   : " + SN));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "Bill Date : " + DATEX));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "Due Date : " + LASTDATE));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "Member Reg No : " + MEMBERNUMBER));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "Name : " + cursor.getString(cursor.getColumnIndex("MEMBERNAME"))));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "Property : " + cursor.getString(cursor.getColumnIndex("WING")) + ", " + cursor.getString(cursor.getColumnIndex("FLATNUMBER"))));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "------------------------------"));
                        sheet1.addCell(new Label(1, rowno, "------------------------------"));
                        sheet1.addCell(new Label(2, rowno, "------------------------------"));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "SlNo"));
                        sheet1.addCell(new Label(1, rowno, "Fee"));
                        sheet1.addCell(new Label(2, rowno, "Amount"));
                        rowno++;
                        sheet1.addCell(new Label(0, rowno, "------------------------------"));
                        sheet1.addCell(new Label(1, rowno, "------------------------------"));
                        sheet1.addCell(new Label(2, rowno, "------------------------------"));

                    } catch (WriteException e) {
                    }

                    // bill detail lines
                    do {
                        SN = cursor.getString(cursor.getColumnIndex("SN"));
                        DATEX = cursor.getString(cursor.getColumnIndex("DATEX"));
                        BILLSERIALNUMBER = cursor.getString(cursor.getColumnIndex("BILLSERIALNUMBER"));
                        BILLMONTH = cursor.getString(cursor.getColumnIndex("BILLMONTH"));
                        BILLYEAR = cursor.getString(cursor.getColumnIndex("BILLYEAR"));
                        MEMBERNUMBER = cursor.getString(cursor.getColumnIndex("MEMBERNUMBER"));
                        MEMBERNAME = cursor.getString(cursor.getColumnIndex("MEMBERNAME"));
                        WING = cursor.getString(cursor.getColumnIndex("WING"));
                        FLATNUMBER = cursor.getString(cursor.getColumnIndex("FLATNUMBER"));
                        FEETYPE = cursor.getString(cursor.getColumnIndex("FEETYPE"));
                        FEEAMOUNT = cursor.getString(cursor.getColumnIndex("FEEAMOUNT"));
                        DUEAMOUNT = cursor.getString(cursor.getColumnIndex("DUEAMOUNT"));
                        LATEFEE = cursor.getString(cursor.getColumnIndex("LATEFEE"));
                        LASTDATE = cursor.getString(cursor.getColumnIndex("LASTDATE"));
                        REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));

                        try {

                            // Both branches move down one row. The else branch resets billamount
                            // when SN differs from the previous bill's SN, so each bill's total
                            // starts at zero.
                            if (previousbsn.equalsIgnoreCase(SN)) {
                                rowno++;
                            } else {
                                rowno++;
                                billamount = 0.0;
                            }


                            sheet1.addCell(new Label(0, rowno, BILLSERIALNUMBER));
                            sheet1.addCell(new Label(1, rowno, FEETYPE));
                            sheet1.addCell(new Label(2, rowno, FEEAMOUNT));
                            // A non-numeric FEEAMOUNT throws NumberFormatException. It is not
                            // caught here, so it stops the export before the workbook is written.
                            billamount = billamount + Double.parseDouble(FEEAMOUNT);
                            previousbsn = SN;
                        } catch (WriteException e) {
                        }

                    } while (cursor.moveToNext());

                    // bill total and signature line
                    Integer lastrow = rowno + 1;
                    try {
                        sheet1.addCell(new Label(0, lastrow, "------------------------------"));
                        sheet1.addCell(new Label(1, lastrow, "------------------------------"));
                        sheet1.addCell(new Label(2, lastrow, "------------------------------"));
                        lastrow = rowno + 2;
                        sheet1.addCell(new Label(0, lastrow, "Total"));
                        sheet1.addCell(new Label(2, lastrow, String.valueOf(billamount)));
                        lastrow = rowno + 6;
                        sheet1.addCell(new Label(0, lastrow, "Secretary / Treasure"));
                        rowno = rowno + 8;
                    } catch (WriteException e) {
                        // If a cell write fails, the next bill continues from the last row this
                        // block tried to use.
                        rowno = lastrow;
                    }
                }
            }

            rowno = rowno + 2;
        }

        if (cursor != null) cursor.close();

        try {
            // Failures in write and close are swallowed. The success toast and the viewer intent
            // below still go ahead.
            workbook.write();
        } catch (IOException e) {
        }

        try {
            workbook.close();
        } catch (WriteException | IOException e) {
        }
        sampleDB.close();
        Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();

        // The same path as the exported file is built again, so that it can be handed to a viewer
        // app.
        File file = new File(exportDirectory, "Bill" + ".xls");
        {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
            startActivity(intent);
        }
    }

    /**
     * Looks up Name, wing and acco for row sn in the member table or the nonmember table, picked
     * by ti without regard to case, and stores them in Namex, wingx and accox. Any other ti, or an
     * sn with no matching row, leaves those fields unchanged.
     */
    public void getmembername(String ti,Integer sn) {
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);


        if (ti.equalsIgnoreCase("member")) {
            String selectQuerybn = "SELECT Name,wing,acco FROM member where SN = "  + sn ;
            Cursor cursorbn = sampleDB.rawQuery(selectQuerybn, null);
            if (cursorbn != null) {
                if (cursorbn.moveToFirst()) {
                    Namex = cursorbn.getString(cursorbn.getColumnIndex("Name"));
                    wingx = cursorbn.getString(cursorbn.getColumnIndex("wing"));
                    accox = cursorbn.getString(cursorbn.getColumnIndex("acco"));
                }
            }
        }
        else if (ti.equalsIgnoreCase("nonmember")) {

            String selectQuerybn = "SELECT Name,wing,acco FROM nonmember where SN = "  + sn ;
            Cursor cursorbn = sampleDB.rawQuery(selectQuerybn, null);
            if (cursorbn != null) {
                if (cursorbn.moveToFirst()) {
                    Namex = cursorbn.getString(cursorbn.getColumnIndex("Name"));
                    wingx = cursorbn.getString(cursorbn.getColumnIndex("wing"));
                    accox = cursorbn.getString(cursorbn.getColumnIndex("acco"));
                }
            }
        }
    }

    /**
     * Writes the picked date into txtdate as yyyy-MM-dd, the form that Date.valueOf and the text
     * comparisons in the SQL need. monthOfYear counts from 0, so it is increased by 1 first. The
     * text is built as M/D/Y, parsed with the old Date.parse, which accepts slash-separated
     * month/day/year, and formatted again with leading zeros. Month index 2 and day 5 become
     * "3/5/<year>" and then "<year>-03-05".
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            DateFormat dateFormat;
            {


                String firstmonth=String.valueOf(monthOfYear+1);
                String firstdate=String.valueOf(dayOfMonth);
                String firstyear=String.valueOf(year);
                TextView tv = (TextView) findViewById(R.id.txtdate);
                tv.setText( firstmonth + "/" + firstdate + "/" + firstyear );
                String date = tv.getText().toString();
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(dateFormat.format(java.sql.Date.parse(date)));
            }

        }
    };

    /**
     * Same conversion as datePickerListener, but the result is written into txtdate2, the end of
     * the date range.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            {
                String date,firstmonth,firstdate,firstyear;
                DateFormat dateFormat;

                firstmonth=String.valueOf(monthOfYear+1);
                firstdate=String.valueOf(dayOfMonth);
                firstyear=String.valueOf(year);

                TextView tv = (TextView) findViewById(R.id.txtdate2);
                tv.setText( firstmonth + "/" + firstdate + "/" + firstyear );
                date = tv.getText().toString();
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(dateFormat.format(java.sql.Date.parse(date)));

            }

        }
    };

    /**
     * Fills both spinners with the "Bill No" placeholder followed by each distinct SN in
     * billtable, in the order the query returns them. When the table has no rows, only the
     * placeholder is shown. spserialto is not looked up here, so it must already be assigned
     * before this method is called.
     */
    public void getbillsn() {
        sampleDB = this.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        arraybillnumber.clear();
        // prepare bill serial no
        spserial = (Spinner) findViewById(R.id.spserial) ;
        arraybillnumber.clear();
        arraybillnumber.add("Bill No");
        try {
            String selectQuerybn = "SELECT distinct(SN) FROM billtable";
            Cursor cursorbn = sampleDB.rawQuery(selectQuerybn, null);
            if (cursorbn != null) {
                if (cursorbn.moveToFirst()) {
                    while (true) {
                        String billnumber = cursorbn.getString(cursorbn.getColumnIndex("SN"));
                        arraybillnumber.add(billnumber);
                        if (!cursorbn.moveToNext())
                        {
                            break;
                        }
                    }
                }
            }
            // One adapter is shared by both spinners, so they always list the same bill numbers.
            ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraybillnumber);
            spserial.setAdapter(adp2);


            spserialto.setAdapter(adp2);

            // The handle is closed once the spinners are filled; later methods open it again
            // before they query.
            sampleDB.close();
        } catch (SQLiteException se) {
            // A failed query leaves both spinners without a new adapter and shows the error in
            // txtinfo.
            txtinfo.setText(se.getMessage());
        }
    }


}
