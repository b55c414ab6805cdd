/*
 * Drives the vehicle entry screen under Robolectric against the shared database, after seeding
 * three flats for the wing and flat spinners to offer. Each test first saves two vehicles through
 * the form, then checks one result: the saved rows, the form refilled from a picked SN, an update,
 * a delete, the list and detail screens, or the Excel export. Results are read back with SQL
 * through Ledger.text, from toasts and titles, or from the next activity started. The form helpers
 * pick, type and yes come from entrytenentTest, and text comes from Members.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;
import static www.echonet.in.dailyrecord.entrytenentTest.pick;
import static www.echonet.in.dailyrecord.entrytenentTest.type;
import static www.echonet.in.dailyrecord.entrytenentTest.yes;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;


import jxl.Sheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class entryvehicleTest {
    /**
     * Same database file the screen uses, named by zcommon.commondatabase; here it only seeds
     * flatdetail.
     */
    private SQLiteDatabase db;
    private entryvehicle screen;

    @Before
    public void setUp() {
        Login.as2025();
        db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // Seeded before the activity is built. The tests expect the first vehicle on wing A, flat
        // 101 and the second on wing B, flat 201.
        db.execSQL("INSERT INTO flatdetail (WING, FLATNUMBER) VALUES ('A', '102'), ('A', '101'), ('B', '201')");
        screen = Robolectric.buildActivity(entryvehicle.class).setup().get();
    }

    /**
     * wing and flat are spinner positions, not values. The wing is picked before the flat, then
     * name and phone are typed and Save is clicked.
     */
    private void add(String name, String phone, int wing, int flat) {
        pick(screen, R.id.spsoc, wing);
        pick(screen, R.id.spacco, flat);
        type(screen, R.id.txtname, name);
        type(screen, R.id.txtphone, phone);
        screen.findViewById(R.id.btnsavedata).performClick();
    }

    /** The property spinner lists every flat's wing: Property, A, A, B. */
    private void addTwo() {
        // Wing position 1 is A and position 3 is B in the listing above. Both vehicles take flat
        // position 1, which the saved rows show as 101 under A and 201 under B.
        add("mh12 ab 1234", "9000011111", 1, 1);
        add("mh14 cd 5678", "8000022222", 3, 1);
    }

    @Test
    public void addsTwoVehiclesOnTheirFlats() {
        addTwo();

        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        // SN is numbered 1, 2 in save order, and the Name typed in lower case is stored
        // upper-cased. group_concat joins the two rows with a comma.
        assertEquals("1|MH12 AB 1234|A|101|9000011111,2|MH14 CD 5678|B|201|8000022222",
                Ledger.text("SELECT group_concat(SN||'|'||Name||'|'||wing||'|'||acco||'|'||PHONE) FROM vehicle"));
        // The title counts the saved rows, with three spaces before the number.
        assertEquals("Total Data   2", screen.getTitle().toString());
    }

    @Test
    public void pickingAnSnFillsTheForm() {
        addTwo();

        // Position 1 selects SN 1, the first vehicle saved, and its stored name and phone refill
        // the form.
        pick(screen, R.id.spserial, 1);

        assertEquals("MH12 AB 1234", text(screen, R.id.txtname));
        assertEquals("9000011111", text(screen, R.id.txtphone));
    }

    @Test
    public void updateRewritesThePickedRow() {
        addTwo();
        pick(screen, R.id.spserial, 1);
        // Only the remark is typed. Name, wing and flat keep the values loaded from SN 1, so the
        // update writes them back unchanged while "car" is stored as "CAR".
        type(screen, R.id.txtremark, "car");

        yes(screen, R.id.btnupdate);

        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("MH12 AB 1234|CAR|A|101", Ledger.text("SELECT Name||'|'||REMARK||'|'||wing||'|'||acco FROM vehicle WHERE SN = 1"));
        // The untouched row keeps "-", the remark stored when none is typed (the export test shows
        // the same "-").
        assertEquals("-", Ledger.text("SELECT REMARK FROM vehicle WHERE SN = 2"));
    }

    @Test
    public void deleteRemovesThePickedRow() {
        addTwo();
        pick(screen, R.id.spserial, 2);

        yes(screen, R.id.btndelete);

        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        // Position 2 is SN 2, so only SN 1 is left.
        assertEquals("1", Ledger.text("SELECT group_concat(SN) FROM vehicle"));
    }

    @Test
    public void allListsTheRowsAndATapShowsThatRow() {
        addTwo();
        screen.findViewById(R.id.btnall).performClick();
        // Robolectric records the started intent instead of launching it, so the list activity is
        // built from that captured intent.
        allvehicle list = Robolectric.buildActivity(allvehicle.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lvList);
        assertEquals(2, rows.getAdapter().getCount());

        // Row 0 is SN 1. Its detail screen shows SN, name, wing, flat and phone in separate
        // fields.
        vehicledetail detail = Robolectric.buildActivity(vehicledetail.class, Ledger.tap(list, 0)).setup().get();

        assertEquals("1", text(detail, R.id.txtse));
        assertEquals("MH12 AB 1234", text(detail, R.id.txtg));
        assertEquals("A", text(detail, R.id.txth));
        assertEquals("101", text(detail, R.id.txtb));
        assertEquals("9000011111", text(detail, R.id.txta));
    }

    @Test
    public void excelWritesTheRowsWhoseNameOrPhoneHoldsTheText() throws Exception {
        addTwo();
        // "ab 12" matches "MH12 AB 1234" only if case is ignored, and it is in neither phone. So
        // the sheet holds the header plus one row.
        type(screen, R.id.txtname, "ab 12");

        screen.findViewById(R.id.btnallexcel).performClick();

        Sheet sheet = Ledger.sheet("Vehicle.xls");
        assertEquals(2, sheet.getRows());
        // Row 0 must hold this header and row 1 the matching vehicle, compared column by column.
        String[] header = {"SN", "Name", "Property", "Property_No", "Phone", "RemarkK"};
        String[] row = {"1", "MH12 AB 1234", "A", "101", "9000011111", "-"};
        for (int i = 0; i < header.length; i++) {
            assertEquals(header[i], sheet.getCell(i, 0).getContents());
            assertEquals(row[i], sheet.getCell(i, 1).getContents());
        }
    }
}
