/*
 * Reuses nonmemberdetail's onCreate with its own layout through layout(), then fills txtsp. That
 * layout must hold txtsp as well as the eight ids the parent looks up.
 */
package www.echonet.in.dailyrecord;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only view of one complaint whose fields all come from intent extras, shown as nonmemberdetail
 * shows them, and its SPREMARK too.
 */
public class complaintdetail extends nonmemberdetail {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtsp)).setText(getIntent().getExtras().getCharSequence("SPREMARK"));
    }

    @Override
    int layout() {
        return R.layout.complaintdetail;
    }
}
