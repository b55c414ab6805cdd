/*
 * Searches the member table for a text fragment in the name or phone, lists the matches, and can
 * export the same filtered rows to a spreadsheet. The show button runs getiddata. It counts the
 * matches, sizes the parallel per-column arrays to that count, fills them from a query ordered by
 * name, and binds a list whose taps open a detail screen with the tapped row's values. The export
 * button runs convertmemberdataintoexcel. It reruns the filter ordered by SN, writes a header row
 * plus one row per match into member.xls, and then asks the system to open the file. Each of these
 * methods reopens sampleDB before it queries.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class querymember extends Activity {
SQLiteDatabase sampleDB=null;
String dbName = zcommon.commondatabase;
private  static final  String tableName = "member";
CustomListAdapterthree adapterlist;
TextView txtwelcome,txtinfo;
EditText txtname;
String searchText;
String COL_uidx;

Integer cnt;
Integer groupIndex;
/**
 * Parallel per-column arrays: index k in every array holds the same member's value. getiddata
 * replaces them with arrays sized to the match count, and the list click handler reads them by row
 * position.
 */
String[] SNQ = new String[4];
String[] NameQ = new String[4];
String[] wingQ = new String[4];
String[] accoQ = new String[4];
String[] ADDRESSQ = new String[4];
String[] EMAILQ = new String[4];
String[] PHONEQ = new String[4];
String[] REMARKQ = new String[4];
String[] DOBQ = new String[4];

String[] dojQ = new String[4];
String[] dolQ = new String[4];
String[] nomnameQ = new String[4];
String[] nomaddQ = new String[4];
String[] nomrelQ = new String[4];
/**
 * The export method declares local variables with several of these names, and inside its loop
 * those locals shadow these static fields.
 */
public static Integer SN=0;
public static String Name="Name";
public static String wing="wing";
public static String acco="acco";
public static String ADDRESS="ADDRESS";
public static String EMAIL="EMAIL";
public static String PHONE="PHONE";
public static String REMARK="REMARK";
public static String DOB="DOB";
public static String doj="DAY_";
public static String dol="MONTH_";
public static String nomname="GROUP_";
public static String nomadd="doj";
public static String nomrel="dol";


	Dialog dialog;
	SimpleCursorAdapter mAdapter;
	ListView lvList;
	Cursor mCursor;
	String stringloginStatus=null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memberquery);
		txtname=(EditText)findViewById(R.id.txtname);
		txtinfo=(TextView)findViewById(R.id.txtinfo);
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		((Button) findViewById(R.id.btnshow))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						getiddata();
					}
				});
		((Button) findViewById(R.id.btnmemberexcel))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						convertmemberdataintoexcel();
					}
				});
	}

	public void getiddata()
	{
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		//Execute The SELECT SQL Statement

		searchText = txtname.getText().toString();
		// Wraps the typed text in wildcards so LIKE finds it anywhere in the value; typing 98, for
		// example, matches any name or phone containing 98. The pattern goes in as a bound
		// argument rather than being joined into the SQL text.
		String likeText = "%" + searchText + "%";


		// Uses the same filter as the row query below, so the count equals the number of rows that
		// query returns.
		String countQuery="SELECT count(SN) FROM "+tableName+" where Name LIKE ?  or PHONE LIKE ? order by SN asc";

		Cursor countc = sampleDB.rawQuery(countQuery, new String[] { likeText, likeText });

		if (countc != null)
		{
			countc.moveToFirst();

			cnt = countc.getInt(0);
			setTitle("Total Data   "+cnt.toString());
		}


		// Sizing each array to the count lets the loop below fill indexes 0 to cnt-1, and the
		// adapter then shows one entry per match.
		SNQ=new String[cnt];
		NameQ=new String[cnt];
		wingQ=new String[cnt];
		accoQ=new String[cnt];
		ADDRESSQ=new String[cnt];
		EMAILQ=new String[cnt];
		PHONEQ=new String[cnt];
		REMARKQ=new String[cnt];
		DOBQ=new String[cnt];
		dojQ=new String[cnt];
		dolQ=new String[cnt];
		nomnameQ=new String[cnt];
		nomaddQ=new String[cnt];
		nomrelQ=new String[cnt];
		try {


			Cursor c = sampleDB.rawQuery("SELECT SN, "
					+ " Name,"
					+ "wing, "
					+ "acco, "
					+ " ADDRESS,"
					+ "EMAIL, "
					+ " PHONE,"
					+ "REMARK,"
					+ "DOB,"
					+ "doj,"
					+ "dol,"
					+ "nomname,"
					+ "nomadd  "
					+ ",nomrel FROM "+ tableName + " where Name "
					+ "LIKE ?  or PHONE LIKE ? order by Name ASC", new String[] { likeText, likeText });

			if (c != null) {

				if (c.moveToFirst())
				{
					Integer cc = 0;
					// Advances the cursor once per element; because both queries share the filter,
					// cnt equals the number of rows in c.
					while (cc < cnt) {


						SNQ[cc] = c.getString(c.getColumnIndex("SN"));
						NameQ[cc] = c.getString(c.getColumnIndex("Name"));

						wingQ[cc] = c.getString(c.getColumnIndex("wing"));
						accoQ[cc] = c.getString(c.getColumnIndex("acco"));

						ADDRESSQ[cc] = c.getString(c.getColumnIndex("ADDRESS"));
						EMAILQ[cc] = c.getString(c.getColumnIndex("EMAIL"));
						PHONEQ[cc] = c.getString(c.getColumnIndex("PHONE"));
						REMARKQ[cc] = c.getString(c.getColumnIndex("REMARK"));
						DOBQ[cc] = c.getString(c.getColumnIndex("DOB"));
						dojQ[cc] = c.getString(c.getColumnIndex("doj"));
						dolQ[cc] = c.getString(c.getColumnIndex("dol"));
						nomnameQ[cc] = c.getString(c.getColumnIndex("nomname"));
						nomaddQ[cc] = c.getString(c.getColumnIndex("nomadd"));
						nomrelQ[cc] = c.getString(c.getColumnIndex("nomrel"));
						c.moveToNext();
						cc++;
					}
				}
			}
			// Only the SN, name and phone arrays feed the list rows; the click handler reads the
			// other arrays.
			adapterlist = new CustomListAdapterthree(this, SNQ,NameQ,PHONEQ);
			lvList=(ListView)findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// Pass the selected member to the detail page.
					Bundle idbundle = new Bundle();
					// position indexes the same arrays the adapter was built from, so each tap
					// sends that row's values under these keys, with wing sent as WING and acco as
					// FLATNUMBER.
					idbundle.putString("SN", SNQ[position]);
					idbundle.putString("NAME", NameQ[position]);
					idbundle.putString("WING", wingQ[position]);
					idbundle.putString("FLATNUMBER", accoQ[position]);
					idbundle.putString("ADDRESS", ADDRESSQ[position]);
					idbundle.putString("EMAIL", EMAILQ[position]);
					idbundle.putString("PHONES", PHONEQ[position]);
					idbundle.putString("REMARK", REMARKQ[position]);


					Intent accIntent = new Intent(querymember.this, memberdetail.class);
					accIntent.putExtras(idbundle);
					startActivity(accIntent);
				}

			});

		} catch (SQLiteException se ) {
			// A query failure is shown as text in the info view, and the list is left unbound.
			txtinfo.setText(se.getMessage());

		}
	}



	public void convertmemberdataintoexcel() {

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// Creates the export folder, with any missing parent folders, when it is not already a
		// directory.
		File directory = new File(zcommon.MEMBERDATASUBDIRECTORY);

		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		Cursor c = null;
		// The file name is fixed, so every export writes to the same member.xls in that folder.
		File file = new File(directory, "member.xls");
		WorkbookSettings wbSettings = new WorkbookSettings();
		wbSettings.setLocale(new Locale("en", "EN"));
		WritableWorkbook workbook;

		try {
			workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("Member", 0);
			// Row 0 holds the headers, and columns 0 to 13 follow the column order of the SELECT
			// below.
			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Name"));
			sheet.addCell(new Label(2, 0, "Property"));
			sheet.addCell(new Label(3, 0, "Property_No"));
			sheet.addCell(new Label(4, 0, "Address"));
			sheet.addCell(new Label(5, 0, "Email"));
			sheet.addCell(new Label(6, 0, "Phone"));
			sheet.addCell(new Label(7, 0, "RemarkK"));
			sheet.addCell(new Label(8, 0, "DateOfBirth"));
			sheet.addCell(new Label(9, 0, "DateOfJoining"));
			sheet.addCell(new Label(10, 0, "DateOfLeaving"));
			sheet.addCell(new Label(11, 0, "NomineeName"));
			sheet.addCell(new Label(12, 0, "NomineeAddress"));
			sheet.addCell(new Label(13, 0, "NomineeRelation"));

			try {

				//Execute The SELECT SQL Statement

				searchText = txtname.getText().toString();
				String likeText = "%" + searchText + "%";

				// Uses the same filter as the on-screen search but orders by SN, so sheet rows can
				// appear in a different order from the list view.
				c = sampleDB.rawQuery("SELECT SN, "
						+ " Name,"
						+ "wing, "
						+ "acco, "
						+ " ADDRESS,"
						+ "EMAIL, "
						+ " PHONE,"
						+ "REMARK,"
						+ "DOB,"
						+ "doj,"
						+ "dol,"
						+ "nomname,"
						+ "nomadd  "
						+ ",nomrel"
						+ " FROM "+ tableName + " where Name LIKE ?  "
						+ "or PHONE LIKE ? order by SN asc", new String[] { likeText, likeText });

				if (c != null) {

					if (c.moveToFirst()) {
						do {
							String SN = c.getString(c.getColumnIndex("SN"));
							String Name = c.getString(c.getColumnIndex("Name"));
							String wing = c.getString(c.getColumnIndex("wing"));
							String acco = c.getString(c.getColumnIndex("acco"));
							String ADDRESS = c.getString(c.getColumnIndex("ADDRESS"));
							String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
							String PHONE = c.getString(c.getColumnIndex("PHONE"));
							String REMARK = c.getString(c.getColumnIndex("REMARK"));
							String DOB = c.getString(c.getColumnIndex("DOB"));
							String DOJ = c.getString(c.getColumnIndex("doj"));
							String DOL = c.getString(c.getColumnIndex("dol"));

							String nomname = c.getString(c.getColumnIndex("nomname"));
							String nomadd = c.getString(c.getColumnIndex("nomadd"));
							String nomrel = c.getString(c.getColumnIndex("nomrel"));
							// Cursor positions start at 0 and sheet row 0 holds the headers, so
							// the first match lands in sheet row 1, the second in row 2, and so
							// on.
							int i = c.getPosition() + 1;

							sheet.addCell(new Label(0, i, SN));
							sheet.addCell(new Label(1, i, Name));
							sheet.addCell(new Label(2, i, wing));
							sheet.addCell(new Label(3, i, acco));
							sheet.addCell(new Label(4, i, ADDRESS));
							sheet.addCell(new Label(5, i, EMAIL));
							sheet.addCell(new Label(6, i, PHONE));
							sheet.addCell(new Label(7, i, REMARK));
							sheet.addCell(new Label(8, i, DOB));
							sheet.addCell(new Label(9, i, DOJ));
							sheet.addCell(new Label(10, i, DOL));
							sheet.addCell(new Label(11, i, nomname));
							sheet.addCell(new Label(12, i, nomadd));
							sheet.addCell(new Label(13, i, nomrel));



						} while (c.moveToNext());
					}
				}
			} catch (SQLiteException se) {
				// a failed read still writes out the rows gathered so far
			}
			if (c != null) c.close();
			// The cells reach the file only at this write, which must come before close.
			workbook.write();
			workbook.close();


			Toast.makeText(getApplication(),"Data Exported in a Excel Sheet "+zcommon.MEMBERDATASUBDIRECTORY,Toast.LENGTH_SHORT).show();


			// Asks any installed app that handles the Excel type to open the saved file.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");

			startActivity(intent);

		} catch (SQLiteException se) {
			// export silently abandoned
		} catch (WriteException e) {
			// export silently abandoned
		} catch (ActivityNotFoundException e) {
			// the sheet is written; no app opens it
		} catch (IOException es) {
			// An IO failure while creating or writing the workbook is reported as a toast showing
			// the exception message.
			Toast.makeText(getApplication(), es.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}


	}







	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
