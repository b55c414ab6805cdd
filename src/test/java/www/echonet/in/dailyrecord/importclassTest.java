/*
 * Tests the restore-all button, which reads text files from a backup folder into nine tables.
 * Backups writes, removes, rewrites or truncates those files before each run, and each test then
 * reads the tables with SQL and checks the toasts. The cases are a full import, missing files, an
 * empty field inside a line, and a truncated file, an empty file and a rejected insert. The tests
 * expect one failing file or line not to stop the other tables.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class importclassTest {
    /**
     * Folder that Backups.folder gives for importclass. Every test writes its files here.
     */
    private String folder;

    @Before
    public void setUp() throws Exception {
        Login.as2025();
        folder = Backups.folder(importclass.class, "MEMBERDATASUBDIRECTORY");
    }

    /**
     * Builds a fresh activity on every call and presses the button that restores everything.
     */
    private void restoreAll() {
        Robolectric.buildActivity(importclass.class).setup().get().findViewById(R.id.btnrestorealldata).performClick();
    }

    @Test
    public void restoreAllDataFillsTheNineTables() throws Exception {
        // Writes one file for each of the nine tables checked below.
        Backups.writeAll(folder, 9);
        restoreAll();
        assertEquals("Imported", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Ledger.text("SELECT count(*) FROM member"));
        assertEquals("1/Asha/R-1", Ledger.text("SELECT SN||'/'||Name||'/'||regno FROM member WHERE wing='A'"));
        assertEquals("5000/corner", Ledger.text("SELECT SINKINGFUND||'/'||REMARK FROM flatdetail"));
        assertEquals("5/deposited", Ledger.text("SELECT txid||'/'||REMARK FROM bank"));
        assertEquals("1/Water", Ledger.text("SELECT SN||'/'||TYPEOFCHARGES FROM charges"));
        assertEquals("3/Water", Ledger.text("SELECT SN||'/'||CHARGES FROM asigncharges"));
        assertEquals("4/Water", Ledger.text("SELECT SN||'/'||FEETYPE FROM billtable"));
        assertEquals("Repairs", Ledger.text("SELECT CHARGES FROM expenditure"));
        assertEquals("plumber", Ledger.text("SELECT REMARK FROM nonmember"));
        assertEquals("ok", Ledger.text("SELECT REMARK FROM transactiontable"));
    }

    @Test
    public void missingFileEndsWithAMessage() throws Exception {
        Backups.writeAll(folder, 9);
        // Two files are removed. Each gets its own toast, and their tables stay empty while
        // charges still imports.
        String gone = Backups.missing(folder + "/member.txt");
        String bankGone = Backups.missing(folder + "/bank.txt");
        restoreAll();
        assertTrue(ShadowToast.showedToast(gone));
        assertTrue(ShadowToast.showedToast(bankGone));
        assertEquals("0", Ledger.text("SELECT count(*) FROM member"));
        assertEquals("0", Ledger.text("SELECT count(*) FROM bank"));
        assertEquals("1", Ledger.text("SELECT count(*) FROM charges"));
    }

    @Test
    public void anEmptyColumnKeepsItsPlace() throws Exception {
        Backups.writeAll(folder, 9);
        // Consecutive commas give empty values in place, so PHONE still gets 97 and regno the last
        // field "R-2" instead of shifting left.
        Backups.write(folder, "member.txt", Backups.MEMBER_FOLDER[0][1],
                "9,Bela,B,202,Road 2,,97,,2001-03-04,4,3,G,2021-01-01,-,Mohan,Road 2,son,R-2");
        restoreAll();
        assertEquals("/97//R-2", Ledger.text("SELECT EMAIL||'/'||PHONE||'/'||REMARK||'/'||regno FROM member WHERE Name='Bela'"));
    }

    @Test
    public void truncatedEmptyAndRejectedRowsAreHandled() throws Exception {
        Backups.writeAll(folder, 9);
        // A file with no lines leaves expenditure empty.
        Backups.write(folder, "expenditure.txt");
        // charges already holds SN 1 Water. The Water line is rejected with a toast, and the Lift
        // line still lands as SN 2, not the file's 8.
        Backups.write(folder, "charges.txt", "7,Water,150", "8,Lift,100");
        Ledger.db().execSQL("INSERT INTO charges VALUES (1, 'Water', 150)");
        String rejected = Backups.rejected("INSERT INTO charges VALUES (?, 'Water', 150)");
        // Cut at the given marker so only Asha's line survives. The import still ends with
        // "Imported".
        Backups.truncate(new File(folder, "member.txt"), "'>Road 2");
        restoreAll();
        assertEquals("Imported", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast(rejected));
        assertEquals("1/Asha", Ledger.text("SELECT count(*)||'/'||Name FROM member"));
        assertEquals("0", Ledger.text("SELECT count(*) FROM expenditure"));
        assertEquals("Lift", Ledger.text("SELECT TYPEOFCHARGES FROM charges WHERE SN=2"));
        // bank imports as normal despite the failures in other files.
        assertEquals("5/deposited", Ledger.text("SELECT txid||'/'||REMARK FROM bank"));
    }
}
