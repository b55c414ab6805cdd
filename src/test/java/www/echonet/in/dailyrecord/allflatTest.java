/*
 * Checks that allflat shows the SQLite error in txtinfo when flatdetail lacks the BATHROOM column
 * that its list query reads.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertTrue;
import static www.echonet.in.dailyrecord.Members.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class allflatTest {

    @Test
    public void aTableWithoutAListedColumnShowsTheError() {
        Login.as2025();
        Ledger.db().execSQL("ALTER TABLE flatdetail DROP COLUMN BATHROOM");
        allflat list = Robolectric.buildActivity(allflat.class).setup().get();
        assertTrue(text(list, R.id.txtinfo).startsWith("no such column: BATHROOM"));
    }
}
