/*
 * Shows one row of the bank table, chosen by the string extra "SN", which must parse as an
 * integer. onCreate echoes that SN into txtse and calls gettr, which reads the row and fills the
 * text views. The bank row's Name value is used as an SN key into nonmember to find the name that
 * is displayed.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class bankdetail extends Activity {
    String tableName = "bank";
    TextView txtse;
    TextView txtg;
    TextView txth;
    TextView txtb;
    TextView txtc;
    TextView txtd;
    TextView txta;
    TextView txtr;
    TextView txtch;
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    /**
     * c and details are fields, so details keeps the last name found from one lookup to the next.
     */
    Cursor c;
    String query = null;
    String details = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankdetail);
        txtse = (TextView) findViewById(R.id.txtse);
        txtg = (TextView) findViewById(R.id.txtg);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        txtch = (TextView) findViewById(R.id.txtch);
        Bundle b = getIntent().getExtras();
        // Integer.parseInt throws NumberFormatException when the extra is not numeric, so this
        // screen needs a numeric SN.
        Integer sn = Integer.parseInt((String) b.getCharSequence("SN"));
        String str = (String) b.getCharSequence("SN");
        txtse.setText(str);
        gettr(sn);
    }

    /**
     * Reads the bank row with this SN. If none exists, the text views keep their layout text.
     */
    public void gettr(Integer sn) {
        sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        try {
            query = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where SN = " + sn;
            Cursor d = sampleDB.rawQuery(query, null);
            String group = "";
            String name = "";
            String billnumber = "";
            String by = "";
            String chno = "";
            String date = "";
            String amount = "";
            // Only the first matching row is shown.
            if (d != null && d.moveToFirst()) {
                group = d.getString(d.getColumnIndex("Grp"));
                name = d.getString(d.getColumnIndex("Name"));
                billnumber = d.getString(d.getColumnIndex("videbillnumber"));
                by = d.getString(d.getColumnIndex("by_"));
                chno = d.getString(d.getColumnIndex("Ch_No"));
                date = d.getString(d.getColumnIndex("Remark_Date"));
                amount = d.getString(d.getColumnIndex("Amount"));
                // The bank row's Name value is passed as the key to look up in nonmember.
                String membername = getnameofmembers(group, name);
                txtg.setText(group);
                txth.setText(membername);
                txtc.setText(billnumber);
                txtb.setText(by);
                txtd.setText(chno);
                txta.setText(date);
                txtr.setText(amount);
            }
            d.close();
        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the Name of the nonmember row whose SN equals sn; group plays no part in the query.
     * If no row matches, details is returned unchanged, which is the previous lookup's name, or
     * null on the first call.
     */
    public String getnameofmembers(String group, String sn) {
        query = "SELECT Name  FROM nonmember  where SN = " + sn;

        c = sampleDB.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            details = c.getString(c.getColumnIndex("Name"));
        }
        c.close();
        return details;
    }
}
