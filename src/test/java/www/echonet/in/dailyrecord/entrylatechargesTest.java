/*
 * Checks that the late-charge screen keeps at most one row in the penalty table. A new save
 * replaces that row, a value that is not a whole number is refused, and delete works only when the
 * row is picked. penalty() reads the table directly and flattens each row to 'SN|type|value;',
 * returning an empty string when the table is empty. Each save and pick idles the main looper, so
 * posted work has run before the list, spinner or info text is read.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class entrylatechargesTest {
    private entrylatecharges screen;

    @Before
    public void open() {
        Login.as2025();
        screen = Robolectric.setupActivity(entrylatecharges.class);
    }

    private static String penalty() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        StringBuilder rows = new StringBuilder();
        // try-with-resources closes the cursor once all rows have been read.
        try (Cursor c = db.rawQuery("SELECT SN, TYPEOFCHARGES, VALUEofCHARGES FROM penalty", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append('|').append(c.getString(1)).append('|').append(c.getString(2)).append(';');
            }
        }
        return rows.toString();
    }

    private void save(String value) {
        ((EditText) screen.findViewById(R.id.txtvalue)).setText(value);
        screen.findViewById(R.id.btnsavedata).performClick();
        // Runs work the save posted to the main looper before the test inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int position) {
        ((Spinner) screen.findViewById(R.id.spsn)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void deleteYes() {
        screen.findViewById(R.id.btndelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
    }

    @Test
    public void saveReplacesTheOneLateCharge() {
        // The second save of 75 replaces the 50 rather than adding a row: one row remains, SN 1
        // with type 'Late Charge'.
        save("50");
        save("75");

        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("1|Late Charge|75;", penalty());
        assertEquals(1, ((ListView) screen.findViewById(R.id.lst)).getAdapter().getCount());
        // The spinner has two entries for the one stored row.
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spsn)).getCount());
    }

    @Test
    public void saveOfAValueThatIsNoWholeNumberKeepsTheLateCharge() {
        save("50");
        // 12.5 is not a whole number, so the info line reads 'Not Saved' and the stored 50 stays.
        save("12.5");

        assertEquals("Not Saved", ((TextView) screen.findViewById(R.id.txtinfo)).getText().toString());
        assertEquals("1|Late Charge|50;", penalty());
    }

    @Test
    public void pickingTheLateChargeShowsIt() {
        save("60");
        pick(1);

        // Picking fills the charge type from the row as well as its value.
        assertEquals("Late Charge", ((EditText) screen.findViewById(R.id.txtcharges)).getText().toString());
        assertEquals("60", ((EditText) screen.findViewById(R.id.txtvalue)).getText().toString());
    }

    @Test
    public void deleteRemovesThePickedLateCharge() {
        save("40");
        pick(1);
        deleteYes();

        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("", penalty());
        // Only one spinner entry is left once the row is gone.
        assertEquals(1, ((Spinner) screen.findViewById(R.id.spsn)).getCount());
    }

    @Test
    public void deleteWithNoLateChargePickedKeepsIt() {
        save("40");
        // Position 0 is not a stored charge, so delete reports 'Not Deleted' and keeps the row.
        pick(0);
        deleteYes();

        assertEquals("Not Deleted", ((TextView) screen.findViewById(R.id.txtinfo)).getText().toString());
        assertEquals("1|Late Charge|40;", penalty());
    }
}
