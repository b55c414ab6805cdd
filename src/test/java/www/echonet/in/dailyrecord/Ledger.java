/*
 * Supplies the shared fixtures that the account and query-screen tests build on. db() opens the
 * database named by zcommon.commondatabase, so a login through Login.as must run first or every
 * helper reads a different database. fill seeds nonmember and account rows into a given table, and
 * count, text and rows read query results back as plain values. tap drives a list screen and
 * returns the Intent it starts. sheet, checkByRemark and checkSerially open the first sheet of a
 * workbook in zcommon.MEMBERDATASUBDIRECTORY and assert the layout that the rows from fill should
 * produce.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

/** Account rows put in as the restore would, and checks of the sheets the query screens write. */
final class Ledger {
    private Ledger() {
    }

    static SQLiteDatabase db() {
        // Mode 0 is MODE_PRIVATE, and openOrCreateDatabase creates a missing file, so a wrong name
        // gives an empty database instead of an error.
        return RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
    }

    /**
     * Two nonmembers, and five rows of table: remark B sums to 0 (rows 1, 2), remark A holds rows
     * 3 (Power) and 5; row 4 lies before the 2025 period. Heads (videbillnumber) are Water and Power.
     */
    static void fill(String table) {
        SQLiteDatabase db = db();
        db.execSQL("INSERT OR IGNORE INTO nonmember (SN, Name, wing, acco) VALUES (1, 'Ravi', 'A', '101'), (2, 'Meena', 'B', '202')");
        // An empty string marks transactiontable, the one table given no txid column; the later
        // isEmpty checks depend on that.
        String txid = table.equals("transactiontable") ? "" : ", txid";
        // Each row holds SN, Name, videbillnumber, by_, Ch_No, Remark_Date, Amount and REMARK, and
        // Grp is fixed in the SQL. Remark B sums to 100 + (-100) = 0. Remark A inside 2025 sums to
        // 50 + 30 = 80, because row 4 is dated 2024-06-01.
        Object[][] rows = {
            {1, "1", "Water", "Cash", "-", "2025-05-01", 100, "B"},
            {2, "2", "Water", "Cash", "-", "2025-05-02", -100, "B"},
            {3, "1", "Power", "Cheque", "12", "2025-06-01", 50, "A"},
            {4, "1", "Water", "Cash", "-", "2024-06-01", 70, "A"},
            {5, "2", "Water", "Cash", "-", "2025-07-01", 30, "A"}};
        for (Object[] r : rows) {
            // For tables with txid, the SN is appended as a ninth argument to fill the extra
            // placeholder, so row 3 becomes {3, "1", "Power", ..., "A", 3}.
            Object[] args = txid.isEmpty() ? r : new Object[] {r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[0]};
            // The table name and column list are concatenated because placeholders can only bind
            // values, not identifiers.
            db.execSQL("INSERT INTO " + table + " (SN, Grp, Name, videbillnumber, by_, Ch_No, Remark_Date, Amount, REMARK"
                    + txid + ") VALUES (?, 'Non Member', ?, ?, ?, ?, ?, ?, ?" + (txid.isEmpty() ? "" : ", ?") + ")", args);
        }
    }

    /** Grants all-files access, so querytransaction and querytransaction_item open no Settings page. */
    static void allowAllFiles() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registers an external directory so the screens have storage to write into once the
        // permission below is granted.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    static int count(String sql) {
        try (android.database.Cursor c = db().rawQuery(sql, null)) {
            // The moveToFirst result is ignored, so an empty result makes getInt throw instead of
            // returning 0.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The first column of the first row, or null. */
    static String text(String sql) {
        try (android.database.Cursor c = db().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Every row, its columns joined by "," and each ending in ";". */
    static String rows(String sql) {
        StringBuilder out = new StringBuilder();
        try (android.database.Cursor c = db().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // getString returns null for SQL NULL, and StringBuilder appends that as the
                    // text "null".
                    out.append(i == 0 ? "" : ",").append(c.getString(i));
                }
                out.append(";");
            }
        }
        return out.toString();
    }

    /** Taps list row i and returns the SN extra of the detail screen it starts. */
    static Intent tap(Activity screen, int i) {
        ListView list = screen.findViewById(R.id.lvList);
        // A null view is passed, with position and id both set to i, so the screen's item listener
        // receives only those two numbers.
        list.performItemClick(null, i, i);
        // Running the main looper's queued tasks lets an Intent posted by the click be recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing, and consumes the Intent so a second call will
        // not see it again.
        return shadowOf(screen).getNextStartedActivity();
    }

    static Sheet sheet(String name) throws Exception {
        // Only the first sheet is read; the file name is resolved under
        // zcommon.MEMBERDATASUBDIRECTORY.
        return Workbook.getWorkbook(new File(zcommon.MEMBERDATASUBDIRECTORY, name)).getSheet(0);
    }

    /** Group B (sum 0) on rows 1-2 keeps its Total on row 3; group A starts on row 5. */
    static void checkByRemark(String name, String firstOfA, int totalRow, String total) throws Exception {
        Sheet s = sheet(name);
        // Row 0 is skipped. Column 0 holds the SN, column 6 the label and column 7 the amount.
        assertEquals("1", s.getCell(0, 1).getContents());
        assertEquals("2", s.getCell(0, 2).getContents());
        assertEquals("Total", s.getCell(6, 3).getContents());
        // The zero sum of group B is written as a double, hence "0.0".
        assertEquals("0.0", s.getCell(7, 3).getContents());
        assertEquals(firstOfA, s.getCell(0, 5).getContents());
        assertEquals("Total", s.getCell(6, totalRow).getContents());
        assertEquals(total, s.getCell(7, totalRow).getContents());
        // The Grand Total sits two rows under group A's Total and equals it, because group B adds
        // nothing.
        assertEquals("Grand Total", s.getCell(6, totalRow + 2).getContents());
        assertEquals(total, s.getCell(7, totalRow + 2).getContents());
    }

    /** Rows every second line from row 2, labelled by sign, then the Grand Total. */
    static void checkSerially(String name, String[] sns, String total) throws Exception {
        Sheet s = sheet(name);
        for (int i = 0; i < sns.length; i++) {
            // Entry i lands on row 2 + 2i, so three SNs fill rows 2, 4 and 6, and the Grand Total
            // falls on row 8.
            assertEquals(sns[i], s.getCell(0, 2 + 2 * i).getContents());
            // Column 8 is EXPENDITURE only for SN 2, because in fill only row 2 carries a negative
            // amount (-100).
            assertEquals(sns[i].equals("2") ? "EXPENDITURE" : "RECEIPT", s.getCell(8, 2 + 2 * i).getContents());
        }
        assertEquals("Grand Total", s.getCell(6, 2 + 2 * sns.length).getContents());
        assertEquals(total, s.getCell(7, 2 + 2 * sns.length).getContents());
    }
}
