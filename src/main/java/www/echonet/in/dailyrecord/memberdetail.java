/*
 * Runs nonmemberdetail's onCreate against the memberdetail layout, which it supplies through
 * layout(), then fills txtrg. The lookup comes after super.onCreate because the content view only
 * exists once the parent has set it.
 */
package www.echonet.in.dailyrecord;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only view of one member whose fields all come from intent extras, shown as nonmemberdetail
 * shows them, and its regno too. querymember sends no regno, so that field stays empty there.
 */
public class memberdetail extends nonmemberdetail {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtrg)).setText(getIntent().getExtras().getCharSequence("regno"));
    }

    @Override
    int layout() {
        return R.layout.memberdetail;
    }
}
