/*
 * Menu screen that shows the shared zcommon.owner text in a label and offers two buttons. One
 * opens customermenu and the other opens usermenu. Neither button passes extras, so the next
 * screens work only from shared static state.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Selectlogin extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectloginpage);

        final TextView txtowner;
        txtowner = (TextView) findViewById(R.id.txtowner);
        // Shows whatever zcommon.owner holds when this screen is created. A later change to that
        // field does not update the label.
        txtowner.setText(zcommon.owner);

        Button btncustomer = (Button) findViewById(R.id.btncustomer);
        btncustomer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Selectlogin.this,customermenu.class);
                startActivity(intent);
            }
        });

        Button btnuser = (Button) findViewById(R.id.btnshop);
        btnuser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Selectlogin.this,usermenu.class);
                startActivity(intent);
            }
        });
    }
}
