package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows zcommon.owner and opens either the customer menu or the user menu. Neither button passes
 * extras.
 */
public class Selectlogin extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectloginpage);

        final TextView txtuid;
        txtuid = (TextView) findViewById(R.id.txtowner);
        txtuid.setText(zcommon.owner);

        Button btnSchedule11 = (Button) findViewById(R.id.btncustomer);
        btnSchedule11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent id = new Intent(Selectlogin.this,customermenu.class);
                startActivity(id);
            }
        });

        Button btnSchedule1 = (Button) findViewById(R.id.btnshop);
        btnSchedule1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent id = new Intent(Selectlogin.this,usermenu.class);
                startActivity(id);
            }
        });
    }
}
