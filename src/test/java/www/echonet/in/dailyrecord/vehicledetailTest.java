/*
 * Tests that vehicledetail's contact button hands the shown PHONES extra to contactclass as "mob".
 * contactclass then starts a dial intent for that number and finishes itself.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class vehicledetailTest {

    @Test
    public void contactDialsTheShownPhone() {
        Login.as2025();
        // All three extras are Strings, as the detail screen reads them.
        Intent shown = new Intent().putExtra("SN", "1").putExtra("NAME", "MH12 AB 1234").putExtra("PHONES", "9000011111");
        vehicledetail detail = Robolectric.buildActivity(vehicledetail.class, shown).setup().get();

        detail.findViewById(R.id.btncontact).performClick();
        Intent contact = shadowOf(detail).getNextStartedActivity();
        assertEquals("9000011111", contact.getStringExtra("mob"));
        contactclass dialer = Robolectric.buildActivity(contactclass.class, contact).setup().get();

        // Built from the captured intent, contactclass starts ACTION_DIAL with a tel: URI during
        // setup.
        Intent dial = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000011111", dial.getDataString());
        // contactclass finishes right after starting the dialer, leaving nothing of its own on
        // screen.
        assertTrue(dialer.isFinishing());
    }
}
