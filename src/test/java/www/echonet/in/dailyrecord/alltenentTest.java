/*
 * Tests alltenent against the tenent table. A row with NULL columns must open tenentdetail,
 * showing the name and empty text for the email, and a table without nomrel must show the SQLite
 * error in txtinfo.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.echonet.in.dailyrecord.Members.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class alltenentTest {

    @Test
    public void aTapOnATenantWithEmptyColumnsShowsIt() {
        Login.as2025();
        // Only SN, Name, wing and acco are set, and the other tenent columns are NULL.
        Ledger.db().execSQL("INSERT INTO tenent (SN, Name, wing, acco) VALUES (1, 'RAVI', 'A', '101')");
        alltenent list = Robolectric.buildActivity(alltenent.class).setup().get();

        tenentdetail detail = Robolectric.buildActivity(tenentdetail.class, Ledger.tap(list, 0)).setup().get();
        assertEquals("RAVI", text(detail, R.id.txtg));
        // txtd stays empty because the row's email column is NULL.
        assertEquals("", text(detail, R.id.txtd));
    }

    @Test
    public void aTableWithoutAListedColumnShowsTheError() {
        Login.as2025();
        // Dropping nomrel makes the list query fail on that column.
        Ledger.db().execSQL("ALTER TABLE tenent DROP COLUMN nomrel");
        alltenent list = Robolectric.buildActivity(alltenent.class).setup().get();
        assertTrue(text(list, R.id.txtinfo).startsWith("no such column: nomrel"));
    }
}
