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
        open(binding.btnflat, entryflat.class);
        // Members
        open(binding.btnmr, entrymember.class);
        open(binding.btnreportmember, allmember.class);
        open(binding.btnllcontact, allmember.class);
        open(binding.btnquerymember, querymember.class);
        // Tenants, vehicles and employees
        // Expenditure persons and complaints
        open(binding.btnexperson, entryexpenditureperson.class);
        open(binding.btncomplain, allcomplaint.class);
        // Charges
        open(binding.btnlatecharge, entrylatecharges.class);
        open(binding.btncharg, allcharges.class);
        open(binding.btnex, allexpenditure.class);
        open(binding.btnassign, assigncharges.class);
        open(binding.btnbillauto, billauto.class);
        // Bills
        open(binding.btnbill, bill.class);
        open(binding.btnquerybill, querybill.class);
        open(binding.btnsmsbill, querybill.class);
        // Receipts and expenditures
        open(binding.btntransaction, transaction.class);
        open(binding.btnquerytransaction, querytransaction.class);
        open(binding.btnquerytransactionitem, querytransaction_item.class);
        open(binding.btnquerybank, querybank.class);
        open(binding.btnbank1, querybank.class);
        open(binding.btnquerycash, querycash.class);
        open(binding.btncash, querycash.class);
        // Restore and backup
        open(binding.btnrestore, importclass.class);
        open(binding.btnbackup, Copyimportclass.class);
        // Documents
        open(binding.btndocument, fileentryclass.class);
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
