/*
 * Exercises the screen that ties charges to members, plus its auto-billing fragment, through
 * helpers that billautoTest also uses. seed logs in and adds two members and two charges. The
 * screen lists the charges as ticks and offers members on a spinner whose first entry is not a
 * member, so position 1 is Asha and position 2 is Ravi. Tests tick, pick, save, assign to all and
 * delete, then read asigncharges back through assigned.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class assignchargesTest {
    /**
     * A fresh instance is created by open before each test, after seed has run.
     */
    private assigncharges screen;

    /** Two members and two charges, as the member screen and the restore would leave them. */
    static void seed() {
        Login.as2025();
        // This opens the same database file the app reads, named by zcommon.commondatabase, so the
        // rows put in here are what the screens see.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        db.execSQL("INSERT INTO member (SN, Name, wing, acco) VALUES (1, 'Asha', 'A', '101'), (2, 'Ravi', 'B', '202')");
        // charges is filled positionally as serial, name and amount, so Maintenance is 500 and
        // Water is 120.
        db.execSQL("INSERT INTO charges VALUES (1, 'Maintenance', 500), (2, 'Water', 120)");
    }

    /**
     * Joins every assignment, sorted by SN then charge, as SN|CHARGES|VALUEofCHARGES; for example
     * '1|Maintenance|0;'. An empty table gives the empty string, which tests use to show nothing
     * was stored.
     */
    static String assigned() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        StringBuilder rows = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT SN, CHARGES, VALUEofCHARGES FROM asigncharges ORDER BY SN, CHARGES", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append(';');
            }
        }
        return rows.toString();
    }

    /** The row view of charge i in the tick list. */
    static View charge(Activity screen, int i) {
        ListView list = screen.findViewById(R.id.lst);
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * The spinner listener only runs once queued main-looper work is processed, hence the idle;
     * position 0 selects no member.
     */
    static void pick(Activity screen, int position) {
        ((Spinner) screen.findViewById(R.id.spmemberno)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void open() {
        seed();
        screen = Robolectric.setupActivity(assigncharges.class);
    }

    @Test
    public void listsTheChargesAsTicks() {
        // Two charges give two tick rows, while the member spinner has three entries for two
        // members.
        assertEquals(2, ((ListView) screen.findViewById(R.id.lst)).getAdapter().getCount());
        View row = charge(screen, 0);
        assertEquals("Maintenance", ((CheckBox) row.findViewById(R.id.checkBox1)).getText().toString());
        // The amount is shown apart from the name, in brackets after a leading space.
        assertEquals(" (500)", ((TextView) row.findViewById(R.id.code)).getText().toString());
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spmemberno)).getCount());
    }

    @Test
    public void pickingAMemberShowsItsNameAndCharges() {
        // Ravi already has Water, so picking him lists exactly that one charge in lst2.
        RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null)
                .execSQL("INSERT INTO asigncharges VALUES (2, 'Water', 0)");
        pick(screen, 2);

        assertEquals("Ravi \n: B : 202", ((TextView) screen.findViewById(R.id.txtname)).getText().toString());
        ListView mine = screen.findViewById(R.id.lst2);
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("Water", mine.getAdapter().getItem(0));
    }

    @Test
    public void saveStoresTheTickedChargesOfThePickedMember() {
        RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null)
                .execSQL("INSERT INTO asigncharges VALUES (1, 'Water', 0), (2, 'Water', 0)");
        pick(screen, 1);
        charge(screen, 0).findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.btnsavedata).performClick();

        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        // Asha had Water before. Ticking Maintenance and saving leaves her only Maintenance, so
        // save replaces the picked member's set instead of adding to it, and Ravi's Water is
        // untouched.
        assertEquals("1|Maintenance|0;2|Water|0;", assigned());
        assertEquals(1, ((ListView) screen.findViewById(R.id.lst2)).getAdapter().getCount());
    }

    @Test
    public void saveWithNoMemberPickedStoresNothing() {
        // With no pick, the spinner stays on its non-member entry, so nothing is saved even though
        // a charge is ticked.
        charge(screen, 0).findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.btnsavedata).performClick();

        assertEquals("", assigned());
    }

    @Test
    public void assignToAllGivesEveryMemberTheTickedChargesAndListsThem() {
        RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null)
                .execSQL("INSERT INTO asigncharges VALUES (1, 'Water', 0)");
        charge(screen, 0).findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.btnsavealldata).performClick();
        // Assign to all acts only after yes is clicked on its confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();

        // Asha's earlier Water is gone: every member ends up with exactly the ticked set, here
        // Maintenance valued 0.
        assertEquals("1|Maintenance|0;2|Maintenance|0;", assigned());
        assertEquals("All Members assigned", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(allassign.class.getName(), next.getComponent().getClassName());

        // The started allassign screen lists both new rows; read through allchargesTest.row, index
        // 1 is Ravi's Maintenance.
        allassign all = Robolectric.buildActivity(allassign.class, next).setup().get();
        assertEquals("Total Data   2", all.getTitle().toString());
        assertEquals("2|Maintenance|0", allchargesTest.row(all, 1));
    }

    @Test
    public void autoBillingPaneOpensAndShowsThePickedMember() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The pane is a platform Fragment committed with commitNow into a bare Activity, so its
        // views exist when the next lines read them.
        a_assign_charges_for_auto_billing pane = new a_assign_charges_for_auto_billing();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();
        assertEquals("", pane.txtinfo.getText().toString());

        RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null)
                .execSQL("INSERT INTO asigncharges VALUES (2, 'Water', 0)");
        pane.spmemberno.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ravi \n: B : 202", pane.txtname.getText().toString());
        assertEquals(1, pane.lst2.getAdapter().getCount());
    }

    @Test
    public void autoBillingAssignToAllWithNoMemberPickedShowsNoError() {
        Activity host = Robolectric.setupActivity(Activity.class);
        a_assign_charges_for_auto_billing pane = new a_assign_charges_for_auto_billing();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();
        // No member is picked in the pane either, yet assign to all must still cover every member
        // and leave txtinfo empty.
        pane.lst.getAdapter().getView(0, null, pane.lst).findViewById(R.id.checkBox1).performClick();
        pane.btnsavealldata.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();

        assertEquals("1|Maintenance|0;2|Maintenance|0;", assigned());
        assertEquals("", pane.txtinfo.getText().toString());
    }

    @Test
    public void deleteYesEmptiesTheAssignments() {
        RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null)
                .execSQL("INSERT INTO asigncharges VALUES (1, 'Water', 0), (2, 'Maintenance', 0)");
        // After yes, delete clears the assignments of every member, not only one picked member.
        screen.findViewById(R.id.btndel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();

        assertEquals("", assigned());
    }
}
