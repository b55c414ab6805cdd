/*
 * Restores a group of SQLite tables from XML text files kept in a folder on external storage. One
 * button tap runs nine import methods in turn. Each reads its file whole through readFileAsString,
 * walks it with an XmlPullParser using next() and text(), and stores col texts by their position
 * within a row; it inserts the collected row when the next <row> tag opens, and inserts the last
 * row after the document ends. The parser and the current eventType are fields shared by all
 * imports, and seven imports also share the rownumber and colnumber counters, so the imports must
 * run one after another and those seven put the counters back when they finish. Most imports give
 * every row a new SN of MAX(SN)+1 through a getlastid helper, while the bill and assigncharges
 * imports keep col 1 from the file, and XmlBuilder produces text in the same database, table, row
 * and col layout that the imports read back.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * All imports run on the UI thread inside one click, one after another, so the shared parser and
 * counter fields below never serve two imports at once.
 */
public class importclass extends Activity {
    /**
     * Name handed to openOrCreateDatabase in onCreate, which opens that database in the app's
     * private storage with MODE_PRIVATE.
     */
    String dbName = zcommon.commondatabase;

    /**
     * Stays null until onCreate opens it, so every query helper and every import needs onCreate to
     * have run first.
     */
    SQLiteDatabase sampleDB = null;
    static String foldername =  "SocietySoftware_www.echo.net.in";
    /**
     * Built once when the class loads, from the external storage root, foldername and a member
     * subfolder. Every import reads its .txt file from this folder and writeToFile writes into it,
     * so both sides agree on the location.
     */
    private static final String MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory()+"/"+foldername+"/member";

    File sd ;
    File file ;
    String insertstring;
    /**
     * Count of <row> start tags the current import has seen. While it is 0 the first <row> inserts
     * nothing, because no values have been gathered yet; from then on each <row> inserts the row
     * before it. Seven imports share this field, so each one sets it back to 0 when it ends.
     */
    int rownumber = 0;
    /**
     * One-based position of the next col text inside the current row. It is set to 1 at each <row>
     * and raised after every TEXT event, so for cols a, b, c the texts land at positions 1, 2 and
     * 3.
     */
    Integer colnumber = 1;
    private XmlBuilder xmlBuilder;
    /**
     * Created afresh by each import; if newInstance throws, the toast shows and the field keeps
     * whatever it held before.
     */
    XmlPullParserFactory factory;
    /**
     * Parser of the import now running; next() and text() read it, so they only make sense between
     * that import's setInput and the end of its loop.
     */
    XmlPullParser xpp;
    /**
     * Event the parser stands on, as last returned by next(). next() checks it to spot a col start
     * tag, so each loop stores every result of next() here before calling next() again.
     */
    int eventType;
    private SQLiteDatabase db;
    /**
     * Only opens the database and wires the button; nothing is imported until the button is
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.importpage);
        // The imports and the getlastid and item lookup methods all work through this connection.
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        final Button btnallbackup = (Button) findViewById(R.id.btnrestorealldata);

        // add a click listener to the button
        btnallbackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // The nine imports run in this fixed order. A missing file or a rejected
                    // insert only shows a toast inside the import, which then returns normally, so
                    // the chain goes on to the next import.
                    importmemberdata();
                    importchargedata();
                    importassigncharges();
                    importproperydata();

                    importbill();
                    importexpenditureheaddata();

                    importnonmemberdata();
                    importtransaction();
                    importbank();
                    // Shown whenever no import threw, even if some of them skipped a missing file
                    // or lost rows to a toast.
                    Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
                }
                catch (Exception ex)
                {
                    // Reached only through an unchecked exception, such as NumberFormatException
                    // from importbill's number parsing. The imports after the failing one do not
                    // run, rows inserted before it stay in the database because no transaction
                    // wraps the calls, and the toast shows the exception text with 1 appended.
                    Toast.makeText(getBaseContext(), ex.toString() + "1", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    /**
     * Next free SN for member: the largest SN plus one, so 42 when the highest SN is 41.
     * importmemberdata calls it once per row, so each insert sees the SN the previous insert used.
     */
    public Integer getlastidmember()
    {
        Integer colsn = 1;
        Cursor resultSet = sampleDB.rawQuery("SELECT MAX(SN) FROM member", null);
        // MAX without GROUP BY always yields exactly one result row, even for an empty table, so
        // moveToFirst lands on a row.
        if (resultSet != null) {
            resultSet.moveToFirst();
            colsn = resultSet.getInt(0);
            colsn = colsn + 1;
            resultSet.close();
        }
        return colsn;
    }
    /**
     * Same MAX(SN)+1 rule for nonmember, called by importnonmemberdata before each inserted row.
     */
    public Integer getlastidnonmember()
    {
        Integer colsn = 1;
        Cursor resultSet = sampleDB.rawQuery("SELECT MAX(SN) FROM nonmember", null);
        if (resultSet != null) {
            resultSet.moveToFirst();
            colsn = resultSet.getInt(0);
            colsn = colsn + 1;
            resultSet.close();
        }
        return colsn;
    }
    /**
     * MAX(SN)+1 for flatdetail; importproperydata takes a new value for every row, so the file's
     * own first col is never stored there.
     */
    public Integer getlastidproperty()
    {
        Integer colsn = 1;
        Cursor resultSet = sampleDB.rawQuery("SELECT MAX(SN) FROM flatdetail", null);
        if (resultSet != null) {
            resultSet.moveToFirst();
            colsn = resultSet.getInt(0);
            colsn = colsn + 1;
            resultSet.close();
        }
        return colsn;
    }
    /**
     * MAX(SN)+1 for charges, queried afresh before each charges insert.
     */
    public Integer getlastidcharges()
    {
        Integer colsn = 1;
        Cursor resultSet = sampleDB.rawQuery("SELECT MAX(SN) FROM charges", null);
        if (resultSet != null) {
            resultSet.moveToFirst();
            colsn = resultSet.getInt(0);
            colsn = colsn + 1;
            resultSet.close();
        }
        return colsn;
    }
    /**
     * MAX(SN)+1 for expenditure, queried before each row importexpenditureheaddata inserts.
     */
    public Integer getlastidexpenditure()
    {
        Integer colsn = 1;
        Cursor resultSet = sampleDB.rawQuery("SELECT MAX(SN) FROM expenditure", null);
        if (resultSet != null) {
            resultSet.moveToFirst();
            colsn = resultSet.getInt(0);
            colsn = colsn + 1;
            resultSet.close();
        }
        return colsn;
    }

    /**
     * Reads the whole file into one String and decodes the bytes with the platform default
     * charset, which on Android is UTF-8 and so matches the utf-8 declaration XmlBuilder writes.
     * Its IOException, for instance FileNotFoundException for an absent file, is what makes an
     * import skip its table.
     */
    public static String readFileAsString(String filePath) throws java.io.IOException{
        InputStream reader  = new FileInputStream(filePath);
        try {
            // available() is only an estimate of the bytes that can be read; it just sizes the
            // first buffer, and the loop grows the buffer as needed.
            int available = reader.available();
            // The buffer starts at the estimate but never below 4096 bytes: an estimate of 100
            // gives 4096 bytes, one of 10000 gives 10000.
            byte[] buffer = new byte[available<4096?4096:available];
            int offset = 0;
            while (true)
            {
                // double the buffer when less than 4096 bytes of room are left
                if (buffer.length - offset < 4096) {
                    // Example: a 10000-byte buffer filled to offset 10000 has no room left, so it
                    // becomes 20000 bytes with the first 10000 copied over.
                    byte[] bigger = new byte[buffer.length * 2];
                    System.arraycopy(buffer, 0, bigger, 0, offset);
                    buffer = bigger;
                }
                int numRead = reader.read(buffer, offset, buffer.length - offset);
                // Each read is offered at least 4096 bytes of room, so the stream blocks until it
                // delivers at least one byte or reports end of file; the loop therefore ends only
                // at end of file, returning the bytes gathered so far.
                if (numRead <= 0) {
                    return new String(buffer, 0, offset);
                }
                offset += numRead;
            }
        } finally {
            // Runs on every exit, both the return inside the loop and a read error.
            reader.close();
        }
    }
    /**
     * Turns row values into execSQL bind arguments. Numbers pass through unchanged, so SQLite
     * binds them as numbers; everything else, null included, becomes its String.valueOf text.
     * Example: rowArgs(7, null, "A") gives {7, "null", "A"}, and the middle value is stored as the
     * four-letter text, not SQL NULL.
     */
    private static Object[] rowArgs(Object... values) {
        Object[] args = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // The Integer and Double holders of importbill keep their types here, while the SN
            // text that importtransaction and importbank pass in stays text.
            args[i] = values[i] instanceof Number ? values[i] : String.valueOf(values[i]);
        }
        return args;
    }
    /**
     * The parser's next event. A col with no text gives the parser no TEXT event, so the end tag
     * of such a col is given as TEXT, and text() reads "" there: every col keeps its position.
     */
    private int next() throws XmlPullParserException, IOException {
        // The col test has to use the name of the event the parser stands on now; after xpp.next()
        // moves on, getName would describe the following event.
        boolean col = eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("col");
        int next = xpp.next();
        // On the following call eventType is TEXT, not a col START_TAG, so the parser steps
        // normally past the end tag it is standing on.
        return col && next == XmlPullParser.END_TAG ? XmlPullParser.TEXT : next;
    }
    /** The text of the col at hand: "" for an empty col, where the parser stands on its end tag. */
    private String text() {
        // getText gives null on an end tag, which is where the parser stands for an empty col;
        // text() never returns null, so the holders get "" rather than null from here.
        return xpp.getText() == null ? "" : xpp.getText();
    }
    /**
     * Writes data into FILENAME inside MEMBERDATASUBDIRECTORY, creating the folder path first when
     * it is not there. FileOutputStream opens the file for writing from its start, so any earlier
     * contents are replaced.
     */
    private void writeToFile(String data,String FILENAME) throws IOException {
        FileOutputStream fos = null;
        FileChannel ch = null;

        File folder = new File(MEMBERDATASUBDIRECTORY);

        if  (!folder.exists())
        {
            // mkdirs also creates the parent folder named by foldername when that is absent.
            folder.mkdirs();
        }
        File file = new File(folder, FILENAME);

        // createNewFile does nothing when the file already exists; the stream opened below then
        // truncates it.
        file.createNewFile();

        // getBytes uses the platform default charset, the same one readFileAsString decodes with.
        ByteBuffer bb = ByteBuffer.wrap(data.getBytes());
        try {
            fos = new FileOutputStream(file);
            ch = fos.getChannel();
            ch.write(bb);
        }  finally {

            if (ch != null)
                ch.close();
        }
    }
//transactiontabletab
    private void importtransaction()
    {
        // Transaction rows come from transactiontable.txt in the restore folder.
        String FILENAME = "transactiontable.txt";
        // FILENAME is the fixed literal above, compared by reference with a different literal, so
        // the condition holds and the body always runs; the same holds in every import.
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY +"/"+ FILENAME;
            try {
                // Each import makes its own factory and parser; the parser goes into xpp, where
                // next() and text() find it.
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                // A read failure, such as a missing transactiontable.txt, shows the message and
                // returns before the table is touched; the bank import after it still runs.
                String readString = readFileAsString(FILELOCATION);
                // The parser reads from the in-memory string, so the file is already closed while
                // parsing.
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            // This import counts with local variables instead of the shared rownumber and
            // colnumber fields, so it starts from fresh counts whatever an earlier import left in
            // those fields.
            Integer strcolnumber = 1;
            String insertstring = "";
            try {
                // Right after setInput the parser stands on START_DOCUMENT, which the loop passes
                // over.
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }


            // Holders for cols 2 to 9 of the current row. They are not cleared at a new <row>, so
            // a value carries over until a later row overwrites it.
            String strgrp = null;
            String strname = null;
            String strvidebillnumber = null;
            String strby = null;
            String strchno = null;
            String strremarkdate = null;
            String stramount = null;
            String strremark = null;

            // Number of <row> tags seen so far; while it is above 0 a previous row's values are
            // waiting to be inserted.
            int namerow = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // Only row start tags matter here; col start tags fall through, and the
                        // col's text arrives as the next TEXT event. The name test ignores case,
                        // so <ROW> counts too.
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                if (namerow != 0) {
                                    insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?";
                                    String query = "INSERT INTO transactiontable Values (" + insertstring + ")";
                                    // Nine values: a fresh SN from getlastidtransaction as text,
                                    // then cols 2 to 9 in file order. The INSERT lists no columns,
                                    // so this order must match transactiontable's column order.
                                    sampleDB.execSQL(query, rowArgs(String.valueOf(getlastidtransaction()), strgrp, strname, strvidebillnumber, strby, strchno, strremarkdate, stramount, strremark));
                                }
                            } catch (SQLiteException s) {
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            namerow = namerow + 1;
                            // The new row's first col will be position 1, which no branch below
                            // stores.
                            strcolnumber = 1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
/////////////////// checking text to insert in table
                        if (strcolnumber.equals(2)) {
                            strgrp = text();
                        }
                        else if (strcolnumber.equals(3)) {
                            strname = text();
                        }
                        else if (strcolnumber.equals(4)) {
                            strvidebillnumber = text();
                        }
                        else if (strcolnumber.equals(5)) {
                            strby = text();
                        }
                        else if (strcolnumber.equals(6)) {
                            strchno = text();
                        }
                        else if (strcolnumber.equals(7)) {
                            strremarkdate = text();
                        }
                        else if (strcolnumber.equals(8)) {
                            stramount = text();
                        }
                        else if (strcolnumber.equals(9)) {
                            strremark = text();
                        }
                        // The position moves on at every TEXT event, so any text between tags
                        // counts as a col. XmlBuilder writes no whitespace between tags, which
                        // keeps positions aligned; line breaks between tags would shift every col
                        // after them.
                        strcolnumber = strcolnumber +1;
                    }
                }
                try {
                    // next() turns an empty col into a TEXT event, so an empty col still takes up
                    // one position.
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // A malformed file stops parsing here; clearing the count skips the final
                    // insert, while rows inserted before the error remain.
                    namerow = 0;
                    break;
                } catch (IOException e) {

                }
            }
            // No <row> tag follows the last row, so its values are inserted after the document
            // ends, provided at least one row was seen.
            if (namerow != 0)
            try {
                insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?";
                String query = "INSERT INTO transactiontable Values (" + insertstring + ")";
                sampleDB.execSQL(query, rowArgs(String.valueOf(getlastidtransaction()), strgrp, strname, strvidebillnumber, strby, strchno, strremarkdate, stramount, strremark));
            } catch (SQLiteException s) {
                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
            }
            namerow = 0;
            strcolnumber = 0;
        }
    }
//banktab
    private void importbank()
    {
        // Bank rows come from bank.txt and are parsed like transactions, with one more col per
        // row.
        String FILENAME = "bank.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            Integer strcolnumber = 1;
            String insertstring = "";
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            String strgrp = null;
            String strname = null;
            String strvidebillnumber = null;
            String strby = null;
            String strchno = null;
            String strremarkdate = null;
            String stramount = null;
            String strtxid = null;
            String strremark = null;
            // Local row count, as in importtransaction; the shared counters are not touched.
            int namerow = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // As in the other imports, a <row> tag both writes out the previous row
                        // and starts a new one.
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                if (namerow!=0)
                                {
                                    // Ten placeholders: the new SN plus cols 2 to 10.
                                    insertstring="?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                                    String query = "INSERT INTO bank Values ("+insertstring+")" ;
                                    // The SN is bound as text, as in the transaction import. The
                                    // remaining nine values fill positions 2 to 10 of the row.
                                    sampleDB.execSQL(query, rowArgs(String.valueOf(getlastidbank()), strgrp, strname, strvidebillnumber, strby, strchno, strremarkdate, stramount, strtxid, strremark));
                                }
                            }
                            catch (SQLiteException s){
                                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();}
                            namerow = namerow+1;
                            strcolnumber=1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
/////////////////// checking text to insert in table
                        try {
                            // Compared with importtransaction, position 9 now goes to strtxid and
                            // strremark moves to position 10.
                            if (strcolnumber.equals(2)) {
                                strgrp = text();
                            }
                            else if (strcolnumber.equals(3)) {
                                strname = text();
                            }
                            else if (strcolnumber.equals(4)) {
                                strvidebillnumber = text();
                            }
                            else if (strcolnumber.equals(5)) {
                                strby = text();
                            }
                            else if (strcolnumber.equals(6)) {
                                strchno = text();
                            }
                            else if (strcolnumber.equals(7)) {
                                strremarkdate = text();
                            }
                            else if (strcolnumber.equals(8)) {
                                stramount = text();
                            }
                            else if (strcolnumber.equals(9)) {
                                strtxid = text();
                            }
                            else if (strcolnumber.equals(10)) {
                                strremark = text();
                            }
                            strcolnumber=strcolnumber+1;}
                        catch (Exception ex)
                        {
                            // A failure while storing a col shows this toast and parsing goes on
                            // with the next event.
                            Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    namerow = 0;
                    // A parse error ends the loop with the count cleared, so the final bank row is
                    // not inserted.
                    break;
                } catch (IOException e) {

                }
            }
            // Final bank row, inserted once the document ends.
            if (namerow!=0)
            try {
                insertstring="?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                String query = "INSERT INTO bank Values ("+insertstring+")" ;
                sampleDB.execSQL(query, rowArgs(String.valueOf(getlastidbank()), strgrp, strname, strvidebillnumber, strby, strchno, strremarkdate, stramount, strtxid, strremark));}
            catch (SQLiteException s){
                // The appended 2 marks this toast as coming from the final-row insert rather than
                // from one inside the loop.
                Toast.makeText(getApplicationContext(),  s.getMessage()+"2" , Toast.LENGTH_LONG).show();
            }
            namerow=0;
            strcolnumber=0;
        }
    }
/**
 * Largest COLSN in billtable plus one; it reads COLSN, whereas getlastbillnumber reads SN of the
 * same table.
 */
public Integer getlastidbill()
{
    Integer strsn = 1;
    Cursor cursor = sampleDB.rawQuery("SELECT MAX(COLSN) FROM billtable", null);
    if (cursor != null) {
        cursor.moveToFirst();
        strsn = cursor.getInt(0);
        strsn = strsn + 1;
        cursor.close();
    }
    return strsn;
}
    /**
     * Next SN for transactiontable; importtransaction binds the result as text through
     * String.valueOf.
     */
    public Integer getlastidtransaction()
    {
        Integer strsn = 1;
        Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM transactiontable", null);
        if (cursor != null) {
            cursor.moveToFirst();
            strsn = cursor.getInt(0);
            strsn = strsn + 1;
            cursor.close();
        }
        return strsn;
    }

    /**
     * Next SN for bank, bound as text by importbank.
     */
    public Integer getlastidbank()
    {
        Integer strsn = 1;
        Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM bank", null);
        if (cursor != null) {
            cursor.moveToFirst();
            strsn = cursor.getInt(0);
            strsn = strsn + 1;
            cursor.close();
        }
        return strsn;
    }
    /**
     * Largest SN in grouptable plus one.
     */
    public Integer getlastidgroup()
    {
        Integer strsn = 1;
        Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM grouptable", null);
        if (cursor != null) {
            cursor.moveToFirst();
            strsn = cursor.getInt(0);
            strsn = strsn + 1;
            cursor.close();
        }
        return strsn;
    }

    /**
     * Runs the same grouptable query as getlastidgroup, so for the same table contents both return
     * the same number.
     */
    public Integer getlastbill()
    {
        Integer strsn = 1;
        Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM grouptable", null);
        if (cursor != null) {
            cursor.moveToFirst();
            strsn = cursor.getInt(0);
            strsn = strsn + 1;
            cursor.close();
        }
        return strsn;
    }

    /**
     * Largest SN in billtable plus one; compare getlastidbill, which reads COLSN.
     */
    public Integer getlastbillnumber()
    {
        Integer strsn = 1;
        Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM billtable", null);
        if (cursor != null) {
            cursor.moveToFirst();
            strsn = cursor.getInt(0);
            strsn = strsn + 1;
            cursor.close();
        }
        return strsn;
    }
  /**
   * Looks up the ADDRESS stored for the itemtable row whose Name equals the given code, returning
   * "-" when the query fails with an SQLiteException.
   */
  public String getitemnameaspercode(String stritemcode)
  {
      String stritemname = "-";
      try {
          // The code is appended to the SQL text as it stands rather than bound, so it is read
          // with SQL literal syntax: a code of 12 compares Name with the number 12, and a text
          // code must already carry its own quotes.
          final String sql = "SELECT " + "ADDRESS" + " from itemtable where Name = " + stritemcode  ;
          Cursor c1 = sampleDB.rawQuery(sql, null);
          if (c1 != null) {
              // With no matching row moveToFirst finds nothing and getString throws an index
              // exception, which the SQLiteException catch below does not cover.
              c1.moveToFirst();
              stritemname = c1.getString(0);
              c1.close();
          }
      } catch (SQLiteException s)
      {
          // An SQL error shows its text and leaves the default "-" as the result.
          Toast.makeText(getBaseContext(), s.toString(), Toast.LENGTH_LONG).show();
      }

      return stritemname;
  }
    /**
     * Returns the EMAIL value, read as a double, of an itemtable row whose ADDRESS equals the
     * given name, or 0.0 when no row matches.
     */
    public Double getitemcostaspername(String stritemname)
    {
        Double strbillcost = 0.0;
        int numRecord = 0;
        final String sql1 = "SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";
        // The name is bound as an argument. Counting first means the second query only runs when a
        // matching row exists to read.
        Cursor c1 = sampleDB.rawQuery(sql1, new String[] { String.valueOf(stritemname) });
        if (c1 != null) {
            c1.moveToFirst();
            numRecord = c1.getInt(0);
            c1.close();
        }
        if (numRecord > 0) {
            try {
                final String sql = "SELECT EMAIL FROM itemtable where ADDRESS = ?";
                Cursor c = sampleDB.rawQuery(sql, new String[] { String.valueOf(stritemname) });
                if (c != null) {
                    c.moveToFirst();
                    // getDouble reads the stored EMAIL value as a number; when several rows share
                    // the name, the first one returned wins.
                    strbillcost = c.getDouble(0);
                    c.close();
                }
            } catch (SQLiteException s) {
            }
        }


        return strbillcost;
    }


    /**
     * Inflates the main menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;

    }
//member
    private void importmemberdata()
    {
        // Member rows come from member.txt in the restore folder.
        String FILENAME = "member.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                // If reading fails, for example because member.txt is absent, this import ends
                // after its toast and importchargedata starts.
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // The first event is stored so that next() has a current event to compare when the
                // loop first advances.
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            // These holders are not cleared at a new <row>. A row with fewer cols than the one
            // before keeps that earlier row's values in its later positions.
            String strname = null;
            String strwing = null;
            String stracco = null;
            String straddress = null;
            String stremail = null;
            String strphone = null;
            String strremark = null;
            String strdob = null;
            String strday = null;
            String strmonth = null;
            String strgroup = null;
            String strdoj = null;
            String strdol = null;
            String strnomname = null;
            String strnomadd = null;
            String strnomrel = null;
            String strregno = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // A <row> start tag writes out the row collected so far; col tags fall
                        // through to the TEXT branch.
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                // The shared rownumber must be 0 on entry; if an earlier import
                                // had left it above 0, the first <row> would insert a row built
                                // from the still-empty holders.
                                if (rownumber!=0)
                                {
                                    insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";

                                    String query1 = "INSERT INTO member Values ("+insertstring+")" ;

                                    // The INSERT has no column list, so the 18 values must follow
                                    // the member table's column order. getlastidmember runs once
                                    // per row, so each insert takes MAX(SN)+1 as it stands after
                                    // the previous insert.
                                    sampleDB.execSQL(query1, rowArgs(getlastidmember(), strname, strwing, stracco, straddress, stremail, strphone, strremark, strdob, strday, strmonth, strgroup, strdoj, strdol, strnomname, strnomadd, strnomrel, strregno));
                                }
                            } catch (SQLiteException s) {
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // An insert rejected above is shown in a toast, and counting still
                            // moves on to the next row.
                            rownumber = rownumber + 1;
                            colnumber = 1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
/////////////////// checking text to insert in table
                        if (colnumber.equals(2)) {
                            strname =     text();
                        }
                        else if (colnumber.equals(3)) {
                            strwing =     text();
                        }
                        else if (colnumber.equals(4)) {
                            stracco = text();
                        }
                        else if (colnumber.equals(5)) {
                            straddress = text();
                        }
                        else if (colnumber.equals(6)) {
                            stremail = text();
                        }
                        else if (colnumber.equals(7)) {
                            strphone = text();
                        }
                        else if (colnumber.equals(8)) {
                            strremark = text();
                        }
                        else if (colnumber.equals(9)) {
                            strdob = text();
                        }
                        else if (colnumber.equals(10)) {
                            strday = text();
                        }
                        else if (colnumber.equals(11)) {
                            strmonth = text();
                        }
                        else if (colnumber.equals(12)) {
                            strgroup = text();
                        }
                        else if (colnumber.equals(13)) {
                            strdoj = text();
                        }
                        else if (colnumber.equals(14)) {
                            strdol = text();
                        }
                        else if (colnumber.equals(15)) {
                            strnomname = text();
                        }
                        else if (colnumber.equals(16)) {
                            strnomadd = text();
                        }
                        else if (colnumber.equals(17)) {
                            strnomrel = text();
                        }
                        else if (colnumber.equals(18)) {
                            strregno = text();
                        }
                        // Advances once per TEXT event, empty cols included thanks to next(); any
                        // col past 18 is counted and ignored.
                        colnumber = colnumber+1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // Stopping on a parse error skips the final-row insert; rows inserted earlier
                    // stay.
                    rownumber = 0;
                    break;
                } catch (IOException e) {
                }
            }
            // The last row has no following <row> tag, so it is inserted here, if the file held a
            // row at all.
            if (rownumber!=0)
            try {
                insertstring = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                String query1 = "INSERT INTO member Values ("+insertstring+")" ;
                sampleDB.execSQL(query1, rowArgs(getlastidmember(), strname, strwing, stracco, straddress, stremail, strphone, strremark, strdob, strday, strmonth, strgroup, strdoj, strdol, strnomname, strnomadd, strnomrel, strregno));
            }
            catch (SQLiteException s){
                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();
            }
            // Resetting the shared counters leaves rownumber at 0 for the next import's first
            // <row>. colnumber becomes 0, but each import sets it to 1 at its first <row>, before
            // any col text.
            rownumber=0;
            colnumber = 0;
        }
    }
//flatdetailtab
    private void importproperydata()
    {
        // Flat detail rows come from flatdetail.txt.
        String FILENAME = "flatdetail.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            String strwing = null;
            String strflatnumber = null;
            String strsbarea = null;
            String strbarea = null;
            String strcarea = null;
            String strbedroom = null;
            String strbathroom = null;
            String strsinkingfund = null;
            String strremark = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // Each later <row> writes the previous flat before counting the new one.
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                if (rownumber!=0)
                                {
                                    // Ten values: a new SN from getlastidproperty and the nine
                                    // holders for cols 2 to 10, in the order flatdetail's columns
                                    // must have.
                                    insertstring  = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                                    String query1 = "INSERT INTO flatdetail Values ("+insertstring+")" ;
                                    sampleDB.execSQL(query1, rowArgs(getlastidproperty(), strwing, strflatnumber, strsbarea, strbarea, strcarea, strbedroom, strbathroom, strsinkingfund, strremark));
                                }
                            }
                            catch (SQLiteException s){
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            rownumber = rownumber+1;
                            colnumber=1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
/////////////////// checking text to insert in table
                        if (colnumber.equals(2)) {
                            strwing=    text();
                        }
                        else if (colnumber.equals(3)) {
                            strflatnumber=    text();
                        }
                        else if (colnumber.equals(4)) {
                            strsbarea = text();
                        }
                        else if (colnumber.equals(5)) {
                            strbarea = text();
                        }
                        else if (colnumber.equals(6)) {
                            strcarea = text();
                        }
                        else if (colnumber.equals(7)) {
                            strbedroom = text();
                        }
                        else if (colnumber.equals(8)) {
                            strbathroom = text();
                        }
                        else if (colnumber.equals(9)) {
                            strsinkingfund = text();
                        }
                        else if (colnumber.equals(10)) {
                            strremark = text();
                        }

                        colnumber = colnumber+1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // A parse error drops the pending last flat and ends this import.
                    rownumber = 0;
                    break;
                } catch (IOException e) {

                }
            }
            // The last flat, which no following <row> tag triggers, is written here.
            if (rownumber!=0)
            try {
                insertstring  = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                String query = "INSERT INTO flatdetail Values ("+insertstring+")" ;
                sampleDB.execSQL(query, rowArgs(getlastidproperty(), strwing, strflatnumber, strsbarea, strbarea, strcarea, strbedroom, strbathroom, strsinkingfund, strremark));}
            catch (SQLiteException s){
                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();
            }
            // Counters go back to their starting state for importbill, which runs next.
            rownumber=0;
            colnumber = 0;
        }
    }
//charges
    private void importchargedata()
    {
        // Charge rows come from charges.txt: col 2 is the name and col 3 the value.
        String FILENAME = "charges.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            String strchargename = null;
            String strchargevalue = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // The <row> check ignores case, as in every import here.
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                if (rownumber!=0)
                                {
                                    // Three values: a new SN from getlastidcharges and the two
                                    // stored cols.
                                    insertstring  = "?, ?, ?";
                                    String query1 = "INSERT INTO charges Values ("+insertstring+")" ;
                                    // Only the charge name goes through String.valueOf, so a
                                    // missing name is stored as "null". strchargevalue is bound
                                    // as is, so a missing value is stored as SQL NULL.
                                    sampleDB.execSQL(query1, new Object[] { getlastidcharges(), String.valueOf(strchargename), strchargevalue });
                                }
                            }
                            catch (SQLiteException s){
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            rownumber = rownumber+1;
                            colnumber = 1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
                        // Only positions 2 and 3 are kept; further cols in a row are counted and
                        // ignored.
                        if (colnumber.equals(2)) {
                            strchargename =     text();
                        }
                        else if (colnumber.equals(3)) {
                            strchargevalue = text();
                        }
                        colnumber = colnumber+1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // A parse error ends the import without the final row.
                    rownumber = 0;
                    break;
                } catch (IOException e) {
                }
            }
            // Final charge row, if any row was seen.
            if (rownumber!=0)
            try {
                insertstring = "?, ?, ?";
                String query = "INSERT INTO charges Values (" + insertstring + ")";
                sampleDB.execSQL(query, new Object[] { getlastidcharges(), String.valueOf(strchargename), strchargevalue });}
            catch (SQLiteException s){
                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();
            }
            // Leaves rownumber at 0 for importassigncharges, which runs next.
            rownumber=0;
            colnumber = 0;
        }
    }

  //expenditurehead
    private void importexpenditureheaddata()
    {
        // Expenditure rows come from expenditure.txt with the same two-col layout as charges, read
        // into holders of the same names.
        String FILENAME = "expenditure.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            String strchargename = null;
            String strchargevalue = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                // Each later <row> writes out the previous expenditure row.
                                if (rownumber!=0)
                                {
                                    // Three values: new SN, then the col 2 and col 3 texts.
                                    insertstring  = "?, ?, ?";
                                    String query = "INSERT INTO expenditure Values ("+insertstring+")" ;
                                    // Same binding as charges: a missing name becomes "null",
                                    // while a missing strchargevalue becomes SQL NULL.
                                    sampleDB.execSQL(query, new Object[] { getlastidexpenditure(), String.valueOf(strchargename), strchargevalue });
                                }
                            }
                            catch (SQLiteException s){
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            rownumber = rownumber+1;
                            colnumber = 1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
                        // Col 2 goes to strchargename and col 3 to strchargevalue; col 1 is
                        // replaced by getlastidexpenditure().
                        if (colnumber.equals(2)) {
                            strchargename =     text();
                        }
                        else if (colnumber.equals(3)) {
                            strchargevalue = text();
                        }
                        colnumber = colnumber+1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // On a parse error the final row is not written.
                    rownumber = 0;
                    break;
                } catch (IOException e) {
                }
            }
            // Inserts the final expenditure row.
            if (rownumber!=0)
            try {
                insertstring  = "?, ?, ?";
                String query = "INSERT INTO expenditure Values ("+insertstring+")" ;
                sampleDB.execSQL(query, new Object[] { getlastidexpenditure(), String.valueOf(strchargename), strchargevalue });
            }
            catch (SQLiteException s){
                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();
            }
            // Resets the counters for importnonmemberdata, next in the chain.
            rownumber=0;
            colnumber = 0;
        }
    }
//nonmember
    private void importnonmemberdata()
    {
        // Nonmember rows come from nonmember.txt, laid out like member.txt but one col shorter.
        String FILENAME = "nonmember.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            // Sixteen holders for cols 2 to 17; unlike the member import there is no strregno.
            String strname = null;
            String strwing = null;
            String stracco = null;
            String straddress = null;
            String stremail = null;
            String strphone = null;
            String strremark = null;
            String strdob = null;
            String strday = null;
            String strmonth = null;
            String strgroup = null;
            String strdoj = null;
            String strdol = null;
            String strnomname = null;
            String strnomadd = null;
            String strnomrel = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                // The shared rownumber decides whether a row is pending, as in
                                // importmemberdata.
                                if (rownumber!=0)
                                {
                                    // Seventeen placeholders: the new SN plus the sixteen holders,
                                    // in nonmember's column order.
                                    insertstring  = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                                    String query = "INSERT INTO nonmember Values ("+insertstring+")";
                                    sampleDB.execSQL(query, rowArgs(getlastidnonmember(), strname, strwing, stracco, straddress, stremail, strphone, strremark, strdob, strday, strmonth, strgroup, strdoj, strdol, strnomname, strnomadd, strnomrel));
                                }
                            }
                            catch (SQLiteException s){
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            rownumber = rownumber+1;
                            colnumber = 1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
/////////////////// checking text to insert in table
                        if (colnumber.equals(2)) {
                            strname=    text();
                        }
                        else if (colnumber.equals(3)) {
                            strwing=    text();
                        }
                        else if (colnumber.equals(4)) {
                            stracco = text();
                        }
                        else if (colnumber.equals(5)) {
                            straddress = text();
                        }
                        else if (colnumber.equals(6)) {
                            stremail = text();
                        }
                        else if (colnumber.equals(7)) {
                            strphone = text();
                        }
                        else if (colnumber.equals(8)) {
                            strremark = text();
                        }
                        else if (colnumber.equals(9)) {
                            strdob = text();
                        }
                        else if (colnumber.equals(10)) {
                            strday = text();
                        }
                        else if (colnumber.equals(11)) {
                            strmonth = text();
                        }
                        else if (colnumber.equals(12)) {
                            strgroup = text();
                        }
                        else if (colnumber.equals(13)) {
                            strdoj =  text();
                        }
                        else if (colnumber.equals(14)) {
                            strdol = text();
                        }
                        else if (colnumber.equals(15)) {
                            strnomname = text();
                        }
                        else if (colnumber.equals(16)) {
                            strnomadd = text();
                        }
                        else if (colnumber.equals(17)) {
                            // Position 17 is the last one stored; any col past it is counted and
                            // dropped.
                            strnomrel = text();
                        }


                        colnumber = colnumber+1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // A parse error abandons the pending last row.
                    rownumber = 0;
                    break;
                } catch (IOException e) {

                }
            }
            // rownumber is 0 here for a file with no rows or after a parse error, and either way
            // nothing is inserted.
            if (rownumber!=0)
            try {
                insertstring  = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";

                // The final row is inserted here.
                String query = "INSERT INTO nonmember Values ("+insertstring+")" ;sampleDB.execSQL(query, rowArgs(getlastidnonmember(), strname, strwing, stracco, straddress, stremail, strphone, strremark, strdob, strday, strmonth, strgroup, strdoj, strdol, strnomname, strnomadd, strnomrel));}
            catch (SQLiteException s){
                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();
            }
            // Leaves the shared counters reset, although importtransaction, which runs next,
            // counts with locals of its own.
            rownumber=0;
            colnumber = 0;
        }
    }


//asigncharges
    private void importassigncharges()
    {
        // Assignment rows come from asigncharges.txt; unlike most imports, this one stores col 1
        // from the file.
        String FILENAME = "asigncharges.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }
            // strid holds col 1 and strcharges col 2.
            String strid = null;
            String strcharges = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                if (rownumber != 0) {
                                    // The third value is the literal 0 in the SQL text, so every
                                    // inserted row gets 0 there whatever the file holds at
                                    // position 3.
                                    insertstring = "?, ?, 0";
                                    String query1 = "INSERT INTO asigncharges Values (" + insertstring + ")";
                                    // strid is bound as is, so a missing id is stored as SQL NULL.
                                    // The charge goes through String.valueOf, so a missing
                                    // charge becomes the text "null".
                                    sampleDB.execSQL(query1, new Object[] { strid, String.valueOf(strcharges) });
                                }
                            } catch (SQLiteException s) {
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            rownumber = rownumber + 1;
                            colnumber = 1;
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
                        // Position 1 is stored here rather than replaced by a MAX-based id, so the
                        // ids are kept as the file gives them.
                        if (colnumber.equals(1)) {
                            strid = text();
                        } else if (colnumber.equals(2)) {
                            strcharges = text();
                        }
                        // Cols past position 2 are counted and ignored.
                        colnumber = colnumber + 1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // Stops without the final assignment on a parse error.
                    rownumber = 0;
                    break;
                } catch (IOException e) {
                }
            }
            // Final assignment row, if any row was seen.
            if (rownumber != 0)
            try {
                insertstring = "?, ?, 0";
                String query = "INSERT INTO asigncharges Values (" + insertstring + ")";
                sampleDB.execSQL(query, new Object[] { strid, String.valueOf(strcharges) });
            } catch (SQLiteException s) {
                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Resets the counters for importproperydata, next in the chain.
            rownumber = 0;
            colnumber = 0;
        }
    }

    /**
     * Bill rows come from billtable.txt. All fifteen cols are stored, the SN included, and eight
     * of them are parsed as numbers first: five integers and three decimals.
     */
    private void importbill()
    {
        String FILENAME = "billtable.txt";
        if (FILENAME!="Select File to Restore") {
            String FILELOCATION = MEMBERDATASUBDIRECTORY + "/"+FILENAME;
            try {
                factory = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            try {
                xpp = factory.newPullParser();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
            try {
                String readString = readFileAsString(FILELOCATION);
                xpp.setInput(new StringReader(readString));
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            // Numeric holders start at 0 or 0.0 and text holders start at null.
            Integer strsn = 0;
            String strdate = null;
            Integer strbillserialnumber = 0;
            Integer strbillmonth = 0;
            Integer strbillyear = 0;
            Integer strmembernumber = 0;
            String strmembername = null;
            String strwing = null;
            String strflatnumber = null;
            String strfeetype = null;
            Double strfeeamount = 0.0;
            Double strdueamount = 0.0;
            Double strlatefee = 0.0;
            String strlastdate = null;
            String strremark = null;
            try {
                eventType = xpp.getEventType();
            } catch (XmlPullParserException e) {
                Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
            }

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {

                } else if (eventType == XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // A <row> tag writes the previous bill.
                        if (xpp.getName().equalsIgnoreCase("row")) {
                            try {
                                if (rownumber!=0)
                                {
                                    // Fifteen placeholders, one per col, because billtable takes
                                    // its SN from the file.
                                    insertstring  = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
                                    String query = "INSERT INTO billtable Values ("+insertstring+")" ;
                                    // rowArgs keeps the Integer and Double holders numeric, so
                                    // they bind as numbers while the text holders bind as text.
                                    sampleDB.execSQL(query, rowArgs(strsn, strdate, strbillserialnumber, strbillmonth, strbillyear, strmembernumber, strmembername, strwing, strflatnumber, strfeetype, strfeeamount, strdueamount, strlatefee, strlastdate, strremark));
                                }
                            }
                            catch (SQLiteException s){
                                Toast.makeText(getApplicationContext(), s.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            rownumber = rownumber+1;
                            colnumber = 1;
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {

                } else if (eventType == XmlPullParser.TEXT) {
                    if (eventType == XmlPullParser.TEXT) {
/////////////////// checking text to insert in table
                        if (colnumber.equals(1)) {
                            // Integer.parseInt needs digits, so "15" gives 15, but an empty col
                            // arrives as "" and throws NumberFormatException. Nothing in this
                            // method catches it, so it reaches onClick's catch and the imports
                            // after this one do not run.
                            strsn=    Integer.parseInt(text());
                        }
                        else if (colnumber.equals(2)) {
                            strdate=text();
                        }
                        else if (colnumber.equals(3)) {
                            strbillserialnumber = Integer.parseInt(text());
                        }
                        else if (colnumber.equals(4)) {
                            strbillmonth = Integer.parseInt(text());
                        }
                        else if (colnumber.equals(5)) {
                            strbillyear = Integer.parseInt(text());
                        }
                        else if (colnumber.equals(6)) {
                            strmembernumber = Integer.parseInt(text());
                        }
                        else if (colnumber.equals(7)) {
                            strmembername = text();
                        }
                        else if (colnumber.equals(8)) {
                            strwing =                    text();
                        }
                        else if (colnumber.equals(9)) {
                            strflatnumber =                    text();
                        }
                        else if (colnumber.equals(10)) {
                            strfeetype =                     text();
                        }
                        else if (colnumber.equals(11)) {
                            // Double.parseDouble takes decimal text, so "1250.50" gives 1250.5;
                            // empty or non-numeric text throws, as with the integer cols.
                            strfeeamount = Double.parseDouble(text());
                        }
                        else if (colnumber.equals(12)) {
                            strdueamount = Double.parseDouble(text());
                        }
                        else if (colnumber.equals(13)) {
                            strlatefee = Double.parseDouble(text());
                        }
                        else if (colnumber.equals(14)) {
                            strlastdate =     text();
                        }
                        else if (colnumber.equals(15)) {
                            strremark =     text();
                        }
                        // Advances after each col, empty ones included.
                        colnumber = colnumber+1;
                    }
                }
                try {
                    eventType = next();
                } catch (XmlPullParserException e) {
                    Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
                    // A parse error drops the pending final bill.
                    rownumber = 0;
                    break;
                } catch (IOException e) {
                }
            }
            // Writes the last bill from the values left in the holders.
            if (rownumber!=0)
            try {
                insertstring  = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
                String query = "INSERT INTO billtable Values ("+insertstring+")" ;
                sampleDB.execSQL(query, rowArgs(strsn, strdate, strbillserialnumber, strbillmonth, strbillyear, strmembernumber, strmembername, strwing, strflatnumber, strfeetype, strfeeamount, strdueamount, strlatefee, strlastdate, strremark));}
            catch (SQLiteException s){
                Toast.makeText(getApplicationContext(),  s.getMessage() , Toast.LENGTH_LONG).show();
            }
            // Resets the counters for importexpenditureheaddata, next in the chain.
            rownumber=0;
            colnumber = 0;
        }
    }

    /**
     * Builds, in one StringBuilder, the XML layout the imports read: a database element holding
     * tables, rows and named cols. Calls must nest: start, then openTable for each table, openRow
     * for each row, addColumn for each value, closeRow, closeTable, and finally end. Example:
     * start("d"), openTable("t"), openRow(), addColumn("a", "x<y"), closeRow(), closeTable(),
     * end() gives the declaration followed by <database name='d'><table name='t'><row><col
     * name='a'>x&lt;y</col></row></table></database>.
     */
    class XmlBuilder {
        /**
         * Ends the single-quoted name attribute of database, table and col tags and closes the
         * start tag.
         */
        private final static String CLOSE_WITH_TICK = "'>";
        private final static String COL_OPEN = "<col name='";
        private final static String COL_CLOSE = "</col>";
        private final static String DB_OPEN = "<database name='";
        private final static String DB_CLOSE = "</database>";
        private final static String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
        private final static String ROW_OPEN = "<row>";
        private final static String ROW_CLOSE = "</row>";
        private final static String TABLE_OPEN = "<table name='";
        private final static String TABLE_CLOSE = "</table>";
        /**
         * Holds everything appended so far; nothing clears it, so one builder makes one document.
         */
        private final StringBuilder sb = new StringBuilder();

        public XmlBuilder() throws IOException {

        }

        /**
         * Must come first, since the XML declaration has to open the document.
         */
        void start(String dbname)  {

            sb.append(OPEN_XML_STANZA);
            // dbname goes in unescaped between single quotes, so it must not contain a quote or
            // markup characters.
            sb.append(DB_OPEN + dbname + CLOSE_WITH_TICK);
        }

        /**
         * Each call appends another closing database tag, so end is called once, after the last
         * closeTable.
         */
        String end() throws IOException {
            sb.append(DB_CLOSE);
            return sb.toString();
        }

        /**
         * Table names go in unescaped, like the database name; the imports never read them.
         */
        void openTable(String tablename) {
            sb.append(TABLE_OPEN + tablename + CLOSE_WITH_TICK);
        }

        void closeTable() {
            sb.append(TABLE_CLOSE);
        }

        /**
         * The imports key on this tag: each <row> start marks one record.
         */
        void openRow() {
            sb.append(ROW_OPEN);
        }

        void closeRow() {
            sb.append(ROW_CLOSE);
        }

        /**
         * The col name goes into a single-quoted attribute without escaping; the imports ignore it
         * and rely only on the col's order within the row.
         */
        void addColumn(String name, String val) throws IOException {
            // The value is escaped for & < and >, which the parser reads back as they were. A null
            // value is written as the text "null".
            sb.append(COL_OPEN + name + CLOSE_WITH_TICK + String.valueOf(val).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + COL_CLOSE);
        }
    }
}
