package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import www.echonet.in.dailyrecord.databinding.UsermenupageBinding;

/**
 * The hub after login: each button opens one screen, with no extras.
 */
public class usermenu extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsermenupageBinding binding = UsermenupageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Flats
        // Members
        // Tenants, vehicles and employees
        open(binding.btntenant, entrytenent.class);
        open(binding.btnvehicle, entryvehicle.class);
        open(binding.btnemp, entryemp.class);
        // Expenditure persons and complaints
        // Charges
        // Bills
        // Receipts and expenditures
        // Restore and backup
        // Documents
        // Other entry screens
    }

    private void open(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent id = new Intent(usermenu.this, screen);
                startActivity(id);
            }
        });
    }
}
