package www.echonet.in.dailyrecord;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
 * Lists transactions whose Remark_Date falls in a chosen range, shows their count and sum, and
 * exports them to one of two .xls layouts.
 */
public class querytransaction extends Activity{
	String dbName = zcommon.commondatabase;
	SQLiteDatabase sampleDB = null;
	
	
	Integer SN = 0;
	String Grp = "-";
	String Name = "-";
	String videbillnumber= "-";
	String by_= "-";
	
	String  Ch_No = "-";
	String  Remark_Date = "-";
	String  Amount = "-";
	String  Remark = "-";
	
	
	
	String dateone;
	String datetwo;
	
	TextView txtdate;
	TextView txtdate2;
	
	
	TextView txtinfo;
	TextView txtwelcome;
	TextView txttotal;
	ListView lvList;
	
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	
	private static final String tableName = "transactiontable";
	CustomListAdapterthree adapterlist;
	String[] SNQ		= new String[4];
	String[] GrpQ		= new String[4];
	String[] NameQ		= new String[4];
	String[] videbillnumberQ	= new String[4];
	String[] by_Q	= new String[4];
	
	String[] Ch_NoQ	= new String[4];
	String[] Remark_DateQ	= new String[4];
	String[] AmountQ		= new String[4];
	String[] REMARKQ		= new String[4];
	String[] totalx		= new String[4];
	
	
	
	Integer cnt;
	Double total;
	
	String Namex		= null;
	String wingx		= null;
	String accox		= null;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querytransaction);
		txtdate		= (TextView)findViewById(R.id.txtdate);
		txtdate2	= (TextView)findViewById(R.id.txtdate2);
		txtinfo		= (TextView)findViewById(R.id.txtinfo);
		txtwelcome	= (TextView)findViewById(R.id.txtwelcome);
		txttotal	= (TextView)findViewById(R.id.txttotal);
		lvList		= (ListView)findViewById(R.id.lvList);
		
		check30AndAfter();
		
		Calendar  cal = Calendar.getInstance();
		String myFormat = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
		String formatedDate  =  sdf.format(cal.getTime());
	
		txtdate			= (TextView)findViewById(R.id.txtdate);
		txtdate.setText(formatedDate);
	
		txtdate2		= (TextView)findViewById(R.id.txtdate2);
		txtdate2.setText(formatedDate);
	
		// These overwrite the today value set above, so the range shown on opening comes from
		// zcommon.date1 and zcommon.date2.
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);
	
		Button button = (Button) findViewById(R.id.btnshow);
		

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				try {
					dateone = txtdate.getText().toString();
					datetwo = txtdate2.getText().toString();

					// The arrays are cleared so that a failed load leaves nothing from the
					// previous range. getdatafromtwodates allocates fresh arrays sized to the new
					// count.
					SNQ		= null;
					GrpQ	= null;
					NameQ	= null;
					videbillnumberQ = null;
					by_Q	= null;	

					Ch_NoQ	= null;
					Remark_DateQ = null;
					AmountQ	= null;	
					REMARKQ	= null;
					totalx    = null;
					
					
					getdatafromtwodates(dateone , datetwo);
					
				}
				
				 catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.getMessage().toString(),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		final Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
		int mYear2 	= c2.get(Calendar.YEAR);
		int mMonth2 = c2.get(Calendar.MONTH);
		int mDay2 	=  c2.get(Calendar.DAY_OF_MONTH);
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, mYear2,mMonth2, mDay2);
		
			
		// Both pickers are limited to the range from zcommon.startdate() to zcommon.getenddate()
		// and open on today's date.
		datePicker.getDatePicker().setMinDate(zcommon.startdate());
		datePicker.getDatePicker().setMaxDate(zcommon.getenddate());
	
		final Button btn3 = (Button) findViewById(R.id.btndatex);
		
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				try
				{
					// Because the dialog is not cancelable, back or an outside touch does not
					// close it; only its buttons do.
					datePicker.setCancelable(false);
				datePicker.setTitle("Select the date");
				datePicker.show();
				}catch(Exception ex){}
		}});
	
		
		final Calendar c22 = Calendar.getInstance(TimeZone.getDefault());
		int mYear22 = c22.get(Calendar.YEAR);
		int mMonth22 = c22.get(Calendar.MONTH);
		int mDay22 =  c22.get(Calendar.DAY_OF_MONTH);
		final DatePickerDialog datePicker2 = new DatePickerDialog(this, datePickerListener2, mYear22,mMonth22, mDay22);
		
			datePicker2.getDatePicker().setMinDate(zcommon.startdate());
			datePicker2.getDatePicker().setMaxDate(zcommon.getenddate());
		final Button btn22 = (Button) findViewById(R.id.btndatex2);
		btn22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				}catch(Exception ex){}
		}});
		
	
		Button yesButton = (Button) findViewById(R.id.btnexcel);
		
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The export reads zcommon.xlsFile for the file name, the toast and the viewer
					// path, so it must be set before the call. Each button writes its own file.
					zcommon.xlsFile = "Transaction Receipt-Expenditure.xls";
					txtinfo.setText("Excel sheet stored in "+zcommon.MEMBERDATASUBDIRECTORY+"/"+zcommon.xlsFile );
					convertransactiondataintoexcel();
					
				} catch (Exception ex) {
					txtinfo.setText(ex.toString());
				}
			}
		});
		
		
		Button yesButtonx = (Button) findViewById(R.id.btnexceltwo);
		
		yesButtonx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					zcommon.xlsFile  = "Transaction Serially.xls";
					txtinfo.setText("Excel sheet stored in "+zcommon.MEMBERDATASUBDIRECTORY+"/"+zcommon.xlsFile );
					convertransactiondataintoexcelsecond();
					
				} catch (Exception ex) {
					
					Toast.makeText(getApplicationContext(), ex.getMessage().toString(),
							Toast.LENGTH_LONG).show();
					txtinfo.setText(ex.getMessage().toString());
					
				}
			}
		});
		
	}
	
	/**
	 * Loads the count, the sum of Amount and the rows for the inclusive range Date1 to Date2, then
	 * binds the list to those rows.
	 */
	public void getdatafromtwodates(String Date1 , String Date2)
	{
	 try
	 {
		txtinfo.setText("All Data as per Dates");
		sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		
		
		String query11 = "SELECT count(SN) FROM "+tableName+ " where Remark_Date >= ? and Remark_Date <= ?";
		Cursor db_cursor11   = sampleDB.rawQuery(query11, new String[]{String.valueOf(Date1), String.valueOf(Date2)});
			
		if (db_cursor11 != null) {
				db_cursor11.moveToFirst();
				cnt     = db_cursor11.getInt(0);
				
				setTitle("Total Data   "+cnt.toString());
			}
		
		// The arrays are sized from a count query that uses the same WHERE as the row query. The
		// fill loop relies on both queries returning the same number of rows.
		SNQ		= new String[cnt];
		GrpQ	= new String[cnt];
		NameQ	= new String[cnt];
		videbillnumberQ	= new String[cnt];
		by_Q	= new String[cnt];	
		
		Ch_NoQ	= new String[cnt];
		Remark_DateQ	= new String[cnt];
		AmountQ		= new String[cnt];	
		REMARKQ		= new String[cnt];
		
		
		total = 0.000;
		
		
		String query1 = "SELECT sum(Amount) FROM "+tableName+ " where Remark_Date >= ? and Remark_Date <= ?";
		  
		Cursor db_cursor1   = sampleDB.rawQuery(query1, new String[]{String.valueOf(Date1), String.valueOf(Date2)});
			
		if (db_cursor1 != null) {
				db_cursor1.moveToFirst();
				 total     = db_cursor1.getDouble(0);
				 
				 txttotal.setText("Total : "+total.toString());
				}
		
		
		
		Cursor db_cursor2  = null;
	    String query2  	= null;	
	    query2 =  "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "+tableName+ " where Remark_Date >= ? and Remark_Date <= ?"; 
	    db_cursor2 = sampleDB.rawQuery(query2, new String[]{String.valueOf(Date1), String.valueOf(Date2)});
	    
	    if( db_cursor2 != null && db_cursor2.moveToFirst() )    
	    {    
			
			 // When cnt is 0, moveToFirst fails and nothing is filled, so the list is empty.
			 // REMARKQ is allocated but never filled here.
			 for (Integer i = 0; i < cnt; i++)
	         {
				 SNQ [i]   	= db_cursor2.getString(db_cursor2.getColumnIndex("SN"));  
				 
				 // GrpQ holds "Grp : Name", while NameQ keeps Name on its own.
				 GrpQ [i]  	= db_cursor2.getString(db_cursor2.getColumnIndex("Grp"))+" : "+db_cursor2.getString(db_cursor2.getColumnIndex("Name"));  
				 
				 NameQ [i]   	= db_cursor2.getString(db_cursor2.getColumnIndex("Name"));  
				
				 videbillnumberQ [i] = db_cursor2.getString(db_cursor2.getColumnIndex("videbillnumber"));  
				
				 by_Q [i] 	= db_cursor2.getString(db_cursor2.getColumnIndex("by_"));
				 
				 Ch_NoQ [i] = db_cursor2.getString(db_cursor2.getColumnIndex("Ch_No"));  
				 Remark_DateQ [i] = db_cursor2.getString(db_cursor2.getColumnIndex("Remark_Date"));
				 
				 AmountQ [i]  = db_cursor2.getString(db_cursor2.getColumnIndex("Amount"));
				 
				 
	        		db_cursor2.moveToNext();
	         }
	    }
	    
	    // The list shows only SN, date and amount. The clicked position indexes straight back into
	    // SNQ.
	    adapterlist = new CustomListAdapterthree(this, SNQ,  Remark_DateQ,  AmountQ);
	    lvList = (ListView) findViewById(R.id.lvList);
	    lvList.setAdapter(adapterlist);
	    lvList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
	    	
	    	
	    	@Override
		    public void onItemClick(AdapterView<?> lvList, View view, int i, long id) {
				Bundle bundle = new Bundle();
				// transactiondetail receives the clicked row's SN under the key "SN".
				bundle.putString("SN"			,	SNQ[i].toString());
	     		Intent intent = new Intent(querytransaction.this, transactiondetail.class);
	     		intent.putExtras(bundle);
	     		startActivity(intent);
	        }
	    });
	    }
		 catch(SQLiteException ex) {
			 
			 
			 // Only SQLiteException is handled here. Any other exception reaches the Show button's
			 // handler, which toasts its message.
			 txtinfo.setText(ex.getMessage());
		
	    }
	}
	
	
	
	/**
	 * Counts every row in the table with no date filter and shows the count in the title.
	 */
	public void getcount ()
	{
		sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM "+tableName;
		Cursor db_cursor   = sampleDB.rawQuery(query, null);
			
		if (db_cursor != null) {
				db_cursor.moveToFirst();
				 cnt     = db_cursor.getInt(0);
				 setTitle("Total Data   "+cnt.toString());
				
			}
	}
	
	
	public void getcountfromtwodates(String Date1 , String Date2 )
	{
		sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM "+tableName+ " where Remark_Date >= ? and Remark_Date <= ?";
		Cursor db_cursor   = sampleDB.rawQuery(query, new String[]{String.valueOf(Date1), String.valueOf(Date2)});
			
		if (db_cursor != null) {
				db_cursor.moveToFirst();
				 cnt     = db_cursor.getInt(0);
				 
				 setTitle("Total Data   "+cnt.toString());
				
			}
	}
	
	/**
	 * Computes the same range sum as getdatafromtwodates but shows it without the "Total : "
	 * prefix.
	 */
	public void gettotaltwodates(String Date1 , String Date2 )
	
	{
		total=0.000;
		sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query1 = "SELECT sum(Amount) FROM "+tableName+ " where Remark_Date >= ? and Remark_Date <= ?";
		  
		Cursor db_cursor1   = sampleDB.rawQuery(query1, new String[]{String.valueOf(Date1), String.valueOf(Date2)});
			
		if (db_cursor1 != null) {
				db_cursor1.moveToFirst();
				 total     = db_cursor1.getDouble(0);
				 
				 txttotal.setText(total.toString());
				}
	}
	
	
	
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
	{
		@SuppressWarnings("deprecation")
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
		{
			String year1  = String.valueOf(selectedYear); 
			// DatePicker months are 0-based, so 1 is added before the month is written as text.
			String month1 = String.valueOf(selectedMonth+1);
			String day1   = String.valueOf(selectedDay);	
			TextView txtdate= (TextView)findViewById(R.id.txtdate);
			
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String strDate = txtdate.getText().toString();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse reads the month/day/year text set just above, and the formatter rewrites
			// it as yyyy-MM-dd. For example, a month index of 2 and day 5 become "3/5/…" and then
			// "…-03-05". The queries compare Remark_Date with this text as strings, so the zero
			// padding keeps string order the same as date order.
			txtdate.setText(formatter.format(Date.parse(strDate)));
			
			}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() 
	{
		@SuppressWarnings("deprecation")
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 
		{
			String year2  = String.valueOf(selectedYear); 
			String month2 = String.valueOf(selectedMonth+1);
			String day2   = String.valueOf(selectedDay);	
			TextView txtdate2= (TextView)findViewById(R.id.txtdate2);
			
			txtdate2.setText(month2 + "/" + day2 + "/" + year2);
			String strDate2 = txtdate2.getText().toString();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// This rewrites the end date the same way as the start date: month/day/year text is
			// turned into yyyy-MM-dd so that string comparison matches date order.
			txtdate2.setText(formatter.format(Date.parse(strDate2)));
			
			}
	};
	
	
	public void convertransactiondataintoexcel() {

		sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		 Cursor db_cursor2 = null;
		 
		WorkbookSettings wbsettings = null;
	    WritableWorkbook workbook = null;
	    WritableSheet  sheet1  = null;
	    
	    String Grpx;
	    String Namexx;
	    String videbillnumberx;
	    String by_x;
	    
	    String Ch_Nox;
	    String Remark_Datex;
	    String Amountx;
	    String REMARKx;
	    
		File directory = null;
		File file = null;
		Environment.getExternalStorageDirectory();
		try {

			directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
			// mkdirs creates any missing parent directories. An existing directory is reused as it
			// is.
			if (!directory.isDirectory()) {
				directory.mkdirs();
			}
			file = new File(directory,zcommon.xlsFile);
			wbsettings = new WorkbookSettings();
			wbsettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbsettings);
			sheet1 = workbook.createSheet("Transaction", 0);

			sheet1.addCell(new Label(0, 0, "SN"));
			sheet1.addCell(new Label(1, 0, "Name"));
			sheet1.addCell(new Label(2, 0, "MainHead"));
			sheet1.addCell(new Label(3, 0, "SubHead"));
			sheet1.addCell(new Label(4, 0, "By"));
			sheet1.addCell(new Label(5, 0, "ChequeNo"));
			sheet1.addCell(new Label(6, 0, "Date"));
			sheet1.addCell(new Label(7, 0, "Amount"));
			sheet1.addCell(new Label(8, 0, "Remark"));
			
			
		try {		
			// The dates are re-read from the text fields at export time. The export therefore
			// follows the fields as they are now, not the range of the last Show.
			dateone = txtdate.getText().toString();
			datetwo = txtdate2.getText().toString();			
			
			// Ordering by Remark first keeps each Remark's rows together, which the per-group
			// Total rows depend on.
			String query2 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "	+ tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc " ;

				db_cursor2 = sampleDB.rawQuery(query2, new String[]{dateone, datetwo});

				// Row layout: the header is row 0 and data starts at row 1. Each row of the same
				// Remark goes on the next row. When the Remark changes after the first row, a Total
				// row is written one row below the last data row, and the next
				// group starts three rows below it. For example, a group on rows 1 and 2 puts its
				// Total on row 3, leaves row 4 blank, and the next group starts on row 5.
				int x = 1;
				
				
				// "1" stands for "no previous Remark". If the first row's Remark equals "1" (any
				// case), it counts as the same group, so x moves to 2 and row 1 stays empty.
				String REMARKxx = "1";
				
				double totalxx = 0.000;
				double totalyy = 0.000;
				
				
				if (db_cursor2 != null ) {
					
					if (db_cursor2.moveToFirst()) 
					{
						do {
							
							Grpx = db_cursor2.getString(db_cursor2.getColumnIndex("Grp"));
							Namexx = db_cursor2.getString(db_cursor2.getColumnIndex("Name"));		
							REMARKx = db_cursor2.getString(db_cursor2.getColumnIndex("REMARK"));			
														
							// Name holds a number used as the nonmember SN. Integer.parseInt
							// throws NumberFormatException for a null or non-numeric Name. None of
							// this method's catch blocks handle that, so it reaches the export
							// button's handler.
							getmembername(Grpx,Integer.parseInt(Namexx));
			        	  			        	  
			        	    Namexx  = Namex;
															
							videbillnumberx = db_cursor2.getString(db_cursor2.getColumnIndex("videbillnumber"));
							
							by_x = db_cursor2.getString(db_cursor2.getColumnIndex("by_"));			
														
							Ch_Nox = db_cursor2.getString(db_cursor2.getColumnIndex("Ch_No"));			
														
							Remark_Datex = db_cursor2.getString(db_cursor2.getColumnIndex("Remark_Date"));
														
							Amountx = db_cursor2.getString(db_cursor2.getColumnIndex("Amount"));				
							
							if (Namexx == null)
							{
								Namexx="-";
							}
							
							// rows are ordered by Remark; a change of Remark closes the previous group with a Total row
							if (REMARKxx.equalsIgnoreCase( REMARKx)	) 
								{
									 
									 x=x+1;
								
									 
							    }else{
							    	
							    	  if (db_cursor2.getPosition() != 0) {
											
								    	  sheet1.addCell(new Label(0, x+1, ""));
								    	  sheet1.addCell(new Label(1, x+1, ""));
								    	  sheet1.addCell(new Label(2, x+1, ""));
								    	  sheet1.addCell(new Label(3, x+1, ""));
								    	  sheet1.addCell(new Label(4, x+1, ""));
								    	  sheet1.addCell(new Label(5, x+1, ""));
								    	  sheet1.addCell(new Label(6, x+1, "Total"   ));
							    		  sheet1.addCell(new Label(7, x+1, String.valueOf(totalxx)  ));
							    		  sheet1.addCell(new Label(8, x+1, "" ));
							    		  
							    		  x=x+3;
							    		  totalxx = 0.000;
											
									} 
							    }
								
								sheet1.addCell(new Label(0, x, String.valueOf(db_cursor2.getString(db_cursor2.getColumnIndex("SN"))                              )));
								sheet1.addCell(new Label(1, x,  Namexx));
								sheet1.addCell(new Label(2, x, db_cursor2.getString(db_cursor2.getColumnIndex("Grp"))                      ));
								sheet1.addCell(new Label(3, x, videbillnumberx));
								sheet1.addCell(new Label(4, x, by_x));
								sheet1.addCell(new Label(5, x, Ch_Nox));
								sheet1.addCell(new Label(6, x, Remark_Datex ));
								sheet1.addCell(new Label(7, x, Amountx ));
								sheet1.addCell(new Label(8, x, REMARKx ));
								
								// Double.parseDouble throws on a null or non-numeric Amount, and
								// that exception travels the same way. totalxx is the per-group
								// sum and is reset after each Total row; totalyy runs across all
								// rows for the Grand Total.
								totalxx = totalxx + Double.parseDouble(Amountx);
								totalyy =totalyy + Double.parseDouble(Amountx);;
							
							REMARKxx = REMARKx ;
							
							
							// After the last row, its group Total goes one row below it and the
							// Grand Total of all rows goes three rows below, with a blank row in
							// between.
							if (!db_cursor2.moveToNext()) {
								 
						  sheet1.addCell(new Label(0, x+1, ""));
				    	  sheet1.addCell(new Label(1, x+1, ""));
				    	  sheet1.addCell(new Label(2, x+1, ""));
				    	  sheet1.addCell(new Label(3, x+1, ""));
				    	  sheet1.addCell(new Label(4, x+1, ""));
				    	  sheet1.addCell(new Label(5, x+1, ""));
				    	  sheet1.addCell(new Label(6, x+1, "Total"   ));
			    		  sheet1.addCell(new Label(7, x+1, String.valueOf(totalxx)  ));
			    		  sheet1.addCell(new Label(8, x+1, "" ));
	                   
    			   					sheet1.addCell(new Label(6, x+3, "Grand Total"));
									sheet1.addCell(new Label(7, x+3, String.valueOf(totalyy)));
	                   
									break;	
	             }
								
							}while (true); 
													} 
												}

			db_cursor2.close();

			
			workbook.write();

			workbook.close();
			Toast toast = Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/"+ zcommon.xlsFile,Toast.LENGTH_SHORT);
			toast.show();
			
			
			
			Uri uri = Uri.fromFile(file);        
		    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		    intent.setDataAndType(uri, "application/vnd.ms-excel");
		    startActivity(intent);
		    
		    
			
		} catch (SQLiteException se) {
			
		}
		}catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
		return;

	}
	
	
	public void convertransactiondataintoexcelsecond() {

		sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		 Cursor db_cursor2 = null;
		 
		WorkbookSettings wbsettings = null;
	    WritableWorkbook workbook = null;
	    WritableSheet  sheet1  = null;
	    
	    String Grpx;
	    String Namexx;
	    String videbillnumberx;
	    String by_x;
	    
	    String Ch_Nox;
	    String Remark_Datex;
	    String Amountx;
	    String REMARKx;
	    
		File directory = null;
		File file = null;
		Environment.getExternalStorageDirectory();
		try {

			directory = new File(zcommon.MEMBERDATASUBDIRECTORY);
			if (!directory.isDirectory()) {
				directory.mkdirs();
			}
			file = new File(directory,zcommon.xlsFile);
			wbsettings = new WorkbookSettings();
			wbsettings.setLocale(new Locale("en", "EN"));
			workbook = Workbook.createWorkbook(file, wbsettings);
			sheet1 = workbook.createSheet("Transaction", 0);

			sheet1.addCell(new Label(0, 0, "TransactionSerial"));
			sheet1.addCell(new Label(1, 0, "Date"));
			sheet1.addCell(new Label(2, 0, "Name"));
			sheet1.addCell(new Label(3, 0, "MainHead"));
			sheet1.addCell(new Label(4, 0, "SubHead"));
			sheet1.addCell(new Label(5, 0, "By"));
			sheet1.addCell(new Label(6, 0, "ChequeNo"));
			sheet1.addCell(new Label(7, 0, "Amount"));
			sheet1.addCell(new Label(8, 0, "Remark"));
			
			
		try {		
			dateone = txtdate.getText().toString();
			datetwo = txtdate2.getText().toString();			
			
			// Rows come out in SN order with no grouping, so this sheet has only a Grand Total.
			String query2 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "	+ tableName + " where Remark_Date >= ? and Remark_Date <= ?  order by sn asc" ;

				db_cursor2 = sampleDB.rawQuery(query2, new String[]{dateone, datetwo});

				// x grows by 2 before each write, so data lands on rows 2, 4, 6 and so on, with a
				// blank row between entries. The Grand Total goes two rows below the last entry.
				int x = 0;
				
				
				String REMARKxx = "1";
				
				double totalxx = 0.000;
				double totalyy = 0.000;
				
				
				if (db_cursor2 != null ) {
							 
					if (db_cursor2.moveToFirst()) 
					{
						do {
							
							Grpx = db_cursor2.getString(db_cursor2.getColumnIndex("Grp"));
							Namexx = db_cursor2.getString(db_cursor2.getColumnIndex("Name"));		
							REMARKx = db_cursor2.getString(db_cursor2.getColumnIndex("REMARK"));			
														
							getmembername(Grpx,Integer.parseInt(Namexx));
			        	  			        	  
			        	    Namexx  = Namex;
															
							videbillnumberx = db_cursor2.getString(db_cursor2.getColumnIndex("videbillnumber"));
							
							by_x = db_cursor2.getString(db_cursor2.getColumnIndex("by_"));			
														
							Ch_Nox = db_cursor2.getString(db_cursor2.getColumnIndex("Ch_No"));			
														
							Remark_Datex = db_cursor2.getString(db_cursor2.getColumnIndex("Remark_Date"));
														
							Amountx = db_cursor2.getString(db_cursor2.getColumnIndex("Amount"));				
							
							if (Namexx == null)
							{
								Namexx="-";
							}
							
							
							if ( db_cursor2.getPosition() == 0)
							 {
								REMARKxx = REMARKx;
							 }
							
							if (REMARKxx.equalsIgnoreCase( REMARKx)	) 
								{
							    }else{
							    }
								
								x=x+2	;	
								
								
								String Account;
								
								// negative amounts are expenditure, the rest receipts
								if (Double.parseDouble(Amountx) < 0)
								{
									Account = "EXPENDITURE" ;
								}else{
									Account = "RECEIPT" ;
								}
								
								
								
								sheet1.addCell(new Label(0, x, db_cursor2.getString(db_cursor2.getColumnIndex("SN"))));
								sheet1.addCell(new Label(1, x, Remark_Datex  )); 
								sheet1.addCell(new Label(2, x,  Namexx));
								sheet1.addCell(new Label(3, x, db_cursor2.getString(db_cursor2.getColumnIndex("Grp"))                      ));
								sheet1.addCell(new Label(4, x, videbillnumberx));
								sheet1.addCell(new Label(5, x, by_x));
								sheet1.addCell(new Label(6, x, Ch_Nox));
								sheet1.addCell(new Label(7, x, Amountx ));
								sheet1.addCell(new Label(8, x, Account ));
								
								totalxx = totalxx + Double.parseDouble(Amountx);
								totalyy =totalyy + Double.parseDouble(Amountx);;
							
							REMARKxx = REMARKx ;
							
							
							if (!db_cursor2.moveToNext()) {
	                   
    			   					sheet1.addCell(new Label(6, x+2, "Grand Total"));
									sheet1.addCell(new Label(7, x+2, String.valueOf(totalyy)));
	                   
									break;	
	             }
								
							}while (true); 
													} 
												}

			db_cursor2.close();

			
			workbook.write();

			workbook.close();
			Toast toast = Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY + "/"+ zcommon.xlsFile,Toast.LENGTH_SHORT);
			toast.show();
			
			
			
			Uri uri = Uri.fromFile(file);        
		    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		    intent.setDataAndType(uri, "application/vnd.ms-excel");
		    
		    try
		    {
		    	startActivity(intent);
		    }catch(SQLiteException ex) {
		    	
		    	txtinfo.setText(ex.getMessage().toString());
		    	
		    	Toast toaste = Toast.makeText(getApplication(),
		    			ex.getMessage().toString(),Toast.LENGTH_SHORT);
		    	toaste.show();
		    	
		    	
		    }
		    
		} catch (SQLiteException se) {
			
		}
		}catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}
		return;

	}
	
	
	
	public void getmembername(String GroupName , Integer SN )
	{
	
	  // The fields are reset to "-" so that a missing nonmember row yields "-" instead of the
	  // previous row's values.
	  Namex = "-";
  	wingx = "-";
  	accox = "-";
	  
	  sampleDB =openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	  // SN is an Integer, so the concatenation produces a bare number in the SQL text.
	  String query = "SELECT Name,wing,acco FROM nonmember where SN = " + SN;
		Cursor db_cursor   = sampleDB.rawQuery(query, null);

		if (db_cursor != null) {
			if  (db_cursor.moveToFirst())
			{	
				Namex= db_cursor.getString(db_cursor.getColumnIndex("Name"));
				wingx = db_cursor.getString(db_cursor.getColumnIndex("wing"));
				accox = db_cursor.getString(db_cursor.getColumnIndex("acco"));
				}
		}
		db_cursor.close();

	}
	
	
	 /**
	  * Reports whether READ_EXTERNAL_STORAGE is currently granted.
	  */
	 private boolean checkBefore30() {
	        int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
	        return readCheck == PackageManager.PERMISSION_GRANTED;
	    }

	    /**
	     * Both branches request READ_EXTERNAL_STORAGE with request code 100. Only the rationale
	     * case shows a toast first.
	     */
	    private void requestBefore30() {
	        if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))) {
	            Toast.makeText(this, "Storage permission required. Please allow this permission", Toast.LENGTH_LONG).show();
	            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},100);
	        }
	        else {
	            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},100);
	        }
	    }
	    
	    /**
	     * If all-files access is not granted, this first opens this app's own access page in
	     * Settings and falls back to the general list if that intent fails. It runs from onCreate,
	     * so Settings opens over this activity every time it is created without that access.
	     */
	    private void check30AndAfter()
	    {
	        if (!Environment.isExternalStorageManager())
	        {
	            try {
	                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
	                intent.addCategory(Intent.CATEGORY_DEFAULT);
	                intent.setData(Uri.parse(String.format("package:%s",getPackageName())));
	                startActivityForResult(intent,200);
	            }catch (Exception e)
	            {
	                Intent intent = new Intent();
	                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
	                startActivityForResult(intent,200);
	            }
	        }
	    }
	
    
}
