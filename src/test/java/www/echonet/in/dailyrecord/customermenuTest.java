/*
 * Walks the menu and entry screens after login, clicking buttons and checking which activity each
 * click starts and what the started screen shows. click returns the shadow's next started intent,
 * which also takes it off the queue, so each call sees only its own launch. The item list and item
 * detail are checked against two itemtable rows added by SQL, and searchresult against its sn
 * extra.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The other entry screens: developer, login select, select login, customer menu, items, search result. */
@RunWith(RobolectricTestRunner.class)
public class customermenuTest {

    @Before
    public void logIn() {
        Login.as2025();
    }

    /**
     * Returns null when the click starts nothing, which then fails on the getComponent call that
     * follows.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuDeveloperShowsTheOwner() {
        Intent next = click(Robolectric.setupActivity(usermenu.class), R.id.btndeveloper);
        assertEquals(developer.class.getName(), next.getComponent().getClassName());
        // The developer screen reached from usermenu shows zcommon.owner in txtowner.
        assertEquals(zcommon.owner, text(Robolectric.buildActivity(developer.class, next).setup().get(), R.id.txtowner));
    }

    @Test
    public void loginSelectShowsDeviceAndDateAndOpensItsScreens() {
        TelephonyManager manager = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The device id given to the shadow telephony service is what the screen shows in txtimei
        // and passes on as ipx.
        shadowOf(manager).setDeviceId("356938035643809");
        LoginSelectClass screen = Robolectric.setupActivity(LoginSelectClass.class);
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());

        assertEquals("356938035643809", text(screen, R.id.txtimei));
        assertEquals(today, text(screen, R.id.txtdate));
        assertEquals(onlinenewuserclass.class.getName(), click(screen, R.id.btnshop).getComponent().getClassName());
        // The existing-user button passes the device id and the day-month-year date along as the
        // extras ipx and datex.
        Intent existing = click(screen, R.id.btncustomer);
        assertEquals(onlineexistinguserclass.class.getName(), existing.getComponent().getClassName());
        assertEquals("356938035643809", existing.getStringExtra("ipx"));
        assertEquals(today, existing.getStringExtra("datex"));
        assertEquals(developer.class.getName(), click(screen, R.id.btndeveloper).getComponent().getClassName());
    }

    @Test
    public void selectLoginShowsOwnerAndOpensBothMenus() {
        Selectlogin screen = Robolectric.setupActivity(Selectlogin.class);
        assertEquals(zcommon.owner, text(screen, R.id.txtowner));
        assertEquals(customermenu.class.getName(), click(screen, R.id.btncustomer).getComponent().getClassName());
        assertEquals(usermenu.class.getName(), click(screen, R.id.btnshop).getComponent().getClassName());
    }

    @Test
    public void customerMenuButtonsOpenTheirScreens() {
        customermenu menu = Robolectric.setupActivity(customermenu.class);
        // Each pair is a button id and the activity it must start; all nine are clicked in turn on
        // one menu instance.
        Object[][] buttons = {
                {R.id.btnaccountquery, querytransaction.class}, {R.id.btnallmember, allmember.class},
                {R.id.btnalltransaction, alltransaction.class}, {R.id.btnmemberquery, querymember.class},
                {R.id.btnbill, bill.class}, {R.id.btnsave, transaction.class},
                {R.id.btnbackup, Copyimportclass.class}, {R.id.btnrestore, importclass.class},
                {R.id.btndeveloper, developer.class}};
        for (Object[] button : buttons) {
            assertEquals(((Class<?>) button[1]).getName(), click(menu, (Integer) button[0]).getComponent().getClassName());
        }
    }

    @Test
    public void allItemsListsItemtableAndOpensItemDetail() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // Emptying itemtable first makes the count of two depend only on the rows put in below.
        db.execSQL("DELETE FROM itemtable");
        // Values are positional; the detail checks map the first, second, third and eighth of them
        // to txtse, txth, txtc and txtch.
        db.execSQL("INSERT INTO itemtable VALUES (7, 'Soap', 'Grocery', '12.5', '3', 'fresh', '2025-05-01', '18', '5', 'G1')");
        db.execSQL("INSERT INTO itemtable VALUES (8, 'Broom', 'Cleaning', '40', '1', 'new', '2025-05-02', '5', '5', 'G2')");

        allitemclass screen = Robolectric.setupActivity(allitemclass.class);
        ListView list = screen.findViewById(R.id.lvList);
        assertEquals("Total Data   2", screen.getTitle().toString());
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 opens Soap, the first row put in, so Broom with serial 8 is listed at
        // position 0.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(itemdetail.class.getName(), detail.getComponent().getClassName());
        itemdetail shown = Robolectric.buildActivity(itemdetail.class, detail).setup().get();
        assertEquals("7", text(shown, R.id.txtse));
        assertEquals("Soap", text(shown, R.id.txth));
        assertEquals("Grocery", text(shown, R.id.txtc));
        assertEquals("18", text(shown, R.id.txtch));
    }

    @Test
    public void searchResultOpensWithItsKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), searchresult.class).putExtra("sn", "4");
        // uidx holds the sn extra that was passed in the starting intent.
        assertEquals("4", Robolectric.buildActivity(searchresult.class, intent).setup().get().uidx);
    }
}
