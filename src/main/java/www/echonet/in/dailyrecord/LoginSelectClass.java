/*
 * Start screen with three choices that each open another activity. On creation it fills two
 * labels: one with the phone's device id and one with the current date formatted as "dd-MMM-yyyy".
 * The existing-user button passes both values to the next screen in a Bundle under the keys "ipx"
 * and "datex". The other two buttons open their screens with no extras. The class also holds the
 * column names and DDL for a table named by tableName, which createtable builds in the database
 * named by dbName.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoginSelectClass extends Activity {
    /**
     * Set by createtable and left open; it stays null until that method runs.
     */
    SQLiteDatabase database = null;
    String dbName = "servicedatabase";
    String tableName = "serviceneedtable";
    String COL_sn = "sn";
    String COL_uidx = "uidx";
    String COL_pwdx = "pwdx";
    String COL_emailx = "emailx";
    String COL_mobx = "mobx";
    String COL_addx = "addx";
    String COL_ipx = "ipx";
    String COL_datex = "datex";
    String COL_remx = "remx";
    String COL_rolex = "rolex";
    String COL_product="product";
    String COL_servicetype = "servicetype";
    String COL_ServiceRequestCode="ServiceRequestCode";
    String COL_callstatus = "callstatus";
    String COL_serviceprovider = "serviceprovider";
    String COL_serviceprovidermobileno = "serviceprovidermobileno";
    String COL_technicalpersonname = "technicalpersonname";
    String COL_technicalpersonmobileno = "technicalpersonmobileno";
    String COL_serviceaction = "serviceaction";
    String COL_paymentmode = "paymentmode";
    String COL_cashreceiptno = "cashreceiptno";
    String COL_amountpaid = "amountpaid";
    /**
     * Every column is TEXT except sn (INTEGER) and the last two (DOUBLE). sn has no PRIMARY KEY,
     * so SQLite neither assigns it nor rejects repeated values. Because of IF NOT EXISTS, a table
     * that already exists is kept unchanged, so new columns added here never reach an existing
     * table.
     */
    String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName
            + "(" + COL_sn  + " INTEGER, "
            + COL_uidx  + " TEXT, " + COL_pwdx  + " TEXT, "
            + COL_emailx  + " TEXT, " + COL_mobx + " TEXT, "
            + COL_addx  + " TEXT, " + COL_ipx + " TEXT, "
            + COL_datex  + " TEXT, "
            + COL_remx  + " TEXT, " + COL_rolex + " TEXT, " + COL_product + " TEXT, "+ COL_servicetype + " TEXT, "+ COL_ServiceRequestCode+ " TEXT, "
            + COL_callstatus + " TEXT, " + COL_serviceprovider + " TEXT, "+ COL_serviceprovidermobileno+ " TEXT, "
            +  COL_technicalpersonname  + " TEXT, "
            + COL_technicalpersonmobileno  + " TEXT, "
            + COL_serviceaction  + " TEXT, "
            + COL_paymentmode  + " TEXT, "
            + COL_cashreceiptno  + " DOUBLE, "
            + COL_amountpaid  + " DOUBLE "
            + ")";
    EditText txtuid;
    EditText txtpwd;
    TextView txtinfo;
    TextView txtdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginselectpage);

        final Calendar c = Calendar.getInstance();
        // The pattern gives a two-digit day, a month abbreviation in the device's default locale
        // and a four-digit year. The result therefore differs by locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        final String formattedDate = sdf.format(c.getTime());
        // Looked up before the try, so only the getDeviceId call below is covered by the
        // SecurityException handler.
        TelephonyManager manager = (TelephonyManager) getSystemService(Activity.TELEPHONY_SERVICE);
        final TextView txtimei;
        txtimei = (TextView) findViewById(R.id.txtimei);
        try {
            // No id (null) or no right to read it leaves the field empty.
            txtimei.setText(manager.getDeviceId());
        } catch (SecurityException se) {
        }

        // This local, not the field of the same name, receives the view. It is final so the
        // listeners could capture it.
        final TextView txtdate;
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);

        Button btnnewuser = (Button) findViewById(R.id.btnshop);
        btnnewuser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LoginSelectClass.this,onlinenewuserclass.class);
                startActivity(intent);
            }
        });

        Button btnexistinguser = (Button) findViewById(R.id.btncustomer);
        btnexistinguser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Unlike the other two buttons, this one sends data. The keys match the COL_ipx
                // and COL_datex column names.
                Intent intent = new Intent(LoginSelectClass.this,onlineexistinguserclass.class);

                Bundle bundle = new Bundle();
                // Reads the label when the button is clicked rather than at creation time. If the
                // id was unavailable, an empty string is sent.
                bundle.putString("ipx",txtimei.getText().toString());
                bundle.putString("datex",formattedDate.toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        Button btndeveloper = (Button) findViewById(R.id.btndeveloper);
        btndeveloper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(LoginSelectClass.this,developer.class);
               startActivity(intent);
            }
        });
    }


    public void createtable(){
        try {
            // MODE_PRIVATE creates the database file if it is missing. If it already exists, the
            // file is opened.
            database = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            database.execSQL(STRING_CREATE);
            Toast.makeText(getApplicationContext(), "Database Created", Toast.LENGTH_LONG).show();
        } catch (SQLiteException se) {
            // The SQLite error text is shown to the user, and the screen carries on.
            Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
