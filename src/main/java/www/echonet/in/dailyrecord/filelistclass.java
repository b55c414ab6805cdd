/*
 * Lists the rows of the docfile table sorted by Name, and opens the file a row points to when it
 * is tapped. getdata counts the rows and reads Name, ADDRESS, OCCASION and EMAIL into arrays of
 * that size. It then gives the names, addresses and OCCASION paths to FileListAdapter. The click
 * listener takes the path at the tapped position, checks that the file exists and sends an
 * ACTION_VIEW intent with a MIME type chosen from the file extension. The refresh button reruns
 * getdata, which rebuilds both the adapter and the listener.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.io.File;

public class filelistclass extends Activity {
	/**
	 * Scratch fields that the read loop in getdata overwrites for each row.
	 */
	String err,webaddressx,namex,addressx,photoaddressx;
	loadlistadopter loadlistadopterx;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	private final String dbName = zcommon.commondatabase ;
	SQLiteDatabase sampleDB = null;
	ListView list;
	public static final String COL_NAME= "Name";
	public static final String COL_ADDRESS = "ADDRESS";
	public static final String COL_PHONE = "PHONE";
	public static final String COL_EMAIL = "EMAIL";
	public static final String COL_DAY = "DAY_";
	public static final String COL_MONTH = "MONTH_";
	public static final String COL_GROUP = "GROUP_";
	public static final String COL_OCC = "OCCASION";
	public static final String COL_OCCDATE = "OCC_Date";
	SQLiteDatabase mDb;

	private static final String tableName = "docfile";
	/**
	 * Schema of docfile: an integer _id key plus text columns, except OCC_Date, which is typed
	 * DATE, and DAY_ and MONTH_, which are typed INTEGER.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName  + " (_id INTEGER PRIMARY KEY "
			+ ", " + COL_NAME + " TEXT"   
			+ ", " + COL_ADDRESS + " TEXT" 			
			+ ", " + COL_EMAIL + " TEXT"			
			+ ", " + COL_PHONE + " TEXT"
			+ ", " + COL_OCC + " TEXT"
			+ ", " + COL_OCCDATE + " DATE"
			+ ", " + COL_DAY + " INTEGER"
			+ ", " + COL_MONTH + " INTEGER"
			+ ", " + COL_GROUP + " TEXT)";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filelistpage);
		getdata();
		final Button btnrefresh=(Button)findViewById(R.id.btnrefresh);
		btnrefresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getdata();

			}
		});
	}

	public  void getdata()
	{  
		// Any exception while loading is caught and dropped, and the screen shows no message.
		try{
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			Integer  count = 0;			
			// In STRING_CREATE _id is the integer primary key, so counting it counts every row.
			Cursor mcount = sampleDB.rawQuery("SELECT count(_id) FROM "+ tableName, null);
			if (mcount != null ) { 				
				mcount.moveToFirst();
				count = mcount.getInt(0);
				setTitle("Total Data   " +count.toString());
				mcount.close();
			}
			// All four arrays take the row count as their length, so index v refers to the same
			// row in each of them.
			String[] names = new String[count];
			String[] addresses = new String[count];
			String[] paths = new String[count];
			String[] previews = new String[count];


			Cursor mcur = sampleDB.rawQuery("SELECT Name,"
					+ COL_ADDRESS + ","+ COL_OCC 
					+ "," +COL_EMAIL
					+ " FROM " + tableName +	        		    		  
					" order by Name asc", null);
			if (mcur != null ) { 				
				// With an empty table there is no row to read, and the list gets an empty adapter.
				if (mcur.moveToFirst())
					namex = mcur.getString(mcur.getColumnIndex(COL_NAME));				
				Integer v=0;
				// Reads exactly count rows in Name order, moving the cursor forward after each
				// one.
				while (v < count) {
					namex = mcur.getString(mcur.getColumnIndex(COL_NAME));					
					addressx= mcur.getString(mcur.getColumnIndex(COL_ADDRESS));	
					webaddressx = mcur.getString(mcur.getColumnIndex(COL_OCC));
					photoaddressx = mcur.getString(mcur.getColumnIndex(COL_EMAIL));
					names[v] =namex;
					addresses[v] = addressx;
					paths[v] = webaddressx;
					previews[v] = photoaddressx;
					mcur.moveToNext();		      
					v=v+1;		      
				}				
				mcur.close();
			}

			// The adapter receives the names, addresses and paths and decides what each row shows.
			FileListAdapter adapter=new FileListAdapter(this,names, addresses,paths);
			list=(ListView)findViewById(R.id.list);				
			list.setAdapter(adapter);
			// the OCCASION column holds the file path; open it by extension
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
					// The list position indexes paths directly; both follow the same Name
					// order.
					String filepath=paths[position];
					File file = new File(filepath);
					// pdf is the default type; the chain below replaces it only for doc, docx, txt
					// and java.
					String aDataType = "application/pdf";
					// The extension is the text after the last dot, lowercased, so
					// "/sdcard/Report.PDF" gives "pdf". A path with no dot gives the whole path,
					// which matches no branch.
					String fpath[] = file.toString().split("\\.");
					String end = fpath[fpath.length-1].toLowerCase();

					// If the file does not exist, the tap does nothing.
					if (file.exists()){
						// doc, docx, txt and java files are sent with their own types.
						if (end.equals( "pdf") || end.equals( "doc")||	end.equals( "docx")	||end.equals( "txt")	||end.equals( "java"))
						{						
							Uri path = Uri.fromFile(file);
							aDataType = end.equals("doc") ? "application/msword" : end.equals("docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
									: end.equals("txt") ? "text/plain" : end.equals("java") ? "text/x-java" : aDataType;

							Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
							pdfIntent.setDataAndType(path,aDataType);  
							pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							try {
								// If no app accepts the intent, the exception is swallowed and the
								// tap has no visible effect.
								startActivity(pdfIntent);

							} catch (Exception e) {}																								
						}

						else if(end.equals( "jpg")	||end.equals( "tif")||end.equals( "bmp")|| end.equals( "png")|| end.equals( "gif"))
						{
							Uri path = Uri.fromFile(file);
							// All five image extensions are sent as image/jpeg, including png and
							// gif.
							aDataType="image/jpeg";
							Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
							pdfIntent.setDataAndType(path,aDataType);  
							pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							try {
								pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(pdfIntent);

							} catch (Exception e) {}	
						}
						else if (end.equals( "mp4")){
							Uri path = Uri.fromFile(file);
							aDataType="video/*";
							Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
							pdfIntent.setDataAndType(path,aDataType);  
							pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							try {startActivity(pdfIntent);}catch (Exception e) {}}

						else if (end.equals( "apk")){
							Uri path = Uri.fromFile(file);
							aDataType="application/vnd.android.package-archive";
							Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
							pdfIntent.setDataAndType(path,aDataType);  
							// The package archive uses FLAG_ACTIVITY_NEW_TASK instead of the
							// FLAG_ACTIVITY_CLEAR_TOP used by the other branches.
							pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							try {startActivity(pdfIntent);}catch (Exception e) {}
						}
						// This check and the audio one below are separate ifs outside the else
						// chain; since the extensions differ, at most one block still runs per
						// tap.
						if (end.equals( "htm")|| end.equals( "html"))
						{
							Uri path = Uri.fromFile(file);
							Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
							pdfIntent.setDataAndType(path,"text/html");
							pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							try{startActivity(pdfIntent);}catch(Exception a){}
						}
						if(end.equals( "m4a")|| end.equals( "mp3")||end.equals( "wav"))
						{
							Uri path = Uri.fromFile(file);
							aDataType="audio/*";
							Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
							pdfIntent.setDataAndType(path,aDataType);  
							pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							try {
								pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(pdfIntent);

							} catch (Exception e) {}	
						}
					}
				}
			});
		}
		catch(Exception ae){
			
		}
	}

	private Object valueof(int i) {
		return null;
	}

}
