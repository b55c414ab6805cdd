/*
 * Lets the user tick charge types read from the charges table and record them in asigncharges,
 * either for the one member chosen in the spinner or for every member listed in it. onCreate
 * builds the checklist first, because getdatalist opens sampleDB and getiddata then reuses that
 * handle without opening it. Picking a real member number loads that member's name, wing and acco
 * into txtname and their assigned charges into lst2. Saving for one member deletes that member's
 * rows and then inserts one row per ticked charge. Saving for all clears the whole table and then
 * inserts each ticked charge for every member number in results.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class assigncharges extends Activity {

    Cursor mCursor;
    TextView txtname;
    TextView txtwelcome;
    TextView txtinfo;
    Dialog dialog;
    Dialog dialogok;
    Dialog dialogyesno;
    ListView lst;
    ListView lst2;
    SimpleCursorAdapter mAdapter;
    Button btnsavedata;
    Spinner spmemberno;
    /**
     * Adapter behind lst. The save handlers read the tick flags from its own list copy, so it must
     * exist before any button is pressed.
     */
    MyCustomAdapter dataAdapter = null;
    String tableName = "charges";
    String dbName = zcommon.commondatabase;
    /**
     * One handle is shared by all queries. getdatalist, getdatalistofmember, getiddataofmemberall,
     * getiddataofmember and getdetailsaspercursor each reopen it, while the other methods use
     * whichever handle was opened last.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * firstcolumn and secondcolumn are resized to the row count by each loader before use, so
     * their initial length of 4 limits nothing.
     */
    String[] firstcolumn = new String[4];
    String[] secondcolumn = new String[4];
    String[] thirdcolumn = new String[4];
    Integer cnt;
    /**
     * getdetailsaspercursor fills these from the selected member row; they hold their defaults
     * until a member is picked.
     */
    Integer COL_SN = 0;
    String COL_NAME = "Name";
    String COL_WING = "wing";
    String COL_ACCO = "acco";
    /**
     * Charge items built by getdatalist. MyCustomAdapter copies the references, so a tick on a row
     * changes the same objects this list holds.
     */
    ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();
    /**
     * Spinner entries: the placeholder at index 0, followed by every SN from member.
     * adddallmemberdata walks this list to reach each member.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backing list for lst2. It is cleared and refilled on each load, so lst2 shows only the
     * latest query.
     */
    ArrayList<String> resultsofassign = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assigncharges);
        txtname = (TextView) findViewById(R.id.txtname);
        txtwelcome = (TextView) findViewById(R.id.txtwelcome);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        lst = (ListView) findViewById(R.id.lst);
        lst2 = (ListView) findViewById(R.id.lst2);
        Button btnall = (Button) findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(assigncharges.this, allassign.class);
                startActivity(intent);
            }
        });
        Button btnhelp = (Button) findViewById(R.id.btnhelp);
        btnhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(assigncharges.this, helpautobilling.class);
                startActivity(intent);
            }
        });
        // Must run before getiddata, because getdatalist opens sampleDB and getiddata queries it
        // without reopening.
        displayListView();
        checkButtonClick();
        getiddata();
        // getiddata gave this spinner an adapter with the placeholder first, so the selection here
        // is position 0 and no member list is loaded.
        spmemberno = (Spinner) findViewById(R.id.spmemberno);
        if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
            getiddataofmember(spmemberno.getSelectedItem().toString());
        }

        Button btnsavealldata = (Button) findViewById(R.id.btnsavealldata);
        btnsavealldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
                txtinfo.setText(""); //clear
                dialogyesno = new Dialog(assigncharges.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Assign ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Every existing assignment is removed first, so after confirming, the
                        // table holds only the ticked charges, each one for every member.
                        deletealldata();
                        // Reads the flags from the adapter's copy, whose items are the ones the
                        // checkboxes updated.
                        ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
                        for (int i = 0; i < chargelistList.size(); i++) {
                            chargelist chargelist = chargelistList.get(i);
                            if (chargelist.isSelected()) {
                                adddallmemberdata(chargelist.getName());
                                // A toast is raised once for each ticked charge.
                                Toast.makeText(getApplicationContext(), "All Members assigned" , Toast.LENGTH_LONG).show();
                            }
                        }
                        // Opens allassign after the inserts, whether or not any charge was ticked.
                        Intent intent = new Intent(assigncharges.this, allassign.class);
                        startActivity(intent);
                    }
                });
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        Button btndel = (Button) findViewById(R.id.btndel);
        btndel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
                txtinfo.setText(""); //clear
                dialogyesno = new Dialog(assigncharges.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Removes the assignments of every member, not just the selected one; lst2
                        // is not reloaded here.
                        deletealldata();
                    }
                });
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Loads the VALUEofCHARGES and TYPEOFCHARGES columns of charges into chargelistList and shows
     * them in lst as a checklist with every item unticked.
     */
    private void displayListView() {
        getdatalist("VALUEofCHARGES", "TYPEOFCHARGES");
        // create a checkbox adapter from the charge list
        dataAdapter = new MyCustomAdapter(this, R.layout.chargelist_info, chargelistList);
        ListView listView = (ListView) findViewById(R.id.lst);
        // Assign adapter to ListView
        listView.setAdapter(dataAdapter);
        // Row clicks do not change selection; ticking goes through the checkbox listener in
        // MyCustomAdapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                chargelist chargelist = (chargelist) parent.getItemAtPosition(position);
            }
        });
    }

    /**
     * Appends asigncharges rows (SN and TYPEOFCHARGES) to chargelistList through
     * getdatalistofmember.
     */
    private void displayListViewofmember() {
        getdatalistofmember("SN", "TYPEOFCHARGES");
    }

    /**
     * Renders each chargelist as a code label plus a checkbox titled with its name, and writes
     * checkbox changes back to the item's selected flag.
     */
    private class MyCustomAdapter extends ArrayAdapter<chargelist> {
        private ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();

        public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<chargelist> chargelistList) {
            super(context, textViewResourceId, chargelistList);
            // Copies the item references into a separate list. The save handlers read this copy,
            // so items added to the activity's list after construction are not seen here.
            this.chargelistList.addAll(chargelistList);
        }

        /**
         * Caches the two child views on each inflated row, so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView code;
            CheckBox name;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));
            // A row is inflated only when the ListView has none to recycle, so the click listener
            // is attached once per inflated row.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.chargelist_info, null);
                holder = new ViewHolder();
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                holder.name.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        // The tag is reset on every bind, so the listener always updates the item
                        // the row currently shows, not the one it was created for.
                        chargelist chargelist = (chargelist) cb.getTag();
                        chargelist.setSelected(cb.isChecked());
                    }
                });
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            chargelist chargelist = chargelistList.get(position);
            // Example: an item whose code is "500" shows " (500)".
            holder.code.setText(" (" + chargelist.getCode() + ")");
            holder.name.setText(chargelist.getName());
            // Restoring the checked state from the item on every bind keeps a recycled row from
            // showing the tick of its previous item.
            holder.name.setChecked(chargelist.isSelected());
            holder.name.setTag(chargelist);
            return convertView;
        }
    }

    /**
     * Wires btnsavedata to replace the selected member's assignments: deletedata clears that
     * member's rows, then adddata inserts one row per ticked charge.
     */
    private void checkButtonClick() {
        Button myButton = (Button) findViewById(R.id.btnsavedata);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// delete and Add
                deletedata(spmemberno.getSelectedItem().toString());
                // When the placeholder is selected, deletedata does nothing and the inner check
                // skips every insert, so nothing changes.
                ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
                for (int i = 0; i < chargelistList.size(); i++) {
                    chargelist chargelist = chargelistList.get(i);
                    if (chargelist.isSelected()) {
                        if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                            adddata(spmemberno.getSelectedItem().toString(), chargelist.getName());
                        }
                    }
                }
            }
        });
    }

    /**
     * Counts rows with count(columnname) and sizes both arrays to that count. It then reads that
     * many rows of columnname and columntype, ordered by columntype, appending one unticked
     * chargelist per row. Example: with 3 charge rows, the arrays get length 3 and three items are
     * appended after any already in chargelistList, and the title reads "Total  3".
     */
    public void getdatalist(String columnname, String columntype) {
        Integer cnt = 0;
        // Opens the shared handle that getiddata and the delete and insert methods go on to use.
        sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count( " + columnname + " ) FROM charges";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            // count(column) counts only non-null values, so the loop below reads at most that many
            // rows even if the table holds more.
            cnt = c.getInt(0);
            setTitle("Total  " + cnt.toString());
        }
        // A zero count gives empty arrays, and the loop adds nothing.
        firstcolumn = new String[cnt];
        secondcolumn = new String[cnt];
        try {
            query = "SELECT " + columnname + "," + columntype + "  FROM " + tableName + " order by " + columntype + "  asc";
            Cursor cursor = sampleDB.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The loop bound is the earlier count, not the cursor's end, so it relies on
                    // both queries seeing the same rows.
                    for (int i = 0; i < cnt; i++) {
                        firstcolumn[i] = cursor.getString(cursor.getColumnIndex(columnname));
                        secondcolumn[i] = cursor.getString(cursor.getColumnIndex(columntype));
                        chargelist chargelist = new chargelist(firstcolumn[i], secondcolumn[i], false);
                        chargelistList.add(chargelist);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (SQLiteException se) {
            // Only failures of the second query land here; an error from the count query is not
            // caught.
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Same steps as getdatalist, applied to asigncharges, appending its SN and TYPEOFCHARGES
     * values to chargelistList.
     */
    public void getdatalistofmember(String columnname, String columntype) {
        Integer cnt = 0;
        sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        String query = "SELECT count( " + columnname + " ) FROM asigncharges";
        Cursor c = sampleDB.rawQuery(query, null);
        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);
            setTitle("Total  " + cnt.toString());
        }
        firstcolumn = new String[cnt];
        secondcolumn = new String[cnt];
        try {
            query = "SELECT " + columnname + "," + columntype + "  FROM asigncharges order by " + columntype + "  asc";
            Cursor cursor = sampleDB.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cnt; i++) {
                        firstcolumn[i] = cursor.getString(cursor.getColumnIndex(columnname));
                        secondcolumn[i] = cursor.getString(cursor.getColumnIndex(columntype));
                        chargelist chargelist = new chargelist(firstcolumn[i], secondcolumn[i], false);
                        chargelistList.add(chargelist);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Fills the spinner with the placeholder plus each member SN in ascending order, then installs
     * the selection listener. It queries sampleDB as opened by getdatalist.
     */
    public void getiddata() {
        results.clear();
        Spinner spinner = (Spinner) findViewById(R.id.spmemberno);
        results.clear();
        // The placeholder at index 0 keeps getSelectedItem non-null even with no members, and its
        // text is what the other handlers test before doing any work.
        results.add("Select Reg No Of Member");
        try {
            String query = "SELECT SN FROM member order by sn asc";
            Cursor cursor = sampleDB.rawQuery(query, null);
            if (cursor != null) {
                // move cursor to first row
                if (cursor.moveToFirst()) {
                    do {
                        // get the data into array, or class variable
                        String data = cursor.getString(cursor.getColumnIndex("SN"));
                        results.add(data);
                    } while (cursor.moveToNext());
                }
            }
            // Create an ArrayAdapter using the string array and a simple list item layout
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
            spinner.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        // Choosing a real member loads that member's details and charges; choosing the placeholder
        // leaves txtname and lst2 as they were.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                String ct = String.valueOf(spmemberno.getSelectedItem());
                if(ct!="Select Reg No Of Member") {
                    getdetailsaspercursor(ct);
                }

            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Lists the CHARGES column of every asigncharges row, across all members, in lst2.
     */
    public void getiddataofmemberall() {
        resultsofassign.clear();
        try {
            sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            String query = "SELECT CHARGES FROM asigncharges order by CHARGES asc";
            Cursor cursor = sampleDB.rawQuery(query, null);
            if (cursor != null) {
                // move cursor to first row
                if (cursor.moveToFirst()) {
                    do {
                        // get the data into array, or class variable
                        String data = cursor.getString(cursor.getColumnIndex("CHARGES"));
                        // Once moveToFirst succeeds the count is at least one, so every row's
                        // value is added.
                        if (cursor.getCount() > 0) {
                            resultsofassign.add(data);
                        }
                    } while (cursor.moveToNext());
                }
            }
            // Create an ArrayAdapter using the string array and a default listview layout
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, resultsofassign);
            final ListView listView = (ListView) findViewById(R.id.lst2);
            listView.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Loads member sn's CHARGES in ascending order into resultsofassign and gives lst2 a new
     * adapter over it. sn goes into the SQL unquoted, so "12" yields "where SN = 12" and compares
     * as a number.
     */
    public void getiddataofmember(String sn) {
        resultsofassign.clear();
        try {
            sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            String query = "SELECT CHARGES FROM asigncharges where SN = " + sn + " order by  CHARGES asc";
            Cursor cursor = sampleDB.rawQuery(query, null);
            if (cursor != null) {
                // move cursor to first row
                if (cursor.moveToFirst()) {
                    do {
                        // get the data into array, or class variable
                        String data = cursor.getString(cursor.getColumnIndex("CHARGES"));
                        if (cursor.getCount() > 0) {
                            resultsofassign.add(data);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // Create an ArrayAdapter using the string array and a default listview layout
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, resultsofassign);
            final ListView listView = (ListView) findViewById(R.id.lst2);
            listView.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Removes every charge row for member sn and refreshes lst2. A database error here is reported
     * as "Already Exist".
     */
    public void deletedata(String sn) {
        try {
            // The guard reads the spinner rather than sn; the caller passes the current selection.
            if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                sampleDB.execSQL("delete from asigncharges where SN = " + sn);
                getiddataofmember(spmemberno.getSelectedItem().toString());
                // This toast appears before the caller's inserts run.
                Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
            }
        } catch (SQLiteException se) {
            txtinfo.setText("Already Exist");
        }
    }

    /**
     * Empties asigncharges for all members. Any SQLite error is ignored, so callers carry on as if
     * it succeeded.
     */
    public void deletealldata() {
        try {
            sampleDB.execSQL("delete from asigncharges");
        } catch (SQLiteException se) {
        }
    }

    /**
     * Looks up member str and copies SN, Name, wing and acco into the COL_ fields. It shows them
     * in txtname, then reloads lst2 for the spinner's selection. Only the first four selected
     * columns are read. Example: Name "X", wing "B" and acco "101" display as "X \n: B : 101".
     */
    public void getdetailsaspercursor(String str) {
        try {
            sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            final Cursor d = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = " + str + " order by sn asc", null);
            d.moveToFirst();
            // With no matching member, the fields and views stay as they were.
            if (d.getCount() > 0) {
                COL_SN = d.getInt(0);
                COL_NAME = d.getString(1);
                COL_WING = d.getString(2);
                COL_ACCO = d.getString(3);
                txtname.setText(COL_NAME + " \n: " + COL_WING  + " : " + COL_ACCO);
                spmemberno = (Spinner) findViewById(R.id.spmemberno);
                if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                    getiddataofmember(spmemberno.getSelectedItem().toString());
                }
            }
        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts one positional row (SN, charge, 0) into asigncharges, then reloads lst2. Example: sn
     * "12" with charge "Water" runs INSERT INTO asigncharges Values (12, ?, 0); with "Water" bound
     * to the ?.
     */
    public void adddata(String sn, String charge) {
        if (spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
            // charge name is bound as a parameter
            String values = sn + ", ?, 0";
            try {
                sampleDB.execSQL("INSERT INTO asigncharges Values (" + values + ");", new Object[]{charge});
                getiddataofmember(spmemberno.getSelectedItem().toString());
            } catch (SQLiteException se) {
                // Any insert error is reported as "Already Exist", and no row is written.
                txtinfo.setText("Already Exist");
            }
        }
    }

    /**
     * Inserts the charge once for every SN in results, skipping the placeholder. With 20 members
     * that means 20 inserts, each followed by a refresh of the selected member's list. One failed
     * insert does not stop the rest.
     */
    public void adddallmemberdata(String charge) {
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) != "Select Reg No Of Member") {
                // charge name is bound as a parameter
                String values = results.get(i) + ", ?, 0";
                try {
                    sampleDB.execSQL("INSERT INTO asigncharges Values (" + values + ");", new Object[]{charge});
                    // The refresh uses the spinner's selection, so lst2 shows that member's
                    // charges, not the member just written.
                    getiddataofmember(spmemberno.getSelectedItem().toString());
                } catch (SQLiteException se) {
                    txtinfo.setText("Already Exist");
                }
            }
        }
    }
}
