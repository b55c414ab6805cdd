/*
 * Shows the search result layout and stores the "sn" extra of the launching intent in uidx.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;

public class searchresult extends Activity {

String uidx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchresultpage);

		Bundle b2 = getIntent().getExtras();
		uidx=(String) b2.getCharSequence("sn");
	}




}
