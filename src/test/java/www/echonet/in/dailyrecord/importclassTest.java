package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class importclassTest {
    private String folder;

    @Before
    public void setUp() throws Exception {
        Login.as2025();
        folder = Backups.folder(importclass.class, "MEMBERDATASUBDIRECTORY");
    }

    private void restoreAll() {
        Robolectric.buildActivity(importclass.class).setup().get().findViewById(R.id.btnrestorealldata).performClick();
    }

    @Test
    public void restoreAllDataFillsTheNineTables() throws Exception {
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
        String gone = Backups.missing(folder + "/member.txt");
        String bankGone = Backups.missing(folder + "/bank.txt");
        restoreAll();
        assertTrue(ShadowToast.showedToast(gone));
        assertTrue(ShadowToast.showedToast(bankGone));
        assertEquals("0", Ledger.text("SELECT count(*) FROM member"));
        assertEquals("0", Ledger.text("SELECT count(*) FROM bank"));
        assertEquals("1", Ledger.text("SELECT count(*) FROM charges"));
    }
}
