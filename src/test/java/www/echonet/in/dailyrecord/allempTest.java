/*
 * Tests allemp after login. A row with NULL columns must still open empdetail, and an emp table
 * without the wing column must show the SQLite error in txtinfo.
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
public class allempTest {

    @Before
    public void logIn() {
        Login.as2025();
    }

    @Test
    public void tappingARowWithEmptyColumnsOpensIt() {
        // Only SN, Name and PHONE are set, so EMAIL and the rest are NULL.
        Ledger.db().execSQL("INSERT INTO emp (SN, Name, PHONE) VALUES (1, 'RAMU', '90000')");

        Intent open = Ledger.tap(Robolectric.setupActivity(allemp.class), 0);

        assertEquals(empdetail.class.getName(), open.getComponent().getClassName());
        assertEquals("RAMU", open.getStringExtra("NAME"));
        // A NULL EMAIL column means no EMAIL extra is put on the Intent.
        assertNull(open.getStringExtra("EMAIL"));
    }

    @Test
    public void aFailedRowQueryShowsItsMessage() {
        Ledger.db().execSQL("DROP TABLE emp");
        // With only SN and Name left, the list query fails on wing, and only that message prefix
        // is compared.
        Ledger.db().execSQL("CREATE TABLE emp (SN INTEGER PRIMARY KEY, Name TEXT)");
        String message = "no such column: wing";
        assertEquals(message, text(Robolectric.setupActivity(allemp.class), R.id.txtinfo).substring(0, message.length()));
    }
}
