/*
 * Takes an SN from the starting Intent and shows it at once. getflat then looks that row up in
 * flatdetail in the shared database and copies its ten columns into ten TextViews. onCreate must
 * bind the views before getflat runs, because getflat writes straight into them. Only
 * SQLiteException is caught, and it shows a generic Toast.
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

/**
 * Shows the flatdetail row whose SN arrives as the "SN" extra in the starting Intent.
 */
@SuppressWarnings("deprecation")
public class flatdetail extends Activity {
    private static final String tableName = "flatdetail";
    TextView txtse;
    TextView txtg;
    TextView txth;
    TextView txtb;
    TextView txtc;
    TextView txtd;
    TextView txta;
    TextView txtr;
    TextView txtch;
    TextView txtrm;
    /**
     * The same shared database name the other screens open.
     */
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    String query = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flatdetail);
        txtse = (TextView) findViewById(R.id.txtse);
        txtg = (TextView) findViewById(R.id.txtg);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        txtch = (TextView) findViewById(R.id.txtch);
        txtrm = (TextView) findViewById(R.id.txtrm);
        Bundle b = getIntent().getExtras();
        // The cast needs the extra to have been put as a String, or to be absent.
        String str = (String) b.getCharSequence("SN");
        // SN is shown before the query, so it appears even when no row matches or the query fails.
        txtse.setText(str);
        getflat(str);
    }

    public void getflat(String sn) {
        // The database is opened or created. A missing file therefore gives an empty database, and
        // the query below then fails on the absent table and shows the Toast.
        sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        try {
            query = "SELECT SN, WING, FLATNUMBER, SBAREA, BAREA, CAREA, BEDROOM, BATHROOM, SINKINGFUND, REMARK FROM " + tableName + " where SN = ?";
            // The SN is bound to the ? by position rather than joined into the SQL text.
            Cursor d = sampleDB.rawQuery(query, new String[] { sn });
            // If no row matches, every text view but SN keeps the text from the layout.
            if (d != null && d.moveToFirst()) {
                // Columns are looked up by name, so their order in the SELECT doesn't matter. If
                // SN repeats, only the first matching row is shown.
                txtse.setText(d.getString(d.getColumnIndex("SN")));
                txtg.setText(d.getString(d.getColumnIndex("WING")));
                txth.setText(d.getString(d.getColumnIndex("FLATNUMBER")));
                txtb.setText(d.getString(d.getColumnIndex("SBAREA")));
                txtc.setText(d.getString(d.getColumnIndex("BAREA")));
                txtd.setText(d.getString(d.getColumnIndex("CAREA")));
                txta.setText(d.getString(d.getColumnIndex("BEDROOM")));
                txtr.setText(d.getString(d.getColumnIndex("BATHROOM")));
                txtch.setText(d.getString(d.getColumnIndex("SINKINGFUND")));
                txtrm.setText(d.getString(d.getColumnIndex("REMARK")));
            }
            // Closed whether or not a row was found.
            if (d != null) {
                d.close();
            }
        } catch (SQLiteException se) {
            // After an error the views keep the layout's text, plus the SN set from the intent.
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }
}
