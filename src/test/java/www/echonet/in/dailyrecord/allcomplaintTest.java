/*
 * Exercises allcomplaint as reached from the menu. The tests cover the count in the list and
 * title, the phone search, a tap that carries every field into complaintdetail, and clearing the
 * search to show all rows again. Further cases cover rows with NULL columns and a complaint table
 * without a wing column, whose SQLite error must appear in txtinfo.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class allcomplaintTest {

    @Test
    public void listsComplaintsSearchesByPhoneAndTapOpensTheComplaint() {
        // The menu is built with the Intent the login started, so it receives the login's extras.
        usermenu menu = Robolectric.buildActivity(usermenu.class, Login.as2025()).setup().get();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // There are 17 columns: eight bound values, eight '-' fillers, and a last bound value that
        // the detail shows in txtsp, for example SOON for SN 3.
        String insert = "INSERT INTO complaint VALUES (?, ?, ?, ?, ?, ?, ?, ?, '-', '-', '-', '-', '-', '-', '-', '-', ?)";
        db.execSQL(insert, new Object[] {1, "RAVI", "A", "101", "MAIN ROAD", "R@X", "98200", "LEAK", "URGENT"});
        db.execSQL(insert, new Object[] {2, "SITA", "B", "202", "HILL ROAD", "S@X", "98300", "NOISE", "-"});
        db.execSQL(insert, new Object[] {3, "ANIL", "A", "103", "LAKE ROAD", "A@X", "98300", "LIFT", "SOON"});

        menu.findViewById(R.id.btncomplain).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(allcomplaint.class.getName(), next.getComponent().getClassName());
        allcomplaint screen = Robolectric.buildActivity(allcomplaint.class, next).setup().get();
        ListView list = screen.findViewById(R.id.lvList);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Total Data   3", screen.getTitle().toString());

        ((EditText) screen.findViewById(R.id.txtname)).setText("98300");
        screen.findViewById(R.id.btnsearch).performClick();
        list = screen.findViewById(R.id.lvList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("3", list.getAdapter().getItem(1));

        // Tapping position 1 opens ANIL's complaint. The nine fields read below are SN, name,
        // wing, flat, address, email, phone, complaint and the last column.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(complaintdetail.class.getName(), open.getComponent().getClassName());
        complaintdetail detail = Robolectric.buildActivity(complaintdetail.class, open).setup().get();
        String shown = "";
        for (int id : new int[] {R.id.txtse, R.id.txtg, R.id.txth, R.id.txtb, R.id.txtc, R.id.txtd, R.id.txta, R.id.txtr, R.id.txtsp}) {
            shown += ((TextView) detail.findViewById(id)).getText() + "|";
        }
        assertEquals("3|ANIL|A|103|LAKE ROAD|A@X|98300|LIFT|SOON|", shown);

        ((EditText) screen.findViewById(R.id.txtname)).setText("");
        screen.findViewById(R.id.btnsearch).performClick();
        assertEquals(3, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
    }

    @Test
    public void tappingAComplaintWithEmptyColumnsOpensIt() {
        Login.as2025();
        Ledger.db().execSQL("INSERT INTO complaint (SN, Name, PHONE) VALUES (1, 'RAVI', '98200')");
        allcomplaint screen = Robolectric.setupActivity(allcomplaint.class);
        // With only SN, Name and PHONE set, the tap sends no EMAIL extra.
        assertNull(Ledger.tap(screen, 0).getStringExtra("EMAIL"));

        ((EditText) screen.findViewById(R.id.txtname)).setText("98200");
        screen.findViewById(R.id.btnsearch).performClick();
        // Tapping after a search must also open the complaint, reading the filtered list.
        Intent open = Ledger.tap(screen, 0);
        assertEquals("RAVI", open.getStringExtra("NAME"));
        // txtd holds the email, so the missing EMAIL is shown as empty text.
        assertEquals("", text(Robolectric.buildActivity(complaintdetail.class, open).setup().get(), R.id.txtd));
    }

    @Test
    public void aFailedRowQueryShowsItsMessage() {
        Login.as2025();
        Ledger.db().execSQL("DROP TABLE complaint");
        // With only SN and Name left, the list query fails on its wing column.
        Ledger.db().execSQL("CREATE TABLE complaint (SN INTEGER PRIMARY KEY, Name TEXT)");
        String message = "no such column: wing";
        assertEquals(message, text(Robolectric.setupActivity(allcomplaint.class), R.id.txtinfo).substring(0, message.length()));
    }
}
