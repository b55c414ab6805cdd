package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.graphics.Bitmap;

/** CustomListAdapter's rows for the columns given. */
public class CustomListAdapteritem extends CustomListAdapter {
	public CustomListAdapteritem(Activity context, String[] first, String[] second, String[] third, String[] fourth, Bitmap[] img) {
		super(context, first, second, third, fourth, img);
	}
}
