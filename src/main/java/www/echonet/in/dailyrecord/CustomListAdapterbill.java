/*
 * Three text columns: the fourth column and the image array are null, so both stay hidden in every
 * row.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;

/** CustomListAdapter's rows for the columns given. */
public class CustomListAdapterbill extends CustomListAdapter {
	public CustomListAdapterbill(Activity context, String[] first, String[] second, String[] third) {
		super(context, first, second, third, null, null);
	}
}
