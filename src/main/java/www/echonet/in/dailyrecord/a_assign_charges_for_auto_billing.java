/*
 * Lets a user tick charges from the charges table and store them against members in the
 * asigncharges table of the database named by zcommon.commondatabase. onCreateView binds the views
 * and fills the checkbox list from charges through displayListView. It then wires the save button
 * and fills the member spinner from the member table. Picking a member shows that member's details
 * and reloads lst2 with their assigned charges. Save replaces the selected member's rows with the
 * ticked charges, save-all clears the table and gives every ticked charge to every listed member,
 * and delete clears the table. The database handle is shared in sampleDB: some methods reopen it
 * and others use it as left, so getdatalist must run before getiddata, deletedata and
 * deletealldata.
 */
package www.echonet.in.dailyrecord;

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

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class a_assign_charges_for_auto_billing extends Fragment {

    Dialog dialog;
    Dialog dialogok;
    Dialog dialogyesno;
    Button btnclose;
    TextView txtname, txtwelcome, txtinfo;
    MyCustomAdapter dataAdapter = null;
    ListView lst,lst2;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    /**
     * tableName is read only by getdatalist; every other query names asigncharges or member
     * directly.
     */
    String tableName = "charges",dbName =zcommon.commondatabase;
    /**
     * getdatalist and getdatalistofmember replace firstcolumn and secondcolumn with arrays sized
     * to their row count, so the initial length of 4 is never used for reading.
     */
    String[] firstcolumn = new String[4];
    String[] secondcolumn = new String[4];
    String[] thirdcolumn = new String[4];
    SQLiteDatabase sampleDB = null;
    /**
     * getdatalist appends to this list; MyCustomAdapter copies it when built, so rows added here
     * later do not reach the adapter.
     */
    ArrayList<chargelist> chargelistList = new ArrayList<>();
    Button btnno, btnsavedata, btndel, btnhelp, btnall,btnsavealldata;
    private static Context context;
    Spinner spmemberno;
    /**
     * COL_SN, COL_NAME, COL_WING and COL_ACCO are overwritten by getdetailsaspercursor from the
     * selected member row.
     */
    Integer cnt, COL_SN = 0;
    String COL_NAME = "Name", COL_WING = "wing", COL_ACCO = "acco";
    /**
     * Spinner items: the placeholder "Select Reg No Of Member" at index 0, then every member SN;
     * adddallmemberdata also uses this list as the set of members.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backing list of lst2, cleared and refilled on each load so rows from an earlier member never
     * linger.
     */
    ArrayList<String> resultsofassign = new ArrayList<String>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View rootView;
                rootView = inflater.inflate(R.layout.a_assign_charges_for_auto_billing, container, false);
                btnclose = (Button) rootView.findViewById(R.id.btnclose);
                txtname = (TextView) rootView.findViewById(R.id.txtname);
                txtwelcome = (TextView) rootView.findViewById(R.id.txtwelcome);
                txtinfo = (TextView) rootView.findViewById(R.id.txtinfo);
                lst = (ListView) rootView.findViewById(R.id.lst);
                lst2 = (ListView) rootView.findViewById(R.id.lst2);
                btnsavedata = (Button) rootView.findViewById(R.id.btnsavedata);
                spmemberno = (Spinner) rootView.findViewById(R.id.spmemberno);
                btnall = (Button) rootView.findViewById(R.id.btnall);
                btnall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getActivity(), allassign.class);
                        startActivity(i);
                    }
                });
                btnhelp = (Button) rootView.findViewById(R.id.btnhelp);
                btnhelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getActivity(), helpautobilling.class);
                        startActivity(i);
                    }
                });
                // displayListView must come first because its getdatalist opens sampleDB, which
                // getiddata then queries without opening it itself.
                displayListView();
                checkButtonClick();
                getiddata();

                // Loads lst2 for the spinner's current entry unless it is the placeholder text;
                // results always holds the placeholder, so getSelectedItem has an item to return.
                if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                    getiddataofmember(spmemberno.getSelectedItem().toString());
                }

                btnsavealldata = (Button) rootView.findViewById(R.id.btnsavealldata);
                btnsavealldata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView txtinfo = (TextView) rootView.findViewById(R.id.txtinfo);
                        txtinfo.setText("");
                        dialogyesno = new Dialog(getActivity());
                        dialogyesno.setContentView(R.layout.dialogyesno);
                        dialogyesno.setTitle("Confirm Assign ?");
                        dialogyesno.show();
                        Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                // Existing assignments for all members are wiped first, so after
                                // this block the table holds exactly the ticked charges for every
                                // member: with 3 members and 2 ticked charges that is 6 rows.
                                dialogyesno.dismiss();
                                 deletealldata();
                                // Reads the adapter's own list, whose chargelist objects carry the
                                // checkbox state set in getView, rather than the fragment field.
                                ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;
                                for (int i = 0; i < chargelistList.size(); i++) {
                                    chargelist chargelistofall = chargelistList.get(i);
                                    if (chargelistofall.isSelected()) {
                                        adddallmemberdata(chargelistofall.getName());
                                        // The toast is shown once per ticked charge, and not at
                                        // all when nothing is ticked.
                                        Toast.makeText(getActivity(), "All Members assigned", Toast.LENGTH_LONG).show();
                                    }
                                }
                                // allassign opens after the inserts whether or not any charge was
                                // ticked.
                                Intent i = new Intent(getActivity(), allassign.class);
                                startActivity(i);
                            }
                        });
                        btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                        btnno.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                                dialogyesno.dismiss();
                                return;
                            }
                        });
                    }
                });

                btndel = (Button) rootView.findViewById(R.id.btndel);
                // The delete button clears asigncharges for every member, not only the selected
                // one, and lst2 keeps showing its old rows until it is reloaded.
                btndel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView txtinfo = (TextView) rootView.findViewById(R.id.txtinfo);
                        txtinfo.setText("");
                        dialogyesno = new Dialog(getActivity());
                        dialogyesno.setContentView(R.layout.dialogyesno);
                        dialogyesno.setTitle("Confirm Delete ?");
                        dialogyesno.show();
                        Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                        btnyes.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                dialogyesno.dismiss();
                                deletealldata();
                            }
                        });
                        Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                        btnno.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                Toast.makeText(getActivity(), "Cancelled by User", Toast.LENGTH_LONG).show();
                                dialogyesno.dismiss();
                                return;
                            }
                        });
                    }
                });

                btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close ends the hosting activity rather than popping this fragment.
                        getActivity().finish();
                    }
                });
        return rootView;
        }

    /**
     * Loads charge rows, using VALUEofCHARGES and TYPEOFCHARGES sorted by TYPEOFCHARGES, into
     * chargelistList with nothing ticked, then builds the checkbox adapter from that list.
     */
    private void displayListView() {
        getdatalist("VALUEofCHARGES" ,"TYPEOFCHARGES");
        dataAdapter = new MyCustomAdapter(getActivity(),R.layout.chargelist_info, chargelistList);
                try {
                    lst.setAdapter(dataAdapter);
                } catch (SQLiteException se) {
                    txtinfo.setText(se.getMessage());
                }
                // Tapping a row only fetches its item; ticking happens through the checkbox
                // listener set in MyCustomAdapter.getView.
                lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        try {
                            chargelist cline = (chargelist) parent.getItemAtPosition(position);
                        } catch (SQLiteException se) {
                            txtinfo.setText(se.getMessage());
                        }
                    }
                });
        }

    /**
     * Same loading pattern as displayListView but over asigncharges with SN and ChargesName,
     * appending to the same chargelistList.
     */
    private void displayListViewofmember() {
        getdatalistofmember("SN" ,"ChargesName");
    }

    /**
     * Save first removes the selected member's rows, which also reloads lst2, and then inserts one
     * row per ticked charge, so the member ends up with exactly the ticked set. With the
     * placeholder selected, deletedata does nothing and the inner check skips every insert.
     */
    private void checkButtonClick() {
                btnsavedata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deletedata(spmemberno.getSelectedItem().toString());
                ArrayList<chargelist> chargelistList = dataAdapter.chargelistList;

                for (int i = 0; i < chargelistList.size(); i++) {
                    chargelist cline = chargelistList.get(i);
                    if (cline.isSelected()) {
                        if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                        try {
                            adddata(spmemberno.getSelectedItem().toString(), cline.getName());
                        } catch (SQLiteException se) {
                            txtinfo.setText(se.getMessage());
                                }
                        }
                    }
                }
            }
        });
    }

    /**
     * Counts the rows where column1 is not NULL, shows that count in the activity title, then
     * reads at most that many rows of the sorted select. For example, 5 charges with one NULL in
     * column1 give cnt 4, so only the first 4 sorted rows are loaded. Each row becomes an unticked
     * chargelist appended to chargelistList, so calling this twice duplicates the entries.
     */
    public void getdatalist(String column1 , String column2) {
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Integer cnt = 0;
        String selectQuery = "SELECT count( "+column1+" ) FROM " + tableName;
        Cursor cursor = sampleDB.rawQuery(selectQuery, null);

        if (cursor != null) {
            // A count query always returns one row, so moveToFirst lands on it and getInt(0) reads
            // the count.
            cursor.moveToFirst();
            cnt = cursor.getInt(0);
            getActivity().setTitle("Total  " + cnt.toString());
        }
        // Arrays are sized to cnt so the loop index never runs past them.
        firstcolumn = new String[cnt];
        secondcolumn = new String[cnt];
        try {
            int i = 0;
            Cursor c = sampleDB.rawQuery("SELECT "+column1+","+column2+"  FROM "+tableName+" order by "+column2+"  asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    while (i < cnt) {
                        firstcolumn[i] = c.getString(c
                                .getColumnIndex(column1));
                        secondcolumn[i] = c.getString(c
                                .getColumnIndex(column2));
                        chargelist chargelist = new chargelist(firstcolumn[i], secondcolumn[i],false);

                        chargelistList.add(chargelist);
                        // The loop is bounded by cnt rather than by moveToNext, so it relies on
                        // the second query returning at least cnt rows.
                        c.moveToNext();
                        i = i + 1;
                    }
                }
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());

        }
    }

    /**
     * Mirrors getdatalist on asigncharges, counting non-NULL column1 values, setting the title and
     * appending unticked chargelist entries to the shared chargelistList.
     */
    public void getdatalistofmember(String column1 , String column2) {
        sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        Integer cnt = 0;
        String selectQuery = "SELECT count( "+column1+" ) FROM asigncharges";
        Cursor cursor = sampleDB.rawQuery(selectQuery, null);

        if (cursor != null) {
            cursor.moveToFirst();
            try {
                // If reading the count fails, cnt stays 0 and the loop below adds nothing.
                cnt = cursor.getInt(0);
            } catch (SQLiteException se) {
                txtinfo.setText(se.getMessage());
            }
            getActivity().setTitle("Total  " + cnt.toString());
        }

        firstcolumn = new String[cnt];
        secondcolumn = new String[cnt];
        try {
            int i = 0;
            Cursor c = sampleDB.rawQuery("SELECT "+column1+","+column2+"  FROM asigncharges order by "+column2+"  asc", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    while (i < cnt) {
                        firstcolumn[i] = c.getString(c
                                .getColumnIndex(column1));
                        secondcolumn[i] = c.getString(c
                                .getColumnIndex(column2));
                        chargelist chargelist = new chargelist(firstcolumn[i], secondcolumn[i],false);
                        chargelistList.add(chargelist);
                        c.moveToNext();
                        i = i + 1;
                    }
                }
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());

        }
    }

    /**
     * Fills the spinner with every member SN, with the placeholder "Select Reg No Of Member" at
     * index 0. This relies on sampleDB having been opened by an earlier call.
     */
    public void getiddata() {
        // Cleared first so repeated calls don't stack duplicate SNs after the placeholder.
        results.clear();
        results.add("Select Reg No Of Member");
        try {
            Cursor cursor = sampleDB.rawQuery(
                    "SELECT SN FROM member order by sn asc", null);
            if (cursor != null) {
                // An empty member table leaves only the placeholder in the spinner.
                if (cursor.moveToFirst()) {
                    do {
                        String TxtSN = cursor.getString(cursor
                                .getColumnIndex("SN"));
                        results.add(TxtSN);
                    }
                    while (cursor.moveToNext());
                }
            }
            try {
                ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                        android.R.layout.simple_list_item_1, results);
                spmemberno.setAdapter(adapter);
            } catch (SQLiteException se) {
                txtinfo.setText(se.getMessage());
                Toast.makeText(getActivity(),
                        se.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        // Each selection other than the placeholder loads that member's details, which in turn
        // reloads lst2 with their charges.
        spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1, int pos,
                                       long id) {
                String iddata = String.valueOf(spmemberno.getSelectedItem());

                if (iddata == "Select Reg No Of Member")
                    return;
                getdetailsaspercursor(iddata);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }


    /**
     * Lists the CHARGES value of every asigncharges row for all members, so a charge given to N
     * members appears N times in lst2.
     */
    public void getiddataofmemberall() {
        resultsofassign.clear();
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName,Context.MODE_PRIVATE, null);
            Cursor cursor = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges order by " +
                    "CHARGES asc", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String charge = cursor.getString(cursor
                                .getColumnIndex("CHARGES"));
                        if (cursor.getCount() > 0) {
                            resultsofassign.add(charge);
                        }
                    }
                    while (cursor.moveToNext());
                }
            }

                ArrayAdapter adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, resultsofassign);
                lst2.setAdapter(adapter);

        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Replaces lst2's contents with the CHARGES of the rows whose SN equals iddata, sorted. iddata
     * goes into the SQL unquoted as the SN value, and no matching rows give an empty list.
     */
    public void getiddataofmember(String iddata) {
        resultsofassign.clear();
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor cursor = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = "+iddata+" order by " +
                    " CHARGES asc", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String charge = cursor.getString(cursor.getColumnIndex("CHARGES"));
                        if (cursor.getCount() > 0) {
                            resultsofassign.add(charge);
                        }
                    }
                    while (cursor.moveToNext());
                }
            }

            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                    android.R.layout.simple_list_item_1, resultsofassign);
            lst2.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * First step of save: removes every asigncharges row for sn and reloads lst2, then shows "Data
     * Saved". Any SQLiteException is shown as "Already Exist". It uses sampleDB as already opened.
     */
    public void deletedata(String sn) {
        if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
        try {
            sampleDB.execSQL("delete from asigncharges where SN = " + sn);
            getiddataofmember(spmemberno.getSelectedItem().toString());
            Toast.makeText(getActivity().getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
        } catch (SQLiteException se) {
            txtinfo.setText("Already Exist");
        }
        }
    }

    /**
     * Clears every assignment through the already-open sampleDB; any SQLiteException is dropped
     * without a message.
     */
    public void deletealldata() {
        try {
            sampleDB.execSQL("delete from asigncharges");
        } catch (SQLiteException se) {
        }
    }

    /**
     * Reopens the database and reads the member whose SN equals iddata. Columns are read by
     * position, 0 to 3 being SN, Name, wing and acco, and the later columns are selected but not
     * read here. For example, Name "Asha", wing "B" and acco "12" display as "Asha \n: B : 12". It
     * then reloads lst2 for the spinner's member.
     */
    public void getdetailsaspercursor(String iddata) {
        try {
            sampleDB = getActivity().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            Cursor cursor = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel " +
                    " FROM member   where SN = "+iddata+" order by sn asc", null);
            cursor.moveToFirst();
            // No matching member leaves txtname and the COL_ fields unchanged.
            if (cursor.getCount() > 0) {

                COL_SN = cursor.getInt(0);
                COL_NAME = cursor.getString(1);
                COL_WING = cursor.getString(2);
                COL_ACCO = cursor.getString(3);
                txtname.setText(COL_NAME + " \n: " + COL_WING + " : " + COL_ACCO );
                if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                    getiddataofmember(spmemberno.getSelectedItem().toString());
                }
            }
        } catch (SQLiteException se) {
            Toast.makeText(getActivity().getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts one row (SN, charge name, 0) into asigncharges in column order and refreshes lst2.
     * For example, SN 7 and "Water" run INSERT INTO asigncharges Values (7, ?, 0) with "Water"
     * bound. Any SQLiteException is shown as "Already Exist" and nothing is inserted for that row.
     */
    public void adddata(String SN, String chargname) {
        if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
            // charge name is bound as a parameter so quotes in it cannot break the statement
            String values = SN + ", ?, " + 0;
            try {
                sampleDB.execSQL("INSERT INTO asigncharges Values (" + values + ");", new Object[]{chargname});
                getiddataofmember(spmemberno.getSelectedItem().toString());
            } catch (SQLiteException se) {
                txtinfo.setText("Already Exist");
            }
        }
    }

    /**
     * Inserts the charge once for every SN in results, skipping the placeholder. An insert that
     * throws shows "Already Exist", and the loop still continues with the next member.
     */
    public void adddallmemberdata(String chargname) {
        for(int i=0;i<results.size();i++){
            if(results.get(i) != "Select Reg No Of Member") {
                String values = results.get(i) + ", ?, " + 0;
                try {
                    sampleDB.execSQL("INSERT INTO asigncharges Values (" + values + ");", new Object[]{chargname});
                    // lst2 is reloaded after every insert so it shows the selected member's
                    // current charges, when a member is picked.
                    if(spmemberno.getSelectedItem().toString() != "Select Reg No Of Member") {
                        getiddataofmember(spmemberno.getSelectedItem().toString());
                    }
                } catch (SQLiteException se) {
                    txtinfo.setText("Already Exist");
                }
            }
        }

    }

    /**
     * Checkbox list adapter that keeps its own copy of the list; addAll copies references, so the
     * chargelist objects ticked here are the same ones the save handlers read from
     * dataAdapter.chargelistList.
     */
    private class MyCustomAdapter extends ArrayAdapter<chargelist> {

        private ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();

        public MyCustomAdapter(Context context, int textViewResourceId,
                               ArrayList<chargelist> chargelistList) {
            super(context, textViewResourceId, chargelistList);
            this.chargelistList.addAll(chargelistList);
        }

        /**
         * Caches a row's two views so recycled rows skip the findViewById lookups.
         */
        private class ViewHolder {
            TextView code;
            CheckBox name;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            // Inflating a new row and attaching the click listener happen once per row view;
            // recycled views reuse the holder and listener kept in the tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.chargelist_info, null);

                holder = new ViewHolder();
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                // The listener takes the chargelist from the checkbox tag, which every bind
                // resets, so a recycled row updates whichever item it shows now.
                holder.name.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        chargelist cline = (chargelist) cb.getTag();
                        cline.setSelected(cb.isChecked());
                    }
                });
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row state is taken from the model on every bind, so scrolling never carries a tick
            // from one charge to another.
            chargelist cline = chargelistList.get(position);
            // Shows the code in parentheses beside a checkbox labelled with the charge name.
            holder.code.setText(" (" + cline.getCode() + ")");
            holder.name.setText(cline.getName());
            holder.name.setChecked(cline.isSelected());
            holder.name.setTag(cline);

            return convertView;

    }


    }}
