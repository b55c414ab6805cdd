/*
 * Tests the file browser. Started with a "path" extra, it shows that path as its title and lists
 * the entries there without the dot file, with "A.pdf" before "b.txt" before "sub". Tapping a
 * folder starts a new browser on that folder and finishes the current one. Tapping a file starts
 * fileentryclass with the file's full path and bare name.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class filesearchclassTest {

    @Test
    public void listsTheFolderAndOpensAFolderOrHandsAFileToTheForm() throws Exception {
        Login.as2025();
        // Uses the app's cache dir as a root holding one subfolder, two files with mixed-case
        // names and a hidden dot file.
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "browse");
        new File(root, "sub").mkdirs();
        for (String name : new String[] {"b.txt", "A.pdf", ".hidden"}) {
            new File(root, name).createNewFile();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), filesearchclass.class).putExtra("path", root.getPath());
        filesearchclass screen = Robolectric.buildActivity(filesearchclass.class, intent).setup().get();
        assertEquals(root.getPath(), screen.getTitle().toString());
        ListAdapter adapter = screen.getListAdapter();
        // Three entries, because ".hidden" is left out.
        assertEquals(3, adapter.getCount());
        assertEquals("A.pdf", adapter.getItem(0));
        assertEquals("b.txt", adapter.getItem(1));
        assertEquals("sub", adapter.getItem(2));

        ListView list = screen.getListView();
        // Position 2 is the folder "sub".
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(filesearchclass.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(root, "sub").getPath(), next.getStringExtra("path"));
        // Opening a folder finishes this screen.
        assertTrue(screen.isFinishing());

        // Position 0 is the file "A.pdf", which goes to the form instead of another browser.
        list.performItemClick(null, 0, 0);
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(fileentryclass.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(root, "A.pdf").getPath(), next.getStringExtra("folderaddress"));
        assertEquals("A.pdf", next.getStringExtra("filename"));
    }
}
