package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Lists cash entries between two dates with their count and sum, and exports them to .xls sheets
 * with jxl.
 */
public class querycash extends Activity {
    private static final String tableName = "cash";
    CustomListAdapterthree adapterlist;
    ListView lvList;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    TextView txtinfo, txtdate, txtdate2,txtwelcome , txttotal;
    String dateone , datetwo;
   	Integer cnt;
   	Double total;
	 String dbName = zcommon.commondatabase;

	Integer SN = 0;
	String Grp = "-";
	String Name = "-";
	String videbillnumber = "-";
	String by_ = "-";
	String Ch_No = "-";
	String Remark_Date = "-";
	String Amount = "-";
	String Remark = "-";
	 
	
	/**
	 * Replaced by arrays of the counted size on every load.
	 */
	String[] SNQ = new String[4];
	String[] GrpQ = new String[4];
	String[] NameQ = new String[4];
	String[] videbillnumberQ = new String[4];
	String[] by_Q = new String[4];
	String[] Ch_NoQ = new String[4];
	String[] Remark_DateQ = new String[4];
	String[] AmountQ = new String[4];
	String[] REMARKQ = new String[4];
	String[] totalx = new String[4];
	
	/**
	 * Output of getmembername; "-" when nothing matched.
	 */
	String Namex=null , wingx=null , accox=null ;

	
	SQLiteDatabase sampleDB = null;
	 

	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querycash);

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txttotal = (TextView) findViewById(R.id.txttotal);
		 
		 
		 lvList=(ListView)findViewById(R.id.lvList);

		Calendar now = Calendar.getInstance();
		 
		String formatteddate = new SimpleDateFormat("yyyy-MM-dd").format(now
				.getTime());
		String formatteddate2 = formatteddate;

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtdate.setText(formatteddate);
		txtdate2.setText(formatteddate2);
		// These overwrite today's date set just above, so the shown range comes from zcommon.
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);

		Button btnshow = (Button) findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					dateone=txtdate.getText().toString();
					datetwo=txtdate2.getText().toString();
					 
					// Cleared before each load; getdatafromtwodates allocates them again at the
					// counted size.
					SNQ=null;
					GrpQ=null;
					NameQ=null;
					videbillnumberQ=null;
					by_Q=null;
					Ch_NoQ=null;
					Remark_DateQ=null;
					AmountQ=null;
					REMARKQ=null;
					totalx=null;
					 
					getdatafromtwodates(dateone, datetwo); 
				}catch(Exception e){
					Toast.makeText(getApplicationContext(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

		 
		
		// The dialog starts at the current date in the default time zone, not at the date already
		// in the field.
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)); // Creates
																		// Dialog
																		// with
																		// Current
																		// date

		final Button inner_date = (Button) findViewById(R.id.btndatex);
		inner_date.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Non-cancelable, so only the dialog's own buttons close it.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					 // if on click then d dialog box is opened
					datePicker.show();
				} catch (Exception e) {

				}
			}
		});
		
		Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,
				datePickerListener2, c2.get(Calendar.YEAR),
				c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH)); // Creates
																		// Dialog
																		// with
																		// Current
																		// date

		final Button inner_date2 = (Button) findViewById(R.id.btndatex2);
		inner_date2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					 // if on click then d dialog box is opened
					datePicker2.show();
				} catch (Exception e) {

				}
			}
		});
		
		
		Button btnexcel = (Button) findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					// The name is set here and again inside the export so the message and the
					// written file name match.
					zcommon.xlsFile = "Cash_Receipt_Expenditure.xls";
					txtinfo.setText("Excel sheet stored in "+zcommon.MEMBERDATASUBDIRECTORY+"/"+zcommon.xlsFile);
					convercashdataintoexcel();
				}catch(Exception e){
					txtinfo.setText(e.toString());
				}
			}
		});
		
		Button btnexceltwo = (Button) findViewById(R.id.btnexceltwo);
		btnexceltwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					zcommon.xlsFile = "Cash_Serially.xls";
					txtinfo.setText("Excel sheet stored in "+zcommon.MEMBERDATASUBDIRECTORY+"/"+zcommon.xlsFile);
					convertransactiondataintoexcelsecond();
				}catch(Exception e){
					txtinfo.setText(e.toString());
				}
			}
		});
	 

	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			// DatePicker months are 0-based, hence the +1.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView tv01 = (TextView) findViewById(R.id.txtdate);
			// This is built as M/d/yyyy, parsed back with Date.parse and reformatted so month and
			// day get two digits. For example, month 3 day 7 becomes "-03-07", the form the
			// queries compare against.
			tv01.setText(month1 + "/" + day1 + "/" + year1);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String myTime = tv01.getText().toString();
			tv01.setText((sdf.format(Date.parse(myTime))));

		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView tv01 = (TextView) findViewById(R.id.txtdate2);
			tv01.setText(month1 + "/" + day1 + "/" + year1);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String myTime = tv01.getText().toString();
			tv01.setText((sdf.format(Date.parse(myTime))));

		}
	}; 
	
	 
	public void getdatafromtwodates(String date1, String date2) {
		try {
			  
			 
			txtinfo.setText("All Data as per Dates");
			// Opens the shared database named in zcommon, creating it if missing, in private mode.
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// The same two bound values go to the count, sum and row queries, so all three cover
			// the same rows.
			String[] dates = new String[] { String.valueOf(date1), String.valueOf(date2) };
			 
			// Dates are compared as text and both bounds are inclusive. Text order matches date
			// order only for zero-padded yyyy-MM-dd values, which is the format the pickers write.
			String query = "SELECT count(SN) FROM "+tableName+" where Remark_Date >= ? and Remark_Date <= ?";
			Cursor c = sampleDB.rawQuery(query, dates);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				setTitle("Total Data   " + cnt.toString());
			}
			
			// The arrays are sized from the count, and the row loop below reads exactly cnt rows.
			// The count and row queries must keep identical WHERE clauses.
			SNQ = new String[ cnt];
			GrpQ = new String[ cnt];
			NameQ = new String[ cnt];
			videbillnumberQ = new String[ cnt];
			by_Q = new String[ cnt];
			Ch_NoQ = new String[ cnt];
			Remark_DateQ = new String[ cnt];
			AmountQ = new String[ cnt];
			REMARKQ = new String[ cnt]; 
			total=0.0;
			String query1 = "SELECT sum(Amount) FROM "+tableName+" where Remark_Date >= ? and Remark_Date <= ?";
			Cursor c1 = sampleDB.rawQuery(query1, dates);
			if (c1 != null) {
				c1.moveToFirst();
				total = c1.getDouble(0);
			 
				txttotal.setText(total.toString());
			}
			
			
			query = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "+tableName+" where Remark_Date >= ? and Remark_Date <= ?";

			c = sampleDB.rawQuery(query, dates);
			if (c != null && c.moveToFirst()) {

				// reads as many rows as the count query reported
				for (int i = 0; i < cnt; i++) {
					SNQ[i]  =c.getString(c.getColumnIndex("SN"));
					// The list text is the raw Grp and Name columns joined by " : ". The exports
					// show the looked-up name instead.
					GrpQ[i]  =c.getString(c.getColumnIndex("Grp")) + " : "  +c.getString(c.getColumnIndex("Name"));;
					NameQ[i]  =c.getString(c.getColumnIndex("Name"));
					videbillnumberQ[i]  =c.getString(c.getColumnIndex("videbillnumber"));;
					by_Q[i]  =c.getString(c.getColumnIndex("by_"));;
					Ch_NoQ[i]  =c.getString(c.getColumnIndex("Ch_No"));;
					Remark_Date=c.getString(c.getColumnIndex("Remark_Date"));;
					AmountQ[i]  =c.getString(c.getColumnIndex("Amount")); 
					c.moveToNext();
				}
 
			}
			
			// The adapter gets the SN, "Grp : Name" and Amount arrays. They share indices, so list
			// position i matches SNQ[i].
			adapterlist = new CustomListAdapterthree(this, SNQ,  GrpQ, AmountQ);
			lvList=(ListView)findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);

			// The listener reads the SNQ field at click time, so it follows the latest load.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View v, int position, long id)
				{
				    Bundle bundle = new Bundle();
				    // Passes the clicked row's SN to cashdetail under the key "SN".
				    bundle.putString("SN", SNQ[position].toString());
  					Intent intent = new Intent(querycash.this, cashdetail.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}); 
			
			
			 
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
 
	}


	/**
	 * Counts every row in the table with no date filter and shows the count in the title.
	 */
	public void getcount() {
		 
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		String query = "SELECT count(SN) FROM "+tableName;

		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data   " + cnt.toString());

		}

	}
	

	/**
	 * Same count as the first query in getdatafromtwodates.
	 */
	public void getcountfromtwodates(String date1, String date2) {
		 
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM "+tableName+" where Remark_Date >= ? and Remark_Date <= ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(date1), String.valueOf(date2) });
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}
	}
	
	/**
	 * Sums Amount over the inclusive date range and shows it in txttotal.
	 */
	public void gettotaltwodates(String date1, String date2) {
		total=0.0;
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT sum(Amount) FROM "+tableName+" where Remark_Date >= ? and Remark_Date <= ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(date1), String.valueOf(date2) });
		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
		 
			txttotal.setText(total.toString());
		}
	} 
	
	 
	
	/**
	 * Exports the date range grouped by Remark, with a subtotal per group and a grand total, to
	 * Cash_Receipt_Expenditure.xls.
	 */
	public void convercashdataintoexcel() 
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		try{
			 
			Environment.getExternalStorageDirectory();
			zcommon.xlsFile = "Cash_Receipt_Expenditure.xls";
			File extStore = new File(zcommon.MEMBERDATASUBDIRECTORY);
			if (!extStore.isDirectory()) {
				extStore.mkdirs();
			}
			File file = new File(extStore, zcommon.xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
		    WritableWorkbook workbook;
			
				 // createWorkbook starts a new file, so each export replaces the earlier file of
				 // the same name.
				 workbook = Workbook.createWorkbook(file,
						wbSettings);
				WritableSheet sheet = workbook.createSheet("Transaction", 0);
				sheet.addCell(new Label(0, 0, "SN"));
				sheet.addCell(new Label(1, 0, "Name"));
				sheet.addCell(new Label(2, 0, "MainHead"));
				sheet.addCell(new Label(3, 0, "SubHead"));
				sheet.addCell(new Label(4, 0, "By"));
				sheet.addCell(new Label(5, 0, "ChequeNo"));
				sheet.addCell(new Label(6, 0, "Date"));
				sheet.addCell(new Label(7, 0, "Amount"));
				sheet.addCell(new Label(8, 0, "Remark")); 
				String REMARK="1";
 				 
				Cursor c=null;
		 
					
					try
					{
						dateone=txtdate.getText().toString();
						datetwo=txtdate2.getText().toString();
						// Sorting by Remark first keeps rows with the same Remark together. The
						// subtotal logic below closes a group whenever Remark differs from the
						// previous row, so any other leading sort key would split groups and print
						// extra subtotals.
						String query2 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc ";
					c = sampleDB.rawQuery(query2, new String[] { dateone, datetwo });
					Double total=0.0 , grandtotal=0.0;
					  
					// Row 0 holds the header, so data starts at row 1. Inside a group each row
					// moves down by one. On a group change the subtotal goes one row below the
					// last entry and the next entry lands three rows below it. For example, last
					// entry at 2, "Total" at 3, row 4 blank, next group at 5.
					int i = 1;
					if (c != null ) {
						if (c.moveToFirst()) {
							do {
								String SN = c.getString(c.getColumnIndex("SN"));
								String Grp = c.getString(c.getColumnIndex("Grp"));
								String NameX = c.getString(c.getColumnIndex("Name"));
								// Android cursor column lookup ignores case, so "REMARK" finds the
								// selected Remark column.
								String REMARKx = c.getString(c.getColumnIndex("REMARK"));
								 // The Name column is parsed as an int and looked up as an SN. A
								 // non-numeric value throws NumberFormatException, which none of
								 // this method's catch blocks handle. It ends the export before
								 // the workbook is written and reaches the button's catch.
								 getmembername(Grp,  Integer.parseInt(NameX));
								 // getmembername returns its results through the Namex, wingx and
								 // accox fields. Read them right after each call, before the next
								 // row overwrites them.
								 String Name =Namex;
								 String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
								 String by = c.getString(c.getColumnIndex("by_"));
								 String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
								 String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
								 String Amount = c.getString(c.getColumnIndex("Amount"));
								 String RemarkValue = c.getString(c.getColumnIndex("REMARK")); 
								 
								 if (Namex == null ){
									 Namex="-";
								 }
								
								 // a change of remark closes the previous group with its total
								 if(REMARK.equalsIgnoreCase(REMARKx)){
									 i=i+1;
								 }else{
									 if(c.getPosition()!=0){
										 sheet.addCell(new Label(0, i+1, ""));
										 sheet.addCell(new Label(1, i+1, ""));
										 sheet.addCell(new Label(2, i+1, ""));
										 sheet.addCell(new Label(3, i+1, ""));
										 sheet.addCell(new Label(4, i+1, ""));
										 sheet.addCell(new Label(5, i+1, ""));
										 sheet.addCell(new Label(6, i+1, "Total"));
										 sheet.addCell(new Label(7, i+1, String.valueOf(total)));
										 sheet.addCell(new Label(8, i+1, "")); 
									i=i+3;
									total=0.0;
									 }
								 }
								 
								 
								 sheet.addCell(new Label(0, i, String.valueOf(SN)));
								 sheet.addCell(new Label(1, i, Name));
								 sheet.addCell(new Label(2, i, Grp));
								 sheet.addCell(new Label(3, i, videbillnumber));
								 sheet.addCell(new Label(4, i, by));
								 sheet.addCell(new Label(5, i, Ch_No));
								 sheet.addCell(new Label(6, i, Remark_Date));
								 sheet.addCell(new Label(7, i, Amount));
								 sheet.addCell(new Label(8, i, RemarkValue)); 
								 // Amount must parse as a number. It feeds both the group total
								 // and the grand total.
								 total=total + Double.parseDouble(Amount);
								 grandtotal=grandtotal + Double.parseDouble(Amount);
								 
								 
								// After the last row, the open group gets its subtotal one row
								// below it, and the grand total goes two rows below that.
								if (!c.moveToNext()) {
									 sheet.addCell(new Label(0, i+1, ""));
									 sheet.addCell(new Label(1, i+1, ""));
									 sheet.addCell(new Label(2, i+1, ""));
									 sheet.addCell(new Label(3, i+1, ""));
									 sheet.addCell(new Label(4, i+1, ""));
									 sheet.addCell(new Label(5, i+1, ""));
									 sheet.addCell(new Label(6, i+1, "Total"));
									 sheet.addCell(new Label(7, i+1, String.valueOf(total)));
									 sheet.addCell(new Label(8, i+1, "")); 
									 sheet.addCell(new Label(6, i+3, "Grand Total"));
									 sheet.addCell(new Label(7, i+3, String.valueOf(grandtotal)));
								break;
								}
								// This is updated only after the row is written, so the comparison
								// above always sees the previous row's Remark. The seed "1" makes
								// the first row count as a change unless its Remark is literally
								// 1. It is at position 0 then, so no subtotal is printed for it.
								REMARK=REMARKx;
								
							} while (true);
 
						}
					} 
							
					 
				} catch (SQLiteException se) {
					// the rows written so far are still saved
				}
				 
			    c.close();
			    // jxl puts the sheet on disk only at write(), and close() must follow to finish
			    // the file.
			    workbook.write();
			    workbook.close();

				Toast.makeText(getApplication(),
						"Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY+"/"+zcommon.xlsFile, Toast.LENGTH_SHORT).show();
				 

				// Create a file object for the xls
				File excelfile2 = new File(zcommon.MEMBERDATASUBDIRECTORY + "/"
						+ zcommon.xlsFile);
			   
				 Intent intent = new Intent(Intent.ACTION_VIEW);
		         // Opens the written file in whatever app handles the Excel MIME type.
		         intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
		          startActivity(intent);

			 
		} catch (SQLiteException se) {
			// export abandoned
		} catch (WriteException e) {
			// export abandoned
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
		 
	}	

	
	/**
	 * Exports the date range in SN order, with a RECEIPT or EXPENDITURE label per row and a grand
	 * total, to Cash_Serially.xls.
	 */
	public void convertransactiondataintoexcelsecond() 
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		try{
			 
			Environment.getExternalStorageDirectory();
			zcommon.xlsFile = "Cash_Serially.xls";
			File extStore = new File(zcommon.MEMBERDATASUBDIRECTORY);
			if (!extStore.isDirectory()) {
				extStore.mkdirs();
			}
			File file = new File(extStore, zcommon.xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
		    WritableWorkbook workbook;
			
				 workbook = Workbook.createWorkbook(file,
						wbSettings);
				WritableSheet sheet = workbook.createSheet("Transaction", 0);
				sheet.addCell(new Label(0, 0, "TransactionSerial"));
				sheet.addCell(new Label(1, 0, "Date"));
				sheet.addCell(new Label(2, 0, "Name"));
				sheet.addCell(new Label(3, 0, "MainHead"));
				sheet.addCell(new Label(4, 0, "SubHead"));
				sheet.addCell(new Label(5, 0, "By"));
				sheet.addCell(new Label(6, 0, "ChequeNo"));
				sheet.addCell(new Label(7, 0, "Amount"));
				sheet.addCell(new Label(8, 0, "Remark")); 
				String REMARK="1";
 				 
				Cursor c=null;
		 
					
					try
					{
						dateone=txtdate.getText().toString();
						datetwo=txtdate2.getText().toString();
						// SQLite identifiers ignore case, so "sn" orders by the SN column.
						String query2 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by sn asc ";
					c = sampleDB.rawQuery(query2, new String[] { dateone, datetwo });
					Double grandtotal=0.0;
					  
					// Starting at 0 and stepping by 2 puts data on rows 2, 4, 6 and so on, leaving
					// row 1 and every other row blank. The grand total goes two rows below the
					// last entry.
					int i = 0;
					if (c != null ) {
						if (c.moveToFirst()) {
							do {
								 
								String SN = c.getString(c.getColumnIndex("SN"));
								String Grp = c.getString(c.getColumnIndex("Grp"));
								String NameX = c.getString(c.getColumnIndex("Name"));
								String REMARKx = c.getString(c.getColumnIndex("REMARK"));
								
								if (c.getPosition() == 0) {
									REMARK=REMARKx ;}
								 getmembername(Grp,  Integer.parseInt(NameX));
								 String Name =Namex;
								 String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
								 String by = c.getString(c.getColumnIndex("by_"));
								 String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
								 String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
								 String Amount = c.getString(c.getColumnIndex("Amount"));
								  
								 if (Namex == null ){
									 Namex="-";
								 }
								
								 if(REMARK.equalsIgnoreCase(REMARKx)){
								 }
								 i=i+2;
 
								 // The sign of Amount decides the label: negative is EXPENDITURE,
								 // zero or positive is RECEIPT. It fills the Remark column in
								 // place of the stored Remark.
								 String subhead="RECEIPT";
								 if (Double.parseDouble(Amount) < 0){
									 subhead="EXPENDITURE"; }
								 
																 
								   
								 sheet.addCell(new Label(0, i, SN));
								 sheet.addCell(new Label(1, i, Remark_Date)); 
								 sheet.addCell(new Label(2, i, Name));
								 sheet.addCell(new Label(3, i, Grp));
								 sheet.addCell(new Label(4, i, videbillnumber));
								 sheet.addCell(new Label(5, i, by));
								 sheet.addCell(new Label(6, i, Ch_No)); 
								 sheet.addCell(new Label(7, i, Amount));
								 sheet.addCell(new Label(8, i, subhead ));
								 grandtotal=grandtotal + Double.parseDouble(Amount);
								 
								if (!c.moveToNext() ) {
									 sheet.addCell(new Label(6, i+2, "Grand Total"));
									 sheet.addCell(new Label(7, i+2, String.valueOf(grandtotal)));
								 
								break;
								}
								REMARK=REMARKx; 
							} while (true);
 
						}
					} 
							
					 
				} catch (SQLiteException se) {
					// the rows written so far are still saved
				}
				 
			    c.close();
			    workbook.write();
			    workbook.close();

				Toast.makeText(getApplication(),
						"Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
				 

				// Create a file object for the xls
				File excelfile2 = new File(zcommon.MEMBERDATASUBDIRECTORY );
			   
				 Intent intent = new Intent(Intent.ACTION_VIEW);
		         intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
		          startActivity(intent);

			 
		} catch (SQLiteException se) {
			// export abandoned
		} catch (WriteException e) {
			// export abandoned
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
		 
	}	
	
	
 
	public void convercashdataintoexcelwithouttotal() 
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		try{
			 
			Environment.getExternalStorageDirectory();
			// The file and sheet take the table name, so this writes cash.xls.
			zcommon.xlsFile = tableName+".xls";
			File extStore = new File(zcommon.MEMBERDATASUBDIRECTORY);
			if (!extStore.isDirectory()) {
				extStore.mkdirs();
			}
			File file = new File(extStore, zcommon.xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
		    WritableWorkbook workbook;
			
				 workbook = Workbook.createWorkbook(file,
						wbSettings);
				WritableSheet sheet = workbook.createSheet(tableName, 0);
				sheet.addCell(new Label(0, 0, "SN"));
				sheet.addCell(new Label(1, 0, "Group"));
				sheet.addCell(new Label(2, 0, "Name"));
				sheet.addCell(new Label(3, 0, "Property"));
				sheet.addCell(new Label(4, 0, "Property_No"));
				sheet.addCell(new Label(5, 0, "VideBillNo"));
				sheet.addCell(new Label(6, 0, "By"));
				sheet.addCell(new Label(7, 0, "ChequeNo"));
				sheet.addCell(new Label(8, 0, "Date"));
				sheet.addCell(new Label(9, 0, "Amount"));
				sheet.addCell(new Label(10, 0, "Remark"));
				String REMARK="1";
 				 
				Cursor c=null;
		 
					
					try
					{
						dateone=txtdate.getText().toString();
						datetwo=txtdate2.getText().toString();
						String query2 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";
					    c = sampleDB.rawQuery(query2, new String[] { dateone, datetwo });
					Double total=0.0;
					  
					// Spacing is the same as in the serial export, with data on every second row
					// from row 2. The grand total sits four rows below the last entry.
					int i = 0;
					if (c != null ) {
						if (c.moveToFirst()) {
							do {
								String SN = c.getString(c.getColumnIndex("SN"));
								String Grp = c.getString(c.getColumnIndex("Grp"));
								String NameX = c.getString(c.getColumnIndex("Name"));
								String REMARKx = "-";
								 if(c.getPosition()==0){ REMARK=NameX;}
								 getmembername(Grp,  Integer.parseInt(NameX));
								 String Name =Namex;
								 String wing =wingx;
								 String acco =accox;
								 String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
								 String by = c.getString(c.getColumnIndex("by_"));
								 String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
								 String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
								 String Amount = c.getString(c.getColumnIndex("Amount")); 
								 
								 if (Namex == null ){
									 Namex="-";
								 }
								 
								if (REMARK.equalsIgnoreCase(NameX)) {
								 }
								i=i+2;
								 
								 // An empty wing or acco shows as "-". getmembername already gives
								 // "-" when no member or nonmember row is found.
								 if(wing.equalsIgnoreCase("") ){
									 wing="-";
								 }
								 if(acco.equalsIgnoreCase("") ){
									 acco="-";
								 }
								 
								 sheet.addCell(new Label(0, i, SN));
								 sheet.addCell(new Label(1, i, Grp));
								 sheet.addCell(new Label(2, i, Name));
								 sheet.addCell(new Label(3, i, wing));
								 sheet.addCell(new Label(4, i, acco));
								 sheet.addCell(new Label(5, i, videbillnumber));
								 sheet.addCell(new Label(6, i, by));
								 sheet.addCell(new Label(7, i, Ch_No)); 
								 sheet.addCell(new Label(8, i, Remark_Date));
								 sheet.addCell(new Label(9, i, Amount));
								 sheet.addCell(new Label(10, i, REMARKx));
								 total=total + Double.parseDouble(Amount);
								 
								REMARK=NameX;
								if (!c.moveToNext()) {
									
									 sheet.addCell(new Label(8, i+4, "Grand Total"));
									 sheet.addCell(new Label(9, i+4, String.valueOf(total)));
									
								break;
								}
								
							} while (true);
 
						}
					} 
							
					 
				} catch (SQLiteException se) {
					// the rows written so far are still saved
				}
				 
			    c.close();
			    workbook.write();
			    workbook.close();

				Toast.makeText(getApplication(),
						"Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
				 

				// Create a file object for the xls
				File excelfile2 = new File(zcommon.MEMBERDATASUBDIRECTORY );
			   
				 Intent intent = new Intent(Intent.ACTION_VIEW);
		         intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
		          startActivity(intent);

			 
		} catch (SQLiteException se) {
			// export abandoned
		} catch (WriteException e) {
			// export abandoned
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
		 
	}		
	
	

	public void converbankdataintoexcelwithouttotal() 
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		try{
			 
			Environment.getExternalStorageDirectory();
			// Same layout and query as the export above; only the file and sheet names differ.
			zcommon.xlsFile = "bank.xls";
			File extStore = new File(zcommon.MEMBERDATASUBDIRECTORY);
			if (!extStore.isDirectory()) {
				extStore.mkdirs();
			}
			File file = new File(extStore, zcommon.xlsFile);
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
		    WritableWorkbook workbook;
			
				 workbook = Workbook.createWorkbook(file,
						wbSettings);
				WritableSheet sheet = workbook.createSheet("bank", 0);
				sheet.addCell(new Label(0, 0, "SN"));
				sheet.addCell(new Label(1, 0, "Group"));
				sheet.addCell(new Label(2, 0, "Name"));
				sheet.addCell(new Label(3, 0, "Property"));
				sheet.addCell(new Label(4, 0, "Property_No"));
				sheet.addCell(new Label(5, 0, "VideBillNo"));
				sheet.addCell(new Label(6, 0, "By"));
				sheet.addCell(new Label(7, 0, "ChequeNo"));
				sheet.addCell(new Label(8, 0, "Date"));
				sheet.addCell(new Label(9, 0, "Amount"));
				sheet.addCell(new Label(10, 0, "Remark"));
				String REMARK="1";
 				 
				Cursor c=null;
		 
					
					try
					{
						dateone=txtdate.getText().toString();
						datetwo=txtdate2.getText().toString();
						String query2 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";
					    c = sampleDB.rawQuery(query2, new String[] { dateone, datetwo });
					Double total=0.0;
					  
					int i = 0;
					if (c != null ) {
						if (c.moveToFirst()) {
							do {
								String SN = c.getString(c.getColumnIndex("SN"));
								String Grp = c.getString(c.getColumnIndex("Grp"));
								String NameX = c.getString(c.getColumnIndex("Name"));
								String REMARKx = "-";
								 if(c.getPosition()==0){ REMARK=NameX;}
								 getmembername(Grp,  Integer.parseInt(NameX));
								 String Name =Namex;
								 String wing =wingx;
								 String acco =accox;
								 String videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
								 String by = c.getString(c.getColumnIndex("by_"));
								 String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
								 String Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
								 String Amount = c.getString(c.getColumnIndex("Amount")); 
								 
								 if (Namex == null ){
									 Namex="-";
								 }
								 
								if (REMARK.equalsIgnoreCase(NameX)) {
								 }
								i=i+2;
								 
								 if(wing.equalsIgnoreCase("") ){
									 wing="-";
								 }
								 if(acco.equalsIgnoreCase("") ){
									 acco="-";
								 }
								 
								 sheet.addCell(new Label(0, i, SN));
								 sheet.addCell(new Label(1, i, Grp));
								 sheet.addCell(new Label(2, i, Name));
								 sheet.addCell(new Label(3, i, wing));
								 sheet.addCell(new Label(4, i, acco));
								 sheet.addCell(new Label(5, i, videbillnumber));
								 sheet.addCell(new Label(6, i, by));
								 sheet.addCell(new Label(7, i, Ch_No)); 
								 sheet.addCell(new Label(8, i, Remark_Date));
								 sheet.addCell(new Label(9, i, Amount));
								 sheet.addCell(new Label(10, i, REMARKx));
								 total=total + Double.parseDouble(Amount);
								 
								REMARK=NameX;
								if (!c.moveToNext()) {
									
									 sheet.addCell(new Label(8, i+4, "Grand Total"));
									 sheet.addCell(new Label(9, i+4, String.valueOf(total)));
									
								break;
								}
								
							} while (true);
 
						}
					} 
							
					 
				} catch (SQLiteException se) {
					// the rows written so far are still saved
				}
				 
			    c.close();
			    workbook.write();
			    workbook.close();

				Toast.makeText(getApplication(),
						"Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
 
				File excelfile2 = new File(zcommon.MEMBERDATASUBDIRECTORY );
			   
				 Intent intent = new Intent(Intent.ACTION_VIEW);
		         intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
		          startActivity(intent);

			 
		} catch (SQLiteException se) {
			// export abandoned
		} catch (WriteException e) {
			// export abandoned
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
		 
	}		
	  
	/**
	 * Looks up Name, wing and acco by SN in member or nonmember, chosen by Grp and matched
	 * ignoring case. The results land in Namex, wingx and accox. These are reset to "-" first so a
	 * missing row or another Grp value does not carry over the previous row's values.
	 */
	public void getmembername(String Grp, Integer SN) {
		Namex = "-";
		wingx="-";
		accox="-";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				   
		if (Grp.equalsIgnoreCase("member")){	
 			// SN is an Integer, so the concatenated text is a number.
 			Cursor cx = sampleDB.rawQuery("SELECT Name,wing,acco FROM member where SN = "+SN, null);
		    if (cx != null && cx.moveToFirst()) {
			    Namex = cx.getString(cx.getColumnIndex("Name"));
			     	wingx = cx.getString(cx.getColumnIndex("wing"));
					accox = cx.getString(cx.getColumnIndex("acco"));
											
			}
			cx.close();
		} else	if (Grp.equalsIgnoreCase("Non Member")){	
			Cursor cx = sampleDB.rawQuery("SELECT Name,wing,acco FROM nonmember where SN = "+SN, null);
			    if (cx != null && cx.moveToFirst()) {
					   Namex = cx.getString(cx.getColumnIndex("Name"));
					   	wingx = cx.getString(cx.getColumnIndex("wing"));
						accox = cx.getString(cx.getColumnIndex("acco"));
							 	 
			}
			cx.close();
		}
	}

 
}
