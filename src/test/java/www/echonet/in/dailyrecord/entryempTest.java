/*
 * Drives the employee entry screen through Robolectric and checks save, pick, update, delete, the
 * list-and-detail path and the Excel export. setUp logs in, writes three flats straight into
 * flatdetail and only then builds the activity, so those flats exist before the screen is created.
 * The typing, picking and confirming helpers are imported from entrytenentTest. Every assertion
 * reads back a toast, a view's text or a query over the emp table, so each test pins both what the
 * user sees and what was stored.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;
import static www.echonet.in.dailyrecord.entrytenentTest.pick;
import static www.echonet.in.dailyrecord.entrytenentTest.type;
import static www.echonet.in.dailyrecord.entrytenentTest.yes;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;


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
public class entryempTest {
    private SQLiteDatabase db;
    private entryemp screen;

    @Before
    public void setUp() {
        Login.as2025();
        // The handle is opened on zcommon.commondatabase, so the flat rows inserted below go into
        // that database before the screen is built.
        db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // Employees here are saved without picking a flat even though flats exist, so the '-'
        // stored in wing and acco comes from the missing pick, not from an empty flat table.
        db.execSQL("INSERT INTO flatdetail (WING, FLATNUMBER) VALUES ('A', '102'), ('A', '101'), ('B', '201')");
        screen = Robolectric.buildActivity(entryemp.class).setup().get();
    }

    /**
     * Fills only the three text fields and presses save; no spinner is touched, so wing and flat
     * stay unpicked.
     */
    private void add(String name, String phone, String address) {
        type(screen, R.id.txtname, name);
        type(screen, R.id.txtphone, phone);
        type(screen, R.id.txtaddress, address);
        screen.findViewById(R.id.btnsavedata).performClick();
    }

    private void addTwo() {
        add("ramu", "9000011111", "gate");
        // The second employee has an empty address, which is stored as '-'.
        add("shyam", "8000022222", "");
    }

    @Test
    public void addsTwoEmployeesWithoutAFlat() {
        addTwo();

        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        // Names and address come back upper-cased, and shyam's empty address and the unpicked
        // wing, flat and date are all stored as '-'. SN counts from 1 in save order.
        assertEquals("1|RAMU|GATE|9000011111|-|-|-,2|SHYAM|-|8000022222|-|-|-",
                Ledger.text("SELECT group_concat(SN||'|'||Name||'|'||ADDRESS||'|'||PHONE||'|'||wing||'|'||acco||'|'||DOB) FROM emp"));
        // The title holds the row count after three spaces; it reads 2 because both saves
        // succeeded.
        assertEquals("Total Data   2", screen.getTitle().toString());
    }

    @Test
    public void addKeepsTheNomineeAndThePickedDates() {
        type(screen, R.id.txtnomname, "sita");
        type(screen, R.id.txtnomadd, "pune");
        type(screen, R.id.txtnomrel, "wife");
        // Each date button opens its own picker. The loop sets year 2020+i, month 0 (January,
        // since the picker counts months from 0) and day 5, so DOB, joining and leaving dates
        // become 05-Jan-2020, 05-Jan-2021 and 05-Jan-2022.
        int[] buttons = {R.id.btndatex, R.id.btndoj, R.id.btndol};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2020 + i, 0, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the posted date-set callback so the picked date reaches the form before the
            // next button is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // add fills only name, phone and address, so the nominee text and dates set above go into
        // this same save; the nominee values come back upper-cased.
        add("ramu", "9000011111", "gate");

        assertEquals("SITA|PUNE|WIFE|05-Jan-2020|05-Jan-2021|05-Jan-2022",
                Ledger.text("SELECT nomname||'|'||nomadd||'|'||nomrel||'|'||DOB||'|'||doj||'|'||dol FROM emp WHERE SN = 1"));
    }

    @Test
    public void pickingAnSnFillsTheForm() {
        addTwo();

        // Position 1 selects SN 1 (ramu); pick idles the looper so the selection callback fills
        // the form before the fields are read.
        pick(screen, R.id.spserial, 1);

        assertEquals("RAMU", text(screen, R.id.txtname));
        assertEquals("GATE", text(screen, R.id.txtaddress));
        assertEquals("9000011111", text(screen, R.id.txtphone));
    }

    @Test
    public void updateRewritesThePickedRow() {
        addTwo();
        pick(screen, R.id.spserial, 2);
        type(screen, R.id.txtphone, "8000099999");

        // The click opens a confirmation, and yes presses its yes button, so the write happens
        // only after confirming.
        yes(screen, R.id.btnupdate);

        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("SHYAM|8000099999|-", Ledger.text("SELECT Name||'|'||PHONE||'|'||wing FROM emp WHERE SN = 2"));
        // SN 1 is checked as well, to prove the update touched only the picked row.
        assertEquals("9000011111", Ledger.text("SELECT PHONE FROM emp WHERE SN = 1"));
    }

    @Test
    public void deleteRemovesThePickedRow() {
        addTwo();
        pick(screen, R.id.spserial, 1);

        yes(screen, R.id.btndelete);

        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        // Only SN 2 is left; the remaining row keeps its SN and is not renumbered.
        assertEquals("2", Ledger.text("SELECT group_concat(SN) FROM emp"));
    }

    @Test
    public void allListsTheRowsAndATapShowsThatRow() {
        addTwo();
        screen.findViewById(R.id.btnall).performClick();
        // btnall starts an activity, and that intent is fed to a new allemp so the list is built
        // the way the screen opens it.
        allemp list = Robolectric.buildActivity(allemp.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lvList);
        assertEquals(2, rows.getAdapter().getCount());

        // The detail is built from the intent produced by tapping row 1, which turns out to be
        // shyam (SN 2), so the list runs in ascending SN.
        empdetail detail = Robolectric.buildActivity(empdetail.class, Ledger.tap(list, 1)).setup().get();

        assertEquals("2", text(detail, R.id.txtse));
        assertEquals("SHYAM", text(detail, R.id.txtg));
        // Wing and flat are shown joined by a colon; both are '-' because no flat was picked.
        assertEquals("-:-", text(detail, R.id.txth));
        assertEquals("-", text(detail, R.id.txtc));
        assertEquals("8000022222", text(detail, R.id.txta));
    }

    @Test
    public void excelWritesTheRowsWhoseNameOrPhoneHoldsTheText() throws Exception {
        addTwo();
        // The name field acts as the export filter: 'amu' matches ramu only, so the sheet holds
        // the header plus one row, 2 rows in all.
        type(screen, R.id.txtname, "amu");

        screen.findViewById(R.id.btnallexcel).performClick();

        Sheet sheet = Ledger.sheet("employee.xls");
        assertEquals(2, sheet.getRows());
        // Email and Remark were never filled, so Remark exports as '-' alongside the data columns.
        String[] header = {"SN", "Name", "Address", "Email", "Phone", "Remark"};
        String[] row = {"1", "RAMU", "GATE", "-", "9000011111", "-"};
        for (int i = 0; i < header.length; i++) {
            assertEquals(header[i], sheet.getCell(i, 0).getContents());
            assertEquals(row[i], sheet.getCell(i, 1).getContents());
        }
    }
}
