package www.echonet.in.dailyrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Read-only view whose fields all come from intent extras, shown as nonmemberdetail shows them,
 * with a button that passes the phone text on. It has no database access.
 */
public class vehicledetail extends nonmemberdetail {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // txta holds the phone text. The contact button forwards whatever it shows at click
            // time.
        Button btcall = (Button)findViewById(R.id.btncontact);
        btcall.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // contactclass receives the phone text under the key "mob".
                Bundle bundle = new Bundle();
                bundle.putString("mob", txta.getText().toString());

                Intent intent = new Intent(vehicledetail.this,  contactclass.class);
                intent.putExtras(bundle);
                startActivity(intent);  }  });





    }

    @Override
    int layout() {
        return R.layout.vehicledetail;
    }
}
