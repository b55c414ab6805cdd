/*
 * Robolectric tests of the member query screen, built in setUp after a login with three members.
 * Each search types text and presses show. The list holds members whose name or phone contains the
 * text, and a tap opens memberdetail. The Excel button writes the matches to member.xls and then
 * starts a view intent for that file.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class querymemberTest {
    /**
     * Built fresh in setUp for every test, so searches in one test never see another test's state.
     */
    querymember q;

    @Before
    public void setUp() {
        Members.loginWithFlats();
        // Going by the serials the asserts expect, these members get SN 1, 2 and 3 in this order.
        Members.add(new String[] {"Ravi Shah", "555123", "B", "201", "R9"}, new String[] {"Asha", "98200", "A", "101", ""},
                new String[] {"Mohan", "7555", "A", "102", ""});
        q = Robolectric.buildActivity(querymember.class).setup().get();
    }

    /**
     * Every search re-runs the query, so the list shows only the latest text's matches.
     */
    void search(String text) {
        ((EditText) q.findViewById(R.id.txtname)).setText(text);
        q.findViewById(R.id.btnshow).performClick();
    }

    @Test
    public void listsMembersWhoseNameOrPhoneHoldsTheTextAndATapShowsOne() {
        ListView lv = q.findViewById(R.id.lvList);
        search("sha");
        // "sha" matches both names without regard to case, and rows come sorted by name, so ASHA
        // (SN 2) precedes RAVI SHAH (SN 1).
        assertEquals("2|ASHA|98200;1|RAVI SHAH|555123;", Members.rows(lv));
        search("55");
        assertEquals("Total Data   2", q.getTitle().toString());
        // "55" matches phones 555123 and 7555 but not 98200; the title counts the two rows after
        // three spaces.
        assertEquals("3|MOHAN|7555;1|RAVI SHAH|555123;", Members.rows(lv));

        // Position 1 is RAVI SHAH, the second row after the name sort.
        lv.performItemClick(null, 1, 1);
        memberdetail d = Robolectric.buildActivity(memberdetail.class, shadowOf(q).getNextStartedActivity()).setup().get();
        // Fields the member was added without show as "-".
        assertEquals("1|RAVI SHAH|B|201|-|-|555123|-||", Members.detail(d));
    }

    @Test
    public void aTapOnAMemberWithEmptyColumnsShowsIt() {
        // Only SN, Name and PHONE are set, so every other column is null.
        Ledger.db().execSQL("INSERT INTO member (SN, Name, PHONE) VALUES (4, 'ZED', '111')");
        search("zed");
        memberdetail d = Robolectric.buildActivity(memberdetail.class, Ledger.tap(q, 0)).setup().get();
        // Null columns come through as empty strings rather than "-", and the tap does not fail on
        // them.
        assertEquals("4|ZED|||||111|||", Members.detail(d));
    }

    @Test
    public void excelWritesTheMatchesToMemberXlsAndAsksToViewIt() throws Exception {
        search("55");
        q.findViewById(R.id.btnmemberexcel).performClick();
        File file = new File(zcommon.MEMBERDATASUBDIRECTORY, "member.xls");
        Workbook w = Workbook.getWorkbook(file);
        Sheet s = w.getSheet(0);
        // One header row plus the two matches.
        assertEquals(3, s.getRows());
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < 3; r++) {
            for (int col = 0; col < 14; col++) {
                b.append(s.getCell(col, r).getContents()).append(col < 13 ? "|" : ";");
            }
        }
        w.close();
        assertEquals("SN|Name|Property|Property_No|Address|Email|Phone|RemarkK|DateOfBirth|DateOfJoining|DateOfLeaving"
                + "|NomineeName|NomineeAddress|NomineeRelation;"
                + "1|RAVI SHAH|B|201|-|-|555123|-|-|-|-|-|-|-;3|MOHAN|A|102|-|-|7555|-|-|-|-|-|-|-;", b.toString());

        // After writing, the screen starts ACTION_VIEW with the Excel MIME type and a file URI for
        // member.xls.
        Intent view = shadowOf(q).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        assertEquals(Uri.fromFile(file), view.getData());
    }

    @Test
    public void excelWithNoAppToOpenItStillWritesTheSheet() {
        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // resolves the intent. The file must still exist, so writing finishes before the view
        // intent is started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        q.findViewById(R.id.btnmemberexcel).performClick();
        assertTrue(new File(zcommon.MEMBERDATASUBDIRECTORY, "member.xls").exists());
    }
}
