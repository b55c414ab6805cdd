/*
 * Lets the user add, edit, delete and export employee records kept in the emp table of a local
 * SQLite database. onCreate binds the form widgets, fills the SN, wing and property spinners from
 * the database, and wires buttons to adddata, updatedata, deletedata and convertdataintoexcel.
 * Update and delete are confirmed through yes/no dialogs first. Picking an SN loads that row into
 * the form through getdetailsaspercursor and assigndata. Saving reads the form back into the
 * static COL_ fields, which start as column names and then carry the current values between
 * methods. The sampleDB handle is shared and reopened by most methods, but several queries use it
 * without opening it, so a method that opens it (getcount or getlastid) has to run before them.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

public class entryemp extends Activity {
/**
 * Table that every employee query, insert, update, delete and export targets; getwing and
 * pronumber read the flatdetail table and getduplicate reads the member table instead.
 */
static String tableName = "emp";    

//==============
// DATA ARRAY 
public static  Integer COL_SN = 0;
/**
 * The static COL_ strings start out holding column names, but getdetailsaspercursor, adddata and
 * checkx overwrite them with row or form values. After the first load or save they hold data, not
 * names, and they are how values pass between the form and the SQL statements.
 */
public static String COL_NAME = "Name";
public static String COL_WING = "wing";
public static String COL_ACCO = "acco";
public static String COL_ADDRESS = "ADDRESS" ; 
public static String COL_EMAIL = "EMAIL"; 
public static String COL_PHONE = "PHONE" ;
public static String COL_REMARK = "REMARK";
public static String COL_DOB = "DOB"; 
public static String COL_DAY = "DAY_";
public static String COL_MONTH ="MONTH_" ; 
public static String COL_GROUP = "GROUP_" ; 
public static String COL_DOJ = "doj" ; 
public static String COL_DOL = "dol"  ; 
public static String COL_NOMNAME = "nomname"  ; 
public static String COL_NOMADD = "nomadd" ; 
public static String COL_NOMREL = "nomrel"  ; 
	
	
	/**
	 * Database file name taken from zcommon.commondatabase; every open in this class passes it to
	 * openOrCreateDatabase in private mode.
	 */
	String dbName =zcommon.commondatabase;
	   /**
	    * Shared handle, reassigned on each open and closed after saves, updates and deletes.
	    * getiddata, getwing, pronumber and getduplicate query it without opening it, so a method
	    * that opens it must run before them.
	    */
	   SQLiteDatabase sampleDB = null;
	   SQLiteDatabase mDb;
	   Cursor mCursor;
	   SimpleCursorAdapter mAdapter;
	   String query;
	   
	   Dialog dialog;
	   Dialog dialogok;
	   Dialog dialogyesno;
	   
	   int positionofcursor;
	   
	   /**
	    * Labels for the joining and leaving dates. onCreate starts them at today's date and "-",
	    * clearx resets both to "-", and assigndata fills them from a loaded row.
	    */
	   TextView txtdoj;
	   TextView txtdol;
	  
		Button btngetfile;
		Button btncamera;
		ImageView imgint;
	       TextView txtwelcome;
	       TextView txtinfo;
	       
	   	EditText txtname; 		
			 
			EditText  txtaddress;
			EditText txtemail;
			 EditText txtphone;
			 EditText txtremark;
				
					
						EditText txtnomname;
						EditText txtnomadd;
					
		EditText txtnomrel;
			 
			 TextView txtdate;
			 
			 /**
			  * spserial lists the SNs, spwing the wings and spacco the property numbers. Each list
			  * is rebuilt with a header entry at position 0 before the real values.
			  */
			 Spinner spserial;
		     Spinner spwing;
		     Spinner spacco;
		     Button btndatex;
		     Button btndoj;
		     Button btndol;
		     ProgressBar progressBar1;
	   
	   //=======DATE PICKER START
	   private DatePickerDialog.OnDateSetListener datePickerListener = 
	            new DatePickerDialog.OnDateSetListener() {

	        // when dialog box is closed, below method will be called.
	        public void onDateSet(DatePicker view, int selectedYear,
	                int selectedMonth, int selectedDay) {
	        	 
	            // DatePicker months are zero-based, so one is added: month index 0 becomes "1".
	            // The text is first written as m/d/y so that Date.parse can read it, and is then
	            // replaced by the dd-MMM-yyyy form. For example, the fifth day of month index 0 is
	            // shown with day "05" and month "Jan".
	            String year1 = String.valueOf(selectedYear);
	            String month1 = String.valueOf(selectedMonth+1);
	            String day1 = String.valueOf(selectedDay);
	            txtdate = (TextView) findViewById(R.id.txtdate);
	            // the picked date is written as m/d/y and then reformatted
	            txtdate.setText(month1 
	              + "/" + day1 + "/" + year1 );
	   			 String dstr = txtdate.getText().toString();
	   			 SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	   			long dx = Date.parse(dstr);
	   			String dstrsimple = sdf.format(dx);
	   			txtdate.setText(dstrsimple);
	        }
	    };
	    
	    //-----------2nd date
	    private DatePickerDialog.OnDateSetListener datePickerListener2 = 
	            new DatePickerDialog.OnDateSetListener() {

	        // when dialog box is closed, below method will be called.
	        public void onDateSet(DatePicker view, int selectedYear,
	                int selectedMonth, int selectedDay) {
	        	 
	            String year1 = String.valueOf(selectedYear);
	          String month1 = String.valueOf(selectedMonth+1);
	            String day1 = String.valueOf(selectedDay);
	            // Same conversion as the first listener, but the result goes to the joining-date
	            // label, which adddata and checkx read into COL_DOJ.
	            txtdoj = (TextView) findViewById(R.id.txtdoj);
	            txtdoj.setText(month1 
	              + "/" + day1 + "/" + year1 );
	   			 String dstr = txtdoj.getText().toString();
	   			 SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	   			long dx = Date.parse(dstr);
	   			String dstrsimple = sdf.format(dx);
	   			txtdoj.setText(dstrsimple);
	        }
	    };
	    
	    //-----------2nd date ends
	    //-----------3rd date
	    private DatePickerDialog.OnDateSetListener datePickerListener3 = 
	            new DatePickerDialog.OnDateSetListener() {

	        // when dialog box is closed, below method will be called.
	        public void onDateSet(DatePicker view, int selectedYear,
	                int selectedMonth, int selectedDay) {
	        	 
	            String year1 = String.valueOf(selectedYear);
	          String month1 = String.valueOf(selectedMonth+1);
	            String day1 = String.valueOf(selectedDay);
	            // Same conversion again, this time for the leaving-date label, which adddata and
	            // checkx read into COL_DOL.
	            txtdol = (TextView) findViewById(R.id.txtdol);
	            txtdol.setText(month1 
	              + "/" + day1 + "/" + year1 );
	   			 String dstr = txtdol.getText().toString();
	   			 SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	   			long dx = Date.parse(dstr);
	   			String dstrsimple = sdf.format(dx);
	   			txtdol.setText(dstrsimple);
	        }
	    };
	    
	    //-----------3rd date ends
	    
	   ArrayList<String> results = new ArrayList<String>();
	   /**
	    * Together with results above, these lists back the SN, wing and property spinners.
	    * getiddata, getwing and pronumber clear and refill them, so a repeated call does not
	    * duplicate entries.
	    */
	   ArrayList<String> wingarray = new ArrayList<String>();
	   ArrayList<String> proparray = new ArrayList<String>();
	   
	   //=======DATE PICKER END

		  @Override
		    protected void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        // The layout must be set before the findViewById calls below, which search only
		        // the inflated layout.
		        setContentView(R.layout.entryemp);

		btndatex = (Button)findViewById(R.id.btndatex);  
		btngetfile = (Button)findViewById(R.id.btngetfile);  
		btncamera = (Button)findViewById(R.id.btncamera);  
		btndoj = (Button)findViewById(R.id.btndoj);  
		btndol = (Button)findViewById(R.id.btndol);  
		spserial = (Spinner)findViewById(R.id.spserial);  
		// The wing spinner is the view with id spsoc; getwing looks it up again under the same id.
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
					       
		      // ----SPINNER FOR SOCIETY
				ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
			            R.array.groupx, android.R.layout.simple_spinner_item);
			        // This resource-backed adapter only stays in place until getwing runs below
			        // and sets its own adapter on the same spinner.
			        adapter
			                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			        spwing.setAdapter(adapter);
			        
			        //=============
			        Calendar calx =  Calendar.getInstance();	
					   // Today's date in yyyy-MM-dd form is the default for both the date label
					   // and the joining date, while the leaving date starts as "-". The picker
					   // listeners write dd-MMM-yyyy, so the stored text can be in either form
					   // depending on whether a picker was used.
					   SimpleDateFormat sdfx = new SimpleDateFormat("yyyy-MM-dd");
					    String currentDateandTimeX = sdfx.format(calx.getTime());
					    txtdate = (TextView) findViewById(R.id.txtdate);
					    txtdate.setText(currentDateandTimeX);
					    
					    txtdoj.setText(currentDateandTimeX);
					    
					    txtdol.setText("-");
		    
		    // ----SPINNER FOR SOCIETY  ENDS

				try {
						// getcount opens the database into sampleDB, and getiddata, getwing and
						// pronumber then query that handle, so this order must be kept. An
						// SQLiteException from any of them is shown as a long toast, and the rest
						// of onCreate still runs and wires the buttons.
						getcount();
						
						getiddata();
						getwing();
						pronumber();
						}
						 catch (SQLiteException e) {
												Toast.makeText(getApplicationContext(), e.getMessage(), 
												          Toast.LENGTH_LONG).show(); 
											 }

		        // Get current date by calender 

		        final Calendar c = Calendar.getInstance(TimeZone.getDefault());
		        
		         // Each picker dialog is built once here, starting at today's date, and is then
		         // shown again on every click of its button.
		         int year = c.get(Calendar.YEAR);
		         int month = c.get(Calendar.MONTH);
		         int day = c.get(Calendar.DAY_OF_MONTH);
		         
				final DatePickerDialog datePicker;
				datePicker = new DatePickerDialog(entryemp.this,   datePickerListener, year, month,day);
				
		        final Button btndate = (Button)findViewById(R.id.btndatex); 
		        btndate.setOnClickListener(new OnClickListener() {

		            public void onClick(View v) {

		                // On button click show datepicker dialog 
		                try
		                {
		                	 // A dialog that is not cancelable ignores back and outside touches;
		                	 // only its own buttons close it and trigger the listener.
		                	 datePicker.setCancelable(false);
		 					datePicker.setTitle("Select the date");
		 					datePicker.show();
		                }
		                catch (Exception e) {        
		                }
		                
		            }

		        });
		        
		     //=============DOJ DATE PICKER
		        // Get current date by calender 

		        final Calendar caldoj = Calendar.getInstance(TimeZone.getDefault());
		        
		         int yeardoj = caldoj.get(Calendar.YEAR);
		         int monthdoj = caldoj.get(Calendar.MONTH);
		         int daydoj = caldoj.get(Calendar.DAY_OF_MONTH);
		         
				final DatePickerDialog datePicker2;
				// The joining-date picker sends its result to datePickerListener2, which formats
				// it into txtdoj.
				datePicker2 = new DatePickerDialog(entryemp.this,   datePickerListener2, yeardoj, monthdoj,daydoj);
				
		         btndoj = (Button)findViewById(R.id.btndoj); 
		        btndoj.setOnClickListener(new OnClickListener() {

		            public void onClick(View v) {

		                // On button click show datepicker dialog 
		                try
		                {
		                	 datePicker2.setCancelable(false);
		 					datePicker2.setTitle("Select the date");
		 					datePicker2.show();
		                }
		                catch (Exception e) {        
		                }
		                
		            }

		        });
		        
		     //=============DOJ  DATE PICKER
		        
		        //-----------------3rd date  START
		        // Get current date by calender 

		        final Calendar caldol = Calendar.getInstance(TimeZone.getDefault());
		        
		         int yeardol = caldol.get(Calendar.YEAR);
		         int monthdol = caldol.get(Calendar.MONTH);
		         int daydol = caldol.get(Calendar.DAY_OF_MONTH);
		         
				final DatePickerDialog datePicker3;
				// The leaving-date picker sends its result to datePickerListener3, which formats
				// it into txtdol.
				datePicker3 = new DatePickerDialog(entryemp.this,   datePickerListener3, yeardol, monthdol,daydol);
		         
		         btndol = (Button)findViewById(R.id.btndol);  
		        btndol.setOnClickListener(new OnClickListener() {

		            public void onClick(View v) {

		                // On button click show datepicker dialog 
		                try
		                {
		                	 datePicker3.setCancelable(false);
		 					datePicker3.setTitle("Select the date");
			                datePicker3.show();
		                }
		                catch (Exception e) {        
		                }
		                
		            }

		        });
		        
		     //-----------------3rd date end
									
		        //=================================
						Button btnsavedata;
						btnsavedata = (Button)findViewById(R.id.btnsavedata);  
						
						btnsavedata.setOnClickListener(new OnClickListener() {

				            public void onClick(View v) {
				                // Saving goes straight to adddata with no confirmation dialog,
				                // unlike update and delete below.
				                adddata();
				            }
				        });
						
					//---SHOW ALL button----
						Button btnall;
						btnall = (Button)findViewById(R.id.btnall);  
						
						btnall.setOnClickListener(new OnClickListener() {

				            public void onClick(View v) {
				            	 // Opens the allemp activity on top of this one; this screen stays
				            	 // on the back stack.
				            	 Intent intent = new Intent(entryemp.this, allemp.class);
				                 startActivity(intent);
				            }
				        });
						
						//=====SHOW ALL EXCEL
						Button btnallexcel;
						btnallexcel = (Button)findViewById(R.id.btnallexcel);  
						
						btnallexcel.setOnClickListener(new OnClickListener() {

				            public void onClick(View v) {
				            	// Writes the export file and then tries to open it in a
				            	// spreadsheet viewer.
				            	convertdataintoexcel();
				            }
				        });
						
						//======UPDATE BUTTONS---SQLITE UPDATE

						final Button btnupdate = (Button) findViewById(R.id.btnupdate);
						
						btnupdate.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
								  		// Clearing the info line removes a "Not Updated" or "Not
								  		// Deleted" message left by an earlier attempt.
								  		txtinfo.setText("");
								  		
								  		// A new dialog is created on each click and stored in the
								  		// dialogyesno field, which the yes and no handlers below
								  		// dismiss.
								  		dialogyesno = new Dialog(entryemp.this);
										dialogyesno.setContentView(R.layout.dialogyesno);
										dialogyesno.setTitle("Confirm Update ?");
										
										dialogyesno.show();

										//========dialog box yes handler-------
										Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
										
										btnyes.setOnClickListener(new OnClickListener() {
										        @Override
										        public void onClick(View v) {
										        	
										        	dialogyesno.dismiss();
										        // When the serial spinner's text differs from its
										        // header, the form is written to the row with that
										        // SN; otherwise an information dialog asks for an
										        // SN.
										        if (spserial.getSelectedItem().toString() != "Select SN") {
										        		
										        		updatedata(spserial.getSelectedItem().toString());
										                
													}
										        else {
													// dialogok is another shared field; its own OK
													// button closes it.
													dialogok = new Dialog(entryemp.this);
													dialogok.setContentView(R.layout.dialogok);
													dialogok.setTitle("Information");

													TextView newtxt = (TextView) dialogok.findViewById(R.id.txt);
													newtxt.setText("Please Select SN");
													dialogok.show();

													//========dialog box handler-------
													Button btnok = (Button) dialogok.findViewById(R.id.btnok);
													
													btnok.setOnClickListener(new OnClickListener() {
													        @Override
													        public void onClick(View v) {
													        	dialogok.dismiss();
													        }
													    });
													//========dialog box handler-----ENDS
													
										        }
										        	
												}
										    });
										//========dialog box yes handler-------END
							        	
										//========dialog box no handler-------
										
										Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
										
										btnno.setOnClickListener(new OnClickListener() {
										        @Override
										        public void onClick(View v) {
										        	// Declining only shows a toast and closes the
										        	// dialog; nothing is written to the database.
										        	Toast.makeText(getApplicationContext(), "Cancelled by User", 
															 Toast.LENGTH_LONG).show();
										        	dialogyesno.dismiss();
										        }
										        
										    });
								
										//========dialog box no handler-------ENDS
								
							}
						});
						
						//=============DELETING DATA START
						final Button btndelete = (Button) findViewById(R.id.btndelete);  
						btndelete.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
					  		txtinfo.setText("");
					  		
					  		dialogyesno = new Dialog(entryemp.this);
							dialogyesno.setContentView(R.layout.dialogyesno);
							dialogyesno.setTitle("Confirm Delete ?");
							
							dialogyesno.show();

							//========dialog box yes handler-------
							Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
							
							btnyes.setOnClickListener(new OnClickListener() {
							        @Override
							        public void onClick(View v) {
							        	
							        	dialogyesno.dismiss();
							            // The spinner's text itself is passed to deletedata as the
							            // SN of the row to remove.
							            deletedata(spserial.getSelectedItem().toString());
							        }
							    });
							//========dialog box yes handler-------END
					       
							//========dialog box no handler-------
							
							Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
							
							btnno.setOnClickListener(new OnClickListener() {
							        @Override
							        public void onClick(View v) {
							        	Toast.makeText(getApplicationContext(), "Cancelled by User", 
												 Toast.LENGTH_LONG).show();
							        	dialogyesno.dismiss();
							        }
							    });
					
							//========dialog box no handler-------ENDS
						}
					});
						
						//=============DELETING DATA END
	
	}//oncreate ends
		 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			// Returning true lets the inflated menu be shown.
			return true;
		}

	// =================METHOD GET COUNT
	 public void getcount() {
		           
		           // Opens the database and keeps the handle in sampleDB, where getiddata and the
		           // spinner loaders find it.
		           sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		       
		           // The title shows the highest SN, not a row count: with SNs 1, 2 and 5 left
		           // after deletes, it reads "Total Data   5".
		           query = "SELECT MAX(SN) FROM "+tableName;
		           Cursor mylocalCursor = sampleDB.rawQuery(query, null);
		      
			     {
			          if (mylocalCursor != null) {
			                mylocalCursor.moveToFirst();
			                Integer ss = Integer.valueOf(mylocalCursor.getInt(0));
			                setTitle("Total Data   "+ss.toString());
			            }//cursor is null
			     }
		        }
	 //=================METHOD GET COUNT
	//=================METHOD GET LAST ID
	 public Integer getlastid() {
		           
		           // Also opens the database, and adddata relies on this: its duplicate check and
		           // insert both use the handle set here.
		           sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		       
		           query = "SELECT MAX(SN) FROM "+tableName;
		           Cursor mylocalCursor = sampleDB.rawQuery(query, null);
		           Integer ss=1;
		      
			     {
			          if (mylocalCursor != null) {
			                mylocalCursor.moveToFirst();
			                 ss = Integer.valueOf(mylocalCursor.getInt(0))  ;
			                 // The next SN is one above the current highest, so a highest SN of 7
			                 // gives 8. The starting value 1 is returned only when the cursor is
			                 // null.
			                 ss = ss+1;
			            }//cursor is null
			     }
			     return ss;
		        }
	 //=================METHOD GET LAST ID
	 
	//=====GETTING THE DETAILS
	 public void getdetails() {
		           
		           // Looks up an address for the name selected in the serial spinner, shows it in
		           // the title and places it in the address box. An SQLiteException from the last
		           // step is shown as a toast.
		           sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		       
		           String query = "SELECT COL_ADDRESS FROM "+tableName + "where COL_NAME = '"+spserial.getSelectedItem()+"'";
		           Cursor mylocalCursor = sampleDB.rawQuery(query, null);
		      
			     {
			          if (mylocalCursor != null) {
			                mylocalCursor.moveToFirst();
			                String address = mylocalCursor.getString(0);
			                setTitle(address);
			                
			                try {
							 address = address+1;
								 txtaddress = (EditText) findViewById(R.id.txtaddress);
								 txtaddress.setText(address);
							
							} catch (SQLiteException e) {
								Toast.makeText(getApplicationContext(), e.getMessage(), 
						         Toast.LENGTH_LONG).show();
							}
					  }//cursor is null
			     }
		        }
	 //====GETTING DETAILS ENDS
	 
	 // loads the row with the given SN into the form
public void getdetailsaspercursor(String number) {
		 
		 try {
		  
			 sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		  
		  // Fourteen columns are selected in a fixed order, and the getInt and getString indexes
		  // below depend on it. Adding or moving a column means shifting those indexes to match.
		  Cursor cur = sampleDB.rawQuery("SELECT " 
			  +"SN"
			  +", " + "  Name, "
			  	+  "wing"  + ", " + "acco"			  	
					+ ", "+"  ADDRESS"+ ","
		    		+ "EMAIL"+ ", "+" PHONE"+ ""
		   		    		+ ",REMARK"  
		    		+  ""
		    		+ ",DOB"+ ""
		   		    		+ ",doj"  
		    		+  ""
		    				+ ",dol"  
		    		+  ""
		    		+ ",nomname"  
		    		+  ""
		    		+ ",nomadd"  
		    		+  ""
		    		+ ",nomrel"  
					+ " FROM "+tableName +  "   where SN = " + number, null);
		 
							  // Only the first matching row is read.
							  cur.moveToFirst();
								  
								  // Row values overwrite the static COL_ fields, which checkx
								  // later reads back. The COL_WING kept here is what an update
								  // writes if the wing spinner stays on its "Property" header.
								  COL_SN=  cur.getInt(0);
								  COL_NAME=  cur.getString(1);
								  
								  COL_WING= cur.getString(2);
								  COL_ACCO= cur.getString(3);
								  
								  COL_ADDRESS= cur.getString(4);			  
								  COL_EMAIL= cur.getString(5);
								  COL_PHONE= cur.getString(6);

								  COL_REMARK= cur.getString(7);
								  
									  COL_DOB= cur.getString(8);

								      COL_DOJ= cur.getString(9);
									  COL_DOL= cur.getString(10);
						
								  COL_NOMNAME= cur.getString(11);
								  COL_NOMADD= cur.getString(12);

								  COL_NOMREL= cur.getString(13);
									
									 // Wing and acco are not put into the form; instead, the wing
									 // spinner is set back to its header entry.
									 assigndata(COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD, COL_NOMREL);
									 spwing.setSelection(0);
							  }
		  catch (SQLiteException e) {
							Toast.makeText(getApplicationContext(), e.getMessage(), 
							          Toast.LENGTH_LONG).show(); 
						 }
	 }
	
//----------ADDING THE DATA TO THE TABLE/
	
	public void adddata() {
		
		// getlastid also opens sampleDB, which the duplicate check and insert below use, so it
		// must run before them.
		COL_SN = getlastid();
        
		COL_NAME = txtname.getText().toString().toUpperCase();
		// New rows always get "-" for wing and acco; only an update can take them from the
		// spinners.
		COL_WING =  "-";
		COL_ACCO =  "-";
		
		COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
			  
	    COL_EMAIL = txtemail.getText().toString().toUpperCase();
		COL_PHONE = txtphone.getText().toString().toUpperCase();

		COL_REMARK =txtremark.getText().toString().toUpperCase();
			  
		//===========
		
		 if (txtdate.getText().toString() != null) {
			 // If the label is empty, the checks below turn the value into "-".
			 COL_DOB = txtdate.getText().toString();
		}
		else {
			COL_DOB = "-";
		}
		 
		 // Day, month and group are stored as "-" for every new row.
		 COL_DAY = "-";
		 COL_MONTH= "-";
		 COL_GROUP= "-";
		 
		 if (txtdoj.getText().toString() != null) {
			 COL_DOJ = txtdoj.getText().toString();
		}
		else {
			COL_DOJ = "-";
		}
		 if (txtdol.getText().toString() != null) {
			 COL_DOL = txtdol.getText().toString();
		}
		else {
			COL_DOL = "-";
		}
		  
		 // The nominee fields are uppercased like the other text fields. After this, every field
		 // that is still empty becomes "-", so no column is stored as an empty string.
		 COL_NOMNAME= txtnomname.getText().toString().toUpperCase();
		 COL_NOMADD= txtnomadd.getText().toString().toUpperCase();
		 COL_NOMREL= txtnomrel.getText().toString().toUpperCase();
			
		 //---------CHECK THE EMPTY FIELDS
		 
		 if (COL_NAME.equalsIgnoreCase(""))  {
			 COL_NAME = "-";
		}
		 if (COL_WING.equalsIgnoreCase(""))  {
			 COL_WING = "-";
		}	 if (COL_ACCO.equalsIgnoreCase(""))  {
			 COL_ACCO = "-";
		}
		
		 if (COL_ADDRESS.equalsIgnoreCase(""))  {
			 COL_ADDRESS = "-";
		}  if (COL_EMAIL.equalsIgnoreCase(""))  {
			 COL_EMAIL = "-";
		} 
		 if (COL_PHONE.equalsIgnoreCase(""))  {
			 COL_PHONE = "-";
		}
		 if (COL_REMARK.equalsIgnoreCase(""))  {
			 COL_REMARK = "-";
		}
		
		 if (COL_DOB.equalsIgnoreCase(""))  {
			 COL_DOB = "-";
		}
		  	 
		 if (COL_DAY.equalsIgnoreCase(""))  {
			 COL_DAY = "-";
		}
		 if (COL_MONTH.equalsIgnoreCase(""))  {
			 COL_MONTH = "-";
		}
		 if (COL_GROUP.equalsIgnoreCase(""))  {
			 COL_GROUP = "-";
		}
		 if (COL_DOJ.equalsIgnoreCase(""))  {
			 COL_DOJ = "-";
		} 
		 if (COL_DOL.equalsIgnoreCase(""))  {
			 COL_DOL = "-";
		}
		 if (COL_NOMNAME.equalsIgnoreCase(""))  {
			 COL_NOMNAME = "-";
		} 	  if (COL_NOMADD.equalsIgnoreCase(""))  {
			 COL_NOMADD = "-";
		}
		 if (COL_NOMREL.equalsIgnoreCase(""))  {
			 COL_NOMREL = "-";
		}
		//---------CHECK THE EMPTY FIELDS

		//----REMOVING THE LEADING SPACES FROM THE NAME
		 COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		  
		  // The INSERT has no column list, so these 17 values are bound by position. Their count
		  // and order must match the emp table's columns: SN, Name, wing, acco, ADDRESS, EMAIL,
		  // PHONE, REMARK, DOB, DAY_, MONTH_, GROUP_, doj, dol, nomname, nomadd, nomrel.
		  Object[] values = new Object[] { String.valueOf(COL_SN), COL_NAME, COL_WING, COL_ACCO,
				  COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_DOB, COL_DAY,
				  COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL,
				  COL_NOMNAME, COL_NOMADD, COL_NOMREL };
				  
		  // A row in the member table matching name, phone, wing and acco blocks the insert.
		  // Because wing and acco are "-" here, the check compares name and phone against member
		  // rows whose wing and acco are also "-".
		  if (getduplicate(COL_NAME,COL_PHONE,COL_WING,COL_ACCO) ) {
			  
			  Toast.makeText(getApplicationContext(), "Name , Phone No, Prperty Details already exist", 
					  Toast.LENGTH_LONG).show();
		}
		  else {
			  // After the insert, clearx empties the form, getcount refreshes the title and
			  // getiddata rebuilds the SN list. The handle is closed only after getiddata, which
			  // needs it open.
			  sampleDB.execSQL("INSERT INTO " +  tableName
					  + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);
			  Toast.makeText(getApplicationContext(), "Data Saved", 
					  Toast.LENGTH_LONG).show();
				clearx();
				getcount();
				 getiddata();
				 sampleDB.close();	
		}
}
	
	//----------UPDATING  THE DATA TO THE TABLE/SQLITE
	public void updatedata(String id) {
		try {
			
			// Reopened here because an earlier save or delete may have closed the shared handle.
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			  
		// checkx fills every COL_ field from the form and the spinners and replaces empty values
		// with "-".
		checkx();//USED TO CHECK THE EMPTY FIELD AND REMOVING UNWANTED SPACES
		
		 // This must come after checkx, which resets COL_GROUP to "-". The group column therefore
		 // gets the wing spinner's text, for example "Property" when the spinner is on its header.
		 COL_GROUP = spwing.getSelectedItem().toString();
		 
				if (COL_NAME != null) {

					// Fifteen placeholders are bound in the order of the array below. acco is not
					// in the statement, so the COL_ACCO set by checkx is never written by an
					// update.
					String updateQuery = "update "+ tableName + " set Name = ?"
							+   ", wing = ?"
							+ ", ADDRESS = ?"
							+ ", EMAIL = ?"
							+ ", PHONE = ?"
							+ ", REMARK = ?"
							+ " , DOB = ?"
							+ " , DAY_ = ?"
							+ " ,MONTH_ = ?"
							+ " ,GROUP_ = ?"
							+ " ,doj = ?"
							+ " ,dol = ?"
							+ " ,nomname = ?"
							+ " ,nomadd = ?"
							+ " ,nomrel = ?"
							+ "  where SN = " + id ;

					sampleDB.execSQL(updateQuery, new Object[] { COL_NAME, COL_WING, COL_ADDRESS, COL_EMAIL, COL_PHONE,
							COL_REMARK, COL_DOB, COL_DAY, COL_MONTH, COL_GROUP, COL_DOJ, COL_DOL, COL_NOMNAME, COL_NOMADD,
							COL_NOMREL });

					// The close comes before getcount, which reopens sampleDB so that getiddata
					// can query it again.
					sampleDB.close();
					Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
					clearx();
					getcount();
					 getiddata();
				}
		}
		 catch (SQLiteException e) {
			// Only an SQLiteException reaches here; the form keeps its contents and the info line
			// reports the failure.
			txtinfo.setText("Not Updated");
			}
	}
	
	//<!--------------UPDATING ENDS--------------->
	
	//=============DELETING DATA
	public void deletedata(String id) {
		try {
			
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// The id is the spinner text, placed directly into the statement.
			String deleteQuery = "delete from "+ tableName +  " where SN = " + id ;

					sampleDB.execSQL(deleteQuery);
					Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
					// Same refresh order as update: close first, then getcount reopens the handle
					// that getiddata queries.
					sampleDB.close();
					clearx();
					getcount();
					getiddata();
		}
		 catch (SQLiteException e) {
			txtinfo.setText("Not Deleted");
			}
	}
	//=============DELETING DATA END

	  public void getiddata() {
		
		 // clearx empties the form first, so rebuilding the list also discards any row currently
		 // shown.
		 clearx();
		 
		  results.clear();
		  spserial = (Spinner) findViewById(R.id.spserial);
		//-----------GETTING THE SERIAL NUMBER
		  results.clear();
		  // Position 0 is the header "Select SN"; the real SNs follow in whatever order the query
		  // returns them.
		  results.add("Select SN");
					try{
						Cursor cur = sampleDB.rawQuery("SELECT SN FROM " +  tableName , null);
					   
					    if (cur != null){
					        if  (cur.moveToFirst()) {
					              do {
					                    String sn = cur.getString(cur.getColumnIndex("SN"));
					                   results.add(sn);
					              } while (cur.moveToNext());
					    }
					    }
					    // A new adapter replaces the old one. Setting it selects position 0, and
					    // the listener below may then be called with the header entry.
					    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, results);

						spserial.setAdapter(adapter);
						
					 } catch (SQLiteException se ) {
						 txtinfo.setText(se.getMessage());
					 }
		  //-----------GETTING THE ID NUMBER ENDS	
					
					  spserial.setOnItemSelectedListener(new OnItemSelectedListener() {
						    @Override
						    public void onItemSelected(AdapterView<?> parent, View view,
						            int pos, long id) {
						        // The selected text is used as the SN passed to
						        // getdetailsaspercursor, which loads that row into the form.
						        String selectedsn = String.valueOf(spserial.getSelectedItem());
						        
				//start of code for getting the cursor of serial number
						        
						        if(selectedsn != "Select SN"){
						        
						        getdetailsaspercursor(selectedsn);
					  } 
						    }

						    public void onNothingSelected(AdapterView<?> parent) {
						    }

						});
	}

	//----------------
	  public void getwing() {
		  // Clearing first keeps repeated calls from doubling the list. "Property" sits at
		  // position 0, which checkx treats as "keep the wing of the loaded row".
		  wingarray.clear();
		  
		  spwing = (Spinner) findViewById(R.id.spsoc);
		  wingarray.add("Property");
		  
					try{
						// Wings come from the flatdetail table, one entry per row, so a wing
						// shared by several rows appears more than once.
						Cursor cur = sampleDB.rawQuery("SELECT WING FROM flatdetail" , null);
					   
					    if (cur != null){
					        if  (cur.moveToFirst()) {
					              do {
					                    String wing = cur.getString(cur.getColumnIndex("WING"));
					                   wingarray.add(wing);
					              } while (cur.moveToNext());
					    }
					    }
					    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, wingarray);

						spwing.setAdapter(adapter);
						
					 } catch (SQLiteException se ) {
						 txtinfo.setText(se.getMessage());
					 }
	}
	    //------------method for acco
	  public void pronumber() {
		  // Same pattern as getwing: the list is cleared, "Prop No" is placed at position 0, and
		  // then every FLATNUMBER from flatdetail follows.
		  proparray.clear();
		  
		  spacco = (Spinner) findViewById(R.id.spacco);
		  proparray.add("Prop No");
		  
					try{
						Cursor cur = sampleDB.rawQuery("SELECT FLATNUMBER FROM flatdetail" , null);
					   
					    if (cur != null){
					        if  (cur.moveToFirst()) {
					              do {
					                    String flatnumber = cur.getString(cur.getColumnIndex("FLATNUMBER"));
					                   proparray.add(flatnumber);
					              } while (cur.moveToNext());
					    }
					    }
					    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, proparray);

						spacco.setAdapter(adapter);
						
					 } catch (SQLiteException se ) {
						 txtinfo.setText(se.getMessage());
					 }
	}
	    //------------method for acco ends
		  
	//======CHECK FUNCTION
		 
			public Boolean  getduplicate( String name,String phone,String wing,String acco) {
				   // Four bound parameters: name, phone, wing and acco must all match the same row
				   // of the member table.
				   Cursor mCursork = sampleDB.rawQuery("SELECT Name, PHONE FROM member where Name = ? and PHONE = ?"  + " and wing = ? and acco = ?",
						   new String[] { name, phone, wing, acco });
					
					  if (mCursork!=null){
						  // With no match, moveToFirst leaves no current row, so the getString
						  // below throws and the catch turns that into false.
						  mCursork.moveToFirst();
					
					  String nm;
					 try {
						 nm = mCursork.getString(mCursork.getColumnIndex("Name"));	        
					} catch (Exception x) {
						// no matching row
						return false;
					}
					 
					 // The SQL already matched on Name, so this case-insensitive compare holds for
					 // any row that was found.
					 if (nm.equalsIgnoreCase(name)) {
						return true;
					}
					  }
					  
					  return false;
		    }
	  //==============CHECK FUNCTION
	//getting day of date
	  public String gettodayday() {
			   // Returns today's day of month as two digits, for example "05" on the fifth.
			   Calendar cal2 =  Calendar.getInstance();	
			   SimpleDateFormat sdf3 = new SimpleDateFormat("dd");				      
				String tdate1 = sdf3.format(cal2.getTime());
			    return tdate1;
	  }
//getting day of date end

	  public void clearx() {
		  // setText(null) leaves the text boxes empty, while the three date labels show "-";
		  // adddata stores that "-" as is.
		  txtname.setText(null);
		  
			 txtaddress.setText(null);
		  txtemail.setText(null);
		txtphone.setText(null);
		txtremark.setText(null);
		txtdate.setText("-");
		 txtdoj.setText("-");
		 txtdol.setText("-");

		  txtnomname.setText(null);
		  txtnomadd.setText(null);
		  txtnomrel.setText(null);
	}

		public void assigndata(String name,String address, String email,  String phone,   String remark, String dob,  String doj,
				String dol , String  nomname, String nomadd, String nomrel) {
				
				// Fills every text field from one row; wing and acco have no field on this form.
				txtname.setText(name);
				
				txtaddress.setText(address);
				txtemail.setText(email);
				txtphone.setText(phone);
				txtremark.setText(remark);
				txtdate.setText(dob);
				
				txtdoj.setText( doj);
				txtdol.setText(  dol);
		
  				txtnomname.setText(  nomname );
  				txtnomadd.setText( nomadd );
  				txtnomrel.setText(  nomrel );
			} 

		// reads the form into the COL_ fields for an update
		public void checkx() {
			// Follows the same read-and-default steps as adddata, except that wing and acco come
			// from the spinners instead of being fixed to "-".
			COL_NAME = txtname.getText().toString().toUpperCase();

			COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
			  
		    COL_EMAIL = txtemail.getText().toString().toUpperCase();
			COL_PHONE = txtphone.getText().toString().toUpperCase();

			COL_REMARK =txtremark.getText().toString().toUpperCase();
			//-----
			COL_DOB = txtdate.getText().toString();	
			
			COL_NAME = txtname.getText().toString().toUpperCase();
			// Wing and acco come from the spinners. A wing spinner left on its "Property" header
			// keeps the loaded row's wing; acco holds the header text "Prop No" if no choice is made.
			COL_WING =spwing.getSelectedItemPosition() > 0 ? spwing.getSelectedItem().toString() : COL_WING;
			COL_ACCO =spacco.getSelectedItem().toString();
			
			COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
			  
		    COL_EMAIL = txtemail.getText().toString().toUpperCase();
			COL_PHONE = txtphone.getText().toString().toUpperCase();

			COL_REMARK =txtremark.getText().toString().toUpperCase();
				  
			
			 if (txtdate.getText().toString() != null) {
				 COL_DOB = txtdate.getText().toString();
			}
			else {
				COL_DOB = "-";
			}
			 
			 // Day, month and group are reset to "-" here; updatedata then sets group again
			 // afterwards.
			 COL_DAY = "-";
			 COL_MONTH= "-";
			 COL_GROUP= "-";
			 
			 if (txtdoj.getText().toString() != null) {
				 COL_DOJ = txtdoj.getText().toString();
			}
			else {
				COL_DOJ = "-";
			}
			 if (txtdol.getText().toString() != null) {
				 COL_DOL = txtdol.getText().toString();
			}
			else {
				COL_DOL = "-";
			}
			  
			 COL_NOMNAME= txtnomname.getText().toString().toUpperCase();
			 COL_NOMADD= txtnomadd.getText().toString().toUpperCase();
			 COL_NOMREL= txtnomrel.getText().toString().toUpperCase();
				
			 //---------CHECK THE EMPTY FIELDS
			 
			 if (COL_NAME.equalsIgnoreCase(""))  {
				 COL_NAME = "-";
			}
			 if (COL_WING.equalsIgnoreCase(""))  {
				 COL_WING = "-";
			}	 if (COL_ACCO.equalsIgnoreCase(""))  {
				 COL_ACCO = "-";
			}
			
			 if (COL_ADDRESS.equalsIgnoreCase(""))  {
				 COL_ADDRESS = "-";
			}  if (COL_EMAIL.equalsIgnoreCase(""))  {
				 COL_EMAIL = "-";
			} 
			 if (COL_PHONE.equalsIgnoreCase(""))  {
				 COL_PHONE = "-";
			}
			 if (COL_REMARK.equalsIgnoreCase(""))  {
				 COL_REMARK = "-";
			}
			
			 if (COL_DOB.equalsIgnoreCase(""))  {
				 COL_DOB = "-";
			}
			  	 
			 if (COL_DAY.equalsIgnoreCase(""))  {
				 COL_DAY = "-";
			}
			 if (COL_MONTH.equalsIgnoreCase(""))  {
				 COL_MONTH = "-";
			}
			 if (COL_GROUP.equalsIgnoreCase(""))  {
				 COL_GROUP = "-";
			}
			 if (COL_DOJ.equalsIgnoreCase(""))  {
				 COL_DOJ = "-";
			} 
			 if (COL_DOL.equalsIgnoreCase(""))  {
				 COL_DOL = "-";
			}
			 if (COL_NOMNAME.equalsIgnoreCase(""))  {
				 COL_NOMNAME = "-";
			} 	  if (COL_NOMADD.equalsIgnoreCase(""))  {
				 COL_NOMADD = "-";
			}
			 if (COL_NOMREL.equalsIgnoreCase(""))  {
				 COL_NOMREL = "-";
			}
			//---------CHECK THE EMPTY FIELDS

			//----REMOVING THE LEADING SPACES FROM THE NAME
			 COL_NAME = COL_NAME.replaceAll("^\\s+", "");
		}	
		
		public String gettodaymonth() {
			   // Returns today's short month name in the default locale, for example "Jan" in
			   // English.
			   Calendar cal2 =  Calendar.getInstance();	
			   SimpleDateFormat sdf3 = new SimpleDateFormat("MMM");				      
				String tdate1 = sdf3.format(cal2.getTime());
			    return tdate1;
	}
	  
	  //**METHOD FOR CONVERT EMPLOYEE DATA TO EXCEL
	  public void convertdataintoexcel() {
		  Cursor mylocalCursor = null;
		  // Opens the database for the export query; the handle stays in sampleDB afterwards.
		  sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		  
	    // The output folder comes from zcommon.MEMBERDATASUBDIRECTORY, and mkdirs creates it along
	    // with any missing parent folders.
	    String dir = zcommon.MEMBERDATASUBDIRECTORY;
	    
	    File root = new File(dir);
	    if (!root.isDirectory()) {
	        // this will create the folder if not present
	        root.mkdirs();
	    }

	    try {
	    	File outputFile = new File(root, "employee.xls");
	    	WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook = Workbook.createWorkbook(outputFile, wbSettings);
			// One sheet named Employee at index 0; row 0 receives the headers below.
			WritableSheet sheet = workbook.createSheet("Employee", 0);
			
		     Label label;
			
			 // Only six columns are written: SN, Name, Address, Email, Phone and Remark.
			 label = new Label(0, 0, "SN");
			 sheet.addCell(label);

			 label = new Label(1, 0, "Name");
			 sheet.addCell(label);
			
			 label = new Label(2, 0, "Address");
			 sheet.addCell(label);
				
			 label = new Label(3, 0, "Email");
			 sheet.addCell(label);
				 
			 label = new Label(4, 0, "Phone");
			 sheet.addCell(label);
				
			 label = new Label(5, 0, "Remark");
			 sheet.addCell(label);

	        try {
				 // The name box doubles as a search filter matched against Name or PHONE, with
				 // rows ordered by SN. An empty box gives the pattern "%%", which matches every
				 // row whose Name or PHONE is not null.
				 String searchstr = txtname.getText().toString();
				 mylocalCursor = sampleDB.rawQuery("SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel " + " FROM "+tableName +   " where Name LIKE ?  or PHONE LIKE ? order by SN asc",
						 new String[] { "%"+searchstr+"%", "%"+searchstr+"%" });
				  
				  if (mylocalCursor != null && mylocalCursor.moveToFirst()) {
					     do {
	                      String strSN=  (mylocalCursor.getString(mylocalCursor.getColumnIndex("SN")));
	                      String strname = (mylocalCursor.getString(mylocalCursor.getColumnIndex("Name")));
	                      
	                      String straddress = (mylocalCursor.getString(mylocalCursor.getColumnIndex("ADDRESS")));
	                      String stremail = (mylocalCursor.getString(mylocalCursor.getColumnIndex("EMAIL")));
	                      String strphone = (mylocalCursor.getString(mylocalCursor.getColumnIndex("PHONE")));
	                      String strremark = (mylocalCursor.getString(mylocalCursor.getColumnIndex("REMARK")));
				
	                      // row 0 holds the headers
	                      int inti = 1+mylocalCursor.getPosition();
	                     
					    	 // Cursor position 0 goes to sheet row 1 under the headers, position 1
					    	 // to row 2, and so on.
					    	 label = new Label(0,inti, strSN);//column,row,
							 sheet.addCell(label);
							
							 label = new Label(1, inti, strname);	
							 sheet.addCell(label);
							 
							 label = new Label(2, inti, straddress);
							 sheet.addCell(label);
							 
							 label = new Label(3, inti, stremail);
							 sheet.addCell(label);
							 
							 label = new Label(4, inti, strphone);
							 sheet.addCell(label);
							 
							 label = new Label(5, inti, strremark);
							 sheet.addCell(label);
					     }while(mylocalCursor.moveToNext()); 
					  }//cursor is null
	    	}//try
	        catch(SQLiteException e){
			  }
			// The cursor is closed before the workbook is written. If the query failed above, the
			// sheet holds only the header row.
			if (mylocalCursor != null) mylocalCursor.close();
				 
			  // write must come before close; nothing reaches the file until write runs.
			  workbook.write();
			  workbook.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			   
			   // Asks any installed app that handles the Excel MIME type to open the file. If none
			   // exists, the ActivityNotFoundException is caught below and nothing more is shown.
			   Intent intent = new Intent(Intent.ACTION_VIEW);
	           intent.setDataAndType(Uri.fromFile(outputFile),
		                "application/vnd.ms-excel");
	        startActivity(intent);
	    }
	        catch(SQLiteException | WriteException | ActivityNotFoundException ex){
	        }
	      catch (IOException ex) {
		        // Only an IOException produces a message; write, SQLite and no-viewer errors end
		        // without one.
		        Toast.makeText(getApplication(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
		    }
	   }//method ends
	  
	  //**METHOD FOR CONVERT EMPLOYEE DATA TO EXCEL ENDS
}//activity MAIN ENDS
