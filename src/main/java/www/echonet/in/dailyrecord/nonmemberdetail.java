/*
 * Base of the detail screens. onCreate sets the layout returned by layout(), binds eight TextViews
 * and fills them from the matching extras. Subclasses change the layout by overriding layout() and
 * add their own fields after super.onCreate. Any layout they return must keep all eight ids,
 * because every findViewById result is used.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only view of one expenditure person whose fields all come from intent extras (SN, NAME,
 * WING, FLATNUMBER, ADDRESS, EMAIL, PHONES, REMARK). It has no database access.
 */
public class nonmemberdetail extends Activity {
    TextView txtg,txth,txtb,txtc,txtd,txta,txtr,txtse;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is called from the base onCreate, so a subclass override is used before the
        // subclass's own onCreate body runs.
        setContentView(layout());

        txtse= (TextView)findViewById(R.id.txtse);
        txtg = (TextView)findViewById(R.id.txtg);
        txth= (TextView)findViewById(R.id.txth);
        txtb = (TextView)findViewById(R.id.txtb);
        txtc = (TextView)findViewById(R.id.txtc);
        txtd = (TextView)findViewById(R.id.txtd);
        txta = (TextView)findViewById(R.id.txta);
        txtr = (TextView)findViewById(R.id.txtr);
        // For an Intent with no extras this bundle is null and the next line throws. Any single
        // key that is missing just leaves its field empty.
        Bundle bundle = this.getIntent().getExtras();
            txtse.setText(bundle.getCharSequence("SN"));
            txtg.setText(bundle.getCharSequence("NAME"));
            txth.setText(bundle.getCharSequence("WING"));
            txtb.setText(bundle.getCharSequence("FLATNUMBER"));
            txtc.setText(bundle.getCharSequence("ADDRESS"));
            txtd.setText(bundle.getCharSequence("EMAIL"));
            txta.setText(bundle.getCharSequence("PHONES"));
            txtr.setText(bundle.getCharSequence("REMARK"));
    }

    /** The layout shown, which holds the eight fields. */
    int layout() {
        return R.layout.nonmemberdetail;
    }
}
