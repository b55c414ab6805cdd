/*
 * Drives the all-transactions list screen and its detail screen through Robolectric, against a
 * database that Login.as2025 and Ledger have filled. The first test goes from list to tap to
 * detail to delete to confirm. It then uses SQL counts to check that one transaction and the bank
 * and cash rows tied to it are gone while the rest remain. The other tests check that a row with a
 * hand-typed date still lists and opens, and that a table missing a listed column shows the SQLite
 * error.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class alltransactionTest {

    @Test
    public void listsTransactionsAndTheDetailDeletesOneWithItsBankAndCashRows() {
        Login.as2025();
        Ledger.fill("transactiontable");
        Ledger.fill("bank");
        // Two cash rows are tied by txid to transactions 2 and 3. Deleting transaction 2 must
        // remove only the first, which is why cash is expected to drop from 2 rows to 1 below.
        Ledger.db().execSQL("INSERT INTO cash (SN, Grp, Name, Remark_Date, Amount, txid) VALUES (1, 'Non Member', '1', '2025-05-01', 100, 2), (2, 'Non Member', '1', '2025-05-01', 5, 3)");
        alltransaction list = Robolectric.buildActivity(alltransaction.class).setup().get();
        // The list has one entry per transactiontable row, five here, as the count of four after a
        // single delete confirms.
        assertEquals(5, ((ListView) list.findViewById(R.id.lvList)).getAdapter().getCount());

        // Position 1 is the second row, serial 2, which the detail fields below show.
        Intent intent = Ledger.tap(list, 1);
        assertEquals(transactiondetail.class.getName(), intent.getComponent().getClassName());
        transactiondetail detail = Robolectric.buildActivity(transactiondetail.class, intent).setup().get();
        assertEquals("2", ((TextView) detail.findViewById(R.id.txtse)).getText().toString());
        assertEquals("Meena", ((TextView) detail.findViewById(R.id.txth)).getText().toString());
        assertEquals("02-May-2025", ((TextView) detail.findViewById(R.id.txta)).getText().toString());

        // Delete only asks through a dialog; nothing is removed until that dialog's yes button is
        // clicked.
        detail.findViewById(R.id.btndelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        // Only SN 2 leaves transactiontable, and only rows with txid 2 leave bank and cash, so the
        // cash row with txid 3 survives.
        assertEquals(0, Ledger.count("SELECT count(*) FROM transactiontable WHERE SN = 2"));
        assertEquals(4, Ledger.count("SELECT count(*) FROM transactiontable"));
        assertEquals(4, Ledger.count("SELECT count(*) FROM bank"));
        assertEquals(0, Ledger.count("SELECT count(*) FROM bank WHERE txid = 2"));
        assertEquals(1, Ledger.count("SELECT count(*) FROM cash"));
        // After the delete, the detail screen returns to the list screen.
        assertEquals(alltransaction.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowWithATypedDateAndNoChequeIsListedAndATapShowsIt() {
        Login.as2025();
        // Remark_Date is written day first here rather than in the yyyy-MM-dd form used elsewhere,
        // and no cheque column is given; the row must still list and open.
        Ledger.db().execSQL("INSERT INTO transactiontable (SN, Grp, Name, Remark_Date, Amount) VALUES (1, 'Non Member', '1', '01-05-2025', 100)");
        alltransaction list = Robolectric.buildActivity(alltransaction.class).setup().get();
        assertEquals(1, ((ListView) list.findViewById(R.id.lvList)).getAdapter().getCount());

        transactiondetail detail = Robolectric.buildActivity(transactiondetail.class, Ledger.tap(list, 0)).setup().get();
        assertEquals("1", ((TextView) detail.findViewById(R.id.txtse)).getText().toString());
    }

    @Test
    public void aTableWithoutAListedColumnShowsTheError() {
        Login.as2025();
        // With REMARK gone the list query fails, and the screen puts the SQLite message in txtinfo
        // instead of failing the test.
        Ledger.db().execSQL("ALTER TABLE transactiontable DROP COLUMN REMARK");
        alltransaction list = Robolectric.buildActivity(alltransaction.class).setup().get();
        assertTrue(Members.text(list, R.id.txtinfo).startsWith("no such column: Remark"));
    }
}
