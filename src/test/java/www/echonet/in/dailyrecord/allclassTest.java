/*
 * Tests allclass against a member table built by hand. A row with only some columns set must still
 * open memberdetail, carrying the set values as extras. A table without a queried column must show
 * the SQLite error in txtinfo.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static www.echonet.in.dailyrecord.Members.text;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** allclass reads the member table in its own shape, keyed by _id, so each case makes that table. */
@RunWith(RobolectricTestRunner.class)
public class allclassTest {
    private SQLiteDatabase db;

    @Before
    public void logIn() {
        Login.as2025();
        db = Ledger.db();
        // Dropping the table made at login lets each case create its own without a name clash.
        db.execSQL("DROP TABLE member");
    }

    @Test
    public void tappingAMemberWithEmptyColumnsOpensTheDetail() {
        db.execSQL("CREATE TABLE member (_id INTEGER PRIMARY KEY, Name TEXT, ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, REMARK TEXT, REMARK_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
        // Only _id, Name, PHONE and GROUP_ are set, and the other columns stay NULL.
        db.execSQL("INSERT INTO member (_id, Name, PHONE, GROUP_) VALUES (1, 'RAVI', '98200', 'A')");

        Intent open = Ledger.tap(Robolectric.setupActivity(allclass.class), 0);

        assertEquals(memberdetail.class.getName(), open.getComponent().getClassName());
        assertEquals("RAVI", open.getStringExtra("Namex"));
        // The NULL EMAIL column arrives as a missing emailx extra instead of stopping the tap.
        assertNull(open.getStringExtra("emailx"));
    }

    @Test
    public void aFailedRowQueryShowsItsMessage() {
        db.execSQL("CREATE TABLE member (_id INTEGER PRIMARY KEY, Name TEXT)");
        String message = "no such column: ADDRESS";
        // Only the message prefix is compared, so any text after it may vary.
        assertEquals(message, text(Robolectric.setupActivity(allclass.class), R.id.txtinfo).substring(0, message.length()));
    }
}
