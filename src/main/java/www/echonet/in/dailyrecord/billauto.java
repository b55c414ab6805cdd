/*
 * Lets the user pick a member registration number and choose which charges apply to that member.
 * The charges table fills a checkbox list, the member table fills a spinner whose first entry is a
 * prompt, and the asigncharges rows for the chosen member fill a second list. Picking a member
 * shows their name, wing and acco and reloads that second list. Saving deletes every asigncharges
 * row for the member, then inserts one row per checked charge, so the checked set replaces the old
 * assignment. The spinner query reuses the database handle opened while the charges load, so the
 * call order in onCreate matters.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class billauto extends Activity{
    TextView txtwelcome, txtinfo;
    /**
     * Shared handle. getdatalist opens it, and the member lookups reopen it when it is null.
     * getiddata, deletedata and adddata use it as it stands and never open it themselves.
     */
    SQLiteDatabase sampleDB;
    TextView txtname;
    Dialog dialog;
      ListView lst2;

    Integer cnt;
    Integer SN = 0;
    String DATEX = "-";
    Integer BILLSERIALNUMBER = 0;
    Integer BILLMONTH = 0;
    Integer BILLYEAR = 0;
    Integer MEMBERNUMBER = 0;
    String MEMBERNAME = "-";
    String WING = "-";
    String FLATNUMBER = "-";
    String FEETYPE = "-";
    Double FEEAMOUNT = 0.0;
    Double DUEAMOUNT = 0.0;
    Double LATEFEE = 0.0;
    String LASTDATE = "-";
    String REMARK = "-";
    MyCustomAdapter dataAdapter = null;
    String tableName = "charges" ;
    String dbName=zcommon.commondatabase;
      /**
       * Scratch arrays sized to the row count of the latest charge query; each query replaces
       * them.
       */
      String[] firstcolumn = new String[4];
    String[] secondcolumn = new String[4];
    Button btnsavedata;
    String[] thirdcolumn = new String[4];
    Cursor mCursor;
    public billauto(){

        sampleDB = null;


    }
    Spinner spmemberno;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billauto);
        txtname = (TextView)findViewById(R.id.txtname);
        txtwelcome = (TextView)findViewById(R.id.txtwelcome);
        txtinfo=(TextView)findViewById(R.id.txtinfo);
        ListView lst2 = (ListView) findViewById(R.id.lst2);
        // displayListView must run before getiddata, because it is what opens sampleDB, and
        // getiddata queries that handle without opening it.
        displayListView();
         checkButtonClick();
        getiddata();
       spmemberno = (Spinner) findViewById(R.id.spmemberno);
        // The prompt string "Select Reg No Of Member" means no member is chosen; assigned charges
        // load only for a real SN.
        if(!spmemberno.getSelectedItem().toString().equals("Select Reg No Of Member")) {
            getiddataofmember(spmemberno.getSelectedItem().toString());
        }

    }
    private void displayListView() {

         // Fills chargelistList from the charges table, in ascending VALUEofCHARGES order, before
         // the adapter below copies it.
         getdatalist("VALUEofCHARGES", "TYPEOFCHARGES");
        //create an ArrayAdapter from the charge list
        dataAdapter = new MyCustomAdapter(this,
                R.layout.chargelist_info, chargelistList);
        ListView listView = (ListView) findViewById(R.id.lst);
        // Assign adapter to ListView
        listView.setAdapter(dataAdapter);


        // Row clicks only fetch the item; the checked state is tracked by the checkbox listener in
        // MyCustomAdapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                chargelist chargelist = (www.echonet.in.dailyrecord.chargelist) parent.getItemAtPosition(position);

            }
        });

    }
    private void displayListViewofmember() {

        getdatalistofmember("SN", "TYPEOFCHARGES");




    }
    private void checkButtonClick() {

        Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
        btnsavedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the member's rows first lets the loop rebuild the assignment from
                // scratch. If member 12 had A and B and only B and C are checked, the result is B
                // and C. With nothing checked, the member ends up with no charges.
                deletedata(spmemberno.getSelectedItem().toString());
                // The adapter's list holds the same chargelist objects whose selected flags the
                // checkboxes toggle.
                ArrayList<chargelist> chargelistList =   dataAdapter.chargelistList;
                for(int i=0;i<chargelistList.size();i++){

                    chargelist chargelist = chargelistList.get(i);
                    if(chargelist.isSelected()){

                        if(!spmemberno.getSelectedItem().toString().equals("Select Reg No Of Member")) {
                            adddata(spmemberno.getSelectedItem().toString(), chargelist.getName());
                        }

                    }
                }

            }
        });

    }
    /**
     * Counts the non-null x1 values in the charges table and shows that count in the title. It
     * then reads that many rows of x1 and y1 in ascending x1 order and appends each row to
     * chargelistList as an unselected chargelist. An SQLiteException from the row query shows its
     * message in txtinfo; the count query sits outside the try.
     */
    public void getdatalist(String x1 ,String y1) {

        Integer cntcharges=0;

        sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String ifexist = "SELECT count( "+x1+" ) FROM " + tableName;
        Cursor cursor = sampleDB.rawQuery(ifexist, null);
        if (cursor != null ) {
            cursor.moveToFirst();
            cntcharges = cursor.getInt(0);
            setTitle("Total  " + cntcharges.toString());
        }
        firstcolumn = new String[cntcharges];
        secondcolumn = new String[cntcharges];


        try {
            Cursor cursor1 = sampleDB.rawQuery("SELECT "+x1+","+y1+"  FROM " + tableName+" order by "+x1+"  asc", null);
            if (cursor1 != null) {
                if (cursor1.moveToFirst()) {
                    // The count bounds the loop rather than the cursor, so exactly cntcharges rows
                    // are read.
                    for (Integer z = 0; z < cntcharges; z++) {
                        firstcolumn[z] = cursor1.getString(cursor1.getColumnIndex(x1));
                        secondcolumn[z] = cursor1.getString(cursor1.getColumnIndex(y1));


                        chargelist charge = new chargelist(firstcolumn[z], secondcolumn[z], false);
                        chargelistList.add(charge);

                        cursor1.moveToNext();
                    }
                }
            }
        } catch (SQLiteException se) {
            txtinfo.setText( se.getMessage());
        }

    }

    /**
     * Works like getdatalist but reads from asigncharges, appending to the same chargelistList and
     * overwriting the same scratch arrays.
     */
    public void getdatalistofmember(String x1 ,String y1) {

        Integer cntcharges=0;

        sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String ifexist = "SELECT count( "+x1+" ) FROM asigncharges" ;
        Cursor cursor = sampleDB.rawQuery(ifexist, null);
        if (cursor != null ) {
            cursor.moveToFirst();
            cntcharges = cursor.getInt(0);
            setTitle("Total  " + cntcharges.toString());
        }
        firstcolumn = new String[cntcharges];
        secondcolumn = new String[cntcharges];


        try {
            Cursor cursor1 = sampleDB.rawQuery("SELECT "+x1+","+y1+"  FROM asigncharges order by "+x1+"  asc", null);
            if (cursor1 != null) {
                if (cursor1.moveToFirst()) {
                    for (Integer z = 0; z < cntcharges; z++) {
                        firstcolumn[z] = cursor1.getString(cursor1.getColumnIndex(x1));
                        secondcolumn[z] = cursor1.getString(cursor1.getColumnIndex(y1));


                        chargelist charge = new chargelist(firstcolumn[z], secondcolumn[z], false);
                        chargelistList.add(charge);

                        cursor1.moveToNext();
                    }
                }
            }
        } catch (SQLiteException se) {
            txtinfo.setText( se.getMessage());
        }

    }
    /**
     * Rebuilds the spinner choices, putting the prompt first and then the SN of every member row,
     * and installs the selection listener. sampleDB must already be open: a null handle throws a
     * NullPointerException, which the SQLiteException catch does not handle.
     */
    public void getiddata()
    {
        results.clear();
        spmemberno = (Spinner) findViewById(R.id.spmemberno);
        results.clear();
        results.add("Select Reg No Of Member" );
        //executing raw queries
        try {
            Cursor cursor = sampleDB.rawQuery("SELECT SN FROM member", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String sn = cursor.getString(cursor.getColumnIndex("SN"));
                        results.add(sn);
                    } while (cursor.moveToNext());
                }
            }




            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_list_item_1,
                    results
            );
            spmemberno.setAdapter(adapter);
        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
        //select event for spinner and display selection
        spmemberno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String x = String.valueOf(spmemberno.getSelectedItem());
                // This identity test matches the prompt because the entry added to results and
                // this literal are the same interned string, and String.valueOf returns that same
                // object.
                if((x != "Select Reg No Of Member")) {
                    getdetailsaspercursor(x);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Replaces resultsofassign with the CHARGES value of every asigncharges row whose SN equals x
     * and shows it in lst2; with no match the list is empty. x goes into the SQL unquoted, so it
     * must be a plain number like the spinner's SN values.
     */
    public void getiddataofmember(String x)
    {
        resultsofassign.clear();

        //executing raw queries
        try {
            if (sampleDB == null) {
                sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            }
            Cursor cursor = sampleDB.rawQuery("SELECT CHARGES FROM asigncharges where SN = "+x, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String charge = cursor.getString(cursor.getColumnIndex("CHARGES"));
                      if(cursor.getCount()>0){
                          resultsofassign.add(charge);
                      }
                    } while (cursor.moveToNext());
                }
            }




            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_list_item_1,
                    resultsofassign
            );
            ListView lst2 = (ListView) findViewById(R.id.lst2);
            lst2.setAdapter(adapter);


        } catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }


    }

    /**
     * Removes every asigncharges row for reg, refreshes lst2 and shows "Data Saved". The save
     * handler calls this before any insert, so the toast appears before the new rows exist.
     * Nothing happens while the prompt is selected.
     */
    public void deletedata( String reg){
        if(!spmemberno.getSelectedItem().toString().equals("Select Reg No Of Member")) {

        try {
            sampleDB.execSQL("delete from asigncharges where SN = " + reg);
            getiddataofmember(spmemberno.getSelectedItem().toString());
            Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
        } catch (SQLiteException se) {
            txtinfo.setText( "Already Exist");
        } finally {
        }
    }
    }
    /**
     * Loads the member whose SN equals reg and keeps SN, Name, wing and acco in the COL_ fields.
     * It shows the last three in txtname, then refreshes the assigned charges list. Only the first
     * four selected columns are read. With no match nothing changes; SQL errors appear as a toast.
     */
    public void getdetailsaspercursor(String reg){
        try {

            String query = "SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM member   where SN = "+reg;

            if (sampleDB == null) {
                sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            }
            Cursor cursor = sampleDB.rawQuery(query, null);
            cursor.moveToFirst();




            if (cursor.getCount() > 0) {

                COL_SN = cursor.getInt(0);
                COL_NAME = cursor.getString(1);
                COL_WING = cursor.getString(2);
                COL_ACCO = cursor.getString(3);

                txtname.setText(COL_NAME + " \n: "+COL_WING+" : "+COL_ACCO);

       spmemberno = (Spinner) findViewById(R.id.spmemberno);
        if(!spmemberno.getSelectedItem().toString().equals("Select Reg No Of Member")) {
            getiddataofmember(spmemberno.getSelectedItem().toString());
        }
            }
        }catch (SQLiteException e){
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Hold the member most recently loaded by getdetailsaspercursor.
     */
    Integer COL_SN=0;
    String COL_NAME="Name";
    String COL_WING="wing";
    String COL_ACCO="acco";
    /**
     * Inserts one asigncharges row of reg, the charge name and 0, then refreshes lst2. The VALUES
     * list is positional, so it must match the table's column count and order. Any SQLiteException
     * is reported as "Already Exist".
     */
    public void adddata(String reg, String name){
        if(!spmemberno.getSelectedItem().toString().equals("Select Reg No Of Member")) {
            // the charge name is bound as a parameter
            String values = reg + ", ?, 0";
            try {
                sampleDB.execSQL("INSERT INTO asigncharges " + "Values (" + values + ");", new Object[]{name});
                getiddataofmember(spmemberno.getSelectedItem().toString()  );
            } catch (SQLiteException se) {
                txtinfo.setText("Already Exist");
            } finally {
            }
        }

    }
    /**
     * Filled by getdatalist and copied by MyCustomAdapter when the adapter is built, so later
     * additions here do not reach the adapter's rows.
     */
    ArrayList<chargelist> chargelistList = new ArrayList<chargelist>();
    /**
     * Spinner items: the prompt at index 0, then member SNs in query order.
     */
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<String> resultsofassign = new ArrayList<String>();
    /**
     * Shows each charge as a bracketed code and a checkbox, and writes checkbox clicks back into
     * the chargelist's selected flag. Rows come from this private copy, but getCount comes from
     * the list given to the superclass, so the two must keep the same length.
     */
    private class MyCustomAdapter extends ArrayAdapter<chargelist> {

        private ArrayList<chargelist> chargelistList=new ArrayList<chargelist>();

        public MyCustomAdapter(Context context, int textViewResourceId,
                               ArrayList<chargelist> chargelistList) {
            super(context, textViewResourceId, chargelistList);
            this.chargelistList = new ArrayList<chargelist>();
            this.chargelistList.addAll(chargelistList);
        }

        /**
         * Caches both child views in the row's tag, so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView code;
            CheckBox name;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.chargelist_info, null);

                holder = new ViewHolder();
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                // Attached once per inflated row. It reaches its item through the checkbox tag,
                // which getView resets on every bind, so a recycled row updates the item it
                // currently shows.
                holder.name.setOnClickListener( new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        chargelist chargelist = (chargelist) cb.getTag();
                        chargelist.setSelected(cb.isChecked());
                    }
                });
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            chargelist chargelist = chargelistList.get(position);
            holder.code.setText(" (" +  chargelist.getCode() + ")");
            holder.name.setText(chargelist.getName());
            // A recycled view keeps the previous row's check state, so the state is reset from the
            // model on each bind.
            holder.name.setChecked(chargelist.isSelected());
            holder.name.setTag(chargelist);

            return convertView;

        }

    }



}
