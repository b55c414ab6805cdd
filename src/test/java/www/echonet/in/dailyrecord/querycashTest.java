/*
 * Robolectric tests of the cash query screen. After a 2025 login and Ledger rows, show lists the
 * period with its total, and a tap opens cashdetail with that row's fields. The two Excel buttons
 * write a sheet grouped by remark and a serial sheet. When a row's Name cannot be parsed, both
 * exports stop and put the exception text in the info line.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class querycashTest {

    @Test
    public void showsThePeriodOpensARowAndExportsBothSheets() throws Exception {
        Login.as2025();
        Ledger.fill("cash");
        // setup() runs create, start, postCreate, resume and visible, so the views and click
        // listeners exist before any click.
        querycash screen = Robolectric.buildActivity(querycash.class).setup().get();

        screen.findViewById(R.id.btnshow).performClick();
        // Four rows summing to 80.0 is the count and total that both exports must reproduce below.
        assertEquals(4, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
        assertEquals("80.0", ((TextView) screen.findViewById(R.id.txttotal)).getText().toString());
        // Ledger.tap returns the Intent that a tap on the fourth row starts; that row is serial 5
        // in the detail checked next.
        Intent intent = Ledger.tap(screen, 3);
        assertEquals(cashdetail.class.getName(), intent.getComponent().getClassName());
        cashdetail detail = Robolectric.buildActivity(cashdetail.class, intent).setup().get();
        assertEquals("5", ((TextView) detail.findViewById(R.id.txtse)).getText().toString());
        assertEquals("Meena", ((TextView) detail.findViewById(R.id.txth)).getText().toString());
        assertEquals("2025-07-01", ((TextView) detail.findViewById(R.id.txta)).getText().toString());
        // Compared as a double with zero delta, so the shown text may read "30" or "30.0".
        assertEquals(30.0, Double.parseDouble(((TextView) detail.findViewById(R.id.txtr)).getText().toString()), 0);

        screen.findViewById(R.id.btnexcel).performClick();
        Ledger.checkByRemark("Cash_Receipt_Expenditure.xls", "3", 7, "80.0");
        screen.findViewById(R.id.btnexceltwo).performClick();
        // Only the serial export is checked for the stored message, which names the member data
        // directory.
        assertEquals("Excel sheet stored in " + zcommon.MEMBERDATASUBDIRECTORY + "/Cash_Serially.xls",
                ((TextView) screen.findViewById(R.id.txtinfo)).getText().toString());
        // Serials 1, 2, 3 and 5 are the four rows the list showed, and 80.0 is the same total.
        Ledger.checkSerially("Cash_Serially.xls", new String[] {"1", "2", "3", "5"}, "80.0");
    }

    /** A Name that is no nonmember number stops the export: the info line shows the error, not "stored". */
    @Test
    public void exportsShowTheErrorOfARowTheyCannotWrite() {
        Login.as2025();
        // The only row is a Non Member whose Name is not numeric.
        Ledger.db().execSQL("INSERT INTO cash (SN, Grp, Name, Remark_Date, Amount, REMARK) VALUES (1, 'Non Member', 'Ravi', '2025-05-01', 10, 'A')");
        querycash screen = Robolectric.buildActivity(querycash.class).setup().get();
        TextView info = screen.findViewById(R.id.txtinfo);
        screen.findViewById(R.id.btnexcel).performClick();
        // The info line holds the exception's toString: the class name, then the message quoting
        // the bad text.
        assertEquals("java.lang.NumberFormatException: For input string: \"Ravi\"", info.getText().toString());
        screen.findViewById(R.id.btnexceltwo).performClick();
        // The serial export reaches the same row and replaces the text with an identical error.
        assertEquals("java.lang.NumberFormatException: For input string: \"Ravi\"", info.getText().toString());
    }
}
