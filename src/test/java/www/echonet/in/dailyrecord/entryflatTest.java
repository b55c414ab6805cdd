/*
 * Reaches the flat entry screen from the user menu and checks the flatdetail table through save,
 * pick, update, delete and the all-flats list. Each test works through the form and then compares
 * the whole stored row via SELECT *, the screen title's count and the SN spinner's size. pick
 * idles the main looper so the selection callback runs. yes presses the confirm button of
 * whichever dialog is newest, so it must follow the click that opened that dialog.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class entryflatTest {
    private entryflat screen;

    @Before
    public void openFromMenu() {
        usermenu menu = Robolectric.buildActivity(usermenu.class, Login.as2025()).setup().get();
        menu.findViewById(R.id.btnflat).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(entryflat.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(entryflat.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Remark is never set here, so it is stored as '-'.
     */
    private void save(String wing, String flat, String carpet) {
        type(R.id.txtwing, wing);
        type(R.id.txtflat, flat);
        type(R.id.txtcarpet, carpet);
        screen.findViewById(R.id.btnsavedata).performClick();
    }

    private void pick(int position) {
        ((Spinner) screen.findViewById(R.id.spsn)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
    }

    @Test
    public void saveAddsFlatsAndRefusesTheSameWingAndNumber() {
        // Lower-case wing 'a' is stored as A, so the later 'A' and '101' count as the same flat
        // and are refused, even with a different carpet value.
        save("a", "101", "500");
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        // An empty carpet is stored as 0.
        save("B", "102", "");
        assertEquals("Total Data   2", screen.getTitle().toString());

        save("A", "101", "900");
        assertEquals("Wing and Property No already exist", ShadowToast.getTextOfLatestToast());
        assertEquals("Total Data   2", screen.getTitle().toString());
        // Each row has ten columns: the carpet value sits in the sixth, the other numeric columns
        // default to 0, and the remark is '-'. The refused save changed nothing.
        assertEquals("1,A,101,0,0,500,0,0,0,-;2,B,102,0,0,0,0,0,0,-;", Ledger.rows("SELECT * FROM flatdetail ORDER BY SN"));
        // One more entry than there are rows, so the spinner holds an entry ahead of the two SNs.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spsn)).getCount());
    }

    @Test
    public void pickingAnSnFillsTheForm() {
        save("A", "101", "500");
        save("B", "102", "600");
        // Wing is cleared first, so the 'B' read below can only come from the pick.
        type(R.id.txtwing, "");
        pick(2);
        assertEquals("B", text(screen, R.id.txtwing));
        assertEquals("102", text(screen, R.id.txtflat));
        assertEquals("600", text(screen, R.id.txtcarpet));
        // The remark was never typed and comes back as '-'.
        assertEquals("-", text(screen, R.id.txtremark));
    }

    @Test
    public void updateAsksForAnSnThenWritesThePickedRowOnYes() {
        save("A", "101", "500");
        // No SN is picked yet, so after yes an info dialog asks for one instead of writing.
        screen.findViewById(R.id.btnupdate).performClick();
        yes();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Please Select SN", ((TextView) info.findViewById(R.id.txt)).getText().toString());
        info.findViewById(R.id.btnok).performClick();

        pick(1);
        type(R.id.txtflat, "101X");
        // Remark is stored as typed, in lower case, unlike the wing that save upper-cased.
        type(R.id.txtremark, "corner");
        screen.findViewById(R.id.btnupdate).performClick();
        yes();
        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        // Carpet 500 survives the update because the field still holds the value the pick filled
        // in.
        assertEquals("1,A,101X,0,0,500,0,0,0,corner;", Ledger.rows("SELECT * FROM flatdetail"));
    }

    @Test
    public void deleteRemovesThePickedRow() {
        save("A", "101", "");
        save("B", "102", "");
        pick(1);
        screen.findViewById(R.id.btndelete).performClick();
        yes();
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("2;", Ledger.rows("SELECT SN FROM flatdetail"));
        // The title count drops to 1 after the delete.
        assertEquals("Total Data   1", screen.getTitle().toString());
    }

    @Test
    public void allOpensTheListWhoseTapShowsTheFlatAndCloseFinishes() {
        save("A", "101", "500");
        save("B", "102", "650");
        screen.findViewById(R.id.btnall).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(allflat.class.getName(), next.getComponent().getClassName());
        allflat list = Robolectric.buildActivity(allflat.class, next).setup().get();
        ListView lv = list.findViewById(R.id.lvList);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Total Data   2", list.getTitle().toString());

        // Position 1 opens SN 2, so the list runs in ascending SN; the SN travels as a string
        // extra.
        lv.performItemClick(null, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("2", open.getStringExtra("SN"));
        flatdetail detail = Robolectric.buildActivity(flatdetail.class, open).setup().get();
        String shown = "";
        for (int id : new int[] {R.id.txtse, R.id.txtg, R.id.txth, R.id.txtd, R.id.txtrm}) {
            shown += ((TextView) detail.findViewById(id)).getText() + " ";
        }
        // The detail shows SN, wing, number, carpet and remark; 650 is the carpet saved for B-102.
        assertEquals("2 B 102 650 - ", shown);

        list.findViewById(R.id.btnclose).performClick();
        // The close button finishes the list activity.
        assertTrue(list.isFinishing());
    }
}
