/*
 * getiddata reads asigncharges from the shared database in one query and copies its three columns
 * into parallel arrays. It then hands those arrays to CustomListAdapter, where the SN array sets
 * the row count. Each read replaces all three arrays at once, so they stay the same length.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists every row of asigncharges (SN of the member, CHARGES, VALUEofCHARGES), ordered by SN and
 * then charge, with the row count in the title.
 */
public class allassign extends Activity {
    static String tableName = "asigncharges";
    String dbName = zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    CustomListAdapter adapterlist;
    ListView lvList;
    TextView txtinfo;
    Integer cnt = 0;
    /**
     * These start as empty arrays, not null, so they are valid arrays even if the query fails
     * before they are replaced.
     */
    String[] SN = new String[0];
    String[] CHARGES = new String[0];
    String[] VALUEofCHARGES = new String[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allassign);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        getiddata();
    }

    public void getiddata() {
        try {
            sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = sampleDB.rawQuery("SELECT SN, CHARGES, VALUEofCHARGES FROM " + tableName + " order by SN asc, CHARGES asc", null);
            // The count is read before any copying and is used for the title and as the size of
            // all three arrays.
            cnt = c.getCount();
            setTitle("Total Data   " + cnt.toString());
            SN = new String[cnt];
            CHARGES = new String[cnt];
            VALUEofCHARGES = new String[cnt];
            // The moveToPosition check ends the loop early if the cursor can't reach row i. Any
            // slots left over stay null and show as empty text.
            for (int i = 0; i < cnt && c.moveToPosition(i); i++) {
                SN[i] = c.getString(0);
                CHARGES[i] = c.getString(1);
                VALUEofCHARGES[i] = c.getString(2);
            }
            c.close();
            // Passing null for the fourth column and the images leaves three visible columns, in
            // the SELECT's order.
            adapterlist = new CustomListAdapter(this, SN, CHARGES, VALUEofCHARGES, null, null);
            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }
}
