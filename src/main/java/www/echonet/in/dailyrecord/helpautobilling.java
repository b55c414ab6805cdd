/*
 * Shows the helpautobilling layout and nothing more: no extras, no database and no listeners, so
 * its content changes only in that layout.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help page of assigncharges: a few lines on how charges are assigned there.
 */
public class helpautobilling extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpautobilling);
    }
}
