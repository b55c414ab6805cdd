/*
 * Exercises the member entry screen against the database returned by Members.loginWithFlats and
 * checks the stored member rows after save, update and delete. row() joins nine columns of the
 * first matching row with a trailing '|' and returns null when nothing matches; count() counts all
 * members. datePick sets a date through the newest DatePickerDialog, and confirm clicks a button
 * and then yes on its dialog. Both helpers idle through Members.idle, so callbacks have run before
 * the next read. Tests that write rows directly rebuild the activity afterwards, so its spinners
 * are built after those inserts.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.fill;
import static www.echonet.in.dailyrecord.Members.pick;
import static www.echonet.in.dailyrecord.Members.text;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class entrymemberTest {
    SQLiteDatabase db;
    entrymember a;

    @Before
    public void setUp() {
        db = Members.loginWithFlats();
        a = Robolectric.buildActivity(entrymember.class).setup().get();
    }

    /**
     * Lists every spinner entry, including the first, e.g. 'Select SN;1;2;'.
     */
    static String items(Spinner s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.getCount(); i++) {
            b.append(s.getItemAtPosition(i)).append(';');
        }
        return b.toString();
    }

    /**
     * The caller passes the whole WHERE clause, or '' to take the first row the query returns.
     */
    String row(String where) {
        try (Cursor c = db.rawQuery("SELECT SN,Name,wing,acco,PHONE,DOB,doj,dol,regno FROM member " + where, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                b.append(c.getString(i)).append('|');
            }
            return b.toString();
        }
    }

    int count() {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM member", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    void datePick(int button, int y, int m, int d) {
        a.findViewById(button).performClick();
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so (2020, 11, 31) is 31 December 2020.
        p.updateDate(y, m, d);
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Members.idle();
    }

    void confirm(int button) {
        a.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        Members.idle();
    }

    @Test
    public void addsMembersWithFlatsAndPickedDatesAndRefusesDuplicates() {
        // The wing spinner holds its first entry and each wing once, even though wing A has two
        // flats.
        assertEquals("Property;A;B;", items(a.findViewById(R.id.spsoc)));
        fill(a, "  asha rao", "98200", "A", "102");
        // After fill picks wing A, the flat spinner lists only A's flats, 101 and 102.
        assertEquals("Prop No;101;102;", items(a.findViewById(R.id.spacco)));
        ((EditText) a.findViewById(R.id.txtregno)).setText("r-7");
        datePick(R.id.btndatex, 1980, 0, 5);
        datePick(R.id.btndoj, 2020, 11, 31);
        datePick(R.id.btndol, 2024, 1, 29);
        a.findViewById(R.id.btnsavedata).performClick();
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        // The name is trimmed and upper-cased, regno is upper-cased, and the dates are stored as
        // dd-MMM-yyyy. Month 0 gives Jan, month 11 gives Dec, and month 1 with day 29 of 2024
        // gives 29-Feb-2024.
        assertEquals("1|ASHA RAO|A|102|98200|05-Jan-1980|31-Dec-2020|29-Feb-2024|R-7|", row("WHERE SN=1"));
        assertEquals("", text(a, R.id.txtname));

        // The same name, phone and flat in different case is refused, and the count stays 1.
        fill(a, "Asha Rao", "98200", "A", "102");
        a.findViewById(R.id.btnsavedata).performClick();
        assertEquals("Name , Phone No, Prperty Details already exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count());

        // The same name and phone on flat B-201 is a different member and is accepted.
        fill(a, "Asha Rao", "98200", "B", "201");
        ((EditText) a.findViewById(R.id.txtregno)).setText("");
        a.findViewById(R.id.btnsavedata).performClick();
        // The empty regno is stored as 2, the same as the new SN, and the unpicked dates as '-'.
        assertEquals("2|ASHA RAO|B|201|98200|-|-|-|2|", row("WHERE SN=2"));
        assertEquals("Select SN;1;2;", items(a.findViewById(R.id.spserial)));
    }

    @Test
    public void pickingAnSnFillsTheFormAndUpdateSavesIt() {
        db.execSQL("INSERT INTO member (SN,Name,wing,acco,ADDRESS,EMAIL,PHONE,REMARK,DOB,doj,dol,nomname,nomadd,nomrel,regno)"
                + " VALUES (4,'RAVI','A','101','PUNE','R@X','555','OK','01-Jan-1990','02-Feb-2020','-','SITA','PUNE','WIFE','R4')");
        // Rebuilt after the direct insert, so the new screen's SN list includes 4.
        a = Robolectric.buildActivity(entrymember.class).setup().get();
        pick(a, R.id.spserial, "4");
        int[] ids = {R.id.txtname, R.id.txtaddress, R.id.txtemail, R.id.txtphone, R.id.txtremark, R.id.txtdate,
                R.id.txtdoj, R.id.txtdol, R.id.txtnomname, R.id.txtnomadd, R.id.txtnomrel, R.id.txtregno};
        StringBuilder form = new StringBuilder();
        for (int id : ids) {
            form.append(text(a, id)).append('|');
        }
        assertEquals("RAVI|PUNE|R@X|555|OK|01-Jan-1990|02-Feb-2020|-|SITA|PUNE|WIFE|R4|", form.toString());

        fill(a, "ravi kumar", "777", "B", "201");
        datePick(R.id.btndol, 2025, 4, 1);
        // The update keeps DOB and doj from the pick and writes the new name, phone and flat plus
        // the leaving date 01-May-2025 (month 4). It adds no row.
        confirm(R.id.btnupdate);
        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("4|RAVI KUMAR|B|201|777|01-Jan-1990|02-Feb-2020|01-May-2025|R4|", row("WHERE SN=4"));
        assertEquals(1, count());

        // A second update straight after asks for an SN, so the pick does not survive the first
        // update.
        confirm(R.id.btnupdate);
        assertEquals("Please Select SN", text(ShadowDialog.getLatestDialog(), R.id.txt));
    }

    @Test
    public void updateWithoutPickingAFlatKeepsTheStoredOne() {
        // Members.add returns the screen with two members saved; row 1 reads back as name A, phone
        // 1, flat A-101, with regno 1.
        a = Members.add(new String[] {"A", "1", "A", "101", ""}, new String[] {"B", "2", "B", "201", ""});
        pick(a, R.id.spserial, "1");
        ((EditText) a.findViewById(R.id.txtphone)).setText("111");
        confirm(R.id.btnupdate);
        // Phone becomes 111 while wing A and flat 101 stay, even though no flat was picked on the
        // form.
        assertEquals("1|A|A|101|111|-|-|-|1|", row("WHERE SN=1"));
    }

    @Test
    public void deleteRemovesThePickedMember() {
        a = Members.add(new String[] {"A", "1", "A", "101", ""}, new String[] {"B", "2", "A", "102", ""});
        pick(a, R.id.spserial, "1");
        confirm(R.id.btndelete);
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        // With SN 1 gone, the first row left is SN 2.
        assertEquals("2|B|A|102|2|-|-|-|2|", row(""));
        assertEquals("Select SN;2;", items(a.findViewById(R.id.spserial)));
    }

    @Test
    public void withFiveHundredMembersASaveShowsDemoOverAndWritesNothing() {
        // One transaction wraps the 500 inserts; setTransactionSuccessful before endTransaction
        // makes them commit rather than roll back.
        db.beginTransaction();
        for (int i = 1; i <= 500; i++) {
            db.execSQL("INSERT INTO member (SN,Name,PHONE) VALUES (?,?,?)", new Object[] {i, "M" + i, "" + i});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        fill(a, "New", "1", "A", "101");
        // At 500 members the save shows a 'Demo Over' dialog instead of writing.
        a.findViewById(R.id.btnsavedata).performClick();
        assertEquals("Demo Over", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(500, count());
        // NEW is the upper-cased form a saved 'New' would take, so a null row means nothing was
        // written.
        assertNull(row("WHERE Name='NEW'"));
    }
}
