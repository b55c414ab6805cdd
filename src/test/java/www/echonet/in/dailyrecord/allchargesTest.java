/*
 * Seeds two charges after login and checks that allcharges reports the count in its title and
 * lists each charge as SN, name and value. row is shared with allexpenditureTest for reading one
 * list row.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class allchargesTest {

    /** The texts of one row of the screen's list: SN, name and value. */
    static String row(Activity screen, int i) {
        ListView list = screen.findViewById(R.id.lvList);
        // Asks the adapter for a new view at position i instead of reading whatever row is on
        // screen.
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.rowtext1)).getText() + "|" + ((TextView) row.findViewById(R.id.rowtext2)).getText()
                + "|" + ((TextView) row.findViewById(R.id.rowtext3)).getText();
    }

    @Test
    public void listsTheCharges() {
        Login.as2025();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // Positional VALUES fill SN, name and value in that order.
        db.execSQL("INSERT INTO charges VALUES (1, 'Water', 120), (2, 'Maintenance', 500)");

        allcharges screen = Robolectric.setupActivity(allcharges.class);

        // The title is "Total Data" followed by three spaces and the row count.
        assertEquals("Total Data   2", screen.getTitle().toString());
        assertEquals(2, ((ListView) screen.findViewById(R.id.lvList)).getAdapter().getCount());
        // The higher SN comes first, so SN 2 is at position 0 and SN 1 at position 1.
        assertEquals("2|Maintenance|500", row(screen, 0));
        assertEquals("1|Water|120", row(screen, 1));
    }
}
