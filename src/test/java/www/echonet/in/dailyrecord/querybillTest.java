/*
 * Tests the bill query screen against four billtable rows, three inside the period and bill 3
 * after it. Show lists the period's lines, and a tap starts billdetail with the line's SN.
 * btnexcel writes every period line plus a total row per bill. btnbillexcel writes one text block
 * per bill between two picked numbers, and btnexcelall starts from the picked bill. The sheet
 * helper reads Bill.xls back so rows can be compared as joined strings.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bills of a period listed and exported; the bills are put in by SQL. */
@RunWith(RobolectricTestRunner.class)
public class querybillTest {
    /**
     * Screen under test. Its lvList, spserial and spserialto fields are used directly.
     */
    private querybill a;

    @Before
    public void setUp() {
        Login.as2025();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        // Values bind in table column order, matching the export header: bill no, date, line no,
        // month, year fixed at 2025, reg no, name, property A/101, fee, amount, due and late fee
        // at 0, due date, empty remark.
        String line = "INSERT INTO billtable VALUES (?, ?, ?, ?, 2025, ?, ?, 'A', '101', ?, ?, 0, 0, ?, '')";
        // Bill 1 has two lines, 500 + 300 = 800. Bill 2 has one line of 500.
        db.execSQL(line, new Object[]{1, "2025-05-01", 1, 5, 1, "Asha", "Maintenance", 500, "2025-05-10"});
        db.execSQL(line, new Object[]{1, "2025-05-01", 2, 5, 1, "Asha", "Water", 300, "2025-05-10"});
        db.execSQL(line, new Object[]{2, "2025-06-01", 1, 6, 2, "Ravi", "Maintenance", 500, "2025-06-10"});
        // Outside the period 2025-04-01 .. 2026-03-31.
        db.execSQL(line, new Object[]{3, "2026-05-01", 1, 5, 1, "Asha", "Maintenance", 500, "2026-05-10"});
        a = Robolectric.buildActivity(querybill.class).setup().get();
    }

    /**
     * The selection listener runs only after the main looper is idled.
     */
    private static void select(Spinner s, int i) {
        s.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Bill.xls read back with jxl: its rows, cells joined by '|'. */
    private List<String> sheet() throws Exception {
        Workbook w = Workbook.getWorkbook(new File(zcommon.MEMBERDATASUBDIRECTORY, "Bill.xls"));
        Sheet s = w.getSheet(0);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < s.getRows(); r++) {
            StringBuilder b = new StringBuilder();
            for (int c = 0; c < s.getColumns(); c++) {
                b.append(c > 0 ? "|" : "").append(s.getCell(c, r).getContents());
            }
            // Trailing empty cells are stripped, so a row "a|b||" compares as "a|b".
            rows.add(b.toString().replaceAll("\\|+$", ""));
        }
        w.close();
        return rows;
    }

    @Test
    public void listsBillsOfPeriodAndTapOpensDetail() {
        a.findViewById(R.id.btnshow).performClick();
        // Three lines: bill 1's two and bill 2's one. Bill 3 is outside the period.
        assertEquals(3, a.lvList.getAdapter().getCount());
        // Position 2 is Ravi's line. Its SN 2 travels as a string extra.
        a.lvList.performItemClick(null, 2, 2);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(billdetail.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("SN"));
    }

    @Test
    public void periodExportHasBillTotals() throws Exception {
        a.findViewById(R.id.btnexcel).performClick();
        List<String> rows = sheet();
        // Seven rows: header, bill 1's two lines, its total at row 3, row 4 unchecked, bill 2's
        // line and its total.
        assertEquals(7, rows.size());
        assertEquals("BillNo|Date|SlNo|BillMonth|BillYear|MemberRegNo|Name|Property|PropertyNo|Fee|Amount|Due|LateFeeE|DueDate|Remark", rows.get(0));
        assertEquals("1|2025-05-01|1|5|2025|1|Asha|A|101|Maintenance|500|0|0|2025-05-10", rows.get(1));
        // "Bill Total" sits in the Fee column and the sum (500 + 300) in Amount, written as a
        // double.
        assertEquals("|||||||||Bill Total|800.0", rows.get(3));
        assertEquals("2|2025-06-01|1|6|2025|2|Ravi|A|101|Maintenance|500|0|0|2025-06-10", rows.get(5));
        assertEquals("|||||||||Bill Total|500.0", rows.get(6));
    }

    @Test
    public void billsFromToExportAsBlocks() throws Exception {
        // Spinner positions 1 and 2 stand for bills 1 and 2, so bill 3 gets no block.
        select(a.spserial, 1);
        select(a.spserialto, 2);
        a.findViewById(R.id.btnbillexcel).performClick();
        List<String> rows = sheet();
        // Block layout: heading at row 1, name at row 5, line rows "no|fee|amount" from row 10,
        // total at row 13.
        assertEquals("Bill No   : 1", rows.get(1));
        assertEquals("Name : Asha", rows.get(5));
        assertEquals("1|Maintenance|500", rows.get(10));
        assertEquals("2|Water|300", rows.get(11));
        assertEquals("Total||800.0", rows.get(13));
        assertTrue(rows.contains("Bill No   : 2"));
        assertTrue(rows.contains("Total||500.0"));
        assertTrue(!rows.contains("Bill No   : 3"));

        // "to" below "from": a readable workbook with an empty sheet.
        select(a.spserialto, 0);
        a.findViewById(R.id.btnbillexcel).performClick();
        assertEquals(0, sheet().size());
        // The file is still handed to a viewer.
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void elevenBillsFromPickedOne() throws Exception {
        // Starting at bill 2 covers bills 2 and 3, though 3 is outside the period, and skips bill
        // 1.
        select(a.spserial, 2);
        a.findViewById(R.id.btnexcelall).performClick();
        List<String> rows = sheet();
        assertTrue(!rows.contains("Bill No   : 1"));
        assertTrue(rows.contains("Bill No   : 2"));
        assertTrue(rows.contains("Bill No   : 3"));
    }
}
