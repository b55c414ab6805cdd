/*
 * Reaches the expenditure-person screen from the user menu and checks how it saves, refuses,
 * picks, updates and deletes rows in the nonmember table. The @Before opens usermenu and clicks
 * its button. It then asserts that the started intent targets entryexpenditureperson before
 * building that screen from the same intent, so the menu wiring is checked on every run. Local
 * helpers type into fields, save, pick an SN with a looper idle, and press yes on the newest
 * dialog. detailOfRow follows a list tap into nonmemberdetail and flattens its fields into one
 * string for comparison.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class entryexpenditurepersonTest {
    private entryexpenditureperson screen;

    @Before
    public void openFromMenu() {
        usermenu menu = Robolectric.buildActivity(usermenu.class, Login.as2025()).setup().get();
        menu.findViewById(R.id.btnexperson).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(entryexpenditureperson.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(entryexpenditureperson.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Only name, phone and remark are set; every other column is expected back as '-'.
     */
    private void save(String name, String phone, String remark) {
        type(R.id.txtname, name);
        type(R.id.txtphone, phone);
        type(R.id.txtremark, remark);
        screen.findViewById(R.id.btnsavedata).performClick();
    }

    private void pick(int position) {
        ((Spinner) screen.findViewById(R.id.spserial)).setSelection(position);
        // The selection callback is posted, so idling the main looper is what makes it run before
        // the test reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void yes() {
        // Works on the most recent dialog, so it must be called right after the click that opens
        // the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
    }

    /** Taps row i of the list and opens the nonmemberdetail it starts; returns SN to remark as shown. */
    private static String detailOfRow(Activity list, int i) {
        ((ListView) list.findViewById(R.id.lvList)).performItemClick(null, i, i);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The tap must start nonmemberdetail; the assertion fails at once if another screen is
        // opened.
        assertEquals(nonmemberdetail.class.getName(), open.getComponent().getClassName());
        nonmemberdetail d = Robolectric.buildActivity(nonmemberdetail.class, open).setup().get();
        String shown = "";
        // Eight fields in a fixed order, each followed by '|', so the result always ends with a
        // separator, e.g. '2|SITA|-|-|-|-|98300|PAINTER|'.
        for (int id : new int[] {R.id.txtse, R.id.txtg, R.id.txth, R.id.txtb, R.id.txtc, R.id.txtd, R.id.txta, R.id.txtr}) {
            shown += text(d, id) + "|";
        }
        return shown;
    }

    @Test
    public void saveAddsPersonsAndRefusesADuplicate() {
        // The leading space and lower case are normalised and the stored name is RAVI, which is
        // why 'Ravi' with the same phone is refused next.
        save(" ravi", "98200", "plumber");
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        save("Ravi", "98200", "other");
        assertEquals("Name , Phone No, Prperty Details already exist", ShadowToast.getTextOfLatestToast());
        save("Sita", "98300", "");
        // SITA's empty remark is stored as '-', and the refused save left no row behind, so the
        // SNs run 1 and 2 without a gap.
        assertEquals("1,RAVI,-,-,-,-,98200,PLUMBER,-;2,SITA,-,-,-,-,98300,-,-;",
                Ledger.rows("SELECT SN, Name, wing, acco, ADDRESS, EMAIL, PHONE, REMARK, nomrel FROM nonmember ORDER BY SN"));
        // A successful save clears the name field.
        assertEquals("", text(screen, R.id.txtname));
    }

    @Test
    public void pickingAnSnFillsTheForm() {
        save("Ravi", "98200", "plumber");
        save("Sita", "98300", "painter");
        // Position 1 is SN 1, Ravi.
        pick(1);
        assertEquals("RAVI", text(screen, R.id.txtname));
        assertEquals("98200", text(screen, R.id.txtphone));
        assertEquals("PLUMBER", text(screen, R.id.txtremark));
    }

    @Test
    public void updateWritesTheFormIntoThePickedRow() {
        save("Ravi", "98200", "plumber");
        pick(1);
        type(R.id.txtphone, "91111");
        // Address was empty at save time and is filled only by the update; it is stored
        // upper-cased.
        type(R.id.txtaddress, "main road");
        screen.findViewById(R.id.btnupdate).performClick();
        yes();
        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("1,RAVI,MAIN ROAD,91111,PLUMBER;", Ledger.rows("SELECT SN, Name, ADDRESS, PHONE, REMARK FROM nonmember"));
    }

    @Test
    public void deleteRemovesThePickedRow() {
        save("Ravi", "98200", "");
        save("Sita", "98300", "");
        // Position 2 is SN 2, so only SN 1 remains after the delete.
        pick(2);
        screen.findViewById(R.id.btndelete).performClick();
        yes();
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("1;", Ledger.rows("SELECT SN FROM nonmember"));
    }

    @Test
    public void ownListAndAllOpenTheTappedPerson() {
        save("Ravi", "98200", "plumber");
        save("Sita", "98300", "painter");
        assertEquals(2, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
        // The screen's own list puts SN 2 first, while the all-persons list below starts with SN
        // 1; both taps open the same detail screen.
        assertEquals("2|SITA|-|-|-|-|98300|PAINTER|", detailOfRow(screen, 0));

        screen.findViewById(R.id.btnall).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(allexpenditureperson.class.getName(), next.getComponent().getClassName());
        allexpenditureperson all = Robolectric.buildActivity(allexpenditureperson.class, next).setup().get();
        // The all-persons screen shows the row count in its title after three spaces.
        assertEquals("Total Data   2", all.getTitle().toString());
        assertEquals("1|RAVI|-|-|-|-|98200|PLUMBER|", detailOfRow(all, 0));
    }
}
