/*
 * Item-click listener tied to an allcomplaint activity; its click handler takes no action.
 */
package www.echonet.in.dailyrecord;

import android.view.View;
import android.widget.AdapterView;

class allcomplaintListener implements AdapterView.OnItemClickListener {

	final allcomplaint allcomplaint;

	allcomplaintListener(allcomplaint activity) {
		allcomplaint = activity;
	}

	public void onItemClick(AdapterView<?> a, View v, int i, long id) {

	}
}
