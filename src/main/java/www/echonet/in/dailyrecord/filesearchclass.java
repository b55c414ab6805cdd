/*
 * Browses the file system one directory per screen, starting at /storage or at the path passed in
 * the "path" extra. The screen lists the directory's entries in sorted order, leaving out names
 * that begin with a dot. Tapping a directory starts a new instance of this screen for it, and
 * tapping a file starts fileentryclass with the file's full path and name. In both cases this
 * screen then finishes.
 */
package www.echonet.in.dailyrecord;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class filesearchclass extends ListActivity {

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_files);

        path = "/storage";

        if (getIntent().hasExtra("path")) {
            path = getIntent().getStringExtra("path");
        }

        setTitle(path);

        List<String> values = new ArrayList<String>();

        File dir = new File(path);
        // For an unreadable directory, list() can return null, which leaves the list empty; the
        // title only gets the marker.
        if (!dir.canRead()) {
            setTitle(getTitle() + " (inaccessible)");
        }
        String[] list = dir.list();
        if (list != null) {
            for (String file : list) {
                if (!file.startsWith(".")) {
                    values.add(file);
                }
            }
        }
        // Natural String order is case-sensitive, so "Zeta" sorts before "alpha".
        Collections.sort(values);

        // The two-line row layout is used, but only its text1 view gets the entry name.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_2,
                android.R.id.text1, values);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String nextFile = (String) getListAdapter().getItem(position);
        String fileName = nextFile;
        // Joins the parts without doubling the separator: "/storage" or "/storage/" with
        // "emulated" both give "/storage/emulated".
        if (this.path.endsWith(File.separator)) {
            nextFile = this.path + nextFile;
        } else {
            nextFile = this.path + File.separator + nextFile;
        }
        File newfile = new File(nextFile);
        if (newfile.isDirectory()) {
            Intent intent = new Intent(this, filesearchclass.class);
            intent.putExtra("path", nextFile);
            startActivity(intent);
        } else {
        	
        	 Intent intent = new Intent(this, fileentryclass.class);
        	    Bundle b = new Bundle();
        	    b.putString("folderaddress", nextFile); // Store input nextFile as "folderaddress" parameter to be passed.
        	    // filename is the bare entry name, without its directory.
        	    b.putString("filename", fileName);
        	    intent.putExtras(b); // Put your string into the designated bundle format
        	    startActivity(intent); // Activate receiver activity
        	
        }
        // Closing this screen after each tap means that going back from the next screen skips this
        // listing.
        finish();
    }

}
