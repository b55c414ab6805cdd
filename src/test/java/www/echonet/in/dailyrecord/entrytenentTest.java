/*
 * Drives the tenant entry screen and also supplies the static pick, type and yes helpers that
 * entryempTest imports, so changing their signatures or their looper idling affects both files.
 * setUp logs in, inserts three flats into flatdetail and builds entrytenent. add picks a wing and
 * a flat by spinner position, then types name and phone and saves. Assertions cover the tenent
 * table, the title count, a duplicate check against the member table, the list and detail screens,
 * and the Excel export, including the case where no app can open the exported file.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import jxl.Sheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class entrytenentTest {
    private SQLiteDatabase db;
    private entrytenent screen;

    @Before
    public void setUp() {
        Login.as2025();
        db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        db.execSQL("INSERT INTO flatdetail (WING, FLATNUMBER) VALUES ('A', '102'), ('A', '101'), ('B', '201')");
        screen = Robolectric.buildActivity(entrytenent.class).setup().get();
    }

    /**
     * Takes a position, not a value. Idling runs the selection callback, so dependent views such
     * as the flat list are refilled before the next step.
     */
    static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Cast to TextView, so it serves the EditText fields of any screen.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Assumes the click opens a dialog holding btnyes. A dialog shown after yes becomes the newest
     * one, which is what the no-SN test reads.
     */
    static void yes(Activity a, int button) {
        a.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The wing is picked before the flat because picking a wing changes the flat spinner's
     * entries.
     */
    private void add(String name, String phone, int wing, int flat) {
        pick(screen, R.id.spsoc, wing);
        pick(screen, R.id.spacco, flat);
        type(screen, R.id.txtname, name);
        type(screen, R.id.txtphone, phone);
        screen.findViewById(R.id.btnsavedata).performClick();
    }

    private void addTwo() {
        // Wing 1, flat 1 saves A-101 even though 102 was inserted first for wing A, so the flat
        // list is not in insert order. Wing 2, flat 1 is B-201.
        add("ravi kumar", "9000011111", 1, 1);
        add("sita", "8000022222", 2, 1);
    }

    @Test
    public void addsTwoTenantsOnTheirFlats() {
        addTwo();

        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Ledger.text("SELECT count(*) FROM tenent"));
        // The name is upper-cased and the untouched address is stored as '-'.
        assertEquals("1|RAVI KUMAR|A|101|9000011111|-",
                Ledger.text("SELECT SN||'|'||Name||'|'||wing||'|'||acco||'|'||PHONE||'|'||ADDRESS FROM tenent WHERE SN = 1"));
        assertEquals("2|SITA|B|201", Ledger.text("SELECT SN||'|'||Name||'|'||wing||'|'||acco FROM tenent WHERE SN = 2"));
        assertEquals("Total Data   2", screen.getTitle().toString());
        // A successful save clears the name field.
        assertEquals("", text(screen, R.id.txtname));
    }

    @Test
    public void aWingPickedAfterASaveListsItsFlats() {
        add("ravi", "9000011111", 1, 1);

        pick(screen, R.id.spsoc, 2);

        Spinner flats = screen.findViewById(R.id.spacco);
        // Two entries: one ahead of wing B's single flat, 201.
        assertEquals(2, flats.getCount());
        assertEquals("201", flats.getItemAtPosition(1));
    }

    @Test
    public void pickingAnSnFillsTheForm() {
        addTwo();

        pick(screen, R.id.spserial, 2);

        assertEquals("SITA", text(screen, R.id.txtname));
        assertEquals("8000022222", text(screen, R.id.txtphone));
        // The address was never typed and comes back as '-'.
        assertEquals("-", text(screen, R.id.txtaddress));
    }

    @Test
    public void updateRewritesThePickedRow() {
        addTwo();
        pick(screen, R.id.spserial, 1);
        type(screen, R.id.txtname, "ravi shah");
        type(screen, R.id.txtemail, "r@x.in");

        yes(screen, R.id.btnupdate);

        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        // Email is upper-cased too; phone and flat stay as saved.
        assertEquals("RAVI SHAH|R@X.IN|9000011111|A|101",
                Ledger.text("SELECT Name||'|'||EMAIL||'|'||PHONE||'|'||wing||'|'||acco FROM tenent WHERE SN = 1"));
        assertEquals("SITA", Ledger.text("SELECT Name FROM tenent WHERE SN = 2"));
    }

    @Test
    public void updateWithoutAnSnAsksForOneAndWritesNothing() {
        addTwo();
        type(screen, R.id.txtname, "nobody");

        yes(screen, R.id.btnupdate);

        assertEquals("Please Select SN", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString());
        // Nothing was written under the typed name.
        assertEquals("0", Ledger.text("SELECT count(*) FROM tenent WHERE Name = 'NOBODY'"));
    }

    @Test
    public void deleteRemovesThePickedRow() {
        addTwo();
        pick(screen, R.id.spserial, 1);

        yes(screen, R.id.btndelete);

        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Ledger.text("SELECT group_concat(SN) FROM tenent"));
        // Two entries remain: one ahead of the surviving SN 2.
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spserial)).getCount());
    }

    @Test
    public void aMemberWithTheSameNamePhoneAndFlatIsRefused() {
        // A member row with the same name, phone and flat the tenant add will use; the tenant save
        // is refused because of this member row.
        db.execSQL("INSERT INTO member (SN, Name, wing, acco, PHONE) VALUES (1, 'RAVI', 'A', '101', '9000011111')");

        add("ravi", "9000011111", 1, 1);

        assertEquals("Name , Phone No, Prperty Details already exist", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Ledger.text("SELECT count(*) FROM tenent"));
    }

    @Test
    public void allListsTheRowsAndATapShowsThatRow() {
        addTwo();
        screen.findViewById(R.id.btnall).performClick();
        Intent all = shadowOf(screen).getNextStartedActivity();
        alltenent list = Robolectric.buildActivity(alltenent.class, all).setup().get();
        ListView rows = list.findViewById(R.id.lvList);
        assertEquals(2, rows.getAdapter().getCount());

        // Row 1 opens SN 2, so alltenent lists in ascending SN.
        tenentdetail detail = Robolectric.buildActivity(tenentdetail.class, Ledger.tap(list, 1)).setup().get();

        assertEquals("2", text(detail, R.id.txtse));
        assertEquals("SITA", text(detail, R.id.txtg));
        assertEquals("B", text(detail, R.id.txth));
        assertEquals("201", text(detail, R.id.txtb));
        assertEquals("8000022222", text(detail, R.id.txta));
        assertEquals("-", text(detail, R.id.txtr));
    }

    @Test
    public void excelWritesTheRowsWhoseNameOrPhoneHoldsTheText() throws Exception {
        addTwo();
        // The name field acts as the export filter: '8000' occurs only in sita's phone, so the
        // sheet holds the header plus one row.
        type(screen, R.id.txtname, "8000");

        screen.findViewById(R.id.btnallexcel).performClick();

        Sheet sheet = Ledger.sheet("Tenant.xls");
        assertEquals(2, sheet.getRows());
        // Eleven header cells in this order; the data row's cells are read by index, e.g. 3 for
        // Property_No and 6 for Phone.
        String[] header = {"SN", "Name", "Property", "Property_No", "Address", "Email", "Phone", "RemarkK",
                "DateOfBirth", "DateOfJoining", "DateOfLeaving"};
        for (int i = 0; i < header.length; i++) {
            assertEquals(header[i], sheet.getCell(i, 0).getContents());
        }
        assertEquals("2", sheet.getCell(0, 1).getContents());
        assertEquals("SITA", sheet.getCell(1, 1).getContents());
        assertEquals("201", sheet.getCell(3, 1).getContents());
        assertEquals("8000022222", sheet.getCell(6, 1).getContents());
        // After writing, the screen starts an activity whose data points at Tenant.xls.
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().endsWith("Tenant.xls"));
    }

    @Test
    public void excelWithNoAppToOpenItStillWritesTheSheet() {
        addTwo();
        // checkActivities(true) makes Robolectric throw when no activity can handle a started
        // intent, as if no app could open the sheet.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        screen.findViewById(R.id.btnallexcel).performClick();

        // The file is still written to zcommon.MEMBERDATASUBDIRECTORY, and the toast still reports
        // the export.
        assertTrue(new File(zcommon.MEMBERDATASUBDIRECTORY, "Tenant.xls").exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data Exported"));
    }
}
