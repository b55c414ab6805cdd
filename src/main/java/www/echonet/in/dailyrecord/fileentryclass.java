/*
 * Records files in the SQLite table docfile and keeps a copy of each file in a ramfile folder on
 * external storage. A row is added by adddata, which takes the next id from getlastid, and then
 * savefile copies the file using the infile and outfile paths that adddata has just set, so those
 * two calls must run in that order. The id spinner built by getiddata loads a row into the form
 * through getdetailsaspercursor, and that same selection drives update and delete. After each
 * change, getcount and getiddata refresh the title and the spinner. The methods share one database
 * handle, sampleDB, which most of them reopen before use.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class fileentryclass extends Activity{

	/**
	 * Database name passed to each openOrCreateDatabase call in this activity; every call returns
	 * a handle that is stored in sampleDB.
	 */
	private final String dbName = zcommon.commondatabase;
	EditText mText;
	EditText txtename;
	EditText txteaddress;
	EditText txteemail;
	EditText txtepnone;
	EditText txteoccation;
	EditText txteoccationdate;
	EditText txteid;
	EditText txtegroup;
	Button mAdd;
	Dialog dialog;
	Dialog dialogyesno;
	Spinner mspinner;
	/**
	 * Source path read from the occasion field by adddata; it is used for the size lookup, the
	 * existence probe and the extension split.
	 */
	String pathoffile = null;
	/**
	 * Shared handle. The first query in deletedata and the query in getiddata use it without
	 * reopening, so they depend on an earlier open, such as the getcount call at the start of
	 * onCreate.
	 */
	SQLiteDatabase sampleDB = null; 
	SQLiteDatabase mDb;

	Button btnadd;
	Button btnupdate;
	Button btndel;
	
	Spinner spinneryear;
	Spinner spinnermonth;
	Spinner spinnerday;
	Spinner spinnerid;
	/**
	 * Next free id from getlastid; adddata uses it both as the row's primary key and as the base
	 * name of the copied file.
	 */
	Integer lastid ;
	/**
	 * Items for the id spinner, rebuilt by getiddata: index 0 is the placeholder "Select ID", then
	 * the ids follow in descending order.
	 */
	ArrayList<String> results = new ArrayList<String>();

	ArrayList<String> dayarr = new ArrayList<String>();
	ArrayList<String> montharr = new ArrayList<String>();
	ArrayList<String> yeararr = new ArrayList<String>();
	int positionofcursor ;
	ArrayList<Integer> arrayint = new ArrayList<Integer>();
	ListView mList;
	public static final String COL_NAME = "Name";
	public static final String COL_ADDRESS = "ADDRESS";
	public static final String COL_EMAIL = "EMAIL";
	public static final String COL_PHONE = "PHONE";
	public static final String COL_OCC = "OCCASION";
	public static final String COL_OCCDATE = "OCC_Date";
	public static final String COL_DAY = "DAY_";
	public static final String COL_MONTH = "MONTH_";
	public static final String COL_GROUP = "GROUP_";
	private static final String tableName = "docfile";
	/**
	 * The column order here is _id, Name, ADDRESS, EMAIL, PHONE, OCCASION, OCC_Date, DAY_, MONTH_,
	 * GROUP_; the positional INSERT in adddata depends on this order. IF NOT EXISTS means running
	 * it again on an existing table changes nothing.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName 
			+ " (_id INTEGER PRIMARY KEY , "
			+ COL_NAME +" TEXT, "
			+ COL_ADDRESS +" TEXT, "
			+ COL_EMAIL +" TEXT, "
			+ COL_PHONE + " TEXT, "
			+ COL_OCC + " TEXT, "
			+ COL_OCCDATE +" DATE, "
			+ COL_DAY +" INTEGER, "
			+ COL_MONTH +" INTEGER, "
			+ COL_GROUP + " TEXT)"
			;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;
	final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
	/**
	 * Destination path inside ramfile. adddata writes it into both EMAIL and OCCASION, and
	 * updatedata replaces it with the email field's text.
	 */
	String Filepath ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.fileentry);
		try
		{
			// These calls run before the CREATE further down. If the table does not exist yet,
			// getcount throws, the exception is caught here, and the title and spinner stay unset.
			getcount();
			getiddata();
		}
		catch (SQLiteException se )
		 {
		 }	
		try
			{
			// getExtras() returns null when the launching Intent carries no extras; the resulting
			// exception falls into the catch-all below and the form stays empty.
			Bundle extras = getIntent().getExtras();
			String folderaddress = (String) extras.getCharSequence("folderaddress");
			if (folderaddress != null)
			 {
				txteoccation = (EditText) findViewById(R.id.txteoccation);
				// A passed folder address goes into the occasion field, which adddata later reads
				// as the source file path; the passed filename goes into the name field.
				txteoccation.setText(extras.getCharSequence("folderaddress"));
				txtename = (EditText) findViewById(R.id.txtename);	
				txtename.setText(extras.getCharSequence("filename"));
			 }
			}
		catch (Exception e) 
			{
			}	
		try {
			 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		     sampleDB.execSQL(STRING_CREATE);
		     }
		 catch (SQLiteException e) 
			 {

	         }
			 
			 // Folder at the external storage root that receives the copies made by savefile;
			 // mkdirs runs only when the folder is missing.
			 String ram = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile";
			 try
					{
				 File f = new File(ram);
					if(!f.exists()){f.mkdirs();}
					}	
					catch (Exception e) {Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();}
			
			final Button btnadd = (Button) findViewById(R.id.btnadd);
			btnadd.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try 
					{
					// The order matters: adddata sets infile and outfile, then savefile copies
					// between them. infile is captured before adddata clears the occasion field,
					// so the copy still knows its source.
					adddata();
					savefile();
					getcount();
		
					}
					catch (SQLiteException se )
						 {
						 }	
				}
			});			
			
				
			final Button btnshow = (Button) findViewById(R.id.btnshow);
			btnshow.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					 try 
					 {
					 Intent intent = new Intent(getApplicationContext(), filelistclass.class);
					startActivity(intent);
					 }
					 catch (SQLiteException se )
					 {
					 }	
				}
			});	
		

			final Button btnsearch = (Button) findViewById(R.id.btnfilebackup);
			btnsearch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), filesearchclass.class);
					startActivity(intent);
					// finish() removes this screen from the back stack once the search screen
					// opens.
					finish();
				}
			});	
			
			
	//		btnupdate
			final Button btnupdate = (Button) findViewById(R.id.btnupdate);
			btnupdate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) 
				{String userChoice = String.valueOf(((Spinner) findViewById(R.id.spinnerid)).getSelectedItem());
					updatedata(userChoice); 
				}
			});			
			
					
	//		btndel
			final Button btndelete = (Button) findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				   TextView t = (TextView) findViewById(R.id.txtinfo);
				   t.setText("");
				   // A new confirmation dialog is built on every press. Only Yes reads the current
				   // spinner id and deletes; No only shows a toast.
				   dialogyesno  = new Dialog(fileentryclass.this);
				   dialogyesno.setContentView(R.layout.dialogyesno);
				   dialogyesno.setTitle("Confirm Delete ?");
				   dialogyesno.show();
			        final Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
			        btnyes.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
			            	String userChoice = String.valueOf(((Spinner) findViewById(R.id.spinnerid)).getSelectedItem());
							deletedata(userChoice); 
							dialogyesno.dismiss();
			            }
			        });	
			        final Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
			        btnno.setOnClickListener(new View.OnClickListener() {
			            public void onClick(View v) {
							Toast.makeText(getApplicationContext(),"Cancelled by User", Toast.LENGTH_LONG).show();
			      				dialogyesno.dismiss();	
			            }
			        });	
			         
				}
			});	
			
			
	//		btndetail
			final Button btndetail = (Button) findViewById(R.id.btndetail);
			btndetail.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The name is uppercased because adddata and updatedata store names
					// uppercased, so an exact match on Name finds rows entered in any case.
					String name = ((EditText) findViewById(R.id.txtename)).getText().toString().toUpperCase();
					
					Cursor c = sampleDB.rawQuery("SELECT  _id , "+
							COL_NAME +", "+
							COL_ADDRESS +" ,"+
							COL_EMAIL +",  "+
							COL_PHONE + " , "+
							COL_OCC + " , "+
							COL_OCCDATE +" , "+
							COL_GROUP +" "+
						   "FROM " + tableName + " where " +COL_NAME + " = ?", new String[] {name});
					// With no matching row the form is left unchanged; when several rows share the
					// name, only the first one returned is shown.
					if (!c.moveToFirst()) return;
					
					// Indexes 1 to 7 follow the SELECT list; index 0 is _id and is not shown.
					String _name =c.getString(1);
					String _address =c.getString(2);
					String _email =c.getString(3);
					String _phone =c.getString(4);
					String _occ =c.getString(5);
					String _occd =c.getString(6);
					String _group =c.getString(7);
					
					EditText tname = (EditText) findViewById(R.id.txtename);
					EditText taddress = (EditText) findViewById(R.id.txteaddress);
					EditText temail = (EditText) findViewById(R.id.txteemail);
					EditText tphone = (EditText) findViewById(R.id.txtepnone);
					EditText tocc = (EditText) findViewById(R.id.txteoccation);
					EditText toccdate = (EditText) findViewById(R.id.txteoccationdate);
					EditText tgroup = (EditText) findViewById(R.id.txtegroup);
					

					tname.setText(_name.toString());
					taddress.setText(_address.toString());
					temail.setText(_email.toString());
					tphone.setText(_phone.toString());
					tocc.setText(_occ.toString());
					toccdate.setText(_occd.toString());
					tgroup.setText(_group.toString());
				}
			});		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The request and result codes are not checked, so any result that carries data is treated
		// as a picked image.
		if (data != null){  
		    Uri photoUri = data.getData();  
		    Bitmap photo;
		    try {  
		        // Decodes the full image behind the returned URI for the preview; if it cannot be
		        // read, photo becomes null and the preview is cleared.
		        photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
		    } catch (FileNotFoundException e) {  
		        e.printStackTrace();  
		        photo = null;
		    } catch (IOException e) {  
		        photo = null;
		    }  

			ImageView imgx = (ImageView) findViewById(R.id.imgx);	
			imgx.setImageBitmap(photo);		
		
			// The URI's path part is used as a file path; getFileSize returns 0 when that path is
			// not a regular file.
			String path = photoUri.getPath().toString() ;
		
			// The phone field holds the file size in bytes and the occasion field holds the source
			// path, the same layout that adddata reads back.
			EditText sizeText = (EditText) findViewById(R.id.txtepnone);
			EditText pathText = (EditText) findViewById(R.id.txteoccation);
			Long s = getFileSize(path);
			sizeText.setText(String.valueOf(s));
			pathText.setText(path);
			File file = new File(path);

	        Date lastModDate = new Date(file.lastModified());
			// adddata formats the modification date again with dashes, so the slash form shown
			// here is replaced when the row is saved.
			SimpleDateFormat myFmt = new SimpleDateFormat("dd/MMM/yyyy");
	        String d = myFmt.format(lastModDate);	
			txteoccationdate.setText(d);
		}
	}
	
	public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,boolean filter) {
	    // The smaller of the two ratios makes the longer side equal maxImageSize while keeping the
	    // aspect ratio. For example, 400x200 with a maximum of 100 gives min(0.25, 0.5) = 0.25 and
	    // a result of 100x50. A 50x25 image gives a ratio of 2, so it is enlarged to 100x50.
	    float ratio = Math.min(
	            (float) maxImageSize / realImage.getWidth(),
	            (float) maxImageSize / realImage.getHeight());
	    int width = Math.round((float) ratio * realImage.getWidth());
	    int height = Math.round((float) ratio * realImage.getHeight());

	    Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
	            height, filter);
	    return newBitmap;
	}
	
	
//	function for db
	
	/*
	 * get total data count
	 * get max id
	 */
	
	public void getcount()
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// Counts the rows and shows the total in the activity title; the title reads "Total Data
		// 3" for three rows.
		Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM "+ tableName, null);
		if (c != null)
			{
		    c.moveToFirst();
		    Integer number = c.getInt(0);
			this.setTitle("Total Data   " + number.toString());
			}
	}

	public Integer getlastid()
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		// The next id is the highest existing id plus one. For ids 3 and 7 it returns 8. Gaps left
		// by deletes are not reused, but deleting the highest row makes that id, and its copy file
		// name, available again.
		Cursor c = sampleDB.rawQuery("SELECT MAX(_id) FROM " + tableName, null);
		Integer number = 1;
		if (c != null)
			{
		    c.moveToFirst();
	       number = c.getInt(0) + 1;		
		    return number;
			}
		else
			{return number;}
		
	}	
/*
 * function for getting address for the selected name
 */
	public void getdetails()
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query ;
		query = "SELECT COL_ADDRESS FROM " + "docfile" + "where COL_NAME = '"+ mspinner.getSelectedItem() +"'";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null)
			{
		    c.moveToFirst();
		    String number = c.getString(0);
			this.setTitle(number.toString());
			try { 
				String number2 =number.toString()+"1";
				txteaddress = (EditText) findViewById(R.id.txteaddress);
				txteaddress.setText(number2.toString());
				}
				catch (SQLiteException se )
				 {
					 Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();   
				 }	
			}
	  }
	
	public void getdetailsaspercursor(String idofar) 
	{
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// The id comes from the spinner and is concatenated into the WHERE clause; the name
			// lookup further down binds its value instead.
			Cursor c = sampleDB.rawQuery("SELECT _id , "+
				COL_NAME + ", "+
				COL_ADDRESS + " ,"+
				COL_EMAIL + ",  "+
				COL_PHONE + " , "+
				COL_OCC + " , "+
				COL_OCCDATE + ", "+ 
				COL_GROUP + " "+
					 		" FROM " + tableName + " where _id = "+ idofar, null);
			c.moveToFirst();
			String _name =c.getString(1);
			String _address =c.getString(2);
			String _email =c.getString(3);
			String _phone =c.getString(4);
			String _occ =c.getString(5);
			String _occd =c.getString(6);
			String _group =c.getString(7);
			
			txtename = (EditText) findViewById(R.id.txtename);
			txteaddress = (EditText) findViewById(R.id.txteaddress);
			txteemail = (EditText) findViewById(R.id.txteemail);
			txtepnone = (EditText) findViewById(R.id.txtepnone);
			txteoccation = (EditText) findViewById(R.id.txteoccation);
			txteoccationdate = (EditText) findViewById(R.id.txteoccationdate);
			txtegroup = (EditText) findViewById(R.id.txtegroup);
			

			txtename.setText(_name.toString());
			txteaddress.setText(_address.toString());
			txteemail.setText(_email.toString());
			txtepnone.setText(_phone.toString());
			txteoccation.setText(_occ.toString());
			txteoccationdate.setText(_occd.toString());
			txtegroup.setText(_group.toString());
			
			ImageView imgx = (ImageView) findViewById(R.id.imgx); 
			// EMAIL holds the copied file path written by adddata, so the stored copy is
			// previewed. decodeFile returns null for a file that is not an image, which clears the
			// preview.
			imgx.setImageBitmap(BitmapFactory.decodeFile(_email));
		}
		catch (SQLiteException se )
		 {
		 }	
}
	
	public void getdetailsaspername(String nameofar) 
	{
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);


			// The match is exact and case-sensitive, so callers must pass the name uppercased as
			// it was stored. Unlike the id lookup, this path does not touch the image preview.
			Cursor c = sampleDB.rawQuery("SELECT _id , "+
				COL_NAME + ", "+
				COL_ADDRESS + " ,"+
				COL_EMAIL + ",  "+
				COL_PHONE + " , "+
				COL_OCC + " , "+
				COL_OCCDATE + ", "+ 
				COL_GROUP + " "+
					 		" FROM " + tableName + " where " +COL_NAME + " = ?", new String[] {nameofar});
			c.moveToFirst();
			String _name =c.getString(1);
			String _address =c.getString(2);
			String _email =c.getString(3);
			String _phone =c.getString(4);
			String _occ =c.getString(5);
			String _occd =c.getString(6);
			String _group =c.getString(7);
			
			txtename = (EditText) findViewById(R.id.txtename);
			txteaddress = (EditText) findViewById(R.id.txteaddress);
			txteemail = (EditText) findViewById(R.id.txteemail);
			txtepnone = (EditText) findViewById(R.id.txtepnone);
			txteoccation = (EditText) findViewById(R.id.txteoccation);
			txteoccationdate = (EditText) findViewById(R.id.txteoccationdate);
			txtegroup = (EditText) findViewById(R.id.txtegroup);
			

			txtename.setText(_name.toString());
			txteaddress.setText(_address.toString());
			txteemail.setText(_email.toString());
			txtepnone.setText(_phone.toString());
			txteoccation.setText(_occ.toString());
			txteoccationdate.setText(_occd.toString());
			txtegroup.setText(_group.toString());
		}
		catch (SQLiteException se )
		 {
			 Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();   
		 }	
}

	
	/**
	 * Source path captured by adddata for savefile to read.
	 */
	String infile;
	public void adddata()
	{
		try 
		{
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
			mText = (EditText) findViewById(R.id.txtename);
			txteid = (EditText) findViewById(R.id.txteid);
			txtename = (EditText) findViewById(R.id.txtename);
			txteaddress = (EditText) findViewById(R.id.txteaddress);
			txteemail = (EditText) findViewById(R.id.txteemail);
			txtepnone = (EditText) findViewById(R.id.txtepnone);
			txteoccation = (EditText) findViewById(R.id.txteoccation);
			txteoccationdate = (EditText) findViewById(R.id.txteoccationdate);
			txtegroup = (EditText) findViewById(R.id.txtegroup);
			btnadd = (Button) findViewById(R.id.btnadd);
			// The occasion field is taken as the path of the file to record; it is filled either
			// by the launching Intent or by the picker result.
			pathoffile = txteoccation.getText().toString();;
			File file = new File(txteoccation.getText().toString());
	
	        // File.lastModified() returns 0 for a missing file, so a wrong path produces the epoch
	        // date instead of an error.
	        Date lastModDate = new Date(file.lastModified());
			
	        // The size overwrites whatever the user typed in the phone field; it is 0 for a
	        // missing path or a directory.
	        Long s = getFileSize(pathoffile);
	        txtepnone.setText(String.valueOf(s));
			SimpleDateFormat myFmt = new SimpleDateFormat("dd-MMM-yyyy");
	        String d = myFmt.format(lastModDate);	
			txteoccationdate.setText(d);
			
			infile = txteoccation.getText().toString();

			if (txtename.getText().toString() != null)
		
			{
				try 
				{
					// Only probes that the source opens; a missing file prints a stack trace and
					// the row is still inserted.
					new FileInputStream(pathoffile);
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				} 
			// The extension is the text after the last dot. For "report.v2.pdf" the tokens are
			// report, v2 and pdf, giving "pdf".
			String tokens[] = pathoffile.split("\\."); 
			String extension = tokens[tokens.length-1];
			lastid=getlastid();
			
			// outfile and Filepath hold the same string. For example, lastid 5 with extension pdf
			// gives ramfile/5.pdf under the storage root.
			outfile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile/"+lastid.toString()+"."+extension;
			Filepath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile/"+lastid.toString()+"."+extension;
				if (txtename.getText().toString() != null)
					{
						// Values are bound in column order. DAY_ and MONTH_ are fixed at '1',
						// EMAIL and OCCASION both get the copy path, and name, phone and group are
						// stored uppercased.
						String qry = "INSERT INTO "+ tableName + " Values (?, ?, ?, ?, ?, ?, ?, '1', '1', ?);";
						sampleDB.execSQL(qry, new Object[] {
									 lastid,
									 txtename.getText().toString().toUpperCase(),
									 txteaddress.getText().toString(),
									 Filepath, //email
									 txtepnone.getText().toString().toUpperCase(),
									 Filepath, //occasion
									 txteoccationdate.getText().toString(),
									 txtegroup.getText().toString().toUpperCase()
									 });
						Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();   
						// The entry fields are cleared after saving, but the group field keeps its
						// text.
						txtename.setText(null);
						txteaddress.setText(null);
						txteemail.setText(null);
						txtepnone.setText(null);
						txteoccation.setText(null);
						txteoccationdate.setText(null);
					}	
				}
				// Refreshes the title count and rebuilds the id spinner so that the new id can be
				// selected.
				getcount();
				getiddata();				
		}
		catch (SQLiteException se )
		 {
	}	
}	
	
	/**
	 * Destination path of the copy, set by adddata before savefile runs.
	 */
	String outfile ;
	public void savefile()
	{
		try {
		// Copies the file in 1 KB chunks until read reports no more bytes; any open or read
		// failure is shown as a toast with the exception message.
		InputStream in = new FileInputStream(infile);    

				OutputStream out = new FileOutputStream(outfile); 
		byte[] buf = new byte[1024];
		int len = 0;
		while ((len = in.read(buf)) > 0){
		  out.write(buf, 0, len);
		}
		in.close();
		out.close();
		Toast.makeText(getApplicationContext(),"File saved", Toast.LENGTH_LONG).show();
		
		} 
		catch (FileNotFoundException e)
		{
			Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
		}
		catch (IOException e)
		{
			Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}
	
   public void updatephoto(String outfile)
   {  
	   
	   // The ImageView must hold a BitmapDrawable, such as the one set by setImageBitmap in the
	   // picker result or the id lookup.
	   Bitmap bitmap = ((BitmapDrawable)((ImageView) findViewById(R.id.imgx)).getDrawable()).getBitmap();
	   
	   String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramfile/";
	    OutputStream fOutputStream = null;
	    // Saved as ramfile/<outfile>.png.
	    File file = new File(path, outfile+".png");

	    try {
	        fOutputStream = new FileOutputStream(file);

	        // PNG is lossless, so the quality value 100 has no effect on the output.
	        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);

	        fOutputStream.flush();
	        fOutputStream.close();

	        Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_LONG).show();
	    }
	    catch (FileNotFoundException e) {
	        e.printStackTrace();
	        Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
	    }
	    catch (IOException e)
	    {
	    	e.printStackTrace();
	    	Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
	    }
   }    

				
 public void updatedata(String id)
  	{
 		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
			mText = (EditText) findViewById(R.id.txtename);
			btnupdate = (Button) findViewById(R.id.btnupdate);
			txteid = (EditText) findViewById(R.id.txteid);
			txtename = (EditText) findViewById(R.id.txtename);
			txteaddress = (EditText) findViewById(R.id.txteaddress);
			txteemail = (EditText) findViewById(R.id.txteemail);
			txtepnone = (EditText) findViewById(R.id.txtepnone);
			txteoccation = (EditText) findViewById(R.id.txteoccation);
			txteoccationdate = (EditText) findViewById(R.id.txteoccationdate);
			txtegroup = (EditText) findViewById(R.id.txtegroup);

			if (txtename.getText().toString() != null)
			{
			// Update keeps EMAIL at the preview path the picked row loaded into the email field.
			// OCCASION is taken from the text field as it stands.
			Filepath = txteemail.getText().toString();
				
				// The placeholder is the same interned literal that getiddata adds, and
				// String.valueOf returns that same object, so this identity test does detect it.
				if (id != "Select ID")
				{
						// All fields except the id are bound as parameters; the id is
						// concatenated. DAY_ and MONTH_ are reset to '1' on every update.
						String qry =
									"update "+
									 tableName + " set " + 
									 COL_NAME + "= ?, " +
									 COL_ADDRESS + "= ?, " +
									 COL_EMAIL + "= ?, " +
									 COL_PHONE + "= ?, " +
									 COL_OCC + "= ?, " +
									 COL_OCCDATE + "= ? ," +
									 COL_GROUP + "= ? ," +
									 COL_DAY + "= '1' ," +
									 COL_MONTH + "= '1' where _id = "+ id
									 ;
						// Unlike the insert, the phone value is stored as typed, not uppercased.
						sampleDB.execSQL(qry, new Object[] {
									 txtename.getText().toString().toUpperCase(),
									 txteaddress.getText().toString(),
									 Filepath, //email
									 txtepnone.getText().toString(),
									 txteoccation.getText().toString(), //occasion
									 txteoccationdate.getText().toString(),
									 txtegroup.getText().toString().toUpperCase()
									 });
						Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show(); 
						txtename.setText(null);
						txteaddress.setText(null);
						txteemail.setText(null);
						txtepnone.setText(null);
						txteoccation.setText(null);
						txteoccationdate.setText(null);
					}	
				}				
			getcount();	
			getiddata();
 		}
 		catch (SQLiteException se )
 		 {
 		 }	
  	}					
    
 public void deletedata(String id)
	{
	 try {
		// getting file location
		 Cursor c;
		 // The copy's path is read from OCCASION, which adddata filled with the ramfile path,
		 // before the row is removed. Doing it after the delete would leave nothing to look up.
		 String sql = "Select " + COL_OCC + " from " + tableName + " where _id = "+ id;
		 c = sampleDB.rawQuery(sql, null);
		 String location;
		 if (c != null)
		 	{
	     c.moveToFirst();
	     location = c.getString(0);
		 	}
		 else {location = null;}
	      Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_LONG).show();
	      File image = new File(location);  // file location
	      // File.delete() returns false without throwing when the file is absent; that result is
	      // ignored, so the toast appears either way.
	      image.delete();
	      Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_LONG).show();
	      }
	 catch (SQLiteException se )
	 {
		 Toast.makeText(getApplicationContext(), "Error to delete file", Toast.LENGTH_LONG).show();   
	 }	

		try {
			// The handle is reopened and the table is ensured before the row delete, separately
			// from the file removal above, so a failure in one block does not stop the other.
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			sampleDB.execSQL(STRING_CREATE);
			
			txteid = (EditText) findViewById(R.id.txteid);
			
						String qry =
								"delete from "+ tableName+
								" where _id = " + id				 
								;
						sampleDB.execSQL(qry);
						Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();   
			
						txtename.setText(null);
						txteaddress.setText(null);
						txteemail.setText(null);
						txtepnone.setText(null);
						txteoccation.setText(null);
						txteoccationdate.setText(null);
						// The group field is cleared as well here, unlike after an add or an
						// update.
						txtegroup.setText(null);
			
			getcount();
			getiddata();
			
		}
		catch (SQLiteException se )
		 {
	             Toast.makeText(getApplicationContext(), "Data Not Deleted", Toast.LENGTH_LONG).show();   
		 }	
	}				

public void getiddata()
{
	spinnerid = (Spinner) findViewById(R.id.spinnerid);
	// The list is rebuilt from scratch on each call. For ids 1, 2 and 5 it becomes "Select ID",
	// "5", "2", "1".
	results.clear();
   results.add("Select ID");
try{
		Cursor x = sampleDB.rawQuery("SELECT _id FROM " + tableName+ " order by _id desc", null);
		if (x!= null && x.moveToFirst())
			{
				do 
				{
					String element = x.getString(x.getColumnIndex("_id")); 
					results.add(element);
				} 
				while (x.moveToNext());
			}
		
		ArrayAdapter<String> arrd = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, results);
		// Setting a new adapter usually triggers a selection of position 0, the placeholder, which
		// the listener below skips.
		spinnerid.setAdapter(arrd);
	
	}
		catch (SQLiteException se )
		 {
		 }	spinnerid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			String selected;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) 
			{
				selected= 	String.valueOf(spinnerid.getSelectedItem());

					// Same identity check against the placeholder literal as in updatedata; any
					// real id loads that row into the form and the preview.
					if (selected != "Select ID")
					{ 
					
						getdetailsaspercursor(selected);
					}
				}

				
			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
					
			}
		});
	}		


public void gettodaydata()
{
	
	Integer number = 0;
}	

public String gettodayday()
{

Calendar c = Calendar.getInstance();
// "dd" gives the two-digit day of the month, for example "07".
SimpleDateFormat df1 = new SimpleDateFormat("dd");
String formattedDate = df1.format(c.getTime());
return formattedDate;

}	

public String gettodaymonth()
{

Calendar c = Calendar.getInstance();
// "MMM" gives the abbreviated month name in the default locale.
SimpleDateFormat df1 = new SimpleDateFormat("MMM");
String formattedDate = df1.format(c.getTime());
return formattedDate;
}	
    
/**
 * Returns 0 both for a missing path and for a directory, so a result of 0 does not tell those
 * cases apart from an empty file.
 */
private long getFileSize(String path) {
    File f = new File(path);
    if (f.exists()) {
        if (f.isFile()) {
            return f.length();
        }
    }

    return 0;
}	

/**
 * This overload takes only the Intent. It puts the picked URI's path into the email field and
 * shows that path, or "No Data", as a toast.
 */
protected void onActivityResult(Intent data)
{

	String path ;
	if (data != null)
	{
		path = data.getData().getPath().toString() ;
		((EditText) findViewById(R.id.txteemail)).setText(path);

	}
	else 
	{
		path = "No Data";
	}
Toast.makeText(getApplicationContext(), path, Toast.LENGTH_LONG).show();
}

public static Bitmap resizeBitMapImage1(String filename,int width, int height) {


   Bitmap myBitmap = null;
   BitmapFactory.Options options;
   double scaleFactor;

   try {

       options = new BitmapFactory.Options();

       // The first pass reads only the image dimensions into outWidth and outHeight, without
       // allocating pixels.
       options.inJustDecodeBounds = true;

       BitmapFactory.decodeFile(filename, options);



       // Determine how much to scale down the image  

       Boolean scaleByHeight = Math.abs(options.outHeight - height) >= Math.abs(options.outWidth - width);



       // Images below this pixel-count threshold get a factor of 0, which BitmapFactory treats as
       // a sample size of 1.
       if (options.outHeight * options.outWidth * 2 >= 1638) {
           // Scale by the largest power of 2 not above the size ratio

           double sampleSize = scaleByHeight
              ? (options.outHeight / height)
               : (options.outWidth  / width );



           scaleFactor = (int) Math.pow(2,(double) Math.floor(Math.log(sampleSize)/Math.log(2)));
       }
       else {
           scaleFactor = 0;
       }

       // Decode the image file into a Bitmap

       options.inJustDecodeBounds = false;

       // Scratch buffer that the decoder may use while reading the file.
       options.inTempStorage = new byte[128];
   }

  catch(Exception ee) {
      return myBitmap;
  }

   // Retry with a doubled sample size until decoding succeeds
   while (true) {   

       int scale = (int) scaleFactor;

       try {
           options.inSampleSize = scale;

           // decodeFile signals most failures by returning null rather than throwing, and that
           // still reaches the break, so null can be returned from here.
           myBitmap = BitmapFactory.decodeFile(filename, options);

           break;
       }

       catch(Exception ex) 
       {

          scaleFactor  = scaleFactor * 2;
       }

   }

   return myBitmap;

}

}
