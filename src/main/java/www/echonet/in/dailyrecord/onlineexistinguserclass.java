/*
 * Reads two extras and shows them in txtimei and txtdate, and makes no network call. The String
 * casts need each extra to have been put as a String, or to be absent, in which case the field
 * shows empty.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the front of the online sign-in service, which is not rebuilt here: it only shows
 * the device id ("ipx") and the date ("datex") that LoginSelectClass hands on.
 */
public class onlineexistinguserclass extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineexistinguser);

        Bundle bundle = this.getIntent().getExtras();
        ((TextView) findViewById(R.id.txtimei)).setText((String) bundle.getCharSequence("ipx"));
        ((TextView) findViewById(R.id.txtdate)).setText((String) bundle.getCharSequence("datex"));
    }
}
