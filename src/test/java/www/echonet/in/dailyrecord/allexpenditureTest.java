/*
 * Tests allexpenditure after login. It checks the count in the title and the rows, read with
 * allchargesTest.row, and that taps on rows, including one whose value is NULL, leave the screen
 * open. It also checks that dropping a listed column shows the SQLite error in txtinfo.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class allexpenditureTest {

    @Test
    public void listsTheExpenditureHeadsAndARowTapKeepsTheScreenUp() {
        Login.as2025();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // The columns are SN, head and value, with the value given as text.
        db.execSQL("INSERT INTO expenditure VALUES (1, 'Security', '9000'), (2, 'Electricity', '2500')");

        allexpenditure screen = Robolectric.setupActivity(allexpenditure.class);

        assertEquals("Total Data   2", screen.getTitle().toString());
        assertEquals(2, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
        // The higher SN comes first, as in allcharges.
        assertEquals("2|Electricity|2500", allchargesTest.row(screen, 0));
        assertEquals("1|Security|9000", allchargesTest.row(screen, 1));

        ListView list = screen.findViewById(R.id.lvList);
        // Unlike Ledger.tap, this click passes a real row view, and the screen must not finish
        // afterwards.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTapOnAHeadWithNoValueKeepsTheScreenUp() {
        Login.as2025();
        // A head with a NULL value must not close the screen when tapped.
        Ledger.db().execSQL("INSERT INTO expenditure VALUES (1, 'Lift', NULL)");
        allexpenditure screen = Robolectric.setupActivity(allexpenditure.class);

        ((ListView) screen.findViewById(R.id.lvList)).performItemClick(null, 0, 0);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTableWithoutAListedColumnShowsTheError() {
        Login.as2025();
        // Dropping VALUEofCHARGES makes the screen's list query fail on that column.
        Ledger.db().execSQL("ALTER TABLE expenditure DROP COLUMN VALUEofCHARGES");
        allexpenditure screen = Robolectric.setupActivity(allexpenditure.class);
        assertTrue(Members.text(screen, R.id.txtinfo).startsWith("no such column: VALUEofCHARGES"));
    }
}
