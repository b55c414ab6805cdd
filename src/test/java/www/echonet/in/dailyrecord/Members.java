/*
 * Sets up members the way a user would. loginWithFlats logs in and seeds three flats. add drives
 * one entrymember screen per call, typing the name and phone, picking wing and flat by spinner
 * text, typing the regno and clicking save for each member. The text, rows and detail methods read
 * back TextViews from activities, dialogs, list rows and memberdetail for assertions. pick asserts
 * that the spinner offers the item, so the wing and flat given to add must match flats that were
 * seeded.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logs in with three flats as input, and adds members through entrymember as a person would. */
final class Members {
    private Members() {
    }

    static SQLiteDatabase loginWithFlats() {
        Login.as2025();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // Only WING and FLATNUMBER are set, and the other flatdetail columns take their defaults.
        db.execSQL("INSERT INTO flatdetail (WING, FLATNUMBER) VALUES ('B','201'),('A','102'),('A','101')");
        return db;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(Activity a, int spinner, String item) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
            }
        }
        // Idling runs the selection callbacks before the assertion and before the next pick reads
        // its spinner.
        idle();
        // This fails when no entry equals the text, because the selection then stays on whatever
        // was selected before.
        assertEquals(item, s.getSelectedItem());
    }

    static void fill(Activity a, String name, String phone, String wing, String flat) {
        ((EditText) a.findViewById(R.id.txtname)).setText(name);
        ((EditText) a.findViewById(R.id.txtphone)).setText(phone);
        pick(a, R.id.spsoc, wing);
        pick(a, R.id.spacco, flat);
    }

    /** Saves each {name, phone, wing, flat, regno} through one entrymember screen and returns it. */
    static entrymember add(String[]... members) {
        // One screen is reused for every member and returned, so the caller can press its other
        // buttons, such as the list button in allmemberTest.
        entrymember a = Robolectric.buildActivity(entrymember.class).setup().get();
        for (String[] m : members) {
            fill(a, m[0], m[1], m[2], m[3]);
            ((EditText) a.findViewById(R.id.txtregno)).setText(m[4]);
            a.findViewById(R.id.btnsavedata).performClick();
        }
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The list's rows, each as its shown columns joined by "|", rows ending in ";". */
    static String rows(ListView lv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row view for each position, from
            // which the three TextViews are read.
            android.view.View row = lv.getAdapter().getView(i, null, lv);
            b.append(((TextView) row.findViewById(R.id.rowtext1)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.rowtext2)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.rowtext3)).getText()).append(';');
        }
        return b.toString();
    }

    /** memberdetail's fields, SN to regno, joined by "|". */
    static String detail(memberdetail d) {
        StringBuilder b = new StringBuilder();
        // The id order yields SN, name, wing and flat first and regno last, with a trailing "|".
        // An example is "1|RAVI|B|201|-|-|555|-|R9|".
        for (int id : new int[] {R.id.txtse, R.id.txtg, R.id.txth, R.id.txtb, R.id.txtc, R.id.txtd, R.id.txta, R.id.txtr, R.id.txtrg}) {
            b.append(text(d, id)).append('|');
        }
        return b.toString();
    }
}
