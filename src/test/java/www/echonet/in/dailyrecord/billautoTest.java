/*
 * Checks that billauto, set up with assignchargesTest's seed and helpers, saves the ticked charge
 * for the picked member and shows that member's name.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class billautoTest {

    @Test
    public void saveStoresTheTickedChargesOfThePickedMember() {
        assignchargesTest.seed();
        billauto screen = Robolectric.setupActivity(billauto.class);
        assignchargesTest.pick(screen, 2);
        // Ticking row 0 here stores Water, so on this screen the first tick row is Water, not
        // Maintenance as on assigncharges.
        assignchargesTest.charge(screen, 0).findViewById(R.id.checkBox1).performClick();
        screen.findViewById(R.id.btnsavedata).performClick();

        assertEquals("Ravi \n: B : 202", ((TextView) screen.findViewById(R.id.txtname)).getText().toString());
        assertEquals("2|Water|0;", assignchargesTest.assigned());
    }
}
