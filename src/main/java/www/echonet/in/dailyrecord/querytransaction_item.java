package www.echonet.in.dailyrecord;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

public class querytransaction_item extends Activity {
    Integer cnt;
    Double total;
    private static final String tableName = "transactiontable";
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    ListView lvList;
    String dbName = zcommon.commondatabase;
    Integer SN=0;
    String Grp="-" ,  Name="-", videbillnumber ="-",     by_ ="-",     Ch_No ="-",  Remark_Date ="-",  Amount ="-",  Remark ="-";
    TextView txtinfo, txtwelcome, txttotal;
    Spinner spbillnum;
    TextView txtdate,txtdate2;
    ArrayList<String> arrayexpenditure = new ArrayList<>();
    /**
     * The size 4 is never used for results; getdatafromtwodates replaces these arrays with ones
     * sized to the row count.
     */
    String[] SNQ = new String[4];
    String[] GrpQ  = new String[4];
    String[] NameQ  = new String[4];
    String[] videbillnumberQ  = new String[4];
    String[] by_Q  = new String[4];
    String[] Ch_NoQ  = new String[4];
    String[] Remark_DateQ  = new String[4];
    String[] AmountQ  = new String[4];
    String[] REMARKQ  = new String[4];
    CustomListAdapterthree adapterlist;
    String dateone,datetwo;
    String namex=null, wingx=null, accox=null;
    SQLiteDatabase sampleDB = null;
    String[]  totalx = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.querytransaction_item);
        spbillnum = ((Spinner) findViewById(R.id.spbillnum));
        txtdate = ((TextView) findViewById(R.id.txtdate));
        txtdate2 = ((TextView) findViewById(R.id.txtdate2));
        txtinfo= (TextView) findViewById(R.id.txtinfo);
        txtwelcome= (TextView) findViewById(R.id.txtwelcome);
        txttotal= (TextView) findViewById(R.id.txttotal);
        lvList  =(ListView) findViewById(R.id.lvList);
        // Runs before any view setup so the settings screen can appear when all-files access is
        // missing, which the Excel exports write under.
        check30AndAfter();
        final Calendar c = Calendar.getInstance();
        // The today values set below are overwritten at once by zcommon.date1 and zcommon.date2.
        // Whatever stands in the fields is what the queries compare against Remark_Date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdate2 = (TextView) findViewById(R.id.txtdate2);
        txtdate2.setText(formattedDate);
        txtdate.setText(zcommon.date1);
        txtdate2.setText(zcommon.date2);
        getexpenditurename();
        Button button = (Button) findViewById(R.id.btnshow);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    dateone  = txtdate.getText().toString();
                    datetwo = txtdate2.getText().toString();
                    // Cleared so that getdatafromtwodates rebuilds every array at the size of the
                    // new result.
                    SNQ = null;
                    GrpQ  = null;
                    NameQ  = null;
                    videbillnumberQ  = null;
                    by_Q  = null;
                    Ch_NoQ  = null;
                    Remark_DateQ  = null;
                    AmountQ  = null;
                    REMARKQ  = null;
                    totalx = null;
                    getdatafromtwodates (dateone,datetwo);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }});
        final Calendar calO = Calendar.getInstance(TimeZone.getDefault());
        // The picker opens on today. setMinDate and setMaxDate take milliseconds since the epoch,
        // so zcommon.startdate() and getenddate() must return that unit.
        final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener,calO.get(Calendar.YEAR), calO.get(Calendar.MONTH), calO.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMinDate(zcommon.startdate());
        datePicker.getDatePicker().setMaxDate(zcommon.getenddate());
        Button btndatex = (Button) findViewById(R.id.btndatex);
        btndatex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Non-cancelable, so back or an outside tap does not dismiss it; only the
                    // dialog's own buttons close it.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception e) {
                }
            }
        });
        final Calendar calO2 = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog datePicker2 = new DatePickerDialog(this, datePickerListener2,calO2.get(Calendar.YEAR), calO2.get(Calendar.MONTH), calO2.get(Calendar.DAY_OF_MONTH));
        datePicker2.getDatePicker().setMinDate(zcommon.startdate());
        datePicker2.getDatePicker().setMaxDate(zcommon.getenddate());
        Button btndatex2 = (Button) findViewById(R.id.btndatex2);
        btndatex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                } catch (Exception e) {
                }
            }
        });
        Button btnexcel = (Button) findViewById(R.id.btnexcel);
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // zcommon.xlsFile is shared state. It must be set before the export, which
                    // uses it for both the file name and the viewer Uri.
                    zcommon.xlsFile = "Transaction Receipt-Expenditure.xls";
                    txtinfo.setText("Excel sheet stored in " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile);
                    convertransactiondataintoexcel();
                } catch (Exception e) {
                    txtinfo.setText(e.toString());
                }
            }});
        Button btnexceltwo = (Button) findViewById(R.id.btnexceltwo);
        btnexceltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    zcommon.xlsFile = "Transaction Serially.xls";
                    txtinfo.setText("Excel sheet stored in " + zcommon.MEMBERDATASUBDIRECTORY + "/" +zcommon.xlsFile);
                    convertransactiondataintoexcelsecond();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    txtinfo.setText(e.getMessage().toString());
                }
            }});
    }

    /**
     * Lists transactions whose videbillnumber equals the spinner value and whose Remark_Date lies
     * between the two dates, both ends included. The count, sum and row queries must keep the same
     * WHERE clause, because the count sizes the arrays the row loop fills.
     */
    public void getdatafromtwodates(String datefrom,String dateto)
    {
        try {
            txtinfo.setText("All Data as per Dates");
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            // Dates compare as text, so both sides must be zero-padded yyyy-MM-dd, which makes
            // text order match calendar order. An unpadded month would sort "10" before "9".
            String Query = "SELECT count(SN)" + " FROM " + "transactiontable" + " where Remark_Date >= ? and Remark_Date <= ?  and videbillnumber = ?";
            // Needs a selected spinner item. The spinner is empty when the expenditure table has
            // no rows.
            Cursor mCursor = sampleDB.rawQuery(Query, new String[]{datefrom, dateto, spbillnum.getSelectedItem().toString()});
            if (mCursor != null) {
                mCursor.moveToFirst();
                cnt = mCursor.getInt(0);
                setTitle("Total Data   " + cnt.toString());
            }
            SNQ = new String[cnt];
            GrpQ  = new String[cnt];
            NameQ  = new String[cnt];
            videbillnumberQ  = new String[cnt];
            by_Q = new String[cnt];
            Ch_NoQ  = new String[cnt];
            Remark_DateQ  = new String[cnt];
            AmountQ  = new String[cnt];
            REMARKQ  = new String[cnt];
            total=0d;
            // In SQLite, sum() over no matching rows is NULL, not 0.
            String QUERY = "SELECT sum(Amount) FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?  and videbillnumber = ?";
            Cursor totalCursor = sampleDB.rawQuery(QUERY, new String[]{datefrom, dateto, spbillnum.getSelectedItem().toString()});
            if (totalCursor != null) {
                totalCursor.moveToFirst();
                total = totalCursor.getDouble(0);
                txttotal.setText("Total : " + total.toString());
            }
            String selectQUERY = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark" + " FROM " + "transactiontable" + " where Remark_Date >= ? and Remark_Date <= ?  and videbillnumber = ?";
            Cursor cursor = sampleDB.rawQuery(selectQUERY, new String[]{datefrom, dateto, spbillnum.getSelectedItem().toString()});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    for (Integer i = 0; i < cnt; i++) {
                        SNQ[i] = cursor.getString(cursor.getColumnIndex("SN"));
                        // Only SNQ, Remark_DateQ and AmountQ reach the adapter, so the list shows
                        // SN, date and amount. GrpQ combines Grp and Name as "Grp : Name".
                        GrpQ[i] = cursor.getString(cursor.getColumnIndex("Grp")) + " : " +cursor.getString(cursor.getColumnIndex("Name"));
                        NameQ[i] = cursor.getString(cursor.getColumnIndex("Name"));
                        videbillnumberQ[i] = cursor.getString(cursor.getColumnIndex("videbillnumber"));
                        by_Q[i] = cursor.getString(cursor.getColumnIndex("by_"));
                        Ch_NoQ[i] = cursor.getString(cursor.getColumnIndex("Ch_No"));
                        Remark_DateQ[i] = cursor.getString(cursor.getColumnIndex("Remark_Date"));
                        AmountQ[i] = cursor.getString(cursor.getColumnIndex("Amount"));
                        cursor.moveToNext();
                    }
                }
            }
            adapterlist = new CustomListAdapterthree(this,SNQ, Remark_DateQ,AmountQ);
            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            // List position equals the array index, so the clicked row's SN goes to
            // transactiondetail under the key "SN".
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("SN", SNQ[position].toString());
                    Intent in = new Intent(querytransaction_item.this, transactiondetail.class);
                    in.putExtras(b);
                    startActivity(in);
                }});
        }catch (SQLiteException se ) {
            txtinfo.setText(se.getMessage());;
        }
    }

    public void getcount()
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String Query = "SELECT count(SN)" + " FROM " + "transactiontable" ;
        Cursor mCursor = sampleDB.rawQuery(Query, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
            cnt = mCursor.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
    }

    /**
     * Counts rows in the date range across all heads and puts the count in the title.
     */
    public void getcountfromtwodates(String datefrom,String dateto)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String Query = "SELECT count(SN)" + " FROM " + "transactiontable" + " where Remark_Date >= ? and Remark_Date <= ?";
        Cursor mCursor = sampleDB.rawQuery(Query, new String[]{datefrom, dateto});
        if (mCursor != null) {
            mCursor.moveToFirst();
            cnt = mCursor.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
    }

    /**
     * Shows the plain sum for the date range across all heads, without the "Total : " prefix used
     * by getdatafromtwodates.
     */
    public void gettotaltwodates(String datefrom,String dateto)
    {
        total = 0d;
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String Query = "SELECT sum(Amount)" + " FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
        Cursor cursor = sampleDB.rawQuery(Query, new String[]{datefrom, dateto});
        if (cursor != null) {
            cursor.moveToFirst();
            total = cursor.getDouble(0);
            txttotal.setText(total.toString());
        }
    }

    /**
     * Writes the rows for the selected head and date range into an Excel sheet grouped by Remark
     * (Remark descending, then date, Name, Grp, head ascending). Each group ends in a "Total" row
     * in column 6 with the sum in column 7, and a "Grand Total" row follows the last group.
     */
    public void convertransactiondataintoexcel() {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        File exportDir = Environment.getExternalStorageDirectory();
        File file = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        Cursor cursor = null;
        try {
            file = new File(file, zcommon.xlsFile);
            WorkbookSettings ws = new WorkbookSettings();
            ws.setLocale(new Locale("en", "EN"));
            cursor = null;
            WritableWorkbook workbook = Workbook.createWorkbook(file, ws);
            WritableSheet sheet = workbook.createSheet("Transaction", 0);
            sheet.addCell(new Label(0, 0, "SN"));
            sheet.addCell(new Label(1, 0, "Name"));
            sheet.addCell(new Label(2, 0, "MainHead"));
            sheet.addCell(new Label(3, 0, "SubHead"));
            sheet.addCell(new Label(4, 0, "By"));
            sheet.addCell(new Label(5, 0, "ChequeNo"));
            sheet.addCell(new Label(6, 0, "Date"));
            sheet.addCell(new Label(7, 0, "Amount"));
            sheet.addCell(new Label(8, 0, "Remark"));
            try {
                dateone = txtdate.getText().toString();
                datetwo = txtdate2.getText().toString();
                String QUERY = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark" + " FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  and videbillnumber = ?" +
                        "  order by Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc " ;
                // Dates and head are read again here, so the export follows what is on screen now,
                // not what the last Show used.
                cursor = sampleDB.rawQuery(QUERY, new String[]{dateone, datetwo, spbillnum.getSelectedItem().toString()});
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // "1" only stands in as the previous remark for the first row. If the
                        // first Remark equals it, ignoring case, the first row lands on row 2
                        // instead of row 1.
                        String oldremark="1";
                        boolean fgf=true;
                        // Row 0 holds the headers, so k starts at 1. A group of two rows fills
                        // rows 1 and 2, its Total goes on row 3, row 4
                        // stays blank and the next group starts on row 5.
                        int k=1;
                        double totl=0.0d;
                        double grandt=0.0;
                        do {
                            String  SN = "-", Grp = "-", Name = "-", videbillnumber = "-", by_ = "-", Ch_No = "-", Remark_Date = "-", Amount = "-", REMARK = "-";
                            SN = cursor.getString(cursor.getColumnIndex("SN"));
                            Grp = cursor.getString(cursor.getColumnIndex("Grp"));
                            Name = cursor.getString(cursor.getColumnIndex("Name"));
                            String newremark = cursor.getString(cursor.getColumnIndex("REMARK"));
                            // Name holds a number that keys the nonmember table. A non-numeric
                            // Name throws NumberFormatException, which none of this method's catch
                            // blocks handle.
                            getmembername(Grp,Integer.parseInt(Name));
                            videbillnumber = cursor.getString(cursor.getColumnIndex("videbillnumber"));
                            by_ = cursor.getString(cursor.getColumnIndex("by_"));
                            Ch_No = cursor.getString(cursor.getColumnIndex("Ch_No"));
                            Remark_Date = cursor.getString(cursor.getColumnIndex("Remark_Date"));
                            Amount = cursor.getString(cursor.getColumnIndex("Amount"));
                            REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                            if (namex == null)
                                namex="-";
                            // A subtotal row is written whenever the remark changes
                            if (oldremark.equalsIgnoreCase(newremark))
                            {
                                k++;
                            }else
                            {
                                if (cursor.getPosition() != 0) {
                                    k++;
                                    sheet.addCell(new Label(0, k, ""));
                                    sheet.addCell(new Label(1, k, ""));
                                    sheet.addCell(new Label(2, k, ""));
                                    sheet.addCell(new Label(3, k, ""));
                                    sheet.addCell(new Label(4, k, ""));
                                    sheet.addCell(new Label(5, k, ""));
                                    sheet.addCell(new Label(6, k, "Total"));
                                    sheet.addCell(new Label(7, k, String.valueOf(totl)));
                                    sheet.addCell(new Label(8, k, ""));
                                    k=k+2;
                                    totl = 0;
                                }
                            }
                            sheet.addCell(new Label(0, k, String.valueOf(SN)));
                            sheet.addCell(new Label(1, k, namex));
                            sheet.addCell(new Label(2, k, Grp));
                            sheet.addCell(new Label(3, k, videbillnumber));
                            sheet.addCell(new Label(4, k, by_));
                            sheet.addCell(new Label(5, k, Ch_No));
                            sheet.addCell(new Label(6, k, Remark_Date));
                            sheet.addCell(new Label(7, k, Amount));
                            sheet.addCell(new Label(8, k, REMARK));
                            // Amount must parse as a double. The sheet shows Amount as text, while
                            // the subtotal and grand total come from the parsed value.
                            totl = totl + Double.parseDouble(Amount);
                            grandt= grandt + Double.parseDouble(Amount);
                            if (cursor.moveToNext()) {
                                oldremark =newremark;
                            }else
                            {
                                // After the last row, the closing subtotal goes one row below it
                                // and the grand total two rows further. If the last data row is 5,
                                // the subtotal is on row 6 and the grand total on row 8.
                                k++;
                                sheet.addCell(new Label(0,k, ""));
                                sheet.addCell(new Label(1,k, ""));
                                sheet.addCell(new Label(2,k, ""));
                                sheet.addCell(new Label(3,k, ""));
                                sheet.addCell(new Label(4,k, ""));
                                sheet.addCell(new Label(5,k, ""));
                                sheet.addCell(new Label(6,k, "Total"));
                                sheet.addCell(new Label(7,k, String.valueOf(totl)));
                                sheet.addCell(new Label(8,k, ""));
                                k=k+2;
                                sheet.addCell(new Label(6,k, "Grand Total"));
                                sheet.addCell(new Label(7,k, String.valueOf(grandt)));
                                fgf=false;
                                break;
                            }
                        }while (fgf);
                    }
                }
            }  catch (SQLiteException se ) { }
            finally {
                try {
                    cursor.close();
                }catch (SQLiteException se ) { }
            }
            // The workbook is still written and opened if the query failed. In that case it holds
            // the header row and any rows added before the failure.
            workbook.write();
            workbook.close();
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile, Toast.LENGTH_SHORT).show();
            Uri path = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW, path);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(path, "application/vnd.ms-excel");
            startActivity(intent);
        } catch (WriteException se ) {
        } catch (SQLiteException se ) {
        } catch (IOException e) {
            Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes one sheet row per transaction in SN order with a blank row between them. The first
     * row goes on row 2, then 4, 6, and so on, and the grand total sits two rows below the last.
     * For three transactions the rows are 2, 4 and 6, and the grand total is on row 8.
     */
    public void convertransactiondataintoexcelsecond() {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        File exportDir = Environment.getExternalStorageDirectory();
        File file = new File(zcommon.MEMBERDATASUBDIRECTORY);
        if (!file.isDirectory()) {

            file.mkdirs();
        }
        Cursor cursor = null;
        try {
            file = new File(file, zcommon.xlsFile);
            WorkbookSettings ws = new WorkbookSettings();
            ws.setLocale(new Locale("en", "EN"));
            cursor = null;
            WritableWorkbook workbook = Workbook.createWorkbook(file, ws);
            WritableSheet sheet = workbook.createSheet("Transaction", 0);
            sheet.addCell(new Label(0, 0, "TransactionSerial"));
            sheet.addCell(new Label(1, 0, "Date"));
            sheet.addCell(new Label(2, 0, "Name"));
            sheet.addCell(new Label(3, 0, "MainHead"));
            sheet.addCell(new Label(4, 0, "SubHead"));
            sheet.addCell(new Label(5, 0, "By"));
            sheet.addCell(new Label(6, 0, "ChequeNo"));
            sheet.addCell(new Label(7, 0, "Amount"));
            sheet.addCell(new Label(8, 0, "Remark"));
            try {
                dateone = txtdate.getText().toString();
                datetwo = txtdate2.getText().toString();
                String QUERY = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark" + " FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  and videbillnumber = ?" +
                        "  order by sn asc";
                cursor = sampleDB.rawQuery(QUERY, new String[]{dateone, datetwo, spbillnum.getSelectedItem().toString()});
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String oldremark="1";
                        int k=0;
                        double grandt=0.0;
                        do {
                            String  SN = "-", Grp = "-", Name = "-", videbillnumber = "-", by_ = "-", Ch_No = "-", Remark_Date = "-", Amount = "-", REMARK = "-";
                            SN = cursor.getString(cursor.getColumnIndex("SN"));
                            Grp = cursor.getString(cursor.getColumnIndex("Grp"));
                            Name = cursor.getString(cursor.getColumnIndex("Name"));
                            String newremark = cursor.getString(cursor.getColumnIndex("REMARK"));
                            if (cursor.getPosition()==0)
                                oldremark = newremark;
                            getmembername(Grp,Integer.parseInt(Name));
                            videbillnumber = cursor.getString(cursor.getColumnIndex("videbillnumber"));
                            by_ = cursor.getString(cursor.getColumnIndex("by_"));
                            Ch_No = cursor.getString(cursor.getColumnIndex("Ch_No"));
                            Remark_Date = cursor.getString(cursor.getColumnIndex("Remark_Date"));
                            Amount = cursor.getString(cursor.getColumnIndex("Amount"));
                            REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                            if (namex == null)
                                namex="-";
                            int m =cursor.getPosition();
                            boolean s = oldremark.equalsIgnoreCase(newremark);
                            k = k+2;

                            // The Remark column is replaced by the sign of Amount: negative gives
                            // EXPENDITURE, zero or positive gives RECEIPT.
                            if (Double.parseDouble(Amount) < 0 )
                            {
                                REMARK = "EXPENDITURE";
                            }else {
                                REMARK = "RECEIPT";
                            }
                            sheet.addCell(new Label(0, k, SN));
                            sheet.addCell(new Label(1, k, Remark_Date));
                            sheet.addCell(new Label(2, k, namex));
                            sheet.addCell(new Label(3, k, Grp));
                            sheet.addCell(new Label(4, k, videbillnumber));
                            sheet.addCell(new Label(5, k, by_));
                            sheet.addCell(new Label(6, k, Ch_No));
                            sheet.addCell(new Label(7, k, Amount));
                            sheet.addCell(new Label(8, k, REMARK));
                            Double a = Double.parseDouble(Amount);
                            grandt= grandt + Double.parseDouble(Amount);
                            if (cursor.moveToNext()) {
                                oldremark =newremark;
                            }else
                            {
                                k = k + 2;
                                sheet.addCell(new Label(6,k, "Grand Total"));
                                sheet.addCell(new Label(7,k, String.valueOf(grandt)));
                                break;
                            }
                        }while (true);
                    }
                }
            }  catch (SQLiteException se ) { }
            finally {
                try {
                    cursor.close();
                }catch (SQLiteException se ) { }
            }
            workbook.write();
            workbook.close();
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile, Toast.LENGTH_SHORT).show();
            try {
                Uri path = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW, path);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(path, "application/vnd.ms-excel");
                startActivity(intent);
            }  catch (SQLiteException se ) {
                txtinfo.setText( se.getMessage().toString());
                Toast.makeText(getApplication(), se.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (WriteException se ) {
        } catch (SQLiteException se ) {
        } catch (IOException e) {
            Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up a nonmember row by SN and leaves the result in namex, wingx and accox. These are
     * reset to "-" first, so a missing row gives "-" rather than the previous lookup's values.
     */
    public void getmembername(String wing,Integer name)
    {
        namex="-";
        wingx="-";
        accox="-";
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String sqlQuery2 = "SELECT Name,wing,acco" + " FROM " + "nonmember" + " where SN = "+name;
        Cursor cursor = sampleDB.rawQuery(sqlQuery2, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                namex = cursor.getString(cursor.getColumnIndex("Name"));
                wingx = cursor.getString(cursor.getColumnIndex("wing"));
                accox = cursor.getString(cursor.getColumnIndex("acco"));
            }
        }
        cursor.close();
    }

    /**
     * selectedMonth is zero-based, hence the +1. The picked date is first written as M/d/yyyy and
     * then reparsed into zero-padded yyyy-MM-dd for the SQL comparisons. Month index 2, day 5
     * becomes "3/5/…" and then "…-03-05".
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);
            TextView txtdate = (TextView) findViewById(R.id.txtdate);
            txtdate.setText(month1 + "/" + day1 + "/" + year1);
            String datesel = txtdate.getText().toString();
            txtdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Date.parse(datesel)));
        }
    };
    /**
     * Same conversion as datePickerListener, for the end date field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String year2 = String.valueOf(selectedYear);
            String month2 = String.valueOf(selectedMonth + 1);
            String day2 = String.valueOf(selectedDay);
            TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
            txtdate2.setText(month2 + "/" + day2 + "/" + year2);
            String datesel = txtdate2.getText().toString();
            txtdate2.setText(new SimpleDateFormat("yyyy-MM-dd").format(Date.parse(datesel)));
        }
    };

    private boolean checkBefore30() {
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both branches send the same request with code 100. The rationale branch only adds a toast
     * first.
     */
    private void requestBefore30() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                READ_EXTERNAL_STORAGE)) {
            Toast.makeText(this,
                    "Storage permission required. Please allow this permission",
                    Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{READ_EXTERNAL_STORAGE},
                    100);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{READ_EXTERNAL_STORAGE},
                    100);
        }
    }

    /**
     * Environment.isExternalStorageManager exists only from API 30. When access is missing, this
     * opens the per-app all-files access screen and falls back to the general list if that intent
     * cannot be started.
     */
    private void check30AndAfter() {
        if (!Environment.isExternalStorageManager()) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", this.getPackageName())));
                this.startActivityForResult(intent, 200);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                this.startActivityForResult(intent, 200);
            }
        }
    }

    /**
     * Fills the head spinner with the distinct VALUEofCHARGES values from the expenditure table in
     * ascending order. Queries match these values against videbillnumber.
     */
    public void getexpenditurename() {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        // Cleared first so repeated calls do not duplicate entries.
        arrayexpenditure.clear();
        try {
            String selectQuery2 = "SELECT distinct(VALUEofCHARGES)  FROM " + "expenditure" + " order by VALUEofCHARGES ASC";
            Cursor c=sampleDB.rawQuery (selectQuery2, null);
            String s="";
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        s  = c.getString(c.getColumnIndex("VALUEofCHARGES"));
                        arrayexpenditure.add(s);
                    } while (c.moveToNext());
                }
            }
            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1,    arrayexpenditure );
            spbillnum.setAdapter(dataAdapter2);
        } catch (SQLiteException se ) {
        }

        // The selection is not stored here; it is read from the spinner only when Show or an
        // export runs.
        spbillnum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                String item_selected = String.valueOf(spbillnum.getSelectedItem());
            }
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
    }

}
