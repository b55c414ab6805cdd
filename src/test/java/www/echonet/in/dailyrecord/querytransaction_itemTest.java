/*
 * Robolectric tests of the per-head transaction query. Heads in the spinner come from the
 * expenditure table; once one is selected, show lists only that head's rows with their total. A
 * tap sends the row's SN to transactiondetail, and both exports cover only those rows and then
 * start a file: view intent. A second test checks that a row whose Name cannot be parsed stops the
 * export with the exception text.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class querytransaction_itemTest {

    @Test
    public void showsOneHeadOpensARowAndExportsBothSheets() throws Exception {
        Login.as2025();
        Ledger.fill("transactiontable");
        // The heads come from the expenditure table, which the charges screens fill.
        Ledger.db().execSQL("INSERT INTO expenditure (SN, CHARGES, VALUEofCHARGES) VALUES (1, 'x', 'Water'), (2, 'x', 'Power')");
        Ledger.allowAllFiles();
        querytransaction_item screen = Robolectric.buildActivity(querytransaction_item.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());
        Spinner heads = screen.findViewById(R.id.spbillnum);
        // The first head inserted is at position 1, not 0.
        assertEquals("Water", heads.getItemAtPosition(1));
        heads.setSelection(1);
        // Idling the main looper delivers the posted selection callback, so show queries for Water
        // rather than the previous selection.
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btnshow).performClick();
        // Three of the period's rows belong to Water, totalling 30.0, against four rows and 80.0
        // on the all-head screen.
        assertEquals(3, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
        assertEquals("Total : 30.0", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
        Intent detail = Ledger.tap(screen, 2);
        assertEquals(transactiondetail.class.getName(), detail.getComponent().getClassName());
        // The third Water row is serial 5; serial 3 belongs to another head.
        assertEquals("5", detail.getStringExtra("SN"));

        screen.findViewById(R.id.btnexcel).performClick();
        Ledger.checkByRemark("Transaction Receipt-Expenditure.xls", "5", 6, "30.0");
        assertEquals("file", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        screen.findViewById(R.id.btnexceltwo).performClick();
        // Serials 1, 2 and 5 are the Water rows; serial 3 is left out.
        Ledger.checkSerially("Transaction Serially.xls", new String[] {"1", "2", "5"}, "30.0");
        assertEquals("file", shadowOf(screen).getNextStartedActivity().getData().getScheme());
    }

    /** A Name that is no nonmember number stops the export: the info line shows the error, not "stored". */
    @Test
    public void exportShowsTheErrorOfARowItCannotWrite() {
        Login.as2025();
        // videbillnumber 'Water' ties the row to the head inserted next; its non-numeric Name is
        // what the export cannot write.
        Ledger.db().execSQL("INSERT INTO transactiontable (SN, Grp, Name, videbillnumber, Remark_Date, Amount, REMARK) VALUES (1, 'Non Member', 'Ravi', 'Water', '2025-05-01', 10, 'A')");
        Ledger.db().execSQL("INSERT INTO expenditure (SN, CHARGES, VALUEofCHARGES) VALUES (1, 'x', 'Water')");
        Ledger.allowAllFiles();
        querytransaction_item screen = Robolectric.buildActivity(querytransaction_item.class).setup().get();
        // Export is pressed without selecting a head or pressing show, yet it still reaches this
        // row.
        screen.findViewById(R.id.btnexcel).performClick();
        assertEquals("java.lang.NumberFormatException: For input string: \"Ravi\"",
                ((TextView) screen.findViewById(R.id.txtinfo)).getText().toString());
    }
}
