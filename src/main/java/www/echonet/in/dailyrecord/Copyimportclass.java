/*
 * Backs up and restores the app's SQLite tables, and exports some of them as spreadsheets, all
 * from one screen. onCreate makes the storage directories and fills each spinner with the file
 * names found in one of them. It then binds every button to an importer, a share action or an .xls
 * export. Each importer reads a whole XML file in the XmlBuilder layout into memory and walks it
 * with a pull parser through next() and text(). It gathers the text of a row's cols into locals by
 * position and inserts that row when the next row starts, and once more after the document ends.
 * The importers, next() and text() share the fields xpp and eventType, and most importers also
 * share rownumber and colnumber, so imports must not interleave.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * sampleDB is opened in onCreate, and every import, export and id helper below reads it, so none
 * of them can run before onCreate.
 */
public class Copyimportclass extends Activity {
	
	
	/**
	 * Read once, when MEMBERDATASUBDIRECTORY is built at class load; changing this field
	 * afterwards does not move that directory.
	 */
	static String foldername="SocietySoftware_www.maker.example";

	private static final String tableName = "member";
	/**
	 * Root of the member data: the fixed-name restore files (member.txt, flatdetail.txt,
	 * charges.txt and the others), backup.xml and the .xml files written by export all sit here.
	 */
	private static final String MEMBERDATASUBDIRECTORY = Environment
			.getExternalStorageDirectory() + "/"+foldername+"/member";
	/**
	 * This and the other account directories below lie outside foldername. Each is made in
	 * onCreate and listed into its own spinner, from which the matching share or import method
	 * takes the chosen file name.
	 */
	private static final String TRANSACTIONSUBDIRECTORY = Environment
	.getExternalStorageDirectory() + "/account/transaction";
	private static final String GROUPSUBDIRECTORY = Environment
	.getExternalStorageDirectory() + "/account/group";
	private static final String BILLSUBDIRECTORY = Environment
	.getExternalStorageDirectory() + "/account/bill";	
	private static final String ITEMGROUPSUBDIRECTORY = Environment
	.getExternalStorageDirectory() + "/account/itemgroup";	
	private static final String ITEMSUBDIRECTORY = Environment
	.getExternalStorageDirectory() + "/account/item";	
	/**
	 * Holds the files importcustomerbill can read; its spinner is spcusbill.
	 */
	private static final String CUSTOMERBILLUBDIRECTORY = Environment
	.getExternalStorageDirectory() + "/bluetooth";	
	/**
	 * A local String named COLSN in importtransaction hides this field there, so that method never
	 * writes it.
	 */
	public static Integer COLSN=0;
	public static String COL_NAME="Name",COL_ADDRESS="ADDRESS",COL_EMAIL="EMAIL",COL_PHONE="PHONE",COL_REMARK="REMARK",COL_REMARKDATE="REMARK_Date",COL_DAY="DAY_",COL_MONTH="MONTH_",COL_GROUP="GROUP_";
	/**
	 * Database file name taken from zcommon, opened in onCreate and again in importfromxml.
	 */
	String dbName =zcommon.commondatabase; 
	/**
	 * Opened in onCreate. export and importfromxml assign a new handle to it, and every later
	 * query uses whichever handle was assigned last.
	 */
	SQLiteDatabase sampleDB = null; 
	/**
	 * Created again by each importer; the parser it makes is kept in xpp.
	 */
	XmlPullParserFactory factory;
	/**
	 * The parser of the import in progress. next() and text() read it, so they always act on the
	 * file of the current import.
	 */
	XmlPullParser xpp;
	/**
	 * One spinner per directory, filled by filllistwithfile in onCreate; spgroup lists the member
	 * directory and spgr the group directory.
	 */
	Spinner spgr,spgroup,sptr,spbill,spitem,spitemgroup,spcusbill;
	/**
	 * Row counter shared by importitemdata, importmemberdata, importproperydata, importchargedata,
	 * importexpenditureheaddata, importnonmemberdata, importassigncharges and importbill. A row is
	 * inserted at a <row> tag only when it is non-zero, so it must be 0 when one of them starts;
	 * they set it back to 0 on a parse error and after their final insert.
	 */
	int rownumber=0;
	/**
	 * 1-based position of the next col within the current row; each <row> sets it to 1 before its
	 * cols are counted. importfromxml, importtransaction and importitemgroup declare a local of
	 * the same name that hides it.
	 */
	Integer colnumber = 1;
	/**
	 * Set by export and filled by exportTable; it holds one document at a time.
	 */
	private XmlBuilder xmlBuilder;
	/**
	 * Event at the parser's current position, updated from next(). next() reads it to tell whether
	 * the parser stands on a col start tag, so it must always be the event the last call returned.
	 */
	int eventType;	
	String insertstring;
	File sd;
	File file;
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.importpage);
		
		spgr = (Spinner) findViewById(R.id.spgr);
		spgroup = (Spinner) findViewById(R.id.spgroup);
		sptr = (Spinner) findViewById(R.id.sptr);
		spbill = (Spinner) findViewById(R.id.spbill);
		spitemgroup= (Spinner) findViewById(R.id.spitemgroup);
		spitem= (Spinner) findViewById(R.id.spitem);
		spcusbill= (Spinner) findViewById(R.id.spcusbill);
		sampleDB = openOrCreateDatabase(dbName,SQLiteDatabase.OPEN_READWRITE, null);
		// The directories must exist before filllistwithfile runs, because listFiles gives null
		// for a path that is not a directory.
		File member=new File(MEMBERDATASUBDIRECTORY);
		// mkdirs also creates the missing parents. An existing directory is left as it is.
		member.mkdirs();
		File group=new File(GROUPSUBDIRECTORY);
		group.mkdirs();
		File transaction=new File(TRANSACTIONSUBDIRECTORY);
		transaction.mkdirs();
		File bill=new File(BILLSUBDIRECTORY);
		bill.mkdirs();
		File itemgroup=new File(ITEMGROUPSUBDIRECTORY);
		itemgroup.mkdirs();
		File item=new File(ITEMSUBDIRECTORY);
		item.mkdirs();
		File customerbill=new File(CUSTOMERBILLUBDIRECTORY);
		customerbill.mkdirs();
		// Lists are filled only here, so a file written while the screen is open shows up only
		// after the activity is created again.
		filllistwithfile(MEMBERDATASUBDIRECTORY,spgroup);
		filllistwithfile(GROUPSUBDIRECTORY,spgr);
		filllistwithfile(TRANSACTIONSUBDIRECTORY,sptr);
		filllistwithfile(BILLSUBDIRECTORY,spbill);
		filllistwithfile(ITEMGROUPSUBDIRECTORY,spitemgroup);
		filllistwithfile(ITEMSUBDIRECTORY,spitem);
		filllistwithfile(CUSTOMERBILLUBDIRECTORY,spcusbill);
		

		// Restores member.txt. Any exception thrown while importing is caught here and shown as a
		// toast.
		Button btn = (Button) findViewById(R.id.btnimportx);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                    try {
					importmemberdata();
                    }catch (Exception e) {
						Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
                    }	        	
			}    	
        });
		
		
		// Writes every member row to member.xls in the external storage root and then opens it in
		// a spreadsheet viewer.
		Button btnConvertoexcel1 = (Button) findViewById(R.id.btnconvertoexcelmember);
		btnConvertoexcel1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				//save file in excel format
				
				 File exportDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
			        if (!exportDir.isDirectory()) {
			            exportDir.mkdirs();
			        }
			        // The file name is fixed, so each export writes to the same member.xls path.
			        File file = new File(exportDir, "member.xls");
			        WorkbookSettings wbSettings = new WorkbookSettings();
			        // The workbook locale is fixed to English whatever the device locale is.
			        wbSettings.setLocale(new Locale("en", "EN"));
					Cursor c = null;
					 try {
						 // The workbook and its title row (row 0) are made before the query runs,
						 // so the record rows start at row 1 and the file gets written even if the
						 // query fails.
						 WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
				            //create now sheet
				            WritableSheet sheet = workbook.createSheet("userList", 0);
				            //column and row title
				            sheet.addCell(new Label(0, 0, "id"));
				            sheet.addCell(new Label(1, 0, "NAME")); 				           
				            sheet.addCell(new Label(2, 0, "ADDRESS")); 
				            sheet.addCell(new Label(3, 0, "EMAIL"));
				            sheet.addCell(new Label(4, 0, "PHONE")); 
				            sheet.addCell(new Label(5, 0, "REMARK")); 
				            sheet.addCell(new Label(6, 0, "DATE_"));

				            try {
				            // DOB is aliased REMARK_Date so the lookup below finds it by that
				            // name. DAY_, MONTH_ and GROUP_ are selected but not written to the
				            // sheet.
				            String selectQuery = "SELECT SN,Name,ADDRESS, EMAIL, PHONE, REMARK, DOB AS REMARK_Date, DAY_,MONTH_,GROUP_ FROM "+tableName+"";
				            c = sampleDB.rawQuery(selectQuery, null);
				            if (c != null ) {
				                if  (c.moveToFirst()) {
				                    do {
				                    	String SN = c.getString(c.getColumnIndex("SN"));
				                    	String Name = c.getString(c.getColumnIndex("Name"));
				                        String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
				                        String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
				                        String PHONE = c.getString(c.getColumnIndex("PHONE"));
				                        String REMARK = c.getString(c.getColumnIndex("REMARK"));
				                        String REMARK_Date = c.getString(c.getColumnIndex("REMARK_Date"));
				                        // Sheet row is cursor position plus one because row 0
				                        // holds the titles: the first record, at position 0, goes
				                        // to row 1. Each cell is a Label, so numbers are stored as
				                        // text.
				                        int i = c.getPosition() + 1;
								            //column and row

				                        sheet.addCell(new Label(0, i, SN));
				                        sheet.addCell(new Label(1, i, Name));
				                        sheet.addCell(new Label(2, i, ADDRESS));
				                        sheet.addCell(new Label(3, i, EMAIL));
				                        sheet.addCell(new Label(4, i, PHONE));
				                        sheet.addCell(new Label(5, i, REMARK));
				                        sheet.addCell(new Label(6, i, REMARK_Date));
                               } while (c.moveToNext());

				                }

				            }
				            }catch (SQLiteException se ) {
						}
			            // Reached after the row loop or after a SQLiteException in it, which the
			            // catch above drops, so the workbook is still written with the rows added
			            // before the failure.
			            if (c != null) c.close();
		            
					 	// Cells are saved only by write; close then ends the workbook.
					 	workbook.write();
			            workbook.close();
					 	Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/member.xls", Toast.LENGTH_SHORT).show();
					 	
				    // ACTION_VIEW with the spreadsheet MIME type lets the user pick an app to open
				    // the file.
				    Uri path = Uri.fromFile(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(path, "application/vnd.ms-excel");
					startActivity(intent);
				        
					} catch (SQLiteException se ) {
					}
					catch (IOException e) {
						// Only an IOException, from creating or writing the file, reaches the
						// user; a WriteException or SQLiteException caught here gives no message.
						Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show(); 
					} catch (WriteException e) {
					}

				
			}
		});
		// Same steps as the member export, but for accounttable, into transaction.xls.
		Button btntrexcel= (Button) findViewById(R.id.btntrexcel);
		btntrexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//File to save data
				        
				sd = Environment.getExternalStorageDirectory();
			        
				        
		        File exportDir = new File(sd.getAbsolutePath());
		        if (!exportDir.isDirectory()) {
		            exportDir.mkdirs();
		        }
		        File file = new File(exportDir, "transaction.xls");
		        WorkbookSettings wbSettings = new WorkbookSettings();
		        wbSettings.setLocale(new Locale("en", "EN"));
				Cursor c = null;
				 try {
					 WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
			            //create now sheet
			            WritableSheet sheet = workbook.createSheet("userList", 0);
			            //column and row title
			            sheet.addCell(new Label(0, 0, "id"));
			            sheet.addCell(new Label(1, 0, "Grp"));
			            sheet.addCell(new Label(2, 0, "Name"));
			            sheet.addCell(new Label(3, 0, "By"));
			            sheet.addCell(new Label(4, 0, "Ch_No"));
			            sheet.addCell(new Label(5, 0, "Date"));
			            sheet.addCell(new Label(6, 0, "Amount"));
			            sheet.addCell(new Label(7, 0, "Remark"));


			            try {
			            // COL_ID is aliased COLSN and Remark_Date fills the Date column; the other
			            // names match the lookups below.
			            String selectQuery = "SELECT COL_ID AS COLSN ,Grp, Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from accounttable";
			            c = sampleDB.rawQuery(selectQuery, null);
			            if (c != null ) {
			                if  (c.moveToFirst()) {
			                    do {
			                    	String SN = c.getString(c.getColumnIndex("COLSN"));
			                    	String Grp = c.getString(c.getColumnIndex("Grp"));
			                        String Name = c.getString(c.getColumnIndex("Name"));
			                        String By = c.getString(c.getColumnIndex("by_"));
			                        String Ch_No = c.getString(c.getColumnIndex("Ch_No"));
			                        String Date = c.getString(c.getColumnIndex("Remark_Date"));
			                        String Amount = c.getString(c.getColumnIndex("Amount"));
			                        String Remark = c.getString(c.getColumnIndex("Remark"));
			                        // Row is position plus one, as in the member export.
			                        int i = c.getPosition() + 1;
							            //column and row

			                        sheet.addCell(new Label(0, i, SN));
			                        sheet.addCell(new Label(1, i, Grp));
			                        sheet.addCell(new Label(2, i, Name));
			                        sheet.addCell(new Label(3, i, By));
			                        sheet.addCell(new Label(4, i, Ch_No));
			                        sheet.addCell(new Label(5, i, Date));
			                        sheet.addCell(new Label(6, i, Amount));
			                        sheet.addCell(new Label(7, i, Remark));
                           } while (c.moveToNext());

			                }
			            }
			            }catch (SQLiteException se ) {
				}
		            if (c != null) c.close();
	            
				 	workbook.write();
		            workbook.close();
				 	Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/transaction.xls", Toast.LENGTH_SHORT).show();
				    Uri path = Uri.fromFile(file);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(path, "application/vnd.ms-excel");
					startActivity(intent);
				        
					} catch (SQLiteException se ) {
					}
					catch (IOException e) {
						Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show(); 
					} catch (WriteException e) {
					}
				
			}
		});
		
		// Writes billtable to bill.xls as bills one under another: a header line, one line per
		// item, and a Total line per bill. Every row index is derived from the cursor position
		// plus the count of extra lines written so far.
		Button btnbillexcel1= (Button) findViewById(R.id.btnbillexcel);
		btnbillexcel1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				 File exportDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
			        if (!exportDir.isDirectory()) {
			            exportDir.mkdirs();
			        }
			        File file = new File(exportDir, "bill.xls");
			        WorkbookSettings wbSettings = new WorkbookSettings();
			        wbSettings.setLocale(new Locale("en", "EN"));
					Cursor c = null;
					
		            // Running sums for the bill being written. Total adds each item's total,
		            // Tax_total its day value, and Net_amount is their difference.
		            Double Total=(double) 0;
		            // SN of the previous record, compared with each new SN to detect the start of
		            // a bill. Its start value "1" means a first bill numbered 1 opens without a
		            // Total line; any other first SN gets a Total line of zeros before it.
		            String Prevous_start="1";
				    Double Tax_total=(double) 0;
					Double Net_amount=(double) 0;
					// rows inserted so far in addition to the cursor rows
					int sn=0;
					
					
					
					 try {
						 WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
				            //create now sheet
						 	 //column and row title
				            WritableSheet sheet = workbook.createSheet("userList", 0);
				            sheet.addCell(new Label(0, 0, ""));
				            sheet.addCell(new Label(1, 0, "Serial")); 				           
				            sheet.addCell(new Label(2, 0, "ItemName")); 
				            sheet.addCell(new Label(3, 0, "CostPerUnit"));
				            sheet.addCell(new Label(4, 0, "Quantity")); 
				            sheet.addCell(new Label(5, 0, "TaxValue"));
				            sheet.addCell(new Label(6, 0, "Total")); 
				            
				            // The constant 1 AS Quantity makes every quantity 1; LATEFEE, read as
				            // day, is used as the tax value. Ordering by SN keeps the items of one
				            // bill together, which the bill break below needs.
				            String selectQuery = "SELECT SN ,BILLSERIALNUMBER AS Serial, FEETYPE AS ItemName, FEEAMOUNT AS CostPerUnit , 1 AS Quantity,  MEMBERNAME AS CustomerName ,  REMARK AS Remark,  DATEX AS Remarkdate,LATEFEE AS day,BILLMONTH AS month from billtable order by SN asc, Serial asc";
				            try{
				            c = sampleDB.rawQuery(selectQuery, null);
					            if (c != null ) {
					                if  (c.moveToFirst()) {
					                    do {
					                    	String SN = c.getString(c.getColumnIndex("SN"));
					                    	String Serial = c.getString(c.getColumnIndex("Serial"));
					                    	String ItemName = c.getString(c.getColumnIndex("ItemName"));
					                    	String CostPerUnit = c.getString(c.getColumnIndex("CostPerUnit"));
					                    	String Quantity = c.getString(c.getColumnIndex("Quantity"));
					                    	String remarkdate = c.getString(c.getColumnIndex("Remarkdate"));
					                    	String day = c.getString(c.getColumnIndex("day"));
					                    	String month = c.getString(c.getColumnIndex("month"));
					                    	String CustomerName = c.getString(c.getColumnIndex("CustomerName"));
					                    	String Remark = c.getString(c.getColumnIndex("Remark"));
					                    	// Cursor position plus one for the title row plus sn.
					                    	// Example: after the header line sn is 1, so the
					                    	// record at position 0 lands on row 2 and the one at
					                    	// position 1 on row 3.
					                    	int i = c.getPosition() + 1+sn;
									         
					                    	// Only the first record writes the opening header
					                    	// line, with its bill number, customer name and date,
					                    	// on its own row; the record then moves one row down.
					                    	if(c.getPosition()==0)
					                    	{
					                    	sheet.addCell(new Label(0, i, "Bill No :"+SN+"    "+CustomerName+"    "+remarkdate));
					                    	sheet.addCell(new Label(1, i, ""));
					                    	sheet.addCell(new Label(2, i, ""));
					                    	sheet.addCell(new Label(3, i, "")); 
					                    	sheet.addCell(new Label(4, i, "")); 
					                    	sheet.addCell(new Label(5, i, ""));
					                    	sheet.addCell(new Label(6, i, ""));
					                    	i=i+1;
					                    	sn=sn+1;
					                    	}
					                    	// A new bill starts when this SN differs from the
					                    	// previous one. Example with bill 1 at positions 0 and
					                    	// 1 and bill 2 at position 2: the bill 2 record gets i
					                    	// 4, bill 1's Total goes to row 5, a blank line to 6,
					                    	// "Bill No :2" to 7 and the item to row 8; row 4 stays
					                    	// empty.
					                    	if(!SN.equalsIgnoreCase(Prevous_start))
									         {
					                    		 // In the Total line, column 4, titled Quantity,
					                    		 // carries the net amount, column 5 the tax and
					                    		 // column 6 the total.
					                    		 sheet.addCell(new Label(0, i+1, "Total"));
							                    	sheet.addCell(new Label(1, i+1, ""));
							                    	sheet.addCell(new Label(2, i+1, ""));
							                    	sheet.addCell(new Label(3, i+1, "")); 
							                    	sheet.addCell(new Label(4, i+1, Net_amount.toString())); 
							                    	sheet.addCell(new Label(5, i+1, Tax_total.toString()));
							                    	sheet.addCell(new Label(6, i+1, Total.toString()));
							                    	// The sums are cleared after being written, so the
							                    	// new bill starts from zero.
							                    	Total=(double) 0;
							                    	Tax_total=(double) 0;
							                    	Net_amount=(double) 0;
									         
					                    	sheet.addCell(new Label(0, i+2, ""));
					                    	sheet.addCell(new Label(1, i+2, ""));
					                    	sheet.addCell(new Label(2, i+2, ""));
					                    	sheet.addCell(new Label(3, i+2, "")); 
					                    	sheet.addCell(new Label(4, i+2, "")); 
					                    	sheet.addCell(new Label(5, i+2, ""));
					                    	sheet.addCell(new Label(6, i+2, ""));
					                    	// Row i+3 is first filled with blanks and then its
					                    	// first cell is overwritten by the bill label below;
					                    	// column 7 also gets a blank.
					                    	sheet.addCell(new Label(0, i+3, ""));
					                    	sheet.addCell(new Label(1, i+3, ""));
					                    	sheet.addCell(new Label(2, i+3, ""));
					                    	sheet.addCell(new Label(3, i+3, "")); 
					                    	sheet.addCell(new Label(4, i+3, "")); 
					                    	sheet.addCell(new Label(5, i+3, ""));
					                    	sheet.addCell(new Label(6, i+3, ""));
					                    	sheet.addCell(new Label(0, i+3, "Bill No :"+SN));
					                    	sheet.addCell(new Label(1, i+3, ""));
					                    	sheet.addCell(new Label(2, i+3, ""));
					                    	sheet.addCell(new Label(3, i+3, "")); 
					                    	sheet.addCell(new Label(4, i+3, "")); 
					                    	sheet.addCell(new Label(5, i+3, ""));
					                    	sheet.addCell(new Label(6, i+3, ""));
					                    	sheet.addCell(new Label(7, i+3, ""));
					                    	// Four rows were taken (one left empty, the Total, a
					                    	// blank and the label), so the item row and every
					                    	// later row move down four.
					                    	sn=sn+4;
					                    	i=i+4;
									         }
									         //column and row time
					                    	sheet.addCell(new Label(1, i, Serial));
					                    	sheet.addCell(new Label(2, i, ItemName));
					                    	sheet.addCell(new Label(3, i, CostPerUnit)); 
					                    	sheet.addCell(new Label(4, i, Quantity)); 
					                    	sheet.addCell(new Label(5, i, day));
					                    	// These three must parse as numbers; Quantity is
					                    	// always "1" from the query, while CostPerUnit and day
					                    	// come from FEEAMOUNT and LATEFEE.
					                    	Integer qun=Integer.parseInt(Quantity);
					                    	Double cc=Double.parseDouble(CostPerUnit);
					                    	Double dd=Double.parseDouble(day);
					                    	// Example: CostPerUnit "250" and day "10" give
					                    	// 1*250.0+10.0 = 260.0, written as "260.0".
					                    	Double Total_calculated=qun*cc+dd;
					                    	sheet.addCell(new Label(6, i, Total_calculated.toString()));
					                    	
					                    	Total=Total+Total_calculated;
					                    	Tax_total=Tax_total+dd;
					                    	// After two such items Total is 520.0, Tax_total 20.0
					                    	// and Net_amount 500.0.
					                    	Net_amount=Total-Tax_total;
					                    	Prevous_start=SN;
					                    	// moveToNext is the only advance in this loop. When no
					                    	// record is left, a blank line and the last bill's
					                    	// Total line are written below the final item, and the
					                    	// break below is the loop's only exit.
					                    	if(!c.moveToNext())
					                    	{
					                    		sheet.addCell(new Label(0, i+1, ""));
						                    	sheet.addCell(new Label(1, i+1, ""));
						                    	sheet.addCell(new Label(2, i+1, ""));
						                    	sheet.addCell(new Label(3, i+1, "")); 
						                    	sheet.addCell(new Label(4, i+1, "")); 
						                    	sheet.addCell(new Label(5, i+1, ""));
						                    	sheet.addCell(new Label(6, i+1, ""));
						                    	sheet.addCell(new Label(0, i+2, "Total"));
						                    	sheet.addCell(new Label(1, i+2, ""));
						                    	sheet.addCell(new Label(2, i+2, ""));
						                    	sheet.addCell(new Label(3, i+2, "")); 
						                    	sheet.addCell(new Label(4, i+2, Net_amount.toString())); 
						                    	sheet.addCell(new Label(5, i+2, Tax_total.toString()));
						                    	sheet.addCell(new Label(6, i+2, Total.toString()));
						                    	Total=(double) 0;
						                    	Tax_total=(double) 0;
						                    	Net_amount=(double) 0;
					                    		break;
								         
		                                  }
	                              } while (true);

		                            }
		                        }
				            }catch (SQLiteException se ) {
						}
				            if (c != null) c.close();
			            
					 	workbook.write();
			            workbook.close();
					 	Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/bill.xls", Toast.LENGTH_SHORT).show();
					 	
					 	Uri path = Uri.fromFile(file);
					 	Intent intent = new Intent(Intent.ACTION_VIEW);
					 	intent.setDataAndType(path, "application/vnd.ms-excel");
					 	startActivity(intent);
				        
					} catch (SQLiteException se ) {
					}
					catch (IOException e) {
						Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show(); 
					} catch (WriteException e) {
					}
			}
		});

		// Restores charges.txt from the member directory; exceptions become a toast.
		Button btngr = (Button) findViewById(R.id.btngr);
		btngr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			        try {
					importchargedata();
                    }catch (Exception e) {
											Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
                    }	        	
			}

			
		});
		
		// Restores asigncharges.txt. The "Imported" toast below is shown after the call whether it
		// succeeded or not, after importassigncharges' own message.
		Button btngetcustomerbill= (Button)findViewById(R.id.btngetcustomerbill);
        btngetcustomerbill.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
			        try {
			        	importassigncharges();
                    }catch (Exception e) {
											Toast.makeText(getBaseContext(),e.toString(), Toast.LENGTH_LONG).show(); 
                    }	
					Toast.makeText(getBaseContext(),"Imported", Toast.LENGTH_LONG).show(); 	
			}

			
		});

		// Calls sharetransactiondata, so it shares the file chosen in sptr, the same as
		// btnsharetransaction; spgr's choice is not read.
		Button btnsharegr = (Button) findViewById(R.id.btnsharegr);
		btnsharegr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sharetransactiondata();
			}

			
		});
		
		// Shares the file chosen in spgroup from the member directory.
		Button btnsharemember = (Button) findViewById(R.id.btnsharemember);
		btnsharemember.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sharememberdata();
			}

			
		});
		
		
		
		// Restores flatdetail.txt through importproperydata.
		Button btn2 = (Button) findViewById(R.id.btntr);
		btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					try {
						importproperydata();
                    }catch (Exception e) {
											Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
                    }
			}

			
		});
		
		Button btnsharetransaction = (Button) findViewById(R.id.btnsharetransaction);
		btnsharetransaction.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sharetransactiondata();
			}

			
		});
		
		// Shares the file chosen in spbill.
		Button btnbillshare = (Button) findViewById(R.id.btnbillshare);
		btnbillshare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					try {
					sharebilldata();
                    }catch (Exception e) {
											Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
                    }	        	
			}

			
		});

		// Restores billtable.txt from the member directory.
		Button btnrestorebill = (Button) findViewById(R.id.btnrestorebilldata);
		btnrestorebill.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					importbill();
			}

			
		});
		// Shares the file chosen in spitemgroup.
		Button btnitemgroupshare = (Button) findViewById(R.id.btnitemgroupshare);
		btnitemgroupshare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					try {
					shareitemgroupdata();
                    }catch (Exception e) {
											Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
                    }	        	
			}

			
		});
		
		// Restores expenditure.txt from the member directory.
		Button btnitemgroup = (Button) findViewById(R.id.btnitemgroup);
		btnitemgroup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				importexpenditureheaddata();
            }

			
		});
		// Shares the file chosen in spitem.
		Button btnitemshare = (Button) findViewById(R.id.btnitemshare);
		btnitemshare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					
					try {
					shareitemdata();
                    }catch (Exception e) {
											Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
                    }	        	
			}

			
		});
		
		// Restores nonmember.txt from the member directory.
		Button btnitem = (Button) findViewById(R.id.btnitem);
		btnitem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				importnonmemberdata();
            }

			
		});
	}
	/**
	 * Fills spinner with a placeholder entry followed by the names of the files in directory, in
	 * the order listFiles gives them, which is not sorted. The placeholder is the value the import
	 * methods compare against when no file is chosen. directory must exist, as listFiles returns
	 * null otherwise.
	 */
	private void filllistwithfile(String directory, Spinner spinner) {
		List<String> list = new ArrayList<String>();
		list.add("Select File to Restore");
		File f = new File(directory);
		File[] files=f.listFiles();
		for (int i=0; i < files.length; i++)
		{
		list.add(files[i].getName());
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
		android.R.layout.simple_list_item_1, list);
		spinner.setAdapter(dataAdapter);
		
	}
	/**
	 * Called once per inserted row, so the rows of one import get consecutive ids: with MAX(SN) at
	 * 7 the next two rows get 8 and 9.
	 */
	public Integer getlastidmember() {

		// An empty table makes MAX return NULL, which getInt reads as 0, so the first id is 1.
		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(SN) FROM member", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}
	/**
	 * Next SN for nonmember, by the same MAX+1 rule as getlastidmember.
	 */
	public Integer getlastidnonmember() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(SN) FROM nonmember", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}
	/**
	 * Next SN for flatdetail, by the same MAX+1 rule.
	 */
	public Integer getlastidproperty() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(SN) FROM flatdetail", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}

	/**
	 * Next SN for charges, by the same MAX+1 rule.
	 */
	public Integer getlastidcharges() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(SN) FROM charges", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}
	/**
	 * Next SN for expenditure, by the same MAX+1 rule.
	 */
	public Integer getlastidexpenditure() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(SN) FROM expenditure", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}
	
	/**
	 * Restores members from backup.xml in the member directory, skipping any row whose PHONE and
	 * REMARK already occur together in member. It reopens the database first, so sampleDB is
	 * replaced.
	 */
	private void importfromxml() {
		sampleDB = openOrCreateDatabase(dbName,
				SQLiteDatabase.OPEN_READWRITE, null);
		
		String xmlfile=MEMBERDATASUBDIRECTORY + "/backup.xml";

		try{
			factory = XmlPullParserFactory.newInstance();
			
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			try{
			xpp = factory.newPullParser();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			try{
			// The whole file is read into a string and the parser reads from that, so file size is
			// bounded by memory.
			xpp.setInput(new StringReader(readFileAsString(xmlfile)));
			}
			catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			catch(IOException e)
			{
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				// A file that cannot be read ends the import; parser set-up errors above only show
				// a toast and go on.
				return;
			}
			Integer colnumber=1;
			
			
			try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				e.printStackTrace();
				}
			// Count of <row> tags seen; a row's values are inserted only once a later <row> or the
			// end of the document shows they are complete.
			int p=0;
			// These keep their values from row to row, so a row with fewer cols keeps the previous
			// row's values in the missing places.
			String Name=null;
			String ADDRESS=null;
			String EMAIL=null;
			String PHONE=null;
			String REMARK=null;
			String REMARK_Date=null;
			String DAY_=null;
			String MONTH_=null;
			String GROUP_=null;
			// Each pass handles the current event and then moves on through next(); START_DOCUMENT
			// and END_TAG need nothing.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				// The start of a row ends the previous one: insert it if there was one, then count
				// cols from 1 again.
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(p!=0)
						if(!getduplicatedata(PHONE,REMARK))
						{
					insertstring = "INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					// Ten values: a new SN from getlastidmember, then the values of cols 2 to 10
					// in file order.
					sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidmember()), String.valueOf(Name), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(REMARK_Date), String.valueOf(DAY_), String.valueOf(MONTH_), String.valueOf(GROUP_) });
						}
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					p=p+1;
					colnumber=1;
				}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				
				if(eventType == XmlPullParser.TEXT) {
					// The first col is counted but not kept.
					if(colnumber.equals(2)) {
					Name=text();

					} else if(colnumber.equals(3)) {
					ADDRESS=text();

					} else if(colnumber.equals(4)) {
						EMAIL=text();

						} else if(colnumber.equals(5)) {
						PHONE=text();

						} else if(colnumber.equals(6)) {
							REMARK=text();

							} else if(colnumber.equals(7)) {
							REMARK_Date=text();

							}
					else if(colnumber.equals(8)) {
						DAY_=text();

						}
					else if(colnumber.equals(9)) {
						MONTH_=text();

						}
					else if(colnumber.equals(10)) {
						GROUP_=text();

						}
					colnumber=colnumber+1;

				}

				}
				try{
				// A parse error is logged and ends the loop, and the unfinished row is not inserted.
				eventType = next();
				}
				catch (XmlPullParserException e) {
				e.printStackTrace();
				p=0;
				break;
				} catch (IOException e) {
				e.printStackTrace();
				}
				}
			// The last row has no following <row>, so it is inserted here under the same duplicate
			// check; p is 0 after a parse error, which skips it.
			if(p!=0 && !getduplicatedata(PHONE,REMARK))
			try{
				insertstring = "INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidmember()), String.valueOf(Name), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(REMARK_Date), String.valueOf(DAY_), String.valueOf(MONTH_), String.valueOf(GROUP_) });
				}

				catch(SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
			// Shown even when an insert above failed.
			Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 


			}
	 
	/**
	 * Reads the whole file as one string in the platform's default charset.
	 */
	public static String readFileAsString(String filePath) throws IOException {
		String ret="";
	InputStream fileData = new FileInputStream(filePath);

	try 
	{  
	
	int size = fileData.available(); 
	// available() is only an estimate, used for the first size; the buffer is at least 4096 bytes.
	byte[] buffer = new byte[size < 4096 ? 4096 : size]; 
	int offset = 0; 
	while (true) 
	{      
	// Keeps at least 4096 free bytes before each read by doubling. Example: a 10,000-byte file
	// fills a 10,000-byte buffer, the buffer then doubles to 20,000, and the next read returns -1.
	if (buffer.length - offset < 4096) 
	{         
	 byte[] oldBuf = buffer;         
	 buffer = new byte[oldBuf.length << 1];         
	 System.arraycopy(oldBuf, 0, buffer, 0, offset); 
	 } 
	int amt = fileData.read(buffer, offset, buffer.length - offset);       
	// read gives -1 at end of file; 0 also ends the loop.
	if (amt <= 0)         
	 break;       
	offset += amt;    } 
	ret = new String(buffer, 0, offset); 
	return ret; 
	
	}  
	finally 
	{ 
	// The stream is closed on both return and exception.
	fileData.close(); 
	}
	
	}
	
	/**
	 * The parser's next event. A col with no text gives the parser no TEXT event, so the end tag
	 * of such a col is given as TEXT, and text() reads "" there: every col keeps its position.
	 */
	private int next() throws XmlPullParserException, IOException {
		boolean col = eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col");
		int next = xpp.next();
		return col && next == XmlPullParser.END_TAG ? XmlPullParser.TEXT : next;
	}

	/** The text of the col at hand: "" for an empty col, where the parser stands on its end tag. */
	private String text() {
		return xpp.getText() == null ? "" : xpp.getText();
	}

	/**
	 * True when member already holds a row with this PHONE and REMARK. Both are bound as text and
	 * a null argument becomes "null", so it matches only that literal text.
	 */
	public Boolean getduplicatedata(String PHONE,String REMARK)
	{
		Boolean Bi=false;
		String query="SELECT count(Name) FROM member where PHONE = ? and REMARK = ?";
		Cursor c = sampleDB.rawQuery(query,new String[] { String.valueOf(PHONE), String.valueOf(REMARK) });
		if (c != null) {
			c.moveToFirst();
			Integer i=c.getInt(0);
			if(i!=0)
			{
				Bi=true;
			}
			c.close();

		}

		return Bi;
	}
	/**
	 * Builds the backup XML as one string: start, then per table openTable, rows of addColumn
	 * calls between openRow and closeRow, closeTable, and end last. For one member row with SN 1
	 * the body is <database name='db'><table name='member'><row><col
	 * name='SN'>1</col></row></table></database> after the XML declaration.
	 */
	class XmlBuilder {

	     private final StringBuilder sb = new StringBuilder();

	     private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	     private static final String DB_OPEN = "<database name='";
	     private static final String TABLE_OPEN = "<table name='";
	     private static final String CLOSE_WITH_TICK = "'>";
	     private static final String TABLE_CLOSE = "</table>";
	     private static final String ROW_OPEN = "<row>"; 
		 private static final String ROW_CLOSE = "</row>"; 
		 private static final String COL_OPEN = "<col name='";
		 
	     private static final String COL_CLOSE = "</col>";
	     private static final String DB_CLOSE = "</database>";

	     public XmlBuilder() throws IOException {
	     }

	     /**
	      * Must be first: it writes the XML declaration and opens the root element, naming it
	      * after the database.
	      */
	     void start(String tag) {
	         sb.append(OPEN_XML_STANZA);
	         sb.append(DB_OPEN + tag + CLOSE_WITH_TICK);
	    }

	     /**
	      * Closes the root and returns the text; sb is not cleared, so one builder serves one
	      * document.
	      */
	     String end() throws IOException {
	         sb.append(DB_CLOSE);
	         return sb.toString();
	     }

	     /**
	      * Table names and col names go into single-quoted attributes as given; only values are
	      * escaped.
	      */
	     void openTable(String table) {
	         sb.append(TABLE_OPEN + table + CLOSE_WITH_TICK);
	     }

	     void closeTable() {
	         sb.append(TABLE_CLOSE);
	     }
	

	     void openRow() {
	         sb.append(ROW_OPEN);
		 } 

		 void closeRow() {
	         sb.append(ROW_CLOSE);
		 } 

		 void addColumn(String name, String val) throws IOException {
	         // The value is escaped for & < and >, which the importers read back as they were. A
	         // null value is written as the text "null".
	         sb.append(COL_OPEN + name + CLOSE_WITH_TICK + String.valueOf(val).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + COL_CLOSE);
		 }
	}
	
/**
 * Writes the member table of mainDb to outputFileName.xml in the member directory. sampleDB is
 * reopened on mainDb and stays on it afterwards.
 */
public void export(String mainDb, String outputFileName) throws IOException {
	
	                 sampleDB = openOrCreateDatabase(mainDb, SQLiteDatabase.OPEN_READWRITE, null);
	                 
	                 xmlBuilder = new XmlBuilder();
	                 xmlBuilder.start(mainDb);
	                
	                 
	                 String selectQuery = "select * from "+tableName;

	                 Cursor cc = sampleDB.rawQuery(selectQuery, null);
	                 exportTable(tableName);
	         
	                
	         
	                 String xmlContent = xmlBuilder.end();
	                 try
	                 {
	                 // A failed write shows a toast, and the XML text is then dropped.
	                 writeToFile(xmlContent, outputFileName+".xml");
	                 }
	                 catch(Exception e)
	                 {
	                	Toast.makeText(getBaseContext(),e.toString(),  Toast.LENGTH_LONG).show(); 
	                 }

	}

	/**
	 * Appends one table element with a row per record and a col per column, in the cursor's column
	 * order, which is the order the importers count by.
	 */
	private void exportTable(String table) throws IOException {
	             xmlBuilder.openTable(table);
	             String selectQuery = "select * from "+table;
	             Cursor cc = sampleDB.rawQuery(selectQuery, null);
	             if (cc.
	     moveToFirst()) {
	                 final int columnCount = cc.getColumnCount();
	                 do {
	                     xmlBuilder.openRow();
	                     for (int i = 0; i < columnCount; i++) {
	                         // getString gives each column's text form; the column name from the
	                         // cursor becomes the col name attribute.
	                         xmlBuilder.addColumn(cc.getColumnName(i), cc.getString(i));
	                    } 
	                     xmlBuilder.closeRow();
	                 } while (cc.moveToNext());          
	            }
	             cc.close();
	             xmlBuilder.closeTable();

	}

	/**
	 * Writes xmlContent to fileName inside the member directory, making the directory if needed.
	 */
	private void writeToFile(String xmlContent, String fileName) throws IOException {
	 ByteBuffer buff;
	         
	             File entireFile = null;
	                 File exportDir = new File(MEMBERDATASUBDIRECTORY);
	                 if (! exportDir.exists())
	                 {
	                     exportDir.mkdirs();
	                 }
	               
	                 entireFile = new File(exportDir, fileName);
	                 // createNewFile does nothing for an existing file; opening the stream below
	                 // empties it, so old content is replaced.
	                 entireFile.createNewFile();
	                 
	             // getBytes uses the platform default charset.
	             buff = ByteBuffer.wrap(xmlContent.getBytes());
	             FileChannel fc = new FileOutputStream(entireFile).getChannel();
	        
	             try {
	                 fc.write(buff);
	         } 
	             finally 
	                 {
	             // fc is closed in finally even if the write throws.
	             if (fc != null) 
	                 {  
	                    fc.close();
	                 }
	             }
	             
	}
	
	/**
	 * Restores accounttable from the file chosen in sptr.
	 */
	private void importtransaction() {
		 // The first spinner entry is the placeholder from filllistwithfile.
		 String FileSelected = (String) sptr.getSelectedItem();
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=TRANSACTIONSUBDIRECTORY + "/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				Integer colnumber=1;

				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}

				int p=0;
				String Name=null;
				String COLSN=null;
				String Grp=null;
				String by_=null;
				String Amount=null;
				String Ch_No=null;
				String Remark=null;
				
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
				try{
					if(p!=0){
				// Eight values: a new key from getlastidtransaction, then the values of cols 2 to
				// 8 in file order.
				insertstring =  "INSERT INTO accounttable Values (?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidtransaction()), String.valueOf(COLSN), String.valueOf(Grp), String.valueOf(Name), String.valueOf(by_), String.valueOf(Ch_No), String.valueOf(Amount), String.valueOf(Remark) });
					}
				} 
				catch(SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
				p=p+1;
				colnumber=1;

				}
				// Column position is counted from TEXT events, one a col: next() gives an empty
				// col as a TEXT event that text() reads as "". The name attribute is never read, so
				// the cols must stand in table order.
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(2)) {
						COLSN=text();

					} else if(colnumber.equals(3)) {
						Grp=text();

					} else if(colnumber.equals(4)) {
						Name=text();

						} else if(colnumber.equals(5)) {
							by_=text();

						} else if(colnumber.equals(6)) {
							Ch_No=text();

							} else if(colnumber.equals(7)) {
								Amount=text();

							}
					else if(colnumber.equals(8)) {
						Remark=text();

						}
					
					colnumber=colnumber+1;

				
				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					// On a parse error the rows inserted so far stay, the current row is dropped
					// and no "Imported" message follows.
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					p=0;
					break;
				} catch (IOException e) {
				}
				}
			// Runs when the file held a row. Any value never read from the file reaches the
			// table as the text "null", because String.valueOf(null) gives that.
			if(p!=0)
			try{
				insertstring =  "INSERT INTO accounttable Values (?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidtransaction()), String.valueOf(COLSN), String.valueOf(Grp), String.valueOf(Name), String.valueOf(by_), String.valueOf(Ch_No), String.valueOf(Amount), String.valueOf(Remark) });
				
				// Shown only when the last insert succeeds.
				Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
				}
				catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
			
			 }
	}
		
	
	/**
	 * Restores itemtable from the file chosen in spitem. Col 1 is kept, as Code, and is bound as
	 * it was read, so a missing value stays SQL NULL.
	 */
	private void importitemdata() {

		 String FileSelected = (String) spitem.getSelectedItem();
			
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=ITEMSUBDIRECTORY+"/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				String Code=null;
				String Serial=null;
				String CostPerUnit=null;
				String SellRate=null;
				String Quantity=null;
				String Description=null;
				String Category=null;
				String Units=null;
				String Personname=null;
				String Datefield=null;
				
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
				try{
					// Rows are inserted one <row> late, as in the other restores.
					if(rownumber!=0){
						// A row is skipped when getduplicatedata finds a member whose PHONE and
						// REMARK equal this row's Quantity and Description.
						if(!getduplicatedata(Quantity,Description))	
						{
						Code.replace("&", "-");
						Serial.replace("&", "-");
						CostPerUnit.replace("&", "-");
						SellRate.replace("&", "-");
						Quantity.replace("&", "-");
						Description.replace("&", "-");
						Category.replace("&", "-");
						Personname.replace("&", "-");
						Datefield.replace("&", "-");
				insertstring =  "INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { Code, String.valueOf(Serial), String.valueOf(CostPerUnit), String.valueOf(SellRate), String.valueOf(Quantity), String.valueOf(Description), String.valueOf(Category), String.valueOf(Units), String.valueOf(Personname), String.valueOf(Datefield) });
						}
					}
				} 
				catch(SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
				rownumber=rownumber + 1;
				colnumber=1;

				}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(1)) {
					 Code=text();

					} else if(colnumber.equals(2)) {
					 Serial=text();

					} else if(colnumber.equals(3)) {
					 CostPerUnit=text();

					} else if(colnumber.equals(4)) {
					 SellRate=text();

					} else if(colnumber.equals(5)) {
					 Quantity=text();

					} else if(colnumber.equals(6)) {
					 Description=text();

					} else if(colnumber.equals(7)) {
					Category=text();

					}else if(colnumber.equals(8)) {
					 Units=text();

					} else if(colnumber.equals(9)) {
					 Personname=text();

					} else if(colnumber.equals(10)) {
					 Datefield=text();

					}
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				
			 // The same check for the last row; when it matches, the method returns before the
			 // last insert, without the "Imported" message and without resetting rownumber and
			 // colnumber.
			 if(getduplicatedata(Quantity,Description))
			{
				return;
			}
				if(rownumber!=0)
				try{
					insertstring =  "INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { Code, String.valueOf(Serial), String.valueOf(CostPerUnit), String.valueOf(SellRate), String.valueOf(Quantity), String.valueOf(Description), String.valueOf(Category), String.valueOf(Units), String.valueOf(Personname), String.valueOf(Datefield) });
					}
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
				
				Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
				// Leaves the shared counters at zero for the next import.
				rownumber=0;
				colnumber=0;
			 }
	}
	
	/**
	 * Adds the rows of the file chosen in spcusbill to billtable as one new bill, and takes each
	 * item's quantity off stock in itemtable.
	 */
	private void importcustomerbill() {
		// Taken once, before any insert, so every row of the file shares this bill number: MAX(SN)
		// 12 gives 13 for all of them.
		String lastbnumber=getlastbillnumber().toString();
		 String FileSelected = (String) spcusbill.getSelectedItem();
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=CUSTOMERBILLUBDIRECTORY + "/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				Integer colnumber1=1;

				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}

				int p=0;
				String Serial=null;
				String ItemName=null;
				String RemarkDate=null;
				String CostPerUnit=null;
				String Quantity=null;
				String Customername=null;
				String Remark=null;
				String day=null;
				String month=null;
				String Groupofbill=null;
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					if(p!=0){
				try{
						// The file holds an item code: it is turned into the item name, and the
						// price is then looked up by that name, so the file's own CostPerUnit is
						// replaced.
						ItemName=getitemnameaspercode(ItemName);
						Double cp=getitemcostaspername(ItemName);
						CostPerUnit=String.valueOf(cp);
					// The eleventh value is the literal '-' for rows inserted here; only the last
					// row gets Groupofbill from the file.
					insertstring =  "INSERT INTO billtable  Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '-')";
					// Ten bound values plus the literal fill the eleven columns.
					sampleDB.execSQL(insertstring, new Object[] { lastbnumber, Serial, String.valueOf(ItemName), CostPerUnit, Quantity, String.valueOf(Customername), String.valueOf(Remark), String.valueOf(RemarkDate), day, month });
					Integer quantactual=0;
					quantactual=Integer.parseInt(Quantity);
					// Makes the quantity negative: 3 - 6 = -3, so stock drops by 3.
					quantactual=quantactual-(quantactual*2);
					updateitemquantityasperdata(ItemName,quantactual);
					Groupofbill="-";
				} 
				catch(SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				Groupofbill="-";
				}
					}
				p=p+1;
				colnumber1=1;

				}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					// Col 1 is counted and ignored; the row takes lastbnumber instead.
					if(colnumber1.equals(1));
					 else if(colnumber1.equals(2)) {
						Serial=text();

				} else if(colnumber1.equals(3)) {
					ItemName=text();
					

				} else if(colnumber1.equals(4)) {
					CostPerUnit=text();

					} else if(colnumber1.equals(5)) {
						Quantity=text();

					} else if(colnumber1.equals(6)) {
						Customername=text();

						} else if(colnumber1.equals(7)) {
							Remark=text();

						}
					else if(colnumber1.equals(8)) {
						RemarkDate=text();

						}
					else if(colnumber1.equals(9)) {
						day=text();

						}
					else if(colnumber1.equals(10)) {
						month=text();

						}
					else if(colnumber1.equals(11)) {
						Groupofbill=text();

						}
					
					colnumber1=colnumber1+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Can not Import ", Toast.LENGTH_LONG).show(); 
					p=0;
					break;
				} catch (IOException e) {
				}
				}
			// The lookups for the last row run even when no row was read; the insert below then
			// stays skipped.
			ItemName=getitemnameaspercode(ItemName);
			Double cp=getitemcostaspername(ItemName);
			CostPerUnit=String.valueOf(cp);
			if(p!=0)
			try{
				insertstring =  "INSERT INTO billtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { lastbnumber, Serial, String.valueOf(ItemName), CostPerUnit, Quantity, String.valueOf(Customername), String.valueOf(Remark), String.valueOf(RemarkDate), day, month, String.valueOf(Groupofbill) });
				Integer quantactual=0;
				// Quantity must be an integer string for parseInt.
				quantactual=Integer.parseInt(Quantity);
				quantactual=quantactual-(quantactual*2);
				updateitemquantityasperdata(ItemName,quantactual);
				
				}
				catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
			
			 }
	}
	
 /**
  * Adds delta to the PHONE column, used as the stock count, of every itemtable row whose ADDRESS
  * equals ItemName. Example: PHONE 10 and delta -3 give 7.
  */
 public void updateitemquantityasperdata(String ItemName,Integer delta)
 {
	 
	 try{
		 String selectquery="update itemtable set PHONE = PHONE + ? where ADDRESS = ?";
		
		sampleDB.execSQL(selectquery, new Object[] { delta, String.valueOf(ItemName) });
	
		}
		catch(SQLiteException se) {
		Toast.makeText(getApplicationContext(), se.getMessage().toString(),  Toast.LENGTH_LONG).show();
		}

 }	

 /**
  * Restores grouptable from the file chosen in spgr. Only col 2, Name, reaches the table, with a
  * new SN from getlastidgroup; cols 3 to 8 are read but not inserted.
  */
 private void importgroup() {

     String FileSelected = (String) spgr.getSelectedItem();
		if(FileSelected!="Select File to Restore")
		{
			String xmlfile=GROUPSUBDIRECTORY +"/" + FileSelected;

			try{
			factory = XmlPullParserFactory.newInstance();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			try{
			xpp = factory.newPullParser();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			try{
			xpp.setInput(new StringReader(readFileAsString(xmlfile)));
			}
			catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			catch(IOException e)
			{
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				return;
			}
			Integer colnumber1=1;

			try{
			eventType = xpp.getEventType();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
			}

			int p=0;
			String Name=null;
			String ADDRESS=null;
			String EMAIL=null;
			String PHONE=null;
			String REMARK=null;
			String REMARK_Date=null;
			String DAY_=null;
			
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType == XmlPullParser.START_DOCUMENT) {
			} else if(eventType == XmlPullParser.START_TAG) {
			if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
				try{
					if(p!=0){
			insertstring =  "INSERT INTO grouptable  Values (?, ?)";
			sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidgroup()), String.valueOf(Name) });
					}
				} 
				catch(SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
				p=p+1;
				colnumber1=1;

				}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber1.equals(2)) {
					Name=text();
					

					} else if(colnumber1.equals(3)) {
					ADDRESS=text();

					} else if(colnumber1.equals(4)) {
						EMAIL=text();

						} else if(colnumber1.equals(5)) {
						PHONE=text();

						} else if(colnumber1.equals(6)) {
							REMARK=text();

							} else if(colnumber1.equals(7)) {
							REMARK_Date=text();

							}
					else if(colnumber1.equals(8)) {
						DAY_=text();

						}
					colnumber1=colnumber1+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					p=0;
					break;
				} catch (IOException e) {
				}
				}
			if(p!=0)
			try{
				insertstring =  "INSERT INTO grouptable  Values (?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidgroup()), String.valueOf(Name) });
				
				Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
				}
				catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
			
			 }
	}

 /**
  * Restores groupitemtable from the file chosen in spitemgroup: each row's cols 1 and 2 are
  * inserted as they are, with no new key.
  */
 private void importitemgroup() {

     String FileSelected = (String) spitemgroup.getSelectedItem();
		if(FileSelected!="Select File to Restore")
		{
			String xmlfile=ITEMGROUPSUBDIRECTORY +"/" + FileSelected;

			try{
			factory = XmlPullParserFactory.newInstance();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			try{
			xpp = factory.newPullParser();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			try{
			xpp.setInput(new StringReader(readFileAsString(xmlfile)));
			}
			catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
			}
			catch(IOException e)
			{
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				return;
			}
			Integer colnumber=1;

			try{
			eventType = xpp.getEventType();
			}
			catch (XmlPullParserException e) {
			Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
			}

			int p=0;
			String groupserialno=null;
			String itemserialno=null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType == XmlPullParser.START_DOCUMENT) {
			} else if(eventType == XmlPullParser.START_TAG) {
			if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
				try{
					if(p!=0){
						
			groupserialno.replace("&", "-");
			itemserialno.replace("&", "-");
			
			insertstring =  "INSERT INTO groupitemtable Values (?, ?);";
			sampleDB.execSQL(insertstring, new Object[] { String.valueOf(groupserialno), String.valueOf(itemserialno) });
					}
				} 
				catch(SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
				p=p+1;
				colnumber=1;

				}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(1)) {
						groupserialno=text();
					

					} else if(colnumber.equals(2)) {
						itemserialno=text();

					} 
				
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					p=0;
					break;
				} catch (IOException e) {
				}
				}
			if(p!=0)
			try{
				insertstring =  "INSERT INTO groupitemtable Values (?, ?);";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(groupserialno), String.valueOf(itemserialno) });
				
				Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
				}
				catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
				}
			
			 }
	}

 
  /**
   * Next key of accounttable from MAX(COLSN)+1; an empty table gives 1.
   */
  public Integer getlastidtransaction() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(COLSN) FROM accounttable", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}
  /**
   * Next COLSN of billtable by the same rule.
   */
  public Integer getlastidbill() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(COLSN) FROM billtable", null);
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;

	}

  /**
   * Next SN of grouptable, called once per group row inserted.
   */
  public Integer getlastidgroup() {

		Integer index = 1;
		Cursor c = sampleDB.rawQuery(
				"SELECT MAX(SN) FROM grouptable", null);
		
		if (c != null) {
			c.moveToFirst();
			index = c.getInt(0);
			index = index + 1;
			c.close();
		}
		return index;
	}
  
 /**
  * Returns MAX(SN)+1 of grouptable, the same value as getlastidgroup.
  */
 public Integer getlastbill() {

  Integer index = 1;
  Cursor c = sampleDB.rawQuery(
    "SELECT MAX(SN) FROM grouptable", null);
  
  if (c != null) {
   c.moveToFirst();
   index = c.getInt(0);
   index = index + 1;
   c.close();
  }
  return index;
	
}

 /**
  * Offers the file chosen in spgroup to other apps through the system chooser. Nothing happens
  * when no file of that name exists.
  */
 private void sharememberdata() {

	     
	     String fileName = spgroup.getSelectedItem().toString();
	     Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	     String filepath=MEMBERDATASUBDIRECTORY;
	     File file = new File(filepath+"/"+fileName);
	     if (file.exists()) {
	     sendIntent.setType("application/txt");
	     sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+filepath+"/"+fileName));
	     sendIntent.putExtra(Intent.EXTRA_SUBJECT,fileName);
	     sendIntent.putExtra(Intent.EXTRA_TEXT, fileName);
	     startActivity(Intent.createChooser(sendIntent, "Share File"));
	     } 
	 

	}

 /**
  * Same as sharememberdata, for the transaction directory and sptr.
  */
 private void sharetransactiondata() {

     
     String fileName = sptr.getSelectedItem().toString();
     Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
     String filepath=TRANSACTIONSUBDIRECTORY;
     File file = new File(filepath+"/"+fileName);
     if (file.exists()) {
     sendIntent.setType("application/txt");
     sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+filepath+"/"+fileName));
     sendIntent.putExtra(Intent.EXTRA_SUBJECT,fileName);
     sendIntent.putExtra(Intent.EXTRA_TEXT, fileName);
     startActivity(Intent.createChooser(sendIntent, "Share File"));
     } 
 

}

 /**
  * Same as sharememberdata, for the item group directory and spitemgroup.
  */
 private void shareitemgroupdata() {
	 String fileName = spitemgroup.getSelectedItem().toString();
     Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
     String filepath=ITEMGROUPSUBDIRECTORY;
     File file = new File(filepath+"/"+fileName);
     if (file.exists()) {
     sendIntent.setType("application/txt");
     sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+filepath+"/"+fileName));
     sendIntent.putExtra(Intent.EXTRA_SUBJECT,fileName);
     sendIntent.putExtra(Intent.EXTRA_TEXT, fileName);
     startActivity(Intent.createChooser(sendIntent, "Share File"));
     } 
 

 }
 
 /**
  * Same as sharememberdata, for the item directory and spitem.
  */
 private void shareitemdata() {

     
     String fileName = spitem.getSelectedItem().toString();
     Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
     String filepath=ITEMSUBDIRECTORY;
     File file = new File(filepath+"/"+fileName);
     if (file.exists()) {
     sendIntent.setType("application/txt");
     sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+filepath+"/"+fileName));
     sendIntent.putExtra(Intent.EXTRA_SUBJECT,fileName);
     sendIntent.putExtra(Intent.EXTRA_TEXT, fileName);
     startActivity(Intent.createChooser(sendIntent, "Share File"));
     } 
 

}
 
 /**
  * Same as sharememberdata, for the bill directory and spbill.
  */
 private void sharebilldata() {

     
     String fileName = spbill.getSelectedItem().toString();
     Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
     String filepath=BILLSUBDIRECTORY;
     File file = new File(filepath+"/"+fileName);
     if (file.exists()) {
     sendIntent.setType("application/txt");
     sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+filepath+"/"+fileName));
     sendIntent.putExtra(Intent.EXTRA_SUBJECT,fileName);
     sendIntent.putExtra(Intent.EXTRA_TEXT, fileName);
     startActivity(Intent.createChooser(sendIntent, "Share File"));
     } 
 

}
/**
 * Next bill number: MAX(SN) of billtable plus one, 1 for an empty table.
 */
public Integer getlastbillnumber() {

	Integer index = 1;
	Cursor ck = sampleDB.rawQuery(
			"SELECT MAX(SN) FROM billtable", null);
	
	if (ck != null) {
		ck.moveToFirst();
		index = ck.getInt(0);
		index = index + 1;
		ck.close();
	}
	return index;

}
/**
 * Returns the ADDRESS, used as the item name, of the first itemtable row whose Name equals the
 * code given. The "-" default is returned when the query raises SQLiteException.
 */
public String getitemnameaspercode(String name) {
	
	String point="-";
	
	try {
		String query="SELECT ADDRESS from itemtable where Name = ?";
		Cursor cursor=sampleDB.rawQuery(query,new String[] { name });
		
		if(cursor!=null)
		{
			cursor.moveToFirst();
			point=cursor.getString(0);
			cursor.close();
		}
		
		}
		catch (SQLiteException e) 
		{
		Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show(); 
		}
		return point;	
}

/**
 * Returns the EMAIL column, read as a price, of the first itemtable row whose ADDRESS equals name,
 * or 0.0 when none does. The count runs first so that a name with no match never reads from an
 * empty cursor.
 */
public Double getitemcostaspername(String name) {
	Double point=0.0;
	
	String query="SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";
	Cursor c = sampleDB.rawQuery(query,new String[] { String.valueOf(name) });
	
	
	if (c != null) {
		c.moveToFirst();
		
		   
		if(c.getInt(0)>0)
		{
		  try {
				String query1="SELECT EMAIL FROM itemtable where ADDRESS = ?";
				Cursor ck=sampleDB.rawQuery(query1,new String[] { String.valueOf(name) });
				if(ck!=null)
				{
					ck.moveToFirst();
					point=ck.getDouble(0);
					ck.close();
				}
				}
				catch (SQLiteException e) 
				{
				}

		}
		c.close();
	}
	return point;
	

}



	/**
	 * Adds the main menu to this screen.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Restores member rows from member.txt in the member directory; no spinner choice is read.
	 */
	private void importmemberdata() {

		 String FileSelected ="member.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/"+ FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				// Like the locals of the other restores, these carry over between rows, so a short
				// row keeps earlier values in its missing places.
				String Name=null;
				String wing=null;
				String acco=null;
				String ADDRESS=null;
				String EMAIL=null;
				String PHONE=null;
				String REMARK=null;
				String DOB=null;
				String DAY_=null;
				String MONTH_=null;
				String GROUP_=null;
				String doj=null;
				String dol=null;
				String nomname=null;
				String nomadd=null;
				String nomrel=null;
				String regno=null;
				
				
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					if(rownumber!=0){
						try{
							
						insertstring = "INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
						// Eighteen values: a new SN, then file columns 2 to 18 in order. Column 1
						// of the file is ignored.
						sampleDB.execSQL(insertstring, new Object[] { getlastidmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(DAY_), String.valueOf(MONTH_), String.valueOf(GROUP_), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel), String.valueOf(regno) });
						
						}
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
				
					}
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(2)) {
					 Name=text();

					} else if(colnumber.equals(3)) {
					 wing=text();

					} else if(colnumber.equals(4)) {
					acco=text();

					} else if(colnumber.equals(5)) {
						ADDRESS=text();

					} else if(colnumber.equals(6)) {
						EMAIL=text();

					} else if(colnumber.equals(7)) {
						PHONE=text();

					}else if(colnumber.equals(8)) {
					REMARK=text();

					} else if(colnumber.equals(9)) {
					DOB=text();

					} else if(colnumber.equals(10)) {
						DAY_=text();

					}else if(colnumber.equals(11)) {
						MONTH_=text();

					}else if(colnumber.equals(12)) {
						GROUP_=text();

					}else if(colnumber.equals(13)) {
						doj=text();

					}else if(colnumber.equals(14)) {
						dol=text();

					}else if(colnumber.equals(15)) {
						nomname=text();

					}else if(colnumber.equals(16)) {
						nomadd=text();

					}else if(colnumber.equals(17)) {
						nomrel=text();

					}else if(colnumber.equals(18)) {
						regno=text();

					}
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
				insertstring = "INSERT INTO member Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(DAY_), String.valueOf(MONTH_), String.valueOf(GROUP_), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel), String.valueOf(regno) });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}

/**
 * Restores flatdetail from flatdetail.txt: a new SN from getlastidproperty, then cols 2 to 10.
 */
private void importproperydata() {

		 String FileSelected ="flatdetail.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/"+ FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				String WING=null;
				String FLATNUMBER=null;
				String SBAREA=null;
				String BAREA=null;
				String CAREA=null;
				String BEDROOM=null;
				String BATHROOM=null;
				String SINKINGFUND=null;
				String REMARK=null;
				
				
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(rownumber!=0){
					insertstring = "INSERT INTO flatdetail Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidproperty(), String.valueOf(WING), String.valueOf(FLATNUMBER), String.valueOf(SBAREA), String.valueOf(BAREA), String.valueOf(CAREA), String.valueOf(BEDROOM), String.valueOf(BATHROOM), String.valueOf(SINKINGFUND), String.valueOf(REMARK) });
					}
					} 
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(2)) {
					 WING=text();

					} else if(colnumber.equals(3)) {
					 FLATNUMBER=text();

					} else if(colnumber.equals(4)) {
					SBAREA=text();

					} else if(colnumber.equals(5)) {
						BAREA=text();

					} else if(colnumber.equals(6)) {
						CAREA=text();

					} else if(colnumber.equals(7)) {
						BEDROOM=text();

					}else if(colnumber.equals(8)) {
					BATHROOM=text();

					} else if(colnumber.equals(9)) {
					SINKINGFUND=text();

					} else if(colnumber.equals(10)) {
					REMARK=text();

					}
					 
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
					insertstring = "INSERT INTO flatdetail Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidproperty(), String.valueOf(WING), String.valueOf(FLATNUMBER), String.valueOf(SBAREA), String.valueOf(BAREA), String.valueOf(CAREA), String.valueOf(BEDROOM), String.valueOf(BATHROOM), String.valueOf(SINKINGFUND), String.valueOf(REMARK) });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}

  /**
   * Restores charges from charges.txt: a new SN, then cols 2 and 3.
   */
  private void importchargedata() {

	  String FileSelected ="charges.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/"+FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				String TYPEOFCHARGES=null;
				String VALUEofCHARGES=null;
				
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(rownumber!=0){
					insertstring = "INSERT INTO charges Values (?, ?, ?)";
					// VALUEofCHARGES is bound as it was read and may be null. TYPEOFCHARGES goes
					// through String.valueOf, so a missing TYPEOFCHARGES becomes "null".
					sampleDB.execSQL(insertstring, new Object[] { getlastidcharges(), String.valueOf(TYPEOFCHARGES), VALUEofCHARGES });
					
					}
					}
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(2)) {
					 TYPEOFCHARGES=text();

					} else if(colnumber.equals(3)) {
					 VALUEofCHARGES=text();

					} 
					 
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
					insertstring = "INSERT INTO charges Values (?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidcharges(), String.valueOf(TYPEOFCHARGES), VALUEofCHARGES });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}

   /**
    * Restores expenditure from expenditure.txt in the same way as importchargedata, with a new SN
    * from getlastidexpenditure.
    */
   private void importexpenditureheaddata() {

	   String FileSelected ="expenditure.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				String CHARGES=null;
				String VALUEofCHARGES=null;
				
							
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(rownumber!=0){
					insertstring = "INSERT INTO expenditure Values (?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidexpenditure(), String.valueOf(CHARGES), VALUEofCHARGES });
					}
					} 
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(2)) {
					 CHARGES=text();

					} else if(colnumber.equals(3)) {
					 VALUEofCHARGES=text();

					} 
					 
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
					insertstring = "INSERT INTO expenditure Values (?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidexpenditure(), String.valueOf(CHARGES), VALUEofCHARGES });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}
  /**
   * Restores nonmember from nonmember.txt: a new SN, then cols 2 to 17, seventeen values per row.
   */
  private void importnonmemberdata() {

	  String FileSelected ="nonmember.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				String Name=null;
				String wing=null;
				String acco=null;
				String ADDRESS=null;
				String EMAIL=null;
				String PHONE=null;
				String REMARK=null;
				String DOB=null;
				String DAY_=null;
				String MONTH_=null;
				String GROUP_=null;
				String doj=null;
				String dol=null;
				String nomname=null;
				String nomadd=null;
				String nomrel=null;
				
				
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(rownumber!=0){
					insertstring = "INSERT INTO nonmember Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidnonmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(DAY_), String.valueOf(MONTH_), String.valueOf(GROUP_), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel) });
					
					}
					}
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(2)) {
					 Name=text();

					} else if(colnumber.equals(3)) {
					 wing=text();

					} else if(colnumber.equals(4)) {
					acco=text();

					} else if(colnumber.equals(5)) {
						ADDRESS=text();

					} else if(colnumber.equals(6)) {
						EMAIL=text();

					} else if(colnumber.equals(7)) {
						PHONE=text();

					}else if(colnumber.equals(8)) {
					REMARK=text();

					} else if(colnumber.equals(9)) {
					DOB=text();

					} else if(colnumber.equals(10)) {
						DAY_=text();

					}else if(colnumber.equals(11)) {
						MONTH_=text();

					}else if(colnumber.equals(12)) {
						GROUP_=text();

					}else if(colnumber.equals(13)) {
						doj=text();

					}else if(colnumber.equals(14)) {
						dol=text();

					}else if(colnumber.equals(15)) {
						nomname=text();

					}else if(colnumber.equals(16)) {
						nomadd=text();

					}else if(colnumber.equals(17)) {
						nomrel=text();

					}
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
					insertstring = "INSERT INTO nonmember Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { getlastidnonmember(), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(DOB), String.valueOf(DAY_), String.valueOf(MONTH_), String.valueOf(GROUP_), String.valueOf(doj), String.valueOf(dol), String.valueOf(nomname), String.valueOf(nomadd), String.valueOf(nomrel) });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}
	

  /**
   * Restores asigncharges from asigncharges.txt. Col 1 is kept as the first value and col 2 as the
   * second; no key is generated.
   */
  private void importassigncharges() {

	  String FileSelected ="asigncharges.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				String SN=null;
				String CHARGES=null;
			
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(rownumber!=0){
					// The third column is the literal 0 in the SQL, not a bound value.
					insertstring = "INSERT INTO asigncharges Values (?, ?, 0)";
					sampleDB.execSQL(insertstring, new Object[] { SN, String.valueOf(CHARGES) });
					}
					}
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(1)) {
					 SN=text();

					} else if(colnumber.equals(2)) {
					 CHARGES=text();

					} 
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
					insertstring = "INSERT INTO asigncharges Values (?, ?, 0)";
					sampleDB.execSQL(insertstring, new Object[] { SN, String.valueOf(CHARGES) });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}
	

  /**
   * Restores billtable from billtable.txt, keeping all fifteen cols in file order, with cols 1 and
   * 3 to 6 parsed as integers and 11 to 13 as doubles.
   */
  private void importbill() {

	  String FileSelected ="billtable.txt";
			if(FileSelected!="Select File to Restore")
			{
				String xmlfile=MEMBERDATASUBDIRECTORY + "/" + FileSelected;

				try{
				factory = XmlPullParserFactory.newInstance();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp = factory.newPullParser();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				try{
				xpp.setInput(new StringReader(readFileAsString(xmlfile)));
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
				}
				catch(IOException e)
				{
					Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show(); 
					return;
				}
				
				
				// Defaults used for any col a row lacks; like the string locals, they carry over
				// from one row to the next.
				Integer col1=0;
				String col2=null;
				Integer col3=0;
				Integer col4=0;
				Integer col5=0;
				Integer col6=0;
				
				String col7=null;
				String col8=null;
				String col9=null;
				String col10=null;
				
				Double col11=0.0;
				Double col12=0.0;
				Double col13=0.0;
				
				String col14=null;
				String col15=null;
	
				
				try{
				eventType = xpp.getEventType();
				}
				catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show(); 
				}
			
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					try{
					if(rownumber!=0){
					insertstring = "INSERT INTO billtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					// Numeric values are bound as Integer and Double, the rest as text.
					sampleDB.execSQL(insertstring, new Object[] { col1, String.valueOf(col2), col3, col4, col5, col6, String.valueOf(col7), String.valueOf(col8), String.valueOf(col9), String.valueOf(col10), col11, col12, col13, String.valueOf(col14), String.valueOf(col15) });
					}
					}
					catch(SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					rownumber=rownumber + 1;
					colnumber=1;

					}
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col")) {
				}
				} else if(eventType == XmlPullParser.END_TAG) {

				} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT) {
					if(colnumber.equals(1)) {
					 // An empty col gives "" from text(), which Integer.parseInt rejects, so these
					 // numeric cols must not be empty.
					 col1=Integer.parseInt(text());

					} else if(colnumber.equals(2)) {
					 col2=text();

					} else if(colnumber.equals(3)) {
						 col3=Integer.parseInt(text());

					} else if(colnumber.equals(4)) {
						 col4=Integer.parseInt(text());

					} else if(colnumber.equals(5)) {
						 col5=Integer.parseInt(text());

					} else if(colnumber.equals(6)) {
						 col6=Integer.parseInt(text());

					} else if(colnumber.equals(7)) {
						 col7=text();

					} else if(colnumber.equals(8)) {
						 col8=text();

					} else if(colnumber.equals(9)) {
						 col9=text();
					} else if(colnumber.equals(10)) {
						 col10=text();
					} else if(colnumber.equals(11)) {
						 col11=Double.parseDouble(text());

					} else if(colnumber.equals(12)) {
						 col12=Double.parseDouble(text());

					} else if(colnumber.equals(13)) {
						 col13=Double.parseDouble(text());

					} else if(colnumber.equals(14)) {
						 col14=text();

					} else if(colnumber.equals(15)) {
						 col15=text();

					} 
					
					 
					colnumber=colnumber+1;

				}

				}
				try{
				eventType = next();
				}
				catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					break;
				} catch (IOException e) {
				}
				}
				if(rownumber!=0)
				try{
					insertstring = "INSERT INTO billtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { col1, String.valueOf(col2), col3, col4, col5, col6, String.valueOf(col7), String.valueOf(col8), String.valueOf(col9), String.valueOf(col10), col11, col12, col13, String.valueOf(col14), String.valueOf(col15) });
					}
					catch(SQLiteException se) {
					Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
					}
					
					
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show(); 
					rownumber=0;
					colnumber=0;
			 }
	}
	
}
