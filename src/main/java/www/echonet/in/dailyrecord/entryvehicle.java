/*
 * Keeps vehicle records in a local SQLite table through one form. The user fills text fields,
 * picks dates in dialogs, and chooses a property and a property number from spinners built from
 * the flatdetail table, then saves, updates or deletes a row keyed by SN. The static COL_* fields
 * act as a shared scratch record: adddata and checkx fill them from the form,
 * getdetailsaspercursor fills them from a row, and the insert and update statements read them
 * back. The sampleDB field holds the database handle, which some methods reopen and others assume
 * is already open. After each write the form is cleared and the SN spinner is rebuilt. The export
 * button writes matching rows to an Excel sheet with jxl and asks another app to open it.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class entryvehicle extends Activity {
		/**
		 * Table used by every insert, update, delete and select here, and by the export; the
		 * flatdetail and member tables are named directly in their own queries.
		 */
		static String tableName = "vehicle";
		/**
		 * Scratch SQL text shared by getcount, getmembercount and getlastid; each of them
		 * overwrites it before use.
		 */
		String query;
	             
	  /**
	   * Static scratch record with one value per column of the vehicle table. It is written by
	   * adddata, checkx and getdetailsaspercursor and read by the insert and the update. Being
	   * static, the values outlive this activity and are shared by every instance of it. The
	   * initial strings are only defaults; adddata and checkx set every one of them before the
	   * table is written.
	   */
	  public static Integer COL_SN=0;
	  public static String COL_NAME="Name";
	  public static String COL_WING="wing";
	  public static String COL_ACCO="acco";
	  public static String COL_ADDRESS="ADDRESS";
	  public static String COL_EMAIL="EMAIL";
	  public static String COL_PHONE="PHONE";
	  public static String COL_REMARK="REMARK";
	  public static String COL_DOB="DOB";
	  /**
	   * DAY_, MONTH_ and GROUP_ are set to "-" by adddata and checkx; only GROUP_ is replaced
	   * afterwards, by updatedata.
	   */
	  public static String COL_DAY="DAY_";
	  public static String COL_MONTH="MONTH_";
	  public static String COL_GROUP="GROUP_";
	  public static String COL_DOJ="doj";
	  public static String COL_DOL="dol";
	  public static String COL_NOMNAME="nomname";
	  public static String COL_NOMADD="nomadd";
	  public static String COL_NOMREL="nomrel";
	  /**
	   * Every method here that opens the database opens this same name in private mode.
	   */
	  String dbName=zcommon.commondatabase;
	  /**
	   * getcount, getlastid, getdetails, getdetailsaspercursor, updatedata, deletedata and
	   * convertdataintoexcel open this handle. getiddata, getwing, pronumberasperwing, pronumber,
	   * getmembercount and getduplicate query it without opening it, so one of the first group
	   * must have run before them.
	   */
	  SQLiteDatabase sampleDB=null;
	  /**
	   * Confirmation dialog shared by update and delete. It is replaced by a new Dialog on each
	   * button press, and the yes and no listeners dismiss whichever one is current.
	   */
	  Dialog dialogyesno;
	  Dialog dialogok;						
	  Dialog dialog;
	  Button btndatex ;
	  Button btndoj ;
	  Button btndol ;
	  Button btngetfile;
	  Button btncamera;
	  
	   
	  Spinner spserial;
	  Spinner spwing;
	  Spinner spacco;
	  
	  EditText txtname;
	  EditText txtemail;
	  EditText txtaddress;
	  EditText txtphone;
	  EditText txtremark;
	  TextView txtdate;
	  TextView txtdoj;
	  TextView txtdol;
	  EditText txtnomname;
	  EditText txtnomadd;
	  EditText txtnomrel;
	  ProgressBar progressBar1;
	  TextView txtinfo;
	  TextView txtwelcome;
	  ImageView imgint;
	  /**
	   * Backing list of the SN spinner: the placeholder "Select SN" at index 0, then each SN in
	   * the order the table returns them.
	   */
	  ArrayList<String> results =new ArrayList<String>();
	  /**
	   * Backing list of the property spinner: "Property" at index 0, then each WING value from
	   * flatdetail.
	   */
	  ArrayList<String> wingarray =new ArrayList<String>();
	  /**
	   * Backing list of the property-number spinner: "Prop No" at index 0, then the flat numbers
	   * of the chosen property.
	   */
	  ArrayList<String> proparray =new ArrayList<String>();
	  
	  SimpleCursorAdapter mAdapter;
	  Cursor mCursor;  
	  int positionofcursor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entryvehicle);		 
	      
		 btndatex = (Button)findViewById(R.id.btndatex);
		 btngetfile = (Button)findViewById(R.id.btngetfile);
		 btncamera = (Button)findViewById(R.id.btncamera);
		 btndoj = (Button)findViewById(R.id.btndoj);
		 btndol = (Button)findViewById(R.id.btndol);	    
	  	  	  
		 spserial = (Spinner)findViewById(R.id.spserial); 
		 // spwing is bound to the view with id spsoc; getwing looks it up again through the same
		 // id.
		 spwing = (Spinner)findViewById(R.id.spsoc);	  
		 	  
		 txtname = (EditText) findViewById(R.id.txtname); 
		 txtemail = (EditText) findViewById(R.id.txtemail); 
		 txtaddress = (EditText) findViewById(R.id.txtaddress); 
		 txtphone = (EditText) findViewById(R.id.txtphone);  
		 txtremark = (EditText) findViewById(R.id.txtremark);  
		 	 		 
		 txtnomname = (EditText) findViewById(R.id.txtnomname); 
		 txtnomadd = (EditText) findViewById(R.id.txtnomadd); 
		 txtnomrel = (EditText) findViewById(R.id.txtnomrel); 		 
					  
		 imgint = (ImageView) findViewById(R.id.imgint);  
		   	
		 txtwelcome = (TextView) findViewById(R.id.txtwelcome);  		 
		 txtinfo = (TextView) findViewById(R.id.txtinfo);  
		 txtdate = (TextView) findViewById(R.id.txtdate);
		 txtdoj = (TextView) findViewById(R.id.txtdoj);
		 txtdol = (TextView) findViewById(R.id.txtdol);
		 
		 progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
	
		 // Intializing Spinner

	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.groupx, android.R.layout.simple_spinner_item);
	      
	       // Specify the layout to use when the list of choices appears
	       adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	       // Apply the adapter to the spinner
	       spwing.setAdapter(adapter);
	       	       
	       //date calendar
			Calendar c = Calendar.getInstance();
			// Today's date in yyyy-MM-dd form. The pickers write dd-MMM-yyyy instead, so the date
			// columns can hold either form, depending on how the field was last set.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			txtdate =(TextView) findViewById(R.id.txtdate);
			txtdate.setText(formattedDate); 
			txtdoj.setText(formattedDate); 
			txtdol.setText("-"); 
			
		 	// Order matters here. getcount opens sampleDB, which getiddata and getwing then query
		 	// without opening it. getiddata starts with clearx, so the dates set just above become
		 	// "-" before the form is shown.
		 	try {				
			 		 
				getcount();
				getiddata();				
				getwing();	
			} catch (SQLiteException se) {
				// A failure in one call skips the calls after it; only the database message is
				// shown.
				Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
			}
		
	  //date	
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());		    	
			// Each of the three pickers starts at today and has its own listener, which writes the
			// chosen date into one view: datePickerListener to txtdate, datePickerListener2 to
			// txtdoj, and datePickerListener3 to txtdol.
			final DatePickerDialog datePicker = new DatePickerDialog(this,   datePickerListener,  cal.get(Calendar.YEAR),        
					cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
				    btndatex = (Button) findViewById(R.id.btndatex);
					btndatex.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
						try{
							// Not cancelable, so the back key and taps outside the dialog do not
							// close it; only its own buttons do.
							datePicker.setCancelable(false);
							datePicker.setTitle("Select the date");
							datePicker.show();
						}catch (Exception e) {
		}
					}});	

					//doj	
					Calendar calx = Calendar.getInstance(TimeZone.getDefault());		    	
					final DatePickerDialog datePickerx = new DatePickerDialog(this,   datePickerListener2,  calx.get(Calendar.YEAR),        
							calx.get(Calendar.MONTH),calx.get(Calendar.DAY_OF_MONTH));
						    btndoj = (Button) findViewById(R.id.btndoj);
							btndoj.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
								try{
									datePickerx.setCancelable(false);
									datePickerx.setTitle("Select the date");
									datePickerx.show();
								}catch (Exception e) {
				}
							}});	
							
							//dol	
							Calendar caly = Calendar.getInstance(TimeZone.getDefault());		    	
							final DatePickerDialog datePickery = new DatePickerDialog(this,   datePickerListener3,  caly.get(Calendar.YEAR),        
									caly.get(Calendar.MONTH),caly.get(Calendar.DAY_OF_MONTH));
								    btndol = (Button) findViewById(R.id.btndol);
									btndol.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
										try{
											datePickery.setCancelable(false);
											datePickery.setTitle("Select the date");
											datePickery.show();
										}catch (Exception e) {
						}
									}});	
			
	  // SAVE DATA
	 					
		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {	
			 // adddata reads the whole form itself; nothing is passed to it.
			 adddata();
			}
		});	
		
		// LIST ALL VEHICLES
		
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {		
			
				
	            // Opens the allvehicle activity with no extras.
	            Intent intent = new Intent(entryvehicle.this, allvehicle.class);
		        startActivity(intent);		          
			 
			}
		});	
		
		// GENERATE EXCEL
		
		Button btnallexcel = (Button) findViewById(R.id.btnallexcel);
		btnallexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {		
					  
				// Exports the rows whose Name or PHONE contains the text currently in the name
				// field.
				convertdataintoexcel();
			 
			}
		});	
		
		// UPDATE
		
			Button btnupdate = (Button) findViewById(R.id.btnupdate);
			btnupdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {	
					txtinfo = (TextView) findViewById(R.id.txtinfo);		
					txtinfo.setText("");						
					 
					// generate a dialog for confirmation
					  dialogyesno = new Dialog(entryvehicle.this);
					  dialogyesno.setContentView(R.layout.dialogyesno);
					  dialogyesno.setTitle("Confirm Update ?");
					  dialogyesno.show();
					  
					  
					  // The yes and no buttons belong to the dialog's layout, so they are looked
					  // up on the dialog and not on the activity.
					  Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					  Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					  btnyes.setOnClickListener(new View.OnClickListener() {
						 
						 public void onClick(View v) {
				                               						 
							 dialogyesno.dismiss();													  	      	
							 // The update goes only to the SN currently chosen in the SN spinner.
							 // When the placeholder is chosen, an information dialog asks for an
							 // SN instead.
							 if(spserial.getSelectedItem().toString()!="Select SN"){								 						  
								updatedata(spserial.getSelectedItem().toString());
											 
							 }else{
								 
								 dialogok = new Dialog(entryvehicle.this);
								 dialogok.setContentView(R.layout.dialogok); 
								 dialogok.setTitle("Information");
								 TextView txt = (TextView) dialogok.findViewById(R.id.txt);				
								 txt.setText("Please Select SN");	
								 	dialogok.show();
								 
								  Button btnOk = (Button) dialogok.findViewById(R.id.btnok);
								  btnOk.setOnClickListener(new View.OnClickListener() {
								   public void onClick(View v) {
								 	dialogok.dismiss();
								   }
								  });		
								    
							 }					 				    
						 }
					  });
					  
					  btnno.setOnClickListener(new View.OnClickListener() {
							 
							 public void onClick(View v) {
								 	
								 	Toast.makeText(getApplicationContext(),
										"Cancelled by User", 
											Toast.LENGTH_LONG).show(); 	
								 	
								 	dialogyesno.dismiss();
								 		   
							}});
					 					  	
				}
			});	
			
			// DELETE
			
			Button btndelete = (Button) findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {	
					txtinfo = (TextView) findViewById(R.id.txtinfo);		
					txtinfo.setText("");						
					// generate a dialog for confirmation
					  dialogyesno = new Dialog(entryvehicle.this);
					  dialogyesno.setContentView(R.layout.dialogyesno);
					  dialogyesno.setTitle("Confirm Delete ?");
					  dialogyesno.show();
					  
					  
					  Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					  Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					  btnyes.setOnClickListener(new View.OnClickListener() {
						 
						 public void onClick(View v) {
				                               						 
						  // delete														
							 dialogyesno.dismiss();													  	      	
								// Deletes the row whose SN is the spinner's current text.
								deletedata(spserial.getSelectedItem().toString());
											 
							 }
					  });
					  
					  btnno.setOnClickListener(new View.OnClickListener() {
							 
							 public void onClick(View v) {
								 	
								 	Toast.makeText(getApplicationContext(),
										"Cancelled by User", 
											Toast.LENGTH_LONG).show(); 	
								 	
								 	dialogyesno.dismiss();
								 		   
							}});
					 					  	
				}
			});	
		
		
	}
	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * The title shows MAX(SN). This equals the row count only while the SNs run 1, 2, 3 without
	 * gaps; for example, rows with SN 1 and 5 show 5.
	 */
	public void getcount(){
		// show the highest SN in the title
        sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

	    query ="SELECT MAX(SN) FROM "+tableName;
		Cursor c = sampleDB.rawQuery(query,null);
		if (c != null) {
					c.moveToFirst();	      
					Integer zcount=c.getInt(0);
											 
					 setTitle("Total Data   "+zcount.toString());
						}
				}
	/**
	 * Counts the rows of the member table, not the vehicle table, through the already open
	 * sampleDB. adddata compares the result with zcommon.membercount to allow or refuse an insert.
	 */
	public Integer getmembercount(){
		// count the rows of the member table
		Integer zcount;

	    query ="SELECT count(SN) FROM member";
		Cursor c = sampleDB.rawQuery(query,null);
		if (c != null) {
					c.moveToFirst();	      
					zcount=c.getInt(0);
						}else{
							zcount=null;
						}
 		
		return(zcount);
				}
	/**
	 * Next SN for an insert, one more than the current MAX(SN); a largest SN of 7 gives 8. This
	 * also reopens sampleDB, which adddata then relies on for the duplicate check, the member
	 * count and the insert.
	 */
	public Integer getlastid(){		
 		
 	       
 		Integer zcount;
 		  sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

 	    query ="SELECT MAX(SN) FROM "+tableName;
 		Cursor c = sampleDB.rawQuery(query,null);
 		if (c != null) {
 					c.moveToFirst();	      
 					zcount=c.getInt(0) +1;
 						}else{
 							zcount=1;
 						}
 		return zcount;
	}
			
		/**
		 * Reads the first column of the first row returned, shows it as the title, and puts it
		 * with "1" appended into the address field.
		 */
		public void getdetails(){		
	        sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		    String query ="SELECT COL_ADDRESS FROM "+tableName +"where COL_NAME = '"+spserial.getSelectedItem()+"'";
			Cursor c = sampleDB.rawQuery(query,null);
			if (c != null) {
						c.moveToFirst();	      
						String address=c.getString(0);
												 
						 setTitle(address);
						 try {
							     txtaddress = (EditText) findViewById(R.id.txtaddress);
						 String Add1=address+"1";
								txtaddress.setText(Add1);
						
						} catch (SQLiteException se) {
								Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
							}	
						 
							}
					}
		/**
		 * Loads the row with this SN into the static fields and the form. The getInt/getString
		 * indices 0 to 13 follow the column order of the SELECT, so reorder both together. wing
		 * and acco are kept in COL_WING and COL_ACCO but not shown; the property spinner goes back
		 * to its placeholder, so an update keeps the loaded wing unless a new one is picked.
		 */
		public void  getdetailsaspercursor(String sn){
				
						try {
							sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
							Cursor c = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel "+
							"  FROM "+tableName+"   where SN = "+sn, null);	
							c.moveToFirst();
					
							COL_SN= c.getInt(0);
							COL_NAME=c.getString(1); 
							COL_WING=c.getString(2); 
							COL_ACCO=c.getString(3); 
							COL_ADDRESS=c.getString(4);
							COL_EMAIL=c.getString(5);
							COL_PHONE=c.getString(6);
							COL_REMARK=c.getString(7);
							COL_DOB=c.getString(8);							
							COL_DOJ=c.getString(9); 
							COL_DOL=c.getString(10); 
							COL_NOMNAME=c.getString(11);							
							COL_NOMADD=c.getString(12); 
							COL_NOMREL=c.getString(13); 

						// Fills the form from the loaded values; wing and acco are not among them.
						assigndata(COL_NAME ,COL_ADDRESS ,COL_EMAIL,COL_PHONE,COL_REMARK,
								COL_DOB  ,							
								COL_DOJ   ,
								COL_DOL   ,
								COL_NOMNAME	,				
								COL_NOMADD ,
								COL_NOMREL   
								);		
						spwing.setSelection(0);
												
						} catch (SQLiteException se) {
							Toast.makeText(getApplicationContext(), se.getMessage(),  Toast.LENGTH_LONG).show();
						}					
						 
				   }
		
		
		
		
		public void adddata() {
			
			
			// getlastid also opens sampleDB, which the duplicate check, the member count and the
			// insert below all use.
			COL_SN=getlastid();
		     // Text fields are stored upper-cased; spinner values and the date views are stored as
		     // shown.
		     COL_NAME=txtname.getText().toString().toUpperCase(); 
		     COL_WING= spwing.getSelectedItem().toString(); 
		     COL_ACCO= spacco.getSelectedItem().toString(); 
		     COL_ADDRESS=txtaddress.getText().toString().toUpperCase(); 
		     COL_EMAIL=txtemail.getText().toString().toUpperCase();  
			 COL_PHONE=txtphone.getText().toString().toUpperCase(); 
			 COL_REMARK=txtremark.getText().toString().toUpperCase(); 						
			 
			if(txtdate.getText().toString()!=null){
					COL_DOB=txtdate.getText().toString();  
			}else{COL_DOB="-"; }
			
			// These three columns are written as "-" on every insert.
			COL_DAY="-";
			COL_MONTH="-";
			COL_GROUP="-";
			 
			if(txtdoj.getText().toString()!=null){
				COL_DOJ =txtdoj.getText().toString();  
			 }else{COL_DOJ="-";}
			 if(txtdol.getText().toString()!=null){
					COL_DOL =txtdol.getText().toString();  
				 }else{COL_DOL="-";}
			COL_NOMNAME=txtnomname.getText().toString().toUpperCase(); 
			COL_NOMADD=txtnomadd.getText().toString().toUpperCase();  
			 COL_NOMREL=txtnomrel.getText().toString().toUpperCase(); 
			
			 // An empty value is stored as "-", so no column is given an empty string.
			 if(COL_NAME.equalsIgnoreCase("")){ COL_NAME = "-" ; }
			 if(COL_WING.equalsIgnoreCase("")){ COL_WING = "-" ; }
			 if(COL_ACCO.equalsIgnoreCase("")){ COL_ACCO = "-" ; }
			 if(COL_ADDRESS.equalsIgnoreCase("")){ COL_ADDRESS = "-" ; }
			 if(COL_EMAIL.equalsIgnoreCase("")){ COL_EMAIL = "-" ; }
			 if(COL_PHONE.equalsIgnoreCase("")){ COL_PHONE = "-" ; }
			 if(COL_REMARK.equalsIgnoreCase("")){ COL_REMARK = "-" ; }
			 if(COL_DOB.equalsIgnoreCase("")){ COL_DOB = "-" ; }					 
			 if(COL_DAY.equalsIgnoreCase("")){ COL_DAY = "-" ; }
			 if(COL_MONTH.equalsIgnoreCase("")){ COL_MONTH = "-" ; }
			 if(COL_GROUP.equalsIgnoreCase("")){ COL_GROUP = "-" ; }						 	 
			 if(COL_DOJ.equalsIgnoreCase("")){ COL_DOJ = "-" ; }
			 if(COL_DOL.equalsIgnoreCase("")){ COL_DOL = "-" ; }
			 if(COL_NOMNAME.equalsIgnoreCase("")){ COL_NOMNAME = "-" ; }
			 if(COL_NOMADD.equalsIgnoreCase("")){ COL_NOMADD = "-" ; }
			 if(COL_NOMREL.equalsIgnoreCase("")){ COL_NOMREL = "-" ; }							
									
			// Leading whitespace is stripped after the blank check, so a name made only of spaces
			// is saved empty rather than as "-".
			COL_NAME = COL_NAME.replaceAll("^\\s+", "");			
					
		// Positional values for an INSERT without a column list. The order must match the table's
		// 17 columns, SN first and nomrel last; adding or moving a column means changing both.
		Object[] array = {String.valueOf(COL_SN), COL_NAME, COL_WING,
		COL_ACCO, COL_ADDRESS, COL_EMAIL,
		COL_PHONE, COL_REMARK, COL_DOB,
		COL_DAY, COL_MONTH, COL_GROUP,
		COL_DOJ, COL_DOL, COL_NOMNAME,
		COL_NOMADD, COL_NOMREL};
											
					// Saves only when two conditions hold. getduplicate must find no member row
					// with the same name, phone, wing and acco. The member table must also have
					// fewer rows than zcommon.membercount. Otherwise a toast or a dialog says why
					// nothing was saved.
					if(getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO)==false){
								
								// demo version: limited number of entries
								if(getmembercount()<zcommon.membercount){
								
							sampleDB.execSQL("INSERT INTO "+ tableName + " " +					
									"Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", array);
							
											 Toast.makeText(getApplicationContext(),"Data Saved", 
											      Toast.LENGTH_LONG).show();
											 // clearx, then getcount, which reopens sampleDB, then
											 // getiddata, which queries the open handle; it stays
											 // open for getwing's property listener.
											 clearx();
											 getcount();
											 getiddata();
								}else{
	
										 
										 // Shown when the member count has reached
										 // zcommon.membercount.
										 dialogok = new Dialog(this);
										 dialogok.setContentView(R.layout.dialogok); 
										 dialogok.setTitle("Demo Over");
										 TextView txt = (TextView) dialogok.findViewById(R.id.txt);				
										 txt.setText("Please Contact \nEmail : support@demo-vendor.example\nMobile 00 0 5550100100");	
										 	dialogok.show();
										 
										  Button btnOk = (Button) dialogok.findViewById(R.id.btnok);
										  btnOk.setOnClickListener(new View.OnClickListener() {
										   public void onClick(View v) {
										 	dialogok.dismiss();
										}
										  });
									
								}
							
					}else{
						 Toast.makeText(getApplicationContext(),
									"Name , Phone No, Prperty Details already exist", 
									      Toast.LENGTH_LONG).show();
						 
					}
					
		}
		
		/**
		 * Rewrites every column except SN and acco for the row whose SN equals zsn, using the
		 * form's current values.
		 */
		public void updatedata(String zsn) {
			try {
				sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			 
				// Check
						 checkx();
						// GROUP_ takes the property spinner's text, even the "Property"
						// placeholder. checkx, by contrast, keeps the loaded wing when the
						// placeholder is chosen.
						COL_GROUP = spwing.getSelectedItem().toString(); 
				
				if(COL_NAME!=null)	{					

					String	theQuery = ("update "+tableName+" set Name = ?, wing = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ?"+
				" , DOB = ? , DAY_ = ? ,MONTH_ = ? ,GROUP_ = ? ,doj = ? ,dol = ? ,nomname = ? " +
	",nomadd = ? ,nomrel = ?  where SN = "+zsn);				
	
				// The 15 arguments follow the 15 placeholders in order; moving a column in the SET
				// list means moving its value here too.
				sampleDB.execSQL( theQuery, new Object[] {COL_NAME, COL_WING, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
						COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME,
						COL_NOMADD, COL_NOMREL});	
				 
				// The handle is closed here, and getcount below reopens it before getiddata
				// queries it.
				sampleDB.close();						
				 Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();			
			              clearx();
			              getcount();
						  getiddata();
							}
				
				} catch (SQLiteException se) {
					// A database error leaves the row as it was and only shows this text.
					txtinfo.setText("Not Updated");
				}
				
				}
		
		/**
		 * Removes the row whose SN equals zsn, then clears the form and rebuilds the title and the
		 * SN list.
		 */
		public  void deletedata(String zsn){
			try {
				sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String	theQuery = ("delete from "+tableName+" where SN = "+zsn);
			sampleDB.execSQL( theQuery);	
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();			
				// Closed before getcount reopens it; getiddata relies on that reopened handle.
				sampleDB.close();
				clearx();	
				getcount();
				getiddata();
		
				} catch (SQLiteException se) {
					txtinfo.setText("Not Deleted");
				}
				
				}
		
		/**
		 * Rebuilds the SN spinner from the open sampleDB, with the placeholder first and then each
		 * SN. Choosing any entry except the placeholder loads that row into the form through
		 * getdetailsaspercursor.
		 */
		public  void getiddata(){
			
			// Clears the form first, so any input not yet saved is lost whenever this runs.
			clearx();
			results.clear();
				
			 spserial = (Spinner)findViewById(R.id.spserial);
			  
			  results.clear();
				 results.add("Select SN");
				
	
				try {
							
					Cursor c = sampleDB.rawQuery("SELECT SN FROM "+ tableName , null);							
					// An empty table leaves only the placeholder in the list.
					if (c != null && c.moveToFirst()) {
						do {
							String sn = c.getString(c.getColumnIndex("SN"));
							results.add(sn);
				  
						} while (c.moveToNext());
									
					  
				   } 
					  // A new adapter starts on the placeholder at index 0, which the listener
					  // below ignores.
					  ArrayAdapter<String> adapterx = new ArrayAdapter<String>(entryvehicle.this,
					  android.R.layout.simple_list_item_1 ,results);										
					  spserial.setAdapter(adapterx);
				} catch (SQLiteException se) {
					txtinfo.setText(se.getMessage());
					}				
				
				spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 									
				@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, 
								  int position,
						long id) { 						
				String selectedItems=  String.valueOf(spserial.getSelectedItem());
					 
						// The placeholder causes no lookup; any other entry is an SN read from the
						// table.
						if(selectedItems!="Select SN"){
						getdetailsaspercursor(selectedItems);                                    
						} 
							
						} 
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						
									}	
								}); 
						
		
		}
		
		/**
		 * Resets the property-number spinner to its single placeholder. It then fills the property
		 * spinner with the WING values of flatdetail behind a "Property" placeholder. Picking a
		 * property refills the property numbers through pronumberasperwing.
		 */
		public  void getwing(){
 			
			try {
				proparray.clear();
				spacco= (Spinner)findViewById(R.id.spacco);  
				proparray.add("Prop No");
			
				ArrayAdapter<String> adapterx = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1 ,proparray);										
				spacco.setAdapter(adapterx);
			
			} catch (SQLiteException se) {}	
		
				wingarray.clear();			
					spwing = (Spinner)findViewById(R.id.spsoc);
					  
					  wingarray.add("Property");
					
		
					try {
								
						// The query has no grouping, so a WING value appears once for each
						// flatdetail row that holds it.
						Cursor c = sampleDB.rawQuery("SELECT WING FROM flatdetail" ,null);							
						if (c != null && c.moveToFirst()) {
							do {
								String wing = c.getString(c.getColumnIndex("WING"));
								wingarray.add(wing);
					  
							} while (c.moveToNext());
										
						  
					   } 
						  ArrayAdapter<String> adapterx = new ArrayAdapter<String>(this,
						  android.R.layout.simple_list_item_1 ,wingarray);										
						  spwing.setAdapter(adapterx);
					} catch (SQLiteException se) {
						txtinfo.setText(se.getMessage());
						}				
					
					spwing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 									
					@Override
							public void onItemSelected(AdapterView<?> adapterView, View view, 
									  int position,
							long id) { 						
					String selectedItems=  String.valueOf(spwing.getSelectedItem());
						 
							// Choosing the placeholder leaves the property-number list as it was.
							if(selectedItems!="Property"){
							pronumberasperwing(selectedItems);                                    
							} 
								
							} 
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
							
										}	
									}); 
							
			
			}

		/**
		 * Refills the property-number spinner with the FLATNUMBER values whose wing matches,
		 * sorted ascending, behind the "Prop No" placeholder. The wing is passed as a bind
		 * argument.
		 */
		public  void pronumberasperwing(String wing){
		 											
				proparray.clear();			
				spacco = (Spinner)findViewById(R.id.spacco);				
				proparray.add("Prop No");
			
					try {
							
						Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail where  wing = ?  order by FLATNUMBER asc"  ,new String[] {wing});							
						if (c != null && c.moveToFirst()) {
							do {
								String flatnumber = c.getString(c.getColumnIndex("FLATNUMBER")); 
								 
								proparray.add(flatnumber);
					
							} while (c.moveToNext());
										
						  
					   } 
						  ArrayAdapter<String> adapterx = new ArrayAdapter<String>(this,
						  android.R.layout.simple_list_item_1 ,proparray);										
						  spacco.setAdapter(adapterx);
					} catch (SQLiteException se) {
						txtinfo.setText(se.getMessage());
						}				
					
						}

		
		/**
		 * Works like pronumberasperwing but lists every FLATNUMBER in flatdetail, with no filter
		 * or sort order.
		 */
		public  void pronumber(){
			 											
				proparray.clear();			
				spacco = (Spinner)findViewById(R.id.spacco);				
				proparray.add("Prop No");
			
					try {
							
						Cursor c = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail"  ,null);							
						if (c != null && c.moveToFirst()) {
							do {
								String flatnumber = c.getString(c.getColumnIndex("FLATNUMBER")); 
								 
								proparray.add(flatnumber);
					
							} while (c.moveToNext());
										
						  
					   } 
						  ArrayAdapter<String> adapterx = new ArrayAdapter<String>(this,
						  android.R.layout.simple_list_item_1 ,proparray);										
						  spacco.setAdapter(adapterx);
					} catch (SQLiteException se) {
						txtinfo.setText(se.getMessage());
						}				
					
						}

		/**
		 * Returns true only when the member table has a row with exactly this name, phone, wing
		 * and acco, and its Name equals firstname ignoring case. With no match, moveToFirst finds
		 * no row, so reading Name throws and the catch returns false.
		 */
		public Boolean getduplicate(String firstname, String phone, String wing, String acco){
			
				  Cursor c = sampleDB.rawQuery("SELECT Name, PHONE FROM member "+
				    		"where Name = ? and PHONE = ? and wing = ? and acco = ?"                    
				   ,new String[] {firstname, phone, wing, acco});
			
			Boolean duplicate = false;

			  if (c != null) {
				  c.moveToFirst();
				  String fName;
				  try{  
						    	 fName =c.getString(c.getColumnIndex("Name"));
				  } catch (Exception e) {
					  // no matching row
					  return duplicate;
				  }
				  
						 if(fName.equalsIgnoreCase(firstname)  ) {
							
						return true;							 
						 }
				    }
			
			return duplicate;
		
	}

		/**
		 * Today's day of the month as two digits, for example "05" on the fifth.
		 */
		public String gettodayday(){
	       
		 	  String zformat="dd";
			 					
			 	
		    Calendar c = Calendar.getInstance();
			
			SimpleDateFormat sdf = new SimpleDateFormat(zformat);
			String formattedDate = sdf.format(c.getTime()) ;			
				    
				      return(formattedDate);
		}
	
		
		/**
		 * Empties the text fields and sets the three date views to "-", which adddata then stores
		 * unchanged. The spinners keep their selection.
		 */
		public void clearx() {			
			
		     txtname.setText(null); 				// COL_NAME
			 txtaddress.setText(null); 				// COL_ADDRESS
			 txtemail.setText(null); 				// COL_EMAIL
			 txtphone.setText(null); 				// COL_PHONE
			 txtremark.setText(null); 				// COL_REMARK			
			 txtdate.setText("-");		
			 txtdoj.setText("-"); 				
			 txtdol.setText("-");
						
			  txtnomname.setText(null);
			  txtnomadd.setText(null);
			  txtnomrel.setText(null);
			
			
		}
		
		/**
		 * Copies the given values into the form fields. The parameters shadow the static fields of
		 * the same names, so only the arguments are used.
		 */
		public void assigndata(String COL_NAME ,String COL_ADDRESS ,String COL_EMAIL, String COL_PHONE, String COL_REMARK,
				String COL_DOB  ,							
				String COL_DOJ   ,
				String COL_DOL   ,
				String COL_NOMNAME	,				
				String COL_NOMADD ,
				String COL_NOMREL 
				
				) {			
			
		     txtname.setText(COL_NAME); 				// COL_NAME
			 txtaddress.setText(COL_ADDRESS); 				// COL_ADDRESS
			 txtemail.setText(COL_EMAIL); 				// COL_EMAIL
			 txtphone.setText(COL_PHONE); 				// COL_PHONE
			 txtremark.setText(COL_REMARK); 				// COL_REMARK			
			 txtdate.setText(COL_DOB); 				// COL_DOB
			
			 txtdoj.setText(COL_DOJ); 				// COL_DOJ
			 txtdol.setText(COL_DOL); 				// COL_DOL
			 txtnomname.setText(COL_NOMNAME); 				// COL_NOMNAME
			 txtnomadd.setText(COL_NOMADD); 				// COL_NOMADD
			 txtnomrel.setText(COL_NOMREL); 				// COL_NOMREL			
			
			
		}		
		
	
		/**
		 * Refreshes the static record from the form before an update. It uses the same
		 * upper-casing and the same "-" for blank values as adddata.
		 */
		public void checkx(){
			
			
		     COL_NAME=txtname.getText().toString().toUpperCase(); 
			 
		     COL_ADDRESS=txtaddress.getText().toString().toUpperCase(); 
		     COL_EMAIL=txtemail.getText().toString().toUpperCase();  
			 COL_PHONE=txtphone.getText().toString().toUpperCase(); 
			 COL_REMARK=txtremark.getText().toString().toUpperCase(); 						
			 
			COL_DOB=txtdate.getText().toString();  
			
			COL_NAME=txtname.getText().toString().toUpperCase(); 
		     // Keeps the wing loaded by getdetailsaspercursor unless the user picks a real
		     // property; position 0 is the "Property" placeholder.
		     COL_WING= spwing.getSelectedItemPosition() > 0 ? spwing.getSelectedItem().toString() : COL_WING; 
		     COL_ACCO= spacco.getSelectedItem().toString(); 
		     COL_ADDRESS=txtaddress.getText().toString().toUpperCase(); 
		     COL_EMAIL=txtemail.getText().toString().toUpperCase();  
			 COL_PHONE=txtphone.getText().toString().toUpperCase(); 
			 COL_REMARK=txtremark.getText().toString().toUpperCase(); 						
			 
			if(txtdate.getText().toString()!=null){
					COL_DOB=txtdate.getText().toString();  
			}else{COL_DOB="-"; }
			
			COL_DAY="-";
			COL_MONTH="-";
			// GROUP_ is reset here, and updatedata sets it afterwards from the property spinner.
			COL_GROUP="-";
			 
			if(txtdoj.getText().toString()!=null){
				COL_DOJ =txtdoj.getText().toString();  
			 }else{COL_DOJ="-";}
			 if(txtdol.getText().toString()!=null){
					COL_DOL =txtdol.getText().toString();  
				 }else{COL_DOL="-";}
			COL_NOMNAME=txtnomname.getText().toString().toUpperCase(); 
			COL_NOMADD=txtnomadd.getText().toString().toUpperCase();  
			 COL_NOMREL=txtnomrel.getText().toString().toUpperCase(); 
			 
			 if(COL_NAME.equalsIgnoreCase("")){ COL_NAME = "-" ; }
			 if(COL_WING.equalsIgnoreCase("")){ COL_WING = "-" ; }
			 if(COL_ACCO.equalsIgnoreCase("")){ COL_ACCO = "-" ; }
			 if(COL_ADDRESS.equalsIgnoreCase("")){ COL_ADDRESS = "-" ; }
			 if(COL_EMAIL.equalsIgnoreCase("")){ COL_EMAIL = "-" ; }
			 if(COL_PHONE.equalsIgnoreCase("")){ COL_PHONE = "-" ; }
			 if(COL_REMARK.equalsIgnoreCase("")){ COL_REMARK = "-" ; }
			 if(COL_DOB.equalsIgnoreCase("")){ COL_DOB = "-" ; }					 
			 if(COL_DAY.equalsIgnoreCase("")){ COL_DAY = "-" ; }
			 if(COL_MONTH.equalsIgnoreCase("")){ COL_MONTH = "-" ; }
			 if(COL_GROUP.equalsIgnoreCase("")){ COL_GROUP = "-" ; }						 	 
			 if(COL_DOJ.equalsIgnoreCase("")){ COL_DOJ = "-" ; }
			 if(COL_DOL.equalsIgnoreCase("")){ COL_DOL = "-" ; }
			 if(COL_NOMNAME.equalsIgnoreCase("")){ COL_NOMNAME = "-" ; }
			 if(COL_NOMADD.equalsIgnoreCase("")){ COL_NOMADD = "-" ; }
			 if(COL_NOMREL.equalsIgnoreCase("")){ COL_NOMREL = "-" ; }
			 
			COL_NAME = COL_NAME.replaceAll("^\\s+", "");					
		}
		
		/**
		 * The current month as its short name in the default locale, for example Jan under an
		 * English locale.
		 */
		public String gettodaymonth(){
	       
		 	  String zformat="MMM";
			 				
			
		    Calendar c = Calendar.getInstance();
			
			SimpleDateFormat sdf = new SimpleDateFormat(zformat);
			String formattedDate = sdf.format(c.getTime()) ;			
				    
				      return(formattedDate);
		}
	
		/**
		 * On selecting date from DatePickerDialog
		 * */
		private DatePickerDialog.OnDateSetListener datePickerListener  = new DatePickerDialog.OnDateSetListener() {

			// when dialog box is closed, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
					int selectedDay) {
				// selectedMonth counts from 0, so 0 becomes "1". The M/d/yyyy text built here is
				// parsed back by Date.parse and reformatted as dd-MMM-yyyy. For example, month 0
				// and day 5 become "05-Jan-" followed by the year, under an English locale.
				String year1 = String.valueOf(selectedYear);		
				String month1 = String.valueOf(selectedMonth+1);			
				String day1 = String.valueOf(selectedDay);
					
				TextView txtdate = (TextView) findViewById(R.id.txtdate);				
				txtdate.setText(month1 + "/" + day1 + "/" + year1);
				  String dateString=txtdate.getText().toString();	
					txtdate.setText((new SimpleDateFormat("dd-MMM-yyyy")).format(Date.parse (dateString)));
			}
		};
		/**
		 * On selecting date from DatePickerDialog
		 * */
		
		private DatePickerDialog.OnDateSetListener datePickerListener2  = new DatePickerDialog.OnDateSetListener() {

			// when dialog box is closed, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
					int selectedDay) {
				// Same conversion as the DOB listener, written to the doj view.
				String year1 = String.valueOf(selectedYear);		
				String month1 = String.valueOf(selectedMonth+1);			
				String day1 = String.valueOf(selectedDay);
					
				TextView txtdoj = (TextView) findViewById(R.id.txtdoj);				
				txtdoj.setText(month1 + "/" + day1 + "/" + year1);
				  String dateString=txtdoj.getText().toString();	
					txtdoj.setText((new SimpleDateFormat("dd-MMM-yyyy")).format(Date.parse (dateString)));
			}
		};
		/**
		 * On selecting date from DatePickerDialog
		 * */
		
		private DatePickerDialog.OnDateSetListener datePickerListener3  = new DatePickerDialog.OnDateSetListener() {

			// when dialog box is closed, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
					int selectedDay) {
				// Same conversion again, written to the dol view.
				String year1 = String.valueOf(selectedYear);		
				String month1 = String.valueOf(selectedMonth+1);			
				String day1 = String.valueOf(selectedDay);
					
				TextView txtdol = (TextView) findViewById(R.id.txtdol);				
				txtdol.setText(month1 + "/" + day1 + "/" + year1);
				  String dateString=txtdol.getText().toString();	
					txtdol.setText((new SimpleDateFormat("dd-MMM-yyyy")).format(Date.parse (dateString)));
			}
		};
		
		
		 /**
		  * Writes the matching vehicles to Vehicle.xls in zcommon.MEMBERDATASUBDIRECTORY, with a
		  * header row first. It then hands the file to any app that can view Excel files.
		  */
		 public void convertdataintoexcel(){
			
		 	    sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				String directory =zcommon.MEMBERDATASUBDIRECTORY;
		  
		    
		    // Creates the folder, and any missing parent folders, when it does not exist.
		    if (!(new File(directory).isDirectory())) {
		    	new File(directory).mkdirs();
		    }
		
			try{
		    //create a file
			File file = new File(directory, "Vehicle.xls"); 
		   
		    WorkbookSettings wbSettings = new WorkbookSettings();
		    wbSettings.setLocale(new Locale("en", "EN"));
		    WritableWorkbook workbook;
		   
		    
		    workbook = Workbook.createWorkbook(file, wbSettings);
		    //Excel sheet name. 0 represents first sheet
		    WritableSheet sheet = workbook.createSheet("Vehicle", 0);
		    // column and row
		    sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Name"));
			sheet.addCell(new Label(2, 0, "Property"));
			sheet.addCell(new Label(3, 0, "Property_No"));
			sheet.addCell(new Label(4, 0, "Phone"));
			sheet.addCell(new Label(5, 0, "RemarkK"));	
					
				    Cursor c = null;
				
				    try {
				    	  // The name field doubles as the search box. An empty field gives the
				    	  // pattern %%, which matches every non-null Name or PHONE.
				    	  String searchText = txtname.getText().toString(); 
				    	  
					    	c = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel "+
												    		"  FROM "+tableName+" " +
												    	" where Name LIKE ?  or PHONE LIKE ? " +
												    		
															" order by SN asc", new String[] {"%"+searchText+"%", "%"+searchText+"%"});
				    	                    
						   if (c != null && c.moveToFirst()) {
							
						   do {
									    	 
									 	String	ServSN=c.getString(c.getColumnIndex("SN")); 	
													String	ServName=c.getString(c.getColumnIndex("Name"));
													String	ServWing=c.getString(c.getColumnIndex("wing"));
													String	ServAcco=c.getString(c.getColumnIndex("acco"));
													String	ServPHONE=c.getString(c.getColumnIndex("PHONE"));
													String	ServREMARK=c.getString(c.getColumnIndex("REMARK"));
													
								// The first result, at cursor position 0, lands in row 1, the
								// second in row 2, and so on.
								int dt =1;
								// row 0 holds the headers
								int j = c.getPosition() + dt;	  
								
									 	sheet.addCell(new Label(0, j, ServSN)); // column and row
									 	sheet.addCell(new Label(1, j, ServName)); 
									 	sheet.addCell(new Label(2, j, ServWing)); 
									 	sheet.addCell(new Label(3, j, ServAcco)); 
									 	sheet.addCell(new Label(4, j, ServPHONE)); 
									 	sheet.addCell(new Label(5, j, ServREMARK)); 
									
							      			    	  
							   } while (c.moveToNext());	
								 
							  }
						  
				    	} catch (SQLiteException se) {
			       	}	
				    if (c != null) {
				    	c.close();
				    }
			
				  
				// Nothing reaches the file until write runs, and close must follow it.
				workbook.write(); 
			 	 workbook.close(); 
			 	 
		 	Toast.makeText(getApplication(), "Data Exported in a Excel Sheet" +" "+ directory, Toast.LENGTH_SHORT).show();
		 	
		// Asks the system for a viewer of the file's type. If none is installed,
		// ActivityNotFoundException is caught below and nothing further is shown.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
		startActivity(intent);	
				     } catch (SQLiteException e) {
				     } catch (WriteException e) {
				     } catch (ActivityNotFoundException e) {
				     } 
				      catch (IOException e) {
				    	 // Only I/O failures are reported to the user.
				    	 Toast.makeText(getApplication(), e.getMessage().toString(),
										 Toast.LENGTH_SHORT).show();
				     }
		 	 
		 		 	
		}
		
	
}
