/*
 * Robolectric tests of the transaction entry screen. Once a group and head are picked, save stores
 * a receipt as entered or an expenditure as a negative amount. It texts the head's member when the
 * checkbox is set. Picking a serial shows that entry, and delete removes it after a dialog
 * confirmation. Saves are refused with no head, with an empty expenditure amount, or once the demo
 * limit is reached.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class transactionTest {

    /**
     * Selection callbacks are posted to the main looper, so idling runs them before the next step
     * depends on the new choice.
     */
    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static transaction open() {
        Login.as2025();
        // Groups and members are input: no screen enters groups.
        Ledger.db().execSQL("INSERT INTO grouptable (SN, Name) VALUES (1, 'Maintenance')");
        Ledger.db().execSQL("INSERT INTO member (SN, Name, PHONE, GROUP_) VALUES (1, 'Asha', '9876543210', 'Maintenance'), (2, 'Bina', '9000000000', 'Other')");
        transaction screen = Robolectric.buildActivity(transaction.class).setup().get();
        // Runs the callbacks queued while the spinners were filled during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Fills amount, a fixed "water" remark, the receipt or expenditure radio and the SMS checkbox,
     * then saves.
     */
    private static void enter(transaction screen, String amount, boolean expenditure, boolean sms) {
        ((EditText) screen.findViewById(R.id.txtamountedit)).setText(amount);
        ((EditText) screen.findViewById(R.id.txtremark)).setText("water");
        ((RadioButton) screen.findViewById(expenditure ? R.id.radioexpenditure : R.id.radioreceive)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk)).setChecked(sms);
        screen.findViewById(R.id.btnsavedata).performClick();
    }

    @Test
    public void savesAReceiptAndAnExpenditureShowsASerialAndDeletesIt() {
        transaction screen = open();
        pick(screen.findViewById(R.id.spgroup), 1);
        Spinner heads = screen.findViewById(R.id.spid);
        // Position 0 plus Asha only: Bina belongs to Other, not Maintenance.
        assertEquals(2, heads.getCount());
        pick(heads, 1);
        // The shadow records the last text message sent.
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

        enter(screen, "500", false, true);
        assertEquals("9876543210", sms.getLastSentTextMessageParams().getDestinationAddress());
        // Only the part before " By " is compared, so the rest of the message is not checked.
        assertEquals("Received with thanks from Asha Amount 500", sms.getLastSentTextMessageParams().getText().split(" By ")[0]);
        pick(heads, 1);
        enter(screen, "250", true, true);
        assertEquals("Amount Paid to Asha Amount 250", sms.getLastSentTextMessageParams().getText().split(" By ")[0]);
        pick(heads, 1);
        // Cleared so the null below proves the save without the checkbox sent nothing.
        sms.clearLastSentTextMessageParams();
        enter(screen, "10", false, false);
        assertNull(sms.getLastSentTextMessageParams());

        // Expenditure 250 is stored as -250.0, while receipts keep the text as typed (500, 10).
        assertEquals("500|-250.0|10", Ledger.text("SELECT group_concat(Amount, '|') FROM accounttable"));
        // The remark "water" is stored upper-cased; COL_ID 2 is the expenditure.
        assertEquals("Maintenance Asha WATER", Ledger.text("SELECT Grp || ' ' || Name || ' ' || Remark FROM accounttable WHERE COL_ID = 2"));

        Spinner serials = screen.findViewById(R.id.spserial);
        pick(serials, 2);
        // The text is cut at " Ch No " to ignore the rest of the detail.
        assertEquals("Serial 2 Head Asha By Cash", ((TextView) screen.findViewById(R.id.textdetail)).getText().toString().split(" Ch No ")[0]);
        screen.findViewById(R.id.btndelete).performClick();
        // Delete only asks; the row is removed after the dialog's yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        // Ids are not renumbered: rows 1 and 3 keep their COL_IDs.
        assertEquals("1|3", Ledger.text("SELECT group_concat(COL_ID, '|') FROM accounttable"));
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpenditureWithoutAnAmountIsNotSaved() {
        transaction screen = open();
        pick(screen.findViewById(R.id.spgroup), 1);
        pick(screen.findViewById(R.id.spid), 1);
        enter(screen, "", true, false);
        assertEquals("Not Saved", ((TextView) screen.findViewById(R.id.txtinfo)).getText().toString());
        // An expenditure with an empty amount writes no row and shows "Not Saved".
        assertEquals(0, Ledger.count("SELECT count(*) FROM accounttable"));
    }

    @Test
    public void savesNothingWithoutAHeadOrPastTheDemoCount() {
        transaction screen = open();
        // No group or head has been picked, so save is refused with a toast.
        enter(screen, "500", false, false);
        assertEquals("Please Select Head", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Ledger.count("SELECT count(*) FROM accounttable"));

        // A single row whose COL_ID is zcommon.commondatacount is enough to make the next save
        // refuse with the demo-over toast.
        Ledger.db().execSQL("INSERT INTO accounttable (COL_ID, Amount) VALUES (?, '1')", new Object[] {zcommon.commondatacount});
        pick(screen.findViewById(R.id.spgroup), 1);
        pick(screen.findViewById(R.id.spid), 1);
        enter(screen, "500", false, false);
        // The count stays at the one inserted row, so nothing was saved.
        assertEquals(1, Ledger.count("SELECT count(*) FROM accounttable"));
        assertEquals("Demo Over. Contact : contact@demo.example", ShadowToast.getTextOfLatestToast());
    }
}
