/*
 * Tests the document list. Its rows come from docfile and show name, address and the stored path.
 * Tapping a row starts an ACTION_VIEW intent on the file at OCCASION, with a MIME type chosen by
 * the file's extension. Rows are added both through the form helper and by direct SQL, and the
 * refresh button must re-read the table after it is emptied.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class filelistclassTest {

    @Test
    public void showListsTheDocumentsAndOpensTheTappedOnesViewer() throws Exception {
        Login.as2025();
        fileentryclass form = fileentryclassTest.add("report.pdf");
        File pdf = new File(Environment.getExternalStorageDirectory(), "ramfile/1.pdf");
        File png = new File(Environment.getExternalStorageDirectory(), "ramfile/2.png");
        // The file must exist at the path. Its row goes in by SQL with EMAIL and OCCASION both
        // pointing at it.
        png.createNewFile();
        Ledger.db().execSQL("INSERT INTO docfile (_id, Name, ADDRESS, EMAIL, OCCASION) VALUES (2, 'AGENDA.PNG', 'Hall', ?, ?)",
                new Object[] {png.getPath(), png.getPath()});

        form.findViewById(R.id.btnshow).performClick();
        Intent show = shadowOf(form).getNextStartedActivity();
        assertEquals(filelistclass.class.getName(), show.getComponent().getClassName());
        filelistclass screen = Robolectric.buildActivity(filelistclass.class, show).setup().get();
        // Both rows are counted, the one added by the form and the one added by SQL.
        assertEquals("Total Data   2", screen.getTitle().toString());

        ListView list = screen.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // AGENDA.PNG (id 2) is expected at position 0 and REPORT.PDF (id 1) at position 1.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("REPORT.PDF", ((TextView) row.findViewById(R.id.rowtext1)).getText().toString());
        assertEquals("Flat 4", ((TextView) row.findViewById(R.id.rowtext2)).getText().toString());
        // The third line shows the copied path, not the original source.
        assertEquals(pdf.getPath(), ((TextView) row.findViewById(R.id.rowtext3)).getText().toString());

        // No row view is needed. Position and id are passed as the same number.
        list.performItemClick(null, 1, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());

        list.performItemClick(null, 0, 0);
        view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.fromFile(png), view.getData());
        // A ".png" file is handed over with the type "image/jpeg".
        assertEquals("image/jpeg", view.getType());
    }

    @Test
    public void documentsAndWebPagesOpenWithTheirOwnTypes() throws Exception {
        Login.as2025();
        // Each name is paired with the type its tap must carry. The rows go in with _id 1 to 5 in
        // this order, and the tests expect the same order in the list.
        String[][] files = {{"a.doc", "application/msword"}, {"b.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"c.txt", "text/plain"}, {"d.java", "text/x-java"}, {"e.html", "text/html"}};
        for (int i = 0; i < files.length; i++) {
            File f = new File(Environment.getExternalStorageDirectory(), files[i][0]);
            f.createNewFile();
            Ledger.db().execSQL("INSERT INTO docfile (_id, Name, OCCASION) VALUES (?, ?, ?)", new Object[] {i + 1, files[i][0], f.getPath()});
        }
        // Built with no extras, since the list reads docfile directly.
        filelistclass screen = Robolectric.buildActivity(filelistclass.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        for (int i = 0; i < files.length; i++) {
            // Each tap starts a new intent, so getNextStartedActivity returns that tap's intent.
            list.performItemClick(null, i, i);
            assertEquals(files[i][1], shadowOf(screen).getNextStartedActivity().getType());
        }
    }

    @Test
    public void refreshAfterTheLastDocumentIsDeletedShowsAnEmptyList() throws Exception {
        Login.as2025();
        // OCCASION points at no real file. Only the counts are checked here.
        Ledger.db().execSQL("INSERT INTO docfile (_id, Name, OCCASION) VALUES (1, 'A.PDF', 'a.pdf')");
        filelistclass screen = Robolectric.buildActivity(filelistclass.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());

        // Emptied behind the screen. The refresh button must query again so the title and the same
        // adapter both drop to 0.
        Ledger.db().execSQL("DELETE FROM docfile");
        screen.findViewById(R.id.btnrefresh).performClick();
        assertEquals("Total Data   0", screen.getTitle().toString());
        assertEquals(0, list.getAdapter().getCount());
    }
}
