/*
 * Checks that LoginSelectClass still opens when the device id is absent or unreadable, showing and
 * passing an empty id. It also checks that createtable builds serviceneedtable with sn, uidx, pwdx
 * and emailx as its first columns.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.content.Context;
import android.database.Cursor;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginSelectClassTest {

    @Test
    public void opensWhenTheDeviceIdCannotBeRead() {
        LoginSelectClass screen = Robolectric.setupActivity(LoginSelectClass.class);
        // No device id has been set on the shadow TelephonyManager yet, so the id text is empty
        // and the customer button sends an empty "ipx" extra.
        assertEquals("", text(screen, R.id.txtimei));
        screen.findViewById(R.id.btncustomer).performClick();
        assertEquals("", shadowOf(screen).getNextStartedActivity().getStringExtra("ipx"));

        TelephonyManager manager = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // An id is now present but the read-phone-state permission is withdrawn, so a fresh screen
        // must still show empty text instead of the id.
        shadowOf(manager).setDeviceId("356938035643809");
        shadowOf(manager).setReadPhoneStatePermission(false);
        assertEquals("", text(Robolectric.setupActivity(LoginSelectClass.class), R.id.txtimei));
    }

    @Test
    public void createtableMakesThePasswordColumn() {
        TelephonyManager manager = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setDeviceId("356938035643809");
        LoginSelectClass screen = Robolectric.setupActivity(LoginSelectClass.class);
        screen.createtable();
        try (Cursor c = screen.database.rawQuery("SELECT * FROM serviceneedtable", null)) {
            // Only the first 19 characters, exactly "sn,uidx,pwdx,emailx", are compared, so
            // further columns may follow without failing the test.
            assertEquals("sn,uidx,pwdx,emailx", String.join(",", c.getColumnNames()).substring(0, 19));
        }
    }
}
