/*
 * Shows only the onlinenewuser layout. It reads no extras, sets no listeners and starts nothing.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the front of the online sign-in service, which is not rebuilt here: new users sign
 * up with that service. This screen only says so.
 */
public class onlinenewuserclass extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlinenewuser);
    }
}
