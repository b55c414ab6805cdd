/*
 * Tests allmember through members saved on entrymember and through rows inserted directly. It
 * checks the title, the list rows, the memberdetail fields after a tap, and the SQLite error shown
 * when a listed column is missing.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class allmemberTest {

    @Test
    public void allListsTheMembersAndATapShowsOneWithItsRegno() {
        Members.loginWithFlats();
        // Ravi is saved with regno R9 and Asha with an empty regno, in that order.
        entrymember e = Members.add(new String[] {"Ravi", "555", "B", "201", "R9"}, new String[] {"Asha", "982", "A", "101", ""});
        e.findViewById(R.id.btnall).performClick();
        Intent all = shadowOf(e).getNextStartedActivity();
        allmember l = Robolectric.buildActivity(allmember.class, all).setup().get();
        assertEquals("Total Data   2", l.getTitle().toString());
        ListView lv = l.findViewById(R.id.lvList);
        // Names are shown in upper case, SNs follow the save order (1 for Ravi, 2 for Asha), and
        // the third column is the wing.
        assertEquals("1|RAVI|B;2|ASHA|A;", Members.rows(lv));

        lv.performItemClick(null, 0, 0);
        memberdetail d = Robolectric.buildActivity(memberdetail.class, shadowOf(l).getNextStartedActivity()).setup().get();
        // Unset fields show "-", the phone 555 sits in the seventh field, and the regno R9 comes
        // last.
        assertEquals("1|RAVI|B|201|-|-|555|-|R9|", Members.detail(d));
    }

    @Test
    public void aTapOnAMemberWithEmptyColumnsShowsIt() {
        // Inserted directly, so every column except SN, Name, wing and acco is NULL.
        Members.loginWithFlats().execSQL("INSERT INTO member (SN, Name, wing, acco) VALUES (1, 'RAVI', 'B', '201')");
        allmember l = Robolectric.buildActivity(allmember.class).setup().get();
        memberdetail d = Robolectric.buildActivity(memberdetail.class, Ledger.tap(l, 0)).setup().get();
        // NULL fields show as empty text, while the regno field still shows "-".
        assertEquals("1|RAVI|B|201|||||-|", Members.detail(d));
    }

    @Test
    public void aTableWithoutAListedColumnShowsTheError() {
        // Dropping nomrel makes allmember's list query fail on that column.
        Members.loginWithFlats().execSQL("ALTER TABLE member DROP COLUMN nomrel");
        allmember l = Robolectric.buildActivity(allmember.class).setup().get();
        assertTrue(Members.text(l, R.id.txtinfo).startsWith("no such column: nomrel"));
    }
}
