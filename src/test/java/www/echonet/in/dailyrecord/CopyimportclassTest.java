/*
 * Robolectric tests of Copyimportclass. Each test places backup files in the folders the screen
 * uses, starts the screen and presses its buttons. It then checks the database through
 * Ledger.text, or the workbooks and Intents the screen produces. setUp runs Login.as2025 before
 * every test and then reads the member folder's path.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CopyimportclassTest {
    private String folder;

    @Before
    public void setUp() throws Exception {
        Login.as2025();
        // The path comes from the class's private static field, so these files are written exactly
        // where the screen reads.
        folder = Backups.folder(Copyimportclass.class, "MEMBERDATASUBDIRECTORY");
    }

    private static Copyimportclass open() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any click.
        return Robolectric.buildActivity(Copyimportclass.class).setup().get();
    }

    @Test
    public void eachRestoreButtonFillsItsTable() throws Exception {
        // Writes the first seven files, which leaves out the transaction and bank backups.
        Backups.writeAll(folder, 7);
        Copyimportclass screen = open();
        for (int id : new int[] {R.id.btnimportx, R.id.btngr, R.id.btngetcustomerbill, R.id.btntr,
                R.id.btnrestorebilldata, R.id.btnitemgroup, R.id.btnitem}) {
            screen.findViewById(id).performClick();
        }
        // The two rows of member.txt become two members.
        assertEquals("2", Ledger.text("SELECT count(*) FROM member"));
        // The backup's member SN 9 comes back as 2 and charges SN 7 as 1, so those restores number
        // rows afresh. asigncharges keeps its 3 and billtable its 4. regno comes from the row's
        // last value.
        assertEquals("2/Bela/R-2", Ledger.text("SELECT SN||'/'||Name||'/'||regno FROM member WHERE wing='B'"));
        assertEquals("1/Water", Ledger.text("SELECT SN||'/'||TYPEOFCHARGES FROM charges"));
        assertEquals("3/Water", Ledger.text("SELECT SN||'/'||CHARGES FROM asigncharges"));
        // flatdetail's ninth and tenth values land in SINKINGFUND and REMARK.
        assertEquals("5000/corner", Ledger.text("SELECT SINKINGFUND||'/'||REMARK FROM flatdetail"));
        assertEquals("4/Water", Ledger.text("SELECT SN||'/'||FEETYPE FROM billtable"));
        assertEquals("Repairs", Ledger.text("SELECT CHARGES FROM expenditure"));
        // nonmember's eighth value lands in REMARK.
        assertEquals("plumber", Ledger.text("SELECT REMARK FROM nonmember"));
    }

    @Test
    public void missingFoldersAreMadeAndAMissingFileEndsTheRestore() throws Exception {
        // Deletes the parents of both folders, so the screen starts with none of them present.
        Backups.deleteTree(new File(folder).getParentFile());
        Backups.deleteTree(new File(Backups.folder(Copyimportclass.class, "BILLSUBDIRECTORY")).getParentFile());
        // The expected text is taken from opening the same missing path, so the test doesn't
        // depend on exact wording.
        String gone = Backups.missing(folder + "/member.txt");
        open().findViewById(R.id.btnimportx).performClick();
        // The failed restore shows that same message as a Toast, and member stays empty.
        assertEquals(gone, ShadowToast.getTextOfLatestToast());
        assertEquals("0", Ledger.text("SELECT count(*) FROM member"));
        // The item-group folder must exist after the screen has run, even though both parents were
        // deleted above.
        assertTrue(new File(Backups.folder(Copyimportclass.class, "ITEMGROUPSUBDIRECTORY")).isDirectory());
    }

    private static Sheet sheet(Copyimportclass screen, int button, String name) throws Exception {
        screen.findViewById(button).performClick();
        // Clicks the export button, then reads the first sheet of the named workbook from the root
        // of external storage.
        return Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), name)).getSheet(0);
    }

    @Test
    public void excelButtonsWriteTheirSheets() throws Exception {
        // Only five member columns are set, and the asserts below find DOB in sheet column 6 and
        // Name in column 1 of row 1.
        Ledger.db().execSQL("INSERT INTO member (SN, Name, ADDRESS, PHONE, DOB) VALUES (1, 'Asha', 'Road 1', '98', '2000-01-02')");
        // accounttable is created here, so the transaction export reads a table this test defines.
        Ledger.db().execSQL("CREATE TABLE accounttable (COL_ID INTEGER PRIMARY KEY , Grp TEXT, Name TEXT, by_ TEXT, Ch_No TEXT, Remark_Date DATE, Amount TEXT, Remark TEXT)");
        Ledger.db().execSQL("INSERT INTO accounttable VALUES (3, 'Receipt', 'Asha', 'Cash', '0', '2025-05-02', '150', 'ok')");
        // Each array fills the INSERT's five placeholders in order, giving bill 1 two lines and
        // bill 2 one line.
        Object[][] lines = {{1, 1, "Water", 150.0, 0.0}, {1, 2, "Lift", 100.0, 10.0}, {2, 1, "Water", 150.0, 0.0}};
        for (Object[] l : lines) {
            Ledger.db().execSQL("INSERT INTO billtable VALUES (?, '01-05-2025', ?, 5, 2025, 1, 'Asha', 'A', '101', ?, ?, 0, ?, '10-05-2025', '-')", l);
        }
        Copyimportclass screen = open();

        Sheet members = sheet(screen, R.id.btnconvertoexcelmember, "member.xls");
        assertEquals("Asha", members.getCell(1, 1).getContents());
        assertEquals("2000-01-02", members.getCell(6, 1).getContents());
        // The export also starts a viewer Intent typed as an Excel sheet.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/vnd.ms-excel", view.getType());

        Sheet transactions = sheet(screen, R.id.btntrexcel, "transaction.xls");
        // Column 0 holds COL_ID 3 and column 6 holds Amount 150.
        assertEquals("3", transactions.getCell(0, 1).getContents());
        assertEquals("150", transactions.getCell(6, 1).getContents());

        Sheet bills = sheet(screen, R.id.btnbillexcel, "bill.xls");
        assertTrue(bills.getCell(0, 1).getContents().startsWith("Bill No :1    Asha"));
        assertEquals("Water", bills.getCell(2, 2).getContents());
        // The second line shows 110.0, its 100 plus the 10 in the thirteenth column. 260.0 is bill
        // 1's total, 150 + 110.
        assertEquals("110.0", bills.getCell(6, 3).getContents());
        assertEquals("260.0", bills.getCell(6, 5).getContents());
        // Bill 2 starts at row 7, and its single 150.0 line total sits at row 10.
        assertEquals("Bill No :2", bills.getCell(0, 7).getContents());
        assertEquals("150.0", bills.getCell(6, 10).getContents());
    }

    @Test
    public void shareButtonsOfferThePickedFile() throws Exception {
        // Each folder gets one file with a one-value row, so each spinner has a known entry to
        // pick.
        String[][] picks = {
            {"MEMBERDATASUBDIRECTORY", "m.txt"}, {"TRANSACTIONSUBDIRECTORY", "t.txt"}, {"BILLSUBDIRECTORY", "b.txt"},
            {"ITEMGROUPSUBDIRECTORY", "g.txt"}, {"ITEMSUBDIRECTORY", "i.txt"}};
        int[] spinners = {R.id.spgroup, R.id.sptr, R.id.spbill, R.id.spitemgroup, R.id.spitem};
        String[] paths = new String[5];
        for (int i = 0; i < 5; i++) {
            paths[i] = Backups.write(Backups.folder(Copyimportclass.class, picks[i][0]), picks[i][1], "1").getPath();
        }
        Copyimportclass screen = open();
        for (int i = 0; i < 5; i++) {
            Spinner spinner = screen.findViewById(spinners[i]);
            for (int p = 0; p < spinner.getCount(); p++) {
                // Selects the entry whose text is the file name; a spinner that lacks it keeps its
                // default.
                if (picks[i][1].equals(spinner.getItemAtPosition(p))) {
                    spinner.setSelection(p);
                }
            }
        }
        // Idling the main looper delivers the posted selection callbacks before the share buttons
        // are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // Each pair is a button and the index of the file it should share. btnsharegr and
        // btnsharetransaction both expect the transaction file.
        int[][] buttons = {{R.id.btnsharemember, 0}, {R.id.btnsharegr, 1}, {R.id.btnsharetransaction, 1},
            {R.id.btnbillshare, 2}, {R.id.btnitemgroupshare, 3}, {R.id.btnitemshare, 4}};
        for (int[] b : buttons) {
            screen.findViewById(b[0]).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("file://" + paths[b[1]], send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
    }

    @Test
    public void aBackupRestoresAmpersandsAndEmptyColumns() throws Exception {
        // Name holds & and <, and EMAIL is empty, so the round trip must keep both.
        Ledger.db().execSQL("INSERT INTO member (SN, Name, wing, EMAIL, PHONE, regno) VALUES (1, 'Asha & Co <1>', 'A', '', '98', 'R-1')");
        Copyimportclass screen = open();
        // export writes member.xml, but restore reads member.txt, so the file is moved over any
        // old copy.
        screen.export(zcommon.commondatabase, "member");
        Files.move(new File(folder, "member.xml").toPath(), new File(folder, "member.txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Ledger.db().execSQL("DELETE FROM member");
        screen.findViewById(R.id.btnimportx).performClick();
        // An EMAIL restored as NULL would make the whole concatenation NULL, so the empty string
        // must come back empty.
        assertEquals("Asha & Co <1>//98/R-1", Ledger.text("SELECT Name||'/'||EMAIL||'/'||PHONE||'/'||regno FROM member"));
    }

    @Test
    public void truncatedEmptyAndRejectedRowsAreHandled() throws Exception {
        Backups.writeAll(folder, 7);
        // expenditure.txt gets a table with no rows, so restoring it leaves expenditure empty.
        Backups.write(folder, "expenditure.txt");
        Backups.write(folder, "charges.txt", "7,Water,150", "8,Lift,100");
        Ledger.db().execSQL("INSERT INTO charges VALUES (1, 'Water', 150)");
        // With the row inserted above in place, this insert fails. Restoring the backup's Water
        // row must then show the same message, while Lift still goes in as SN 2.
        String rejected = Backups.rejected("INSERT INTO charges VALUES (?, 'Water', 150)");
        // The cut falls inside the second member row, so only the first row can be restored.
        Backups.truncate(new File(folder, "member.txt"), "'>Road 2");
        Copyimportclass screen = open();
        for (int id : new int[] {R.id.btnimportx, R.id.btngr, R.id.btnitemgroup}) {
            screen.findViewById(id).performClick();
        }
        assertTrue(ShadowToast.showedToast(rejected));
        // One member, read from the whole row before the cut.
        assertEquals("1/Asha", Ledger.text("SELECT count(*)||'/'||Name FROM member"));
        assertEquals("0", Ledger.text("SELECT count(*) FROM expenditure"));
        assertEquals("Lift", Ledger.text("SELECT TYPEOFCHARGES FROM charges WHERE SN=2"));
    }
}
