/*
 * Tests the bill entry screen. It covers numbering, dates, picking a member by registration number
 * or by spinner, the previous-balance and late-charge prompt, saving fee lines, the second-bill
 * warning, starting a new bill, and deleting lines or whole bills. Each test logs in, adds two
 * members and two charges, drives the bill activity's public views directly and reads billtable
 * back through rows. Dates and the stored month and year follow the current clock, so expected
 * strings are built from today and monthYear.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bill entry screen after a login; members, charges, penalty and payments are put in by SQL. */
@RunWith(RobolectricTestRunner.class)
public class billTest {
    private SQLiteDatabase db;
    /**
     * Formatted once per test instance in yyyy-MM-dd, the form the screen's date fields are
     * expected to show.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

    @Before
    public void setUp() {
        Login.as2025();
        db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        db.execSQL("INSERT INTO member (SN, Name, wing, acco) VALUES (1, 'Asha', 'A', '101'), (2, 'Ravi', 'B', '202')");
        db.execSQL("INSERT INTO charges VALUES (1, 'Maintenance', 500), (2, 'Water', 300)");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static bill open() {
        return Robolectric.buildActivity(bill.class).setup().get();
    }

    /** Picks a registration number from the hint list, as a tap on the suggestion does. */
    private static void pick(bill a, String reg) {
        a.actxtregn.setText(reg);
        a.actxtregn.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /**
     * String equality decides the match, so this only works on spinners whose items are those
     * strings. With no match the selection is left as it was, and idle lets the selection listener
     * run.
     */
    private static void select(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
            }
        }
        idle();
    }

    private static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
    }

    /**
     * Choosing the charge first fills its amount from charges, so the saved line carries that
     * amount.
     */
    private static void save(bill a, String charge) {
        select(a.spcharges, charge);
        a.btnsavedata.performClick();
    }

    /**
     * Lists the lines of bill sn in serial order as serial, fee, amount, member, month and year,
     * separated by spaces and ending in ';'. An empty result means the bill has no lines.
     */
    private String rows(int sn) {
        StringBuilder b = new StringBuilder();
        Cursor c = db.rawQuery("SELECT BILLSERIALNUMBER, FEETYPE, FEEAMOUNT, MEMBERNUMBER, BILLMONTH, BILLYEAR"
                + " FROM billtable WHERE SN = ? ORDER BY BILLSERIALNUMBER", new String[]{String.valueOf(sn)});
        while (c.moveToNext()) {
            b.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2))
                    .append(' ').append(c.getString(3)).append(' ').append(c.getString(4)).append(' ')
                    .append(c.getString(5)).append(';');
        }
        c.close();
        return b.toString();
    }

    /**
     * Calendar months count from zero, hence the +1; the result has the same month-space-year
     * shape as the BILLMONTH and BILLYEAR columns read by rows.
     */
    private String monthYear() {
        Calendar cal = Calendar.getInstance();
        return (cal.get(Calendar.MONTH) + 1) + " " + cal.get(Calendar.YEAR);
    }

    @Test
    public void opensWithNextNumberAndTodaysDates() {
        // A single line on bill 4 makes the next number 5, so numbering follows that SN and not
        // the row count, which would give 2.
        db.execSQL("INSERT INTO billtable (SN, BILLSERIALNUMBER, FEEAMOUNT) VALUES (4, 1, 10)");
        bill a = open();
        assertEquals("5", a.txtbillnumber.getText().toString());
        assertEquals("5", a.txtbill2.getText().toString());
        assertEquals(today, a.txtdate.getText().toString());
        assertEquals(today, a.txtlastdate.getText().toString());
        a.findViewById(R.id.btnhelp).performClick();
        assertEquals(help.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickByRegNoFillsMemberAndYesAddsBalanceAndLateCharge() {
        // Earlier bills of 1000 due 2025-05-10, each with 300 paid only after the due date.
        for (int m = 1; m <= 2; m++) {
            // Member m gets bill m of 1000, and after the due date only 300 of it is paid, which
            // leaves 1000 - 300 = 700 owing.
            db.execSQL("INSERT INTO billtable VALUES (?, '2025-05-01', 1, 5, 2025, ?, '-', '-', '-', 'Maintenance', 1000, 0, 0, '2025-05-10', '')",
                    new Object[]{m, m});
            db.execSQL("INSERT INTO transactiontable (Grp, Name, Remark_Date, Amount) VALUES ('Member', ?, '2025-06-01', 300)",
                    new Object[]{String.valueOf(m)});
        }
        bill a = open();
        // The balance prompt opens on the pick, before anything is saved.
        pick(a, "1");
        assertEquals("Asha", a.actxt.getText().toString());
        assertEquals("A", a.txtwing.getText().toString());
        assertEquals("101", a.txtpropnum.getText().toString());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.txt)).getText().toString().startsWith("Previous Balance : 700.0"));
        // yes adds the balance as a line on the bill being made, number 3 after bills 1 and 2.
        yes();
        // No penalty row: no LATE CHARGE line (it must not repeat the balance).
        assertEquals("1 PREVIOUS BALANCE 700 1 " + monthYear() + ";", rows(3));

        db.execSQL("INSERT INTO penalty VALUES (1, 'Late', 50)");
        pick(a, "2");
        yes();
        assertEquals("1 PREVIOUS BALANCE 700 1 " + monthYear() + ";2 PREVIOUS BALANCE 700 2 " + monthYear()
                + ";3 LATE CHARGE 50 2 " + monthYear() + ";", rows(3));
    }

    @Test
    public void paymentOnTheDueDateCountsOnceAndInFull() {
        db.execSQL("INSERT INTO billtable VALUES (1, '2025-05-01', 1, 5, 2025, 1, '-', '-', '-', 'Maintenance', 1000, 0, 0, '2025-05-10', '')");
        db.execSQL("INSERT INTO transactiontable (Grp, Name, Remark_Date, Amount) VALUES ('Member', '1', '2025-05-10', 300.5)");
        // A payment dated on the due date itself is taken off once, not as both on time and late,
        // and its fraction is kept: 1000 - 300.5 = 699.5.
        pick(open(), "1");
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString()
                .startsWith("Previous Balance : 699.5"));
    }

    @Test
    public void lateChargeOfOneMemberIsNotAddedForTheNext() {
        // Ravi paid his bill in full by the due date, and more after it.
        for (int m = 1; m <= 2; m++) {
            db.execSQL("INSERT INTO billtable VALUES (?, '2025-05-01', 1, 5, 2025, ?, '-', '-', '-', 'Maintenance', 1000, 0, 0, '2025-05-10', '')",
                    new Object[]{m, m});
        }
        // Asha paid 300 late. Ravi paid 1000 by the due date and 1200 after it, 2200 against 1000,
        // so his balance is 1000 - 2200 = -1200.
        db.execSQL("INSERT INTO transactiontable (Grp, Name, Remark_Date, Amount) VALUES ('Member', '1', '2025-06-01', 300),"
                + " ('Member', '2', '2025-05-05', 1000), ('Member', '2', '2025-06-01', 1200)");
        db.execSQL("INSERT INTO penalty VALUES (1, 'Late', 50)");
        bill a = open();
        // Asha's prompt is never answered. What was found for her must not carry over to Ravi, so
        // his bill 3 holds only the balance line and no LATE CHARGE.
        pick(a, "1");
        pick(a, "2");
        yes();
        assertEquals("1 PREVIOUS BALANCE -1200 2 " + monthYear() + ";", rows(3));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void fractionalLineTotalsWhereTheDecimalMarkIsAComma() {
        bill a = open();
        select(a.spcharges, "Water");
        a.txtamount.setText("300.5");
        a.btnsavedata.performClick();
        assertEquals("300.5", a.txttotal.getText().toString());
    }

    @Test
    public void tappingTheBlankRowAfterCloseOpensNothing() {
        bill a = open();
        // After close a blank row remains in the list, and tapping it must start no activity.
        a.btnclose.performClick();
        a.lstbill.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickChargeFillsAmount() {
        bill a = open();
        select(a.spcharges, "Water");
        // Water is 300 in charges, so picking it fills 300 into the amount field.
        assertEquals("300", a.txtamount.getText().toString());
    }

    @Test
    public void saveTwoLinesListsThemWithTotal() {
        bill a = open();
        pick(a, "1");
        save(a, "Maintenance");
        save(a, "Water");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("1 Maintenance 500 1 " + monthYear() + ";2 Water 300 1 " + monthYear() + ";", rows(1));
        assertEquals(2, a.lstbill.getAdapter().getCount());
        // The two lines, 500 + 300, total 800.0, shown in double form.
        assertEquals("800.0", a.txttotal.getText().toString());
    }

    @Test
    public void memberPickedOnRegNoSpinnerIsSavedWithItsNumber() {
        bill a = open();
        // Choosing 2 on the registration spinner fills in Ravi, and the saved line then carries
        // member number 2.
        select(a.spmembernum, "2");
        assertEquals("Ravi", a.actxt.getText().toString());
        save(a, "Water");
        assertEquals("1 Water 300 2 " + monthYear() + ";", rows(1));
    }

    @Test
    public void secondBillInOneMonthWarns() {
        Calendar cal = Calendar.getInstance();
        // Adds a bill for member 1 dated from the first of the current month, with the current
        // BILLMONTH and BILLYEAR. Member 1 therefore already has a bill this month, and member 2
        // has none.
        db.execSQL("INSERT INTO billtable (SN, DATEX, LASTDATE, BILLSERIALNUMBER, BILLMONTH, BILLYEAR, MEMBERNUMBER, FEEAMOUNT)"
                + " VALUES (1, ?, ?, 1, ?, ?, 1, 500)", new Object[]{today.substring(0, 8) + "01", today,
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)});
        bill a = open();
        pick(a, "2");
        // dialogok remains null for a member without a bill this month and is only shown once
        // member 1 is picked.
        assertTrue(a.dialogok == null);
        pick(a, "1");
        assertTrue(a.dialogok.isShowing());
        assertEquals("Bill for this month already made. Confirm need second Bill ?",
                ((TextView) a.dialogok.findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void newStartsNextBill() {
        bill a = open();
        pick(a, "1");
        save(a, "Water");
        // New moves on to bill 2 after bill 1 was saved, and clears the member fields and the line
        // list.
        a.btnnew.performClick();
        assertEquals("2", a.txtbillnumber.getText().toString());
        assertEquals("2", a.txtbill2.getText().toString());
        assertEquals("", a.actxtregn.getText().toString());
        assertEquals("", a.actxt.getText().toString());
        assertEquals("", a.txtwing.getText().toString());
        assertEquals(0, a.lstbill.getAdapter().getCount());
    }

    @Test
    public void deleteLineAndNoBillPicked() {
        bill a = open();
        pick(a, "1");
        save(a, "Maintenance");
        save(a, "Water");
        // Without a bill and a line picked, delete serial only shows a toast and removes nothing.
        a.findViewById(R.id.btndeleteserial).performClick();
        yes();
        assertEquals("Select Bill Number and Serial No", ShadowToast.getTextOfLatestToast());
        // Picking bill 1 on spserial also starts its billdetail screen.
        select(a.spserial, "1");
        assertEquals(billdetail.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        select(a.spserialofbill, "1");
        a.findViewById(R.id.btndeleteserial).performClick();
        yes();
        assertEquals("2 Water 300 1 " + monthYear() + ";", rows(1));
        assertEquals(1, a.lstbill.getAdapter().getCount());
        assertEquals("300.0", a.txttotal.getText().toString());
    }

    @Test
    public void deleteBill() {
        bill a = open();
        pick(a, "1");
        save(a, "Maintenance");
        save(a, "Water");
        select(a.spserial, "1");
        // Deleting bill 1 removes all of its lines and leaves a single entry on spserial.
        a.btndelete.performClick();
        yes();
        assertEquals("", rows(1));
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.spserial.getCount());
    }
}
