/*
 * Hands the number to the system dialer with ACTION_DIAL, which fills it in but places no call. It
 * then finishes at once, so this screen doesn't stay open behind the dialer.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the dialer on the number given under the extra "mob", then closes.
 */
public class contactclass extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "mob" extra makes mob null, and the concatenation then gives the text
        // "tel:null".
        String mob = this.getIntent().getExtras().getString("mob");
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mob));
        startActivity(dial);
        finish();
    }
}
