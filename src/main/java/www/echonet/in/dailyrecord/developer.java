/*
 * Loads the developer layout and copies the shared static zcommon.owner into txtowner once, in
 * onCreate. A later change to that value shows only when the screen is created again.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows zcommon.owner, as Selectlogin does.
 */
public class developer extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer);

        final TextView txtowner;
        txtowner = (TextView) findViewById(R.id.txtowner);
        txtowner.setText(zcommon.owner);
    }
}
