/*
 * Shows one bill. It takes an SN from the launching intent and fills the member and date fields
 * from the first billtable row with that SN. It lists every billtable row with that SN by serial
 * number, with fee type and amount, and sums the fee amounts into the total field, rounding to two
 * decimals after each addition. One button closes the screen; the other saves a JPEG of the whole
 * window to external storage, named after the bill number, and opens a share chooser for it.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class billdetail extends Activity {
    SQLiteDatabase mDb;
    CustomListAdapterthree adapterlist;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;
    private static final String tableName = "billtable" ;
    SQLiteDatabase sampleDB = null;
    String dbName=zcommon.commondatabase;

    Integer cnt;
    /**
     * getbillx resets both to 0 and never changes taxofitem, so each line's total is just its fee
     * rounded.
     */
    Double totalcostofbill = 0.0;
    Double taxofitem = 0.0;
    /**
     * Column arrays with one slot per bill row; getbillx reallocates all of them to the row count
     * before filling them.
     */
    String[] SNQ = new String[4];
    String[] DATEXQ = new String[4];
    String[] BILLSERIALNUMBERQ = new String[4];
    String[] BILLMONTHQ = new String[4];
    String[] BILLYEARQ = new String[4];
    String[] MEMBERNUMBERQ = new String[4];
    String[] MEMBERNAMEQ = new String[4];
    String[] WINGQ = new String[4];
    String[] FLATNUMBERQ = new String[4];
    String[] FEETYPEQ = new String[4];
    String[] FEEAMOUNTQ = new String[4];
    String[] DUEAMOUNTQ = new String[4];
    String[] LATEFEEQ = new String[4];
    String[] LASTDATEQ = new String[4];
    String[] REMARKQ = new String[4];
    String[] totalx = new String[4];

    /**
     * Bill number read from the screen and used as the screenshot file name.
     */
    String num = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billdetail);
        Bundle extras = getIntent().getExtras();
        // The intent must carry "SN" as a CharSequence, and it must parse as an integer further
        // down.
        String SN = (String) extras.getCharSequence("SN");
        TextView txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
        txtbillnumber.setText(SN);
        getmemberdetail(SN);
        // getmemberdetail binds the SN as text, while getbillx takes it as an Integer.
        Integer snx = Integer.parseInt(txtbillnumber.getText().toString());
        getbillx(snx);

        Button btnsms = (Button) findViewById(R.id.btnsms);
        btnsms.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // This button only closes the activity.
                finish();


            }
        });


        Button btnshare = (Button) findViewById(R.id.btnshare);
        btnshare.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                takeScreenshot();

            }
        });
    }


    private void takeScreenshot() {


        TextView txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
        num = txtbillnumber.getText().toString();

        try {
            // Written to the root of external storage as the bill number plus .jpg; an earlier
            // file of that name is replaced.
            String filepath = Environment.getExternalStorageDirectory().toString() + "/" + num + ".jpg";
            View view = getWindow().getDecorView().getRootView();
            view.setDrawingCacheEnabled(true);
            // The bitmap is copied before the cache is disabled, because disabling it releases the
            // cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);


            File file = new File(filepath);
            FileOutputStream fout = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();

            fout.close();


            Intent share = new Intent(Intent.ACTION_SEND);
            if (new File(filepath).exists()) {
                String name = "Bill : " + num;
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filepath));
                share.putExtra(Intent.EXTRA_SUBJECT, name);
                share.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(share, name));
            }


        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }


    /**
     * Counts the billtable rows with SN = X and sizes every column array to that count. It then
     * reads that many rows in BILLSERIALNUMBER order, keeping each row's rounded amount in totalx
     * and adding it to the running total. The list receives serial numbers, fee types and fee
     * amounts, and the total view receives the sum. With no rows the list is empty and the total
     * shows 0.0.
     */
    public void getbillx(Integer X) {

        TextView txttotal = (TextView) findViewById(R.id.txttotal);
        // Cleared first, so a failed row query leaves the total blank rather than stale.
        txttotal.setText("");

        sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String ifexist = "SELECT count(BILLSERIALNUMBER) FROM billtable where SN = " + X;

        Cursor cursor = sampleDB.rawQuery(ifexist, null);
        if (cursor != null) {
            cursor.moveToFirst();
            cnt = cursor.getInt(0);
            setTitle("Total Serial   " + cnt.toString());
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
        totalx = new String[cnt];


        totalcostofbill = 0.0;
        taxofitem = 0.0;
        try {

            Cursor c = sampleDB
                    .rawQuery("SELECT SN , DATEX,BILLSERIALNUMBER ,BILLMONTH,BILLYEAR , MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,FEETYPE, FEEAMOUNT , DUEAMOUNT , LATEFEE , LASTDATE,REMARK  FROM billtable where SN = " + X + " order by BILLSERIALNUMBER asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    for (Integer z = 0; z < cnt; z++) {


                        SNQ[z] = c.getString(c.getColumnIndex("SN"));
                        DATEXQ[z] = c.getString(c.getColumnIndex("DATEX"));
                        BILLSERIALNUMBERQ[z] = c.getString(c.getColumnIndex("BILLSERIALNUMBER"));
                        BILLMONTHQ[z] = c.getString(c.getColumnIndex("BILLMONTH"));
                        BILLYEARQ[z] = c.getString(c.getColumnIndex("BILLYEAR"));
                        MEMBERNUMBERQ[z] = c.getString(c.getColumnIndex("MEMBERNUMBER"));
                        MEMBERNAMEQ[z] = c.getString(c.getColumnIndex("MEMBERNAME"));
                        WINGQ[z] = c.getString(c.getColumnIndex("WING"));
                        FLATNUMBERQ[z] = c.getString(c.getColumnIndex("FLATNUMBER"));
                        FEETYPEQ[z] = c.getString(c.getColumnIndex("FEETYPE"));
                        FEEAMOUNTQ[z] = c.getString(c.getColumnIndex("FEEAMOUNT"));
                        DUEAMOUNTQ[z] = c.getString(c.getColumnIndex("DUEAMOUNT"));
                        LATEFEEQ[z] = c.getString(c.getColumnIndex("LATEFEE"));
                        LASTDATEQ[z] = c.getString(c.getColumnIndex("LASTDATE"));
                        REMARKQ[z] = c.getString(c.getColumnIndex("REMARK"));
                        Double totalcost = 0.0;
                        // FEEAMOUNT is parsed from text. A null or non-numeric value throws out of
                        // this method, because only SQLiteException is caught.
                        totalcost = Double.parseDouble(c.getString(c.getColumnIndex("FEEAMOUNT"))) + taxofitem;
                        // "#.##" keeps at most two decimals with half-even rounding: 100.125
                        // becomes 100.12 and 100.0 becomes 100. The dot of Locale.US is what
                        // Double.valueOf reads back.
                        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                        totalcost = Double.valueOf(df.format(totalcost));
                        // Double.toString keeps a trailing .0, so a fee of 100 is stored as
                        // "100.0".
                        totalx[z] = totalcost.toString();
                        totalcostofbill = totalcostofbill + totalcost;
                        // The sum is rounded again after every addition: 100.12 plus 50.5 gives
                        // 150.62, not a long binary fraction.
                        totalcostofbill = Double.valueOf(df.format(totalcostofbill));


                        c.moveToNext();
                    }
                }
            }
            adapterlist = new CustomListAdapterthree(this, BILLSERIALNUMBERQ, FEETYPEQ, FEEAMOUNTQ);
            ListView listname = (ListView) findViewById(R.id.lstbill);
            listname.setAdapter(adapterlist);
            txttotal.setText(totalcostofbill.toString());
        } catch (SQLiteException e) {

        }
    }

    /**
     * Fills reg number, name, wing and flat from the first billtable row with a matching SN, plus
     * DATEX and LASTDATE in the date fields. The SN is bound as a query argument. With no match
     * the views keep their layout text; SQL errors appear as a toast.
     */
    public void getmemberdetail(String reg) {
        try {

            String query = "SELECT  MEMBERNUMBER, MEMBERNAME , WING ,FLATNUMBER ,DATEX,LASTDATE FROM billtable   where SN = ?";

            sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor cursor = sampleDB.rawQuery(query, new String[]{reg});
            cursor.moveToFirst();


            if (cursor.getCount() > 0) {


                TextView txtname = (TextView) findViewById(R.id.txtname);
                txtname.setText("Reg No : " + cursor.getString(0) + "\n" + "Name : " + cursor.getString(1) + "\n" + cursor.getString(2) + " : " + cursor.getString(3));

            TextView txtdate = (TextView) findViewById(R.id.txtdate);
            txtdate.setText(cursor.getString(4) );
            TextView txtduedate = (TextView) findViewById(R.id.txtduedate);
            txtduedate.setText(cursor.getString(5) );
            }
        } catch (SQLiteException e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }


}
