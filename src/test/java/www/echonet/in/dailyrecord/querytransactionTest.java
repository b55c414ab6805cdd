/*
 * Robolectric tests of the transaction query screen. Show lists the 2025 period's rows with a
 * "Total : " label, and a tap opens transactiondetail with the row's SN. Each Excel export writes
 * its workbook and then starts an intent on a file: URI. A row whose Name cannot be parsed puts
 * the exception text in the info line instead.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class querytransactionTest {

    @Test
    public void showsThePeriodOpensARowAndExportsBothSheets() throws Exception {
        Login.as2025();
        Ledger.fill("transactiontable");
        // Done before setup; the assert below then expects no activity to be started when the
        // screen opens.
        Ledger.allowAllFiles();
        querytransaction screen = Robolectric.buildActivity(querytransaction.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.btnshow).performClick();
        assertEquals(4, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
        // Unlike the cash screen's bare number, this total carries a "Total : " prefix.
        assertEquals("Total : 80.0", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
        Intent detail = Ledger.tap(screen, 2);
        assertEquals(transactiondetail.class.getName(), detail.getComponent().getClassName());
        // The SN travels as a String extra; the third row is serial 3.
        assertEquals("3", detail.getStringExtra("SN"));

        screen.findViewById(R.id.btnexcel).performClick();
        Ledger.checkByRemark("Transaction Receipt-Expenditure.xls", "3", 7, "80.0");
        // Each export is followed by a view intent whose data uses the file scheme.
        assertEquals("file", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        screen.findViewById(R.id.btnexceltwo).performClick();
        Ledger.checkSerially("Transaction Serially.xls", new String[] {"1", "2", "3", "5"}, "80.0");
        assertEquals("file", shadowOf(screen).getNextStartedActivity().getData().getScheme());
    }

    /** A Name that is no nonmember number stops the export: the info line shows the error, not "stored". */
    @Test
    public void exportsShowTheErrorOfARowTheyCannotWrite() {
        Login.as2025();
        // A single Non Member row whose Name is not numeric.
        Ledger.db().execSQL("INSERT INTO transactiontable (SN, Grp, Name, Remark_Date, Amount, REMARK) VALUES (1, 'Non Member', 'Ravi', '2025-05-01', 10, 'A')");
        Ledger.allowAllFiles();
        querytransaction screen = Robolectric.buildActivity(querytransaction.class).setup().get();
        TextView info = screen.findViewById(R.id.txtinfo);
        screen.findViewById(R.id.btnexcel).performClick();
        assertEquals("java.lang.NumberFormatException: For input string: \"Ravi\"", info.getText().toString());
    }
}
