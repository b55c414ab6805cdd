/*
 * Passes null for the fourth column and the images, so only the three text views show in each row.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;

/** CustomListAdapter's rows for a document's name, address and file path. */
public class FileListAdapter extends CustomListAdapter {
	public FileListAdapter(Activity context, String[] names, String[] addresses, String[] paths) {
		super(context, names, addresses, paths, null, null);
	}
}
