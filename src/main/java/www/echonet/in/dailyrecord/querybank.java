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
 * Lists bank rows between two dates and exports them to .xls sheets in
 * zcommon.MEMBERDATASUBDIRECTORY.
 */
public class querybank extends Activity
{
	ListView lvList;
	CustomListAdapterthree adapterlist;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	
	
	TextView txttotal;
	TextView txtdate;
	TextView txtdate2;
	/**
	 * These hold the outputs of getmembername, and the export loops read them after each call.
	 */
	String Namex = null;
	String wingx = null;
	String accox = null;
	
	
	String dbName = zcommon.commondatabase;
	private static final String tableName = "bank";
	TextView txtinfo;
	TextView txtwelcome;
	
	
		Integer SN=0;
		String Grp="-";
		String Name="-";
		String videbillnumber="-";
		String by_ = "-";
		String Ch_No = "-";
		String Remark_Date = "-";
		String Amount="-";
		String Remark = "-";
		
		String[] SNQ = new String[4];
		String[] GrpQ = new String[4];
		String[] NameQ = new String[4];
		String[] videbillnumberQ = new String[4];
		String[] by_Q = new String[4];
		String[] Ch_NoQ = new String[4];
		String[] Remark_DateQ = new String[4];
		String[] AmountQ = new String[4];
		
		String[] REMARKQ = new String[4];
		
		Integer cnt;
		Double total;
		String[] totalx = new String[4];
	String dateone;	
	String datetwo;	
	
	SQLiteDatabase sampleDB = null;

	
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querybank);
		

		txtdate = (TextView)findViewById(R.id.txtdate);
		txtdate2 = (TextView)findViewById(R.id.txtdate2);		
		txtinfo = (TextView)findViewById(R.id.txtinfo);
		
		txtwelcome = (TextView)findViewById(R.id.txtwelcome);
		
		txttotal = (TextView)findViewById(R.id.txttotal);
		lvList= (ListView)findViewById(R.id.lvList);
		
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());	
		
		txtdate = (TextView)findViewById(R.id.txtdate);
		txtdate2 = (TextView)findViewById(R.id.txtdate2);
		
		txtdate.setText(formattedDate);
		txtdate2.setText(formattedDate);
		
		// The shared zcommon dates replace today's date, which was set just above.
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);
		
		Button btnshow = (Button)findViewById(R.id.btnshow);

		btnshow.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { 
		
		
				try
				{
					dateone = txtdate.getText().toString() ;
				    datetwo = txtdate2.getText().toString() ;	


					// The arrays are dropped here and rebuilt in getdatafromtwodates at the size
					// of the new date range.
					SNQ = null;
					GrpQ = null;
					NameQ = null;
					videbillnumberQ = null;
					by_Q = null;
					Ch_NoQ = null;
					Remark_DateQ = null;
					AmountQ = null;
					REMARKQ = null;
					totalx = null;
					
					getdatafromtwodates(dateone,datetwo);
				} 
				catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			}});		

		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		final int mYear = calendar.get(Calendar.YEAR);
		final int mMonth = calendar.get(Calendar.MONTH);
		final int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		// The picker opens on the current date, not on the date shown in the text field.
		final DatePickerDialog datePicker = new DatePickerDialog(querybank.this, datePickerListener, mYear, mMonth,mDay);
   		Button btndatex = (Button)findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { 
		
			
			try
			{
  				// The dialog cannot be dismissed by touching outside it, so a date must be chosen
  				// or the dialog's own buttons used.
  				datePicker.setCancelable(false);
				datePicker.setTitle("Select the date");
				datePicker.show(); 

			} catch (Exception e) {	}
		}});		
		
		
		
		Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
		final int mYear2 = calendar2.get(Calendar.YEAR);
		final int mMonth2 = calendar2.get(Calendar.MONTH);
		final int mDay2 = calendar2.get(Calendar.DAY_OF_MONTH);
		final DatePickerDialog datePicker2 = new DatePickerDialog(querybank.this, datePickerListener2, mYear2, mMonth2,mDay2);
   		Button btndatex2 = (Button)findViewById(R.id.btndatex2);
		btndatex2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { 
		
			
			try
			{
  				datePicker2.setCancelable(false);
				datePicker2.setTitle("Select the date");
				datePicker2.show(); 

			} catch (Exception e) {	}
		}});		
		

		
		
   		Button btnexcel = (Button)findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { try
		{
			// The file name is set before the message so the message shows it. The export method
			// sets the same name again.
			zcommon.xlsFile="Bank_Receipt_Expenditure.xls";
			txtinfo.setText("Excel sheet stored in " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile);
			converbankdataintoexcelwithouttotal();

		} catch (Exception e) {	txtinfo.setText(e.toString()); }
		}

		});		
		
   		Button btnexceltwo = (Button)findViewById(R.id.btnexceltwo);
		btnexceltwo.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { try
		{
			zcommon.xlsFile="Bank_Serially.xls";
			txtinfo.setText("Excel sheet stored in " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile);
			convertransactiondataintoexcelsecond();
			txtinfo.setText("Excel sheet stored in " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile);

		} catch (Exception e) {	txtinfo.setText(e.toString()); }
		}

		});		
		
		
} // onCreate end



public void getdatafromtwodates(String adate, String adate2)
{
	try
	{
		txtinfo.setText("All Data as per Dates");
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// Dates are compared as text, so the bounds only work in yyyy-MM-dd form, where text order
		// matches date order. Both bounds are inclusive.
		String countQuery = "SELECT count(SN) FROM bank where Remark_Date >= ? and Remark_Date <= ?" ;
		Cursor mcursor = sampleDB.rawQuery(countQuery, new String[] { String.valueOf(adate), String.valueOf(adate2) });
		if (mcursor != null)
		{
			mcursor.moveToFirst();
			cnt = mcursor.getInt(0);
			this.setTitle("Total Data   " + cnt.toString());
		}
		
		
			// The arrays are sized from the count query. The fill loop below reads exactly cnt
			// rows, so the select must return the same rows as the count. A count of 0 gives empty
			// arrays and an empty list.
			SNQ = new String[cnt];
			GrpQ = new String[cnt];
			NameQ = new String[cnt];
			videbillnumberQ = new String[cnt];
			by_Q = new String[cnt];
			Ch_NoQ = new String[cnt];
			Remark_DateQ = new String[cnt];
			AmountQ = new String[cnt];
			REMARKQ = new String[cnt];
		
		total =0.0;
		String countQuery1 = "SELECT sum(Amount) FROM bank where Remark_Date >= ? and Remark_Date <= ?"  ;
		  Cursor mcursor32 = sampleDB.rawQuery(countQuery1, new String[] { String.valueOf(adate), String.valueOf(adate2) });
		  
		  	
		if (mcursor32 != null)
		{
			mcursor32.moveToFirst();
			total = mcursor32.getDouble(0);

		    txttotal.setText(total.toString());			
		}

				
        String selectQuery= "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?" ;

		Cursor   c = sampleDB.rawQuery(selectQuery, new String[] { String.valueOf(adate), String.valueOf(adate2) });
		
		
        if (c != null ) {
            if  (c.moveToFirst()) {
				for(Integer it=0;it<cnt;it++)
				{

					SNQ[it]=c.getString(c.getColumnIndex("SN"));
					// GrpQ holds the display label "Grp : Name". NameQ keeps the raw Name.
					GrpQ[it]=c.getString(c.getColumnIndex("Grp")) + " : " +  c.getString(c.getColumnIndex("Name")) ;
					NameQ[it]=c.getString(c.getColumnIndex("Name"));
					videbillnumberQ[it]=c.getString(c.getColumnIndex("videbillnumber"));
					by_Q[it]=c.getString(c.getColumnIndex("by_"));
					Ch_NoQ[it]=c.getString(c.getColumnIndex("Ch_No"));
					Remark_Date=c.getString(c.getColumnIndex("Remark_Date"));
					AmountQ[it]=c.getString(c.getColumnIndex("Amount"));

					c.moveToNext();
				}

            }
        }
		
				
	 // The adapter shows SN, the group label and the amount. List position indexes straight into
	 // these arrays.
	 adapterlist = new CustomListAdapterthree(this,SNQ,GrpQ,AmountQ);  
	 lvList= (ListView)findViewById(R.id.lvList);	 
	 lvList.setAdapter(adapterlist);



	 lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
	 public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
				Intent intent;
				Bundle basket;
								
				basket = new Bundle();
				// The SN of the tapped row is passed to bankdetail under the key "SN".
				basket.putString("SN",SNQ[(int) position].toString());

				
				intent = new Intent(querybank.this, bankdetail.class); 
				intent.putExtras(basket);
				startActivity(intent);
			 }});			
		
	} catch (SQLiteException e) {
		txtinfo.setText(e.getMessage());

	}
	
}


/**
 * Sets the title to the row count of the whole bank table.
 */
public void getcount()
{
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	String countQuery = "SELECT count(SN) FROM bank";
	Cursor mcursor = sampleDB.rawQuery(countQuery, null);
	if (mcursor != null)
	{
		mcursor.moveToFirst();
		cnt = mcursor.getInt(0);
		this.setTitle("Total Data   " + cnt.toString());
	}
}

/**
 * Same as getcount, limited to the inclusive date range.
 */
public void getcountfromtwodates(String adate, String adate2)
{
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	String countQuery = "SELECT count(SN) FROM bank where Remark_Date >= ? and Remark_Date <= ?" ;
	Cursor mcursor = sampleDB.rawQuery(countQuery, new String[] { String.valueOf(adate), String.valueOf(adate2) });
	if (mcursor != null)
	{
		mcursor.moveToFirst();
		cnt = mcursor.getInt(0);
		this.setTitle("Total Data   " + cnt.toString());
	}
}


/**
 * Shows the sum of Amount over the inclusive date range in txttotal.
 */
public void gettotaltwodates(String adate, String adate2)
{
	total =0.0;
					sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					String countQuery = "SELECT sum(Amount) FROM bank where Remark_Date >= ? and Remark_Date <= ?"  ;
					Cursor mcursor = sampleDB.rawQuery(countQuery, new String[] { String.valueOf(adate), String.valueOf(adate2) });
					if (mcursor != null)
					{
						mcursor.moveToFirst();
						total = mcursor.getDouble(0);
						txttotal.setText(total.toString());
	}
}



/**
 * Export with one Total row per run of equal Name, plus a Grand Total. The sheet is named after
 * the bank table.
 */
public void converbankdataintoexcel()
{


		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);


        Environment.getExternalStorageDirectory();

  		 zcommon.xlsFile="bank.xls";

    	// The directory is created on first export so createWorkbook has a parent to write into.
    	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory())
			{ directory.mkdirs(); }


		try {

			  File file = new File(directory, zcommon.xlsFile);
			  WorkbookSettings wbSettings = new WorkbookSettings();
			  wbSettings.setLocale(new Locale("en", "EN"));

			  WritableWorkbook workbook;
			  workbook = Workbook.createWorkbook(file, wbSettings);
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

 			  Cursor c = null;

			try {
								
				dateone = txtdate.getText().toString() ;
			    datetwo = txtdate2.getText().toString() ;				
				String selectQuery = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc " ;
			    c = sampleDB.rawQuery(selectQuery, new String[] { dateone, datetwo });
 							
			
  		        int k=0;
  		        Double total = 0.0;
  		        Double gtotal = 0.0;
  		        String nnn = "1";
  		        String Acco;
  		        String PropertyNo;
  		        
  		        
			  if (c != null ) 
			  {
				 if  (c.moveToFirst()) 
				 {
				do {
  					 String asn = c.getString(c.getColumnIndex("SN"));						 
  					 String agrp = c.getString(c.getColumnIndex("Grp"));						 							 
					 String apro = c.getString(c.getColumnIndex("Name"));

					 // Seeding nnn with the first Name keeps the first row from closing a run that
					 // has no rows yet.
					 if (c.getPosition()==0)
					 {nnn=apro;}

					 String aname = "";		
					 // Name holds the SN of a member or nonmember row. A Name that does not parse
					 // as an integer throws NumberFormatException, which none of the catch clauses
					 // in this method handle.
					 getmembername(agrp,Integer.parseInt(apro));
					 
							aname = Namex;
  					 Acco = accox ;		
					 PropertyNo = wingx;
					 
					 
		 		     String avideno = c.getString(c.getColumnIndex("videbillnumber"));
  					 String aby = c.getString(c.getColumnIndex("by_"));
					 String ach_no = c.getString(c.getColumnIndex("Ch_No"));
					 String adate = c.getString(c.getColumnIndex("Remark_Date"));
					 String amount = c.getString(c.getColumnIndex("Amount"));
					 
					if (Namex == null)
					{Namex = "-";}

					  
						
						 // A Total row closes each run of consecutive rows with the same Name.
						 // Rows come ordered by SN, not Name, so a Name that shows up again later
						 // starts a new run with its own subtotal.
						 if (nnn.equalsIgnoreCase(apro)) 
					  	 {
							// Row layout for Names A, A, B: A rows at 1 and 2, Total at 3, row 4
							// left blank, B at 5, final Total at 6, Grand Total at 10.
							k=k+1;
				 		  }
						 else 
						 {
							 // subtotal row for the previous name, then a gap before the next entry
							 k=k+1;
							 sheet.addCell(new Label(0, k, ""));				 
							 sheet.addCell(new Label(1, k, ""));						 
							 sheet.addCell(new Label(2, k, ""));						 
							 sheet.addCell(new Label(3, k, ""));						 
							 sheet.addCell(new Label(4, k, ""));						 
							 sheet.addCell(new Label(5, k, "")); 	
							 
							 sheet.addCell(new Label(6, k, "")); 	
							 sheet.addCell(new Label(7, k, ""));  	
							 
							 sheet.addCell(new Label(8, k, "Total")); 	 
							 sheet.addCell(new Label(9, k, String.valueOf(total)));  // total	
 							 sheet.addCell(new Label(10, k, ""));  	
 
							 k=k+2;
							 total = 0.0;		 
						 }
					 
 							 sheet.addCell(new Label(0, k, asn));
							 sheet.addCell(new Label(1, k, agrp));
							 sheet.addCell(new Label(2, k, aname));
							 sheet.addCell(new Label(3, k, PropertyNo));
							 sheet.addCell(new Label(4, k, Acco));
							 sheet.addCell(new Label(5, k, avideno)); 

							 sheet.addCell(new Label(6, k, aby)); 
							 sheet.addCell(new Label(7, k, ach_no));
							 sheet.addCell(new Label(8, k, adate));
							 sheet.addCell(new Label(9, k, amount));
							 sheet.addCell(new Label(10, k, "-"));   // remark

							 // The Amount text must parse as a number. total is the running
							 // subtotal and gtotal the grand total.
							 total = total + Double.parseDouble(amount); 							
							 gtotal = gtotal + Double.parseDouble(amount);
							 
							
							if (c.moveToNext()) 
							{
								nnn = apro;
							}
							
							else
							{
								k=k+1;
								 sheet.addCell(new Label(0, k, ""));				 
								 sheet.addCell(new Label(1, k, ""));						 
								 sheet.addCell(new Label(2, k, ""));						 
								 sheet.addCell(new Label(3, k, ""));						 
								 sheet.addCell(new Label(4, k, ""));						 
								 sheet.addCell(new Label(5, k, "")); 	
								 
								 sheet.addCell(new Label(6, k, "")); 	
								 sheet.addCell(new Label(7, k, ""));  	
								 
								 sheet.addCell(new Label(8, k, "Total")); 	 
								 sheet.addCell(new Label(9, k, String.valueOf(total)));  // total	
	 							 sheet.addCell(new Label(10, k, ""));  	
									
								 
 								 // The Grand Total sits four rows below the last Total row.
 								 sheet.addCell(new Label(8, k+4, "Grand Total")); 	 
								 sheet.addCell(new Label(9, k+4, String.valueOf(gtotal)));  // total	
																				
								 break;
							}
  					 }
				 while (true);
		 }
			  }
			}
 			            catch (SQLiteException sqlEx) {
			}
				
				c.close();
				// The workbook must be written before it is closed, and closed before the viewer
				// intent opens the file.
				workbook.write();
				workbook.close();
				Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile, Toast.LENGTH_SHORT).show();
								
				    File file1 = new File( zcommon.MEMBERDATASUBDIRECTORY  + "/" + zcommon.xlsFile);
					// Opens the finished sheet in whatever app handles the Excel MIME type.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri path = Uri.fromFile(file1);
					intent.setDataAndType(path, "application/vnd.ms-excel");
					startActivity(intent);
                 }
 			 
 			            catch (SQLiteException sqlEx) {
			}
 			 
			  catch (WriteException e) {
			  } 
				catch (IOException e) {
					Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
			}
}




/**
 * Export grouped by Remark, with a Total row per group and a Grand Total.
 */
public void converbankdataintoexcelwithouttotal()
{


		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);


        Environment.getExternalStorageDirectory();

  		 zcommon.xlsFile="Bank_Receipt_Expenditure.xls";

    	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory())
			{ directory.mkdirs(); }


		try {

			  File file = new File(directory, zcommon.xlsFile);
			  WorkbookSettings wbSettings = new WorkbookSettings();
			  wbSettings.setLocale(new Locale("en", "EN"));

			  WritableWorkbook workbook;
			  workbook = Workbook.createWorkbook(file, wbSettings);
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
			  

			  

			  	 Cursor c = null;			  

			try {
		                        
				dateone = txtdate.getText().toString() ;
			    datetwo = txtdate2.getText().toString() ;
			    
				// Rows are grouped by Remark, which sorts descending. Within a group they sort by
				// date, Name, Grp, then videbillnumber.
				String selectQuery = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ? "  + " order by  Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc " ;
			    c = sampleDB.rawQuery(selectQuery, new String[] { dateone, datetwo });	

			
  		        // k starts at 1 because the first data row is placed directly under the header,
  		        // with no leading subtotal.
  		        int k=1;
  		        Double total = 0.0;
  		        Double gtotal = 0.0;
  		        String nnn = "1";
  		        
  		        
			  if (c != null ) 
			  {
				 if  (c.moveToFirst()) 
				 {
				do {
  					 String asn = c.getString(c.getColumnIndex("SN"));						 
  					 String agrp = c.getString(c.getColumnIndex("Grp"));						 							 
					 String apro = c.getString(c.getColumnIndex("Name"));
					 String arem = c.getString(c.getColumnIndex("REMARK"));

 					 String aname = "";		
					 getmembername(agrp,Integer.parseInt(apro));

					 
					   	 aname = Namex ;	
 		 		     String avideno = c.getString(c.getColumnIndex("videbillnumber"));
  					 String aby = c.getString(c.getColumnIndex("by_"));
					 String ach_no = c.getString(c.getColumnIndex("Ch_No"));
					 String adate = c.getString(c.getColumnIndex("Remark_Date"));
					 String amount = c.getString(c.getColumnIndex("Amount"));
					 String aremark = c.getString(c.getColumnIndex("REMARK"));
					 
					
					if (Namex == null)
					{Namex = "-";}
						  
						
						 // The first row always lands on sheet row 1: it reaches the else branch
						 // at position 0, so no Total row is written and k stays 1. Only a Remark
						 // equal to "1" would take this branch and push it to row 2.
						 if (nnn.equalsIgnoreCase(arem)) 
					  	 {
							k=k+1;
				 		  }
						 else 
						 {
							 // subtotal row for the previous remark, on every row but the first
							 if (c.getPosition()!=0)
							 {
							 k=k+1;

							 sheet.addCell(new Label(0, k, ""));				 
							 sheet.addCell(new Label(1, k, ""));						 
							 sheet.addCell(new Label(2, k, ""));						 
							 sheet.addCell(new Label(3, k, ""));						 
 							 sheet.addCell(new Label(4, k, ""));	
							 sheet.addCell(new Label(5, k, ""));
							 
							 sheet.addCell(new Label(6, k, "Total"));	 
							 sheet.addCell(new Label(7, k, String.valueOf(total)));  // total	
							 sheet.addCell(new Label(8, k, ""));
  
							 k=k+2;
							 total = 0.0;		
							}
						 }
 						
  					  		sheet.addCell(new Label(0, k, String.valueOf(asn)));						 
 
							 sheet.addCell(new Label(1, k, aname));
							 sheet.addCell(new Label(2, k, agrp));						 
	 						 sheet.addCell(new Label(3, k, avideno));						 
							 sheet.addCell(new Label(4, k, aby));
							 sheet.addCell(new Label(5, k, ach_no));
 						 
							 sheet.addCell(new Label(6, k, adate)); 	
							 sheet.addCell(new Label(7, k, amount));  	
							 sheet.addCell(new Label(8, k, aremark)); 
	 						 
	 					 

							 total = total + Double.parseDouble(amount); 							
							 gtotal = gtotal + Double.parseDouble(amount);

							 
							
							if (c.moveToNext()) 
							{
								nnn = arem;
							}
							
							else
							{
								// Closes the last group. The Grand Total goes two rows below it.
								k=k+1;
								 sheet.addCell(new Label(0, k, ""));				 
								 sheet.addCell(new Label(1, k, ""));						 
								 sheet.addCell(new Label(2, k, ""));						 
								 sheet.addCell(new Label(3, k, ""));						 
 								 sheet.addCell(new Label(4, k, ""));
								 sheet.addCell(new Label(5, k, ""));
							 
								 sheet.addCell(new Label(6, k, "Total"));	 
								 sheet.addCell(new Label(7, k, String.valueOf(total)));  // total	
								 sheet.addCell(new Label(8, k, ""));
	 
								k=k+2;							 
 								 sheet.addCell(new Label(6, k, "Grand Total")); 	 
								 sheet.addCell(new Label(7, k, String.valueOf(gtotal))); 								 
								
								 break;
							}
  					 }
				 while (true);
		 }
			  }
			}
 			            catch (SQLiteException sqlEx) {
			}
				
				c.close();
				workbook.write();
				workbook.close();
				
				Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile, Toast.LENGTH_SHORT).show();
								
				    File file1 = new File( zcommon.MEMBERDATASUBDIRECTORY  + "/" + zcommon.xlsFile);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri path = Uri.fromFile(file1);
					intent.setDataAndType(path, "application/vnd.ms-excel");
					startActivity(intent);
                 }
 			 
 			            catch (SQLiteException sqlEx) {
			}
 			 
			  catch (WriteException e) {
			  } 
				catch (IOException e) {
					Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
			}
}


/**
 * Export in SN order, one entry per row pair, with only a Grand Total.
 */
public void convertransactiondataintoexcelsecond()
{


		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);


        Environment.getExternalStorageDirectory();

  		 zcommon.xlsFile="Bank_Serially.xls";

    	File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
		if (!directory.isDirectory())
			{ directory.mkdirs(); }


		try {

			  File file = new File(directory, zcommon.xlsFile);
			  WorkbookSettings wbSettings = new WorkbookSettings();
			  wbSettings.setLocale(new Locale("en", "EN"));

			  WritableWorkbook workbook;
			  workbook = Workbook.createWorkbook(file, wbSettings);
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
			  

			  

			  	 Cursor c = null;			  

			try {
			    
				dateone = txtdate.getText().toString() ;
			    datetwo = txtdate2.getText().toString() ;
			    
				String selectQuery = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ? "  + " order by sn asc " ;
			    c = sampleDB.rawQuery(selectQuery, new String[] { dateone, datetwo });	

			
  		        int k=0;
  		        Double gtotal = 0.0;
  		        String nnn = "1";
				String amounttype;  		        
  		        
			  if (c != null ) 
			  {
				 if  (c.moveToFirst()) 
				 {
				do {
  					 String asn = c.getString(c.getColumnIndex("SN"));						 
  					 String agrp = c.getString(c.getColumnIndex("Grp"));						 							 
					 String apro = c.getString(c.getColumnIndex("Name"));
					 // Only used to track nnn; the Remark column of this sheet shows RECEIPT or
					 // EXPENDITURE instead.
					 String arem = c.getString(c.getColumnIndex("REMARK"));

					 if (c.getPosition()==0)
					 {nnn=arem;}

 					 String aname = "";		
					 getmembername(agrp,Integer.parseInt(apro));

					 
					   	 aname = Namex ;	
 		 		     String avideno = c.getString(c.getColumnIndex("videbillnumber"));
  					 String aby = c.getString(c.getColumnIndex("by_"));
					 String ach_no = c.getString(c.getColumnIndex("Ch_No"));
					 String adate = c.getString(c.getColumnIndex("Remark_Date"));
					 String amount = c.getString(c.getColumnIndex("Amount"));
					 
					
					if (Namex == null)
					{Namex = "-";}
						  
						
						 if (!nnn.equalsIgnoreCase(arem)) 
						 {
  							 nnn = arem;
						 }
 						
  					 
  					 		// Each entry is written two rows below the previous one, so entries
  					 		// sit at rows 2, 4, 6 with a blank row between each. The Grand Total
  					 		// goes two rows below the last entry.
  					 		k=k + 2;
  							// Negative amounts are labelled EXPENDITURE; zero and positive amounts
  							// are labelled RECEIPT.
  							if(Double.parseDouble(amount) < 0)
							{amounttype = "EXPENDITURE";}
							else
							{amounttype = "RECEIPT";}
							
  					  		sheet.addCell(new Label(0, k, asn));						 
							 sheet.addCell(new Label(1, k, adate));
							 sheet.addCell(new Label(2, k, aname));						 
	 						 sheet.addCell(new Label(3, k, agrp));						 
							 sheet.addCell(new Label(4, k, avideno));
							 sheet.addCell(new Label(5, k, aby));
 						 
							 sheet.addCell(new Label(6, k, ach_no)); 	
							 sheet.addCell(new Label(7, k, amount));
							 sheet.addCell(new Label(8, k, amounttype));   //  remark
	 						 
	 					 

							 gtotal = gtotal + Double.parseDouble(amount);

							 
							
							if (c.moveToNext()) 
							{
								nnn = arem;
							}
							
							else
							{
								 k=k+2;
								 sheet.addCell(new Label(6, k, "Grand Total"));	 
								 sheet.addCell(new Label(7, k, String.valueOf(gtotal)));  // total	
								
								 break;
							}
  					 }
				 while (true);
		 }
			  }
			}
 			            catch (SQLiteException sqlEx) {
			}
				
				c.close();
				workbook.write();
				workbook.close();
				
				Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/" + zcommon.xlsFile, Toast.LENGTH_SHORT).show();
								
				    File file1 = new File( zcommon.MEMBERDATASUBDIRECTORY  + "/" + zcommon.xlsFile);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri path = Uri.fromFile(file1);
					intent.setDataAndType(path, "application/vnd.ms-excel");
					startActivity(intent);
                 }
 			 
 			            catch (SQLiteException sqlEx) {
			}
 			 
			  catch (WriteException e) {
			  } 
				catch (IOException e) {
					Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
			}
}



/**
 * Looks up the name, wing and acco for a row SN in either the member or the nonmember table.
 * Results go into Namex, wingx and accox rather than being returned.
 */
public void getmembername(String agrp, Integer aname)
{
	// Resetting to "-" means an unknown group, or an SN with no matching row, leaves "-" in all
	// three outputs instead of values from the previous call.
	Namex = "-";
	wingx = "-";
	accox = "-";
	
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	String selectQuery;
	
	// Group names are matched ignoring case: "member" or "Non Member".
	if (agrp.equalsIgnoreCase("member"))
	{
				
		// aname is an Integer, so only a number is concatenated into the SQL text.
		selectQuery= "SELECT Name,wing,acco FROM member where SN = " + aname;
		Cursor   c = sampleDB.rawQuery(selectQuery, null);
        if (c != null ) {
            if  (c.moveToFirst()) {

				Namex=c.getString(c.getColumnIndex("Name"));							 
				wingx=c.getString(c.getColumnIndex("wing"));							 
				accox=c.getString(c.getColumnIndex("acco"));							 
			}
		}
		c.close();
	}
	
	else
	{if (agrp.equalsIgnoreCase("Non Member"))
	{
		selectQuery= "SELECT Name,wing,acco FROM nonmember where SN = " + aname;
		Cursor   c = sampleDB.rawQuery(selectQuery, null);
        if (c != null ) {
            if  (c.moveToFirst()) {
				Namex=c.getString(c.getColumnIndex("Name"));							 
				wingx=c.getString(c.getColumnIndex("wing"));							 
				accox=c.getString(c.getColumnIndex("acco"));							 
			}
		}
		c.close();
		}
	}	 
				
}




private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
{
	// when dialog box is closed, below method will be called.
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) 
	{
		String year1 = String.valueOf(selectedYear);
		// DatePicker months start at 0, so 1 is added. Month index 0 becomes "1".
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		TextView tv = (TextView) findViewById(R.id.txtdate);
		tv.setText(month1 + "/" + day1 + "/" + year1);

		
		// The text is built as M/d/yyyy, parsed back, and reformatted as yyyy-MM-dd. The result
		// has zero-padded month and day, as the text comparisons in the queries require.
		String sdate = tv.getText().toString();
		SimpleDateFormat newstr = new SimpleDateFormat("yyyy-MM-dd");
		String fdate = newstr.format(Date.parse(sdate)) ;
		tv.setText(fdate);

	}
};


private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() 
{
	// when dialog box is closed, below method will be called.
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) 
	{
		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		TextView tv = (TextView) findViewById(R.id.txtdate2);
		tv.setText(month1 + "/" + day1 + "/" + year1);

		
		// The round trip matches the first listener, so both date fields hold yyyy-MM-dd text.
		String sdate = tv.getText().toString();
		SimpleDateFormat newstr = new SimpleDateFormat("yyyy-MM-dd");
		String fdate = newstr.format(Date.parse(sdate)) ;
		tv.setText(fdate);

	}
};

}
