/*
 * Item-click listener holding an allemp activity; its click handler does nothing.
 */
package www.echonet.in.dailyrecord;

import android.view.View;
import android.widget.AdapterView;

class allempListener implements AdapterView.OnItemClickListener {

	final allemp allemp;

	allempListener(allemp activity) {
		allemp = activity;
	}

	public void onItemClick(AdapterView<?> a, View v, int i, long id) {

	}
}
