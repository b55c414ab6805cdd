package www.echonet.in.dailyrecord;

import android.app.Activity;

/** CustomListAdapter's rows for the columns given. */
public class CustomListAdapterthree1 extends CustomListAdapter {
	public CustomListAdapterthree1(Activity context, String[] first, String[] second, String[] third) {
		super(context, first, second, third, null, null);
	}
}
