/*
 * Tests allitemclass against itemtable. A row with NULL columns must open itemdetail, with Name
 * passed as Namex, and a table without ADDRESS must show the SQLite error.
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
public class allitemclassTest {

    @Before
    public void logIn() {
        Login.as2025();
    }

    @Test
    public void tappingARowWithEmptyColumnsOpensIt() {
        // Only _id, Name and PHONE are set, and ADDRESS, EMAIL and the rest are NULL.
        Ledger.db().execSQL("INSERT INTO itemtable (_id, Name, PHONE) VALUES (1, 'SOAP', '12')");

        Intent open = Ledger.tap(Robolectric.setupActivity(allitemclass.class), 0);

        assertEquals(itemdetail.class.getName(), open.getComponent().getClassName());
        assertEquals("SOAP", open.getStringExtra("Namex"));
        // The NULL EMAIL column leaves the emailx extra absent.
        assertNull(open.getStringExtra("emailx"));
    }

    @Test
    public void aFailedRowQueryShowsItsMessage() {
        Ledger.db().execSQL("DROP TABLE itemtable");
        // A table with just _id and Name makes the list query fail on ADDRESS.
        Ledger.db().execSQL("CREATE TABLE itemtable (_id INTEGER PRIMARY KEY, Name TEXT)");
        String message = "no such column: ADDRESS";
        assertEquals(message, text(Robolectric.setupActivity(allitemclass.class), R.id.txtinfo).substring(0, message.length()));
    }
}
