/*
 * Tests allexpenditureperson against the nonmember table. A row with NULL columns must open
 * nonmemberdetail, and a table without the wing column must show the SQLite error.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static www.echonet.in.dailyrecord.Members.text;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class allexpenditurepersonTest {

    @Before
    public void logIn() {
        Login.as2025();
    }

    @Test
    public void tappingARowWithEmptyColumnsOpensIt() {
        // Only SN, Name and PHONE are set, and the other nonmember columns stay NULL.
        Ledger.db().execSQL("INSERT INTO nonmember (SN, Name, PHONE) VALUES (1, 'RAVI', '98200')");

        Intent open = Ledger.tap(Robolectric.setupActivity(allexpenditureperson.class), 0);

        assertEquals(nonmemberdetail.class.getName(), open.getComponent().getClassName());
        assertEquals("RAVI", open.getStringExtra("NAME"));
        // The NULL EMAIL column leaves the EMAIL extra absent.
        assertNull(open.getStringExtra("EMAIL"));
    }

    @Test
    public void aFailedRowQueryShowsItsMessage() {
        Ledger.db().execSQL("DROP TABLE nonmember");
        // A table with just SN and Name makes the list query fail on wing.
        Ledger.db().execSQL("CREATE TABLE nonmember (SN INTEGER PRIMARY KEY, Name TEXT)");
        String message = "no such column: wing";
        assertEquals(message, text(Robolectric.setupActivity(allexpenditureperson.class), R.id.txtinfo).substring(0, message.length()));
    }
}
