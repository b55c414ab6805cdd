/*
 * Checks the vehicle list screen in two ways. A tap on a row with only SN, Name, wing and acco set
 * opens vehicledetail showing the name and blanks. A vehicle table without the nomrel column makes
 * the list show the SQLite error in txtinfo.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.echonet.in.dailyrecord.Members.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class allvehicleTest {

    @Test
    public void aTapOnAVehicleWithEmptyColumnsShowsIt() {
        Login.as2025();
        // Only four columns are given, so the rest are null, and detail must show them as empty
        // text, as txtd checks.
        Ledger.db().execSQL("INSERT INTO vehicle (SN, Name, wing, acco) VALUES (1, 'MH12 AB 1234', 'A', '101')");
        allvehicle list = Robolectric.buildActivity(allvehicle.class).setup().get();

        vehicledetail detail = Robolectric.buildActivity(vehicledetail.class, Ledger.tap(list, 0)).setup().get();
        assertEquals("MH12 AB 1234", text(detail, R.id.txtg));
        assertEquals("", text(detail, R.id.txtd));
    }

    @Test
    public void aTableWithoutAListedColumnShowsTheError() {
        Login.as2025();
        Ledger.db().execSQL("ALTER TABLE vehicle DROP COLUMN nomrel");
        allvehicle list = Robolectric.buildActivity(allvehicle.class).setup().get();
        assertTrue(text(list, R.id.txtinfo).startsWith("no such column: nomrel"));
    }
}
