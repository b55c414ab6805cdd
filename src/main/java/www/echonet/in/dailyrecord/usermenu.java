/*
 * Builds the main menu from the usermenupage layout through view binding. Each button gets a click
 * listener from the static open helper, which customermenu also uses. Each listener keeps the menu
 * Activity and the target class, and a press builds a fresh Intent. Several buttons lead to the
 * same screen, and nothing tells the target which of them was pressed.
 */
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
        open(this, binding.btnflat, entryflat.class);
        // Members
        open(this, binding.btnmr, entrymember.class);
        open(this, binding.btnreportmember, allmember.class);
        // btnreportmember and btnllcontact both open allmember the same way, so that screen can't
        // tell them apart.
        open(this, binding.btnllcontact, allmember.class);
        open(this, binding.btnquerymember, querymember.class);
        // Tenants, vehicles and employees
        open(this, binding.btntenant, entrytenent.class);
        open(this, binding.btnvehicle, entryvehicle.class);
        open(this, binding.btnemp, entryemp.class);
        // Expenditure persons and complaints
        open(this, binding.btnexperson, entryexpenditureperson.class);
        open(this, binding.btncomplain, allcomplaint.class);
        // Charges
        open(this, binding.btnlatecharge, entrylatecharges.class);
        open(this, binding.btncharg, allcharges.class);
        open(this, binding.btnex, allexpenditure.class);
        open(this, binding.btnassign, assigncharges.class);
        open(this, binding.btnbillauto, billauto.class);
        // Bills
        open(this, binding.btnbill, bill.class);
        open(this, binding.btnquerybill, querybill.class);
        // btnquerybill and btnsmsbill reach querybill identically.
        open(this, binding.btnsmsbill, querybill.class);
        // Receipts and expenditures
        open(this, binding.btntransaction, transaction.class);
        open(this, binding.btnquerytransaction, querytransaction.class);
        open(this, binding.btnquerytransactionitem, querytransaction_item.class);
        open(this, binding.btnquerybank, querybank.class);
        // Both bank buttons open querybank, and the two cash buttons below both open querycash.
        open(this, binding.btnbank1, querybank.class);
        open(this, binding.btnquerycash, querycash.class);
        open(this, binding.btncash, querycash.class);
        // Restore and backup
        open(this, binding.btnrestore, importclass.class);
        open(this, binding.btnbackup, Copyimportclass.class);
        // Documents
        open(this, binding.btndocument, fileentryclass.class);
        // Developer
        open(this, binding.btndeveloper, developer.class);
    }

    /** Makes the button open the screen from the given menu, with no extras. */
    static void open(final Activity menu, Button button, final Class<?> screen) {
        // Replaces any click listener the button already had. The method is static so another menu
        // can pass its own Activity.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The Intent is built on each click, with the menu Activity as the context it
                // starts from.
                Intent intent = new Intent(menu, screen);
                menu.startActivity(intent);
            }
        });
    }
}
