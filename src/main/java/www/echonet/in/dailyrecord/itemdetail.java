/*
 * Binds nine TextViews from the itemdetail layout and copies nine named extras into them in a
 * fixed pairing. It reads no database, so it shows exactly what the caller put in the Intent.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only view of an item whose fields all come from allitemclass's intent extras.
 */
public class itemdetail extends Activity {
    /**
     * One field per shown value, filled once in onCreate.
     */
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr,txtch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemdetail);

        txtse = (TextView)findViewById(R.id.txtse);
        txtg = (TextView)findViewById(R.id.txtg);
        txth = (TextView)findViewById(R.id.txth);
        txtb = (TextView)findViewById(R.id.txtb);
        txtc = (TextView)findViewById(R.id.txtc);
        txtd = (TextView)findViewById(R.id.txtd);
        txta = (TextView)findViewById(R.id.txta);
        txtr = (TextView)findViewById(R.id.txtr);
        txtch = (TextView)findViewById(R.id.txtch);
        // getExtras returns null for an Intent with no extras, so the caller must send at least
        // one extra or the lines below throw.
        Bundle bundle = this.getIntent().getExtras();
            // A key not in the bundle gives null, and setText(null) shows an empty field. Keys are
            // case-sensitive, so "Namex" and "namex" are different keys.
            txtse.setText(bundle.getCharSequence("serial"));
            txtg.setText(bundle.getCharSequence("Grp"));
            txth.setText(bundle.getCharSequence("Namex"));
            txtb.setText(bundle.getCharSequence("phone"));
            txtc.setText(bundle.getCharSequence("addressx"));
            txtd.setText(bundle.getCharSequence("datex"));
            txta.setText(bundle.getCharSequence("emailx"));
            txtr.setText(bundle.getCharSequence("remarkx"));
            txtch.setText(bundle.getCharSequence("tax"));
    }
}
