/*
 * Tests the document form: Add copies the picked file into ramfile under external storage, named
 * by the new row id plus the original extension, and stores a docfile row describing it. The
 * static add helper, which filelistclassTest also uses, builds the intent the file browser sends
 * (folderaddress and filename extras). It fills address and group, presses Add and idles the main
 * looper. Every test starts from one added report.pdf with id 1. From there the tests check
 * filling the form by id, update, delete through its yes/no dialog, and lookup by typed name.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class fileentryclassTest {
    /**
     * Written into every source file. The copy's bytes are compared with it, and its length (11)
     * is the value expected in PHONE.
     */
    static final byte[] CONTENT = "report body".getBytes();
    fileentryclass screen;
    File copy;

    @Before
    public void addReport() throws Exception {
        Login.as2025();
        screen = add("report.pdf");
        // Where the setUp add is expected to put the first copy: id 1 plus the ".pdf" extension.
        copy = new File(Environment.getExternalStorageDirectory(), "ramfile/1.pdf");
    }

    /** Opens the form as the browser does for a picked file, fills the address and taps Add. */
    static fileentryclass add(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        File source = new File(dir, name);
        // Creates or overwrites the source under docs, so each add call has a real file to copy.
        Files.write(source.toPath(), CONTENT);
        // Full path and bare name, the same two extras filesearchclassTest checks the browser
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), fileentryclass.class)
                .putExtra("folderaddress", source.getPath()).putExtra("filename", name);
        fileentryclass screen = Robolectric.buildActivity(fileentryclass.class, intent).setup().get();
        // The form fills its name field from filename and its occasion field from the source path
        // before anything is typed.
        assertEquals(name, text(screen, R.id.txtename));
        assertEquals(source.getPath(), text(screen, R.id.txteoccation));
        ((EditText) screen.findViewById(R.id.txteaddress)).setText("Flat 4");
        ((EditText) screen.findViewById(R.id.txtegroup)).setText("bills");
        screen.findViewById(R.id.btnadd).performClick();
        // Runs work posted to the main thread by Add, so callers see the refreshed title and
        // spinner.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(fileentryclass screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /**
     * Columns come back in a fixed order that the assertion arrays follow. null means no row with
     * that _id, which the delete test checks. try-with-resources closes the cursor.
     */
    static String[] row(int id) {
        try (Cursor c = Ledger.db().rawQuery("SELECT Name, ADDRESS, EMAIL, PHONE, OCCASION, GROUP_ FROM docfile WHERE _id = ?",
                new String[] {String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)};
        }
    }

    @Test
    public void menuOpensTheFormAndAddCopiesTheFileUnderRamfileAndStoresTheRow() throws Exception {
        usermenu menu = Robolectric.setupActivity(usermenu.class);
        menu.findViewById(R.id.btndocument).performClick();
        // The menu button only starts the form. The copy and row checked next come from the setUp
        // add.
        assertEquals(fileentryclass.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        assertArrayEquals(CONTENT, Files.readAllBytes(copy.toPath()));
        // Name and GROUP_ are upper-cased and ADDRESS is kept as typed. EMAIL and OCCASION both
        // hold the copy's path, not the source path. PHONE holds the byte count as text ("11").
        assertArrayEquals(new String[] {"REPORT.PDF", "Flat 4", copy.getPath(), String.valueOf(CONTENT.length), copy.getPath(), "BILLS"}, row(1));
        assertEquals("Total Data   1", screen.getTitle().toString());
        // After Add the name field is cleared. The id spinner has two entries, the new id "1"
        // being the second.
        assertEquals("", text(screen, R.id.txtename));
        Spinner ids = screen.findViewById(R.id.spinnerid);
        assertEquals(2, ids.getCount());
        assertEquals("1", ids.getItemAtPosition(1));

        fileentryclass second = add("scan.png");
        // The second document gets id 2 and keeps its lower-case extension.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ramfile/2.png").exists());
        assertEquals("SCAN.PNG", row(2)[0]);
        assertEquals("Total Data   2", second.getTitle().toString());
    }

    @Test
    public void pickingAnIdFillsTheForm() {
        Spinner ids = screen.findViewById(R.id.spinnerid);
        ids.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("REPORT.PDF", text(screen, R.id.txtename));
        assertEquals("Flat 4", text(screen, R.id.txteaddress));
        assertEquals(copy.getPath(), text(screen, R.id.txteemail));
        assertEquals(copy.getPath(), text(screen, R.id.txteoccation));
        assertEquals("BILLS", text(screen, R.id.txtegroup));
    }

    @Test
    public void updateRewritesThePickedRow() throws Exception {
        // The extension is kept in its own case, so SCAN.JPG becomes 2.JPG.
        screen = add("SCAN.JPG");
        String jpg = new File(Environment.getExternalStorageDirectory(), "ramfile/2.JPG").getPath();
        Spinner ids = screen.findViewById(R.id.spinnerid);
        // On this screen position 1 selects id 2, the row the update is then checked against.
        ids.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.txtename)).setText("annual report");
        ((EditText) screen.findViewById(R.id.txteaddress)).setText("Office");
        screen.findViewById(R.id.btnupdate).performClick();
        // Only name (upper-cased) and address change. Paths, size and group keep the values stored
        // by Add.
        assertArrayEquals(new String[] {"ANNUAL REPORT", "Office", jpg, String.valueOf(CONTENT.length), jpg, "BILLS"}, row(2));
        assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.txtename));
    }

    @Test
    public void deleteNoKeepsTheDocumentAndYesRemovesTheCopyAndTheRow() {
        Spinner ids = screen.findViewById(R.id.spinnerid);
        ids.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The first delete is declined: the dialog closes, a toast reports it and the copy stays.
        screen.findViewById(R.id.btndelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Cancelled by User", ShadowToast.getTextOfLatestToast());
        assertTrue(copy.exists());

        // The second delete is confirmed. It removes both the copied file and the row, and leaves
        // one spinner entry and a count of 0.
        screen.findViewById(R.id.btndelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnyes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(copy.exists());
        assertEquals(null, row(1));
        assertEquals("Total Data   0", screen.getTitle().toString());
        assertEquals(1, ((Spinner) screen.findViewById(R.id.spinnerid)).getCount());
    }

    @Test
    public void detailFillsTheFormFromTheTypedName() {
        ((EditText) screen.findViewById(R.id.txtename)).setText("nothing.pdf");
        screen.findViewById(R.id.btndetail).performClick();
        assertEquals("", text(screen, R.id.txteaddress));

        ((EditText) screen.findViewById(R.id.txtename)).setText("report.pdf");
        screen.findViewById(R.id.btndetail).performClick();
        assertEquals("REPORT.PDF", text(screen, R.id.txtename));
        assertEquals("Flat 4", text(screen, R.id.txteaddress));
        assertEquals(copy.getPath(), text(screen, R.id.txteoccation));
        assertEquals("BILLS", text(screen, R.id.txtegroup));
    }
}
