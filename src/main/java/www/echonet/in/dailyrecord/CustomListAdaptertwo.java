/*
 * Two columns only: the third and fourth texts and the image are null, so just rowtext1 and
 * rowtext2 show.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;

/** CustomListAdapter's rows for the columns given. */
public class CustomListAdaptertwo extends CustomListAdapter {
	public CustomListAdaptertwo(Activity context, String[] first, String[] second) {
		super(context, first, second, null, null, null);
	}
}
