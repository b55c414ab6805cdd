/*
 * Only sets the help layout. All its text lives in that layout, and it reads no extras or data.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help page of the bill screen: a few lines on how a bill is made.
 */
public class help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
