/*
 * Inflates the testone layout through view binding and gives each button a listener with
 * usermenu.open. Pressing a button starts the given screen from this Activity. The buttons do
 * nothing until onCreate has run these calls.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.os.Bundle;

import www.echonet.in.dailyrecord.databinding.TestoneBinding;

/**
 * The customer's menu: each button that names a screen opens it, with no extras.
 */
public class customermenu extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestoneBinding binding = TestoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        usermenu.open(this, binding.btnaccountquery, querytransaction.class);
        usermenu.open(this, binding.btnallmember, allmember.class);
        usermenu.open(this, binding.btnalltransaction, alltransaction.class);
        usermenu.open(this, binding.btnmemberquery, querymember.class);
        usermenu.open(this, binding.btnbill, bill.class);
        usermenu.open(this, binding.btnsave, transaction.class);
        // Backup leads to Copyimportclass and restore to importclass, the same pairing usermenu
        // uses.
        usermenu.open(this, binding.btnbackup, Copyimportclass.class);
        usermenu.open(this, binding.btnrestore, importclass.class);
        usermenu.open(this, binding.btndeveloper, developer.class);
    }
}
