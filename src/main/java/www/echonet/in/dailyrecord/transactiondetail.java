/*
 * Shows one transaction picked by the "SN" extra and lets the user delete it. onCreate fills the
 * text views through gettr and loads the image named after the SN from zcommon.Filepath. A confirm
 * dialog then calls deletedata and removes the image file. gettr opens sampleDB, and
 * getnameofmembers, getmembername and deletedata all use that field, so gettr has to run first, as
 * onCreate makes it do.
 */
package www.echonet.in.dailyrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class transactiondetail extends Activity {
    // Define The Database Name
    String dbName= zcommon.commondatabase;
    SQLiteDatabase sampleDB = null;
    String query= null;
    Cursor c;
    String Namex=null;
    private static final String tableName = "transactiontable";
    String details= null;
    Dialog dialog,dialogok,dialogyesno;
    TextView txtse,txtg,txth,txtb,txtc,txtd,txta,txtr,txtch;
  @Override 
  protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.transactiondetail);
       txtse= (TextView)findViewById(R.id.txtse);

        txth= (TextView)findViewById(R.id.txth);
    txtb = (TextView)findViewById(R.id.txtb);
    txtc  = (TextView)findViewById(R.id.txtc);
    txtd = (TextView)findViewById(R.id.txtd);
    txta = (TextView)findViewById(R.id.txta);
    txtr = (TextView)findViewById(R.id.txtr);
      txtch= (TextView)findViewById(R.id.txtch);

      txtg= (TextView)findViewById(R.id.txtg);
      Bundle bundle = this.getIntent().getExtras();

      // SN arrives as a CharSequence of digits, and parseInt turns it into the key for gettr. The
      // same text goes into txtse, and the delete path later reads the SN back from there.
      Integer sn = Integer.parseInt((String) bundle.getCharSequence("SN"));

      txtse.setText((String) bundle.getCharSequence("SN"));


      // Besides filling the views, this opens sampleDB, which the delete handler relies on later.
      gettr(sn);




      try {

          ImageView img= (ImageView)findViewById(R.id.imgint);

          // With SN 42 this decodes Filepath + "42.png". decodeFile gives null when the file is
          // missing, so the view is simply left empty.
          img.setImageBitmap(BitmapFactory.decodeFile(zcommon.Filepath +  sn + ".png"));

      }
      catch (Exception ex)
      {
          Toast.makeText(getApplicationContext(), ex.getMessage().toString(),

                  Toast.LENGTH_LONG).show();

      }








     Button btdelete = (Button)findViewById(R.id.btndelete);
    btdelete.setOnClickListener(new View.OnClickListener() {
 
    @Override
    public void onClick(View arg0) {
        dialogyesno= new Dialog(transactiondetail.this);
        dialogyesno.setContentView(R.layout.dialogyesno);
        dialogyesno.setTitle("Confirm Delete ?");
        dialogyesno.show();
        Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
        btnyes.setOnClickListener(new View.OnClickListener() {
 
        @Override
        public void onClick(View arg0) {
    // deletedata calls finish and starts alltransaction, but those take effect only after this
    // handler returns, so the image removal below still runs.
    dialogyesno.dismiss(); deletedata(txtse.getText().toString());
            try {
                // Image folder
                String extstoragedir =  zcommon.Filepath;
                // Create a File Pointer with it
                File filepoint = new File(extstoragedir,txtse.getText().toString() + ".png");
                // Delete the file
                filepoint.delete();
                Toast.makeText(getApplicationContext(), "Image deleted",Toast.LENGTH_LONG).show();
            }
            catch (Exception ex){    Toast.makeText(getApplicationContext(), ex.getMessage().toString(),Toast.LENGTH_LONG).show();
            }



        }
        });
        Button btnno = (Button)dialogyesno.findViewById(R.id.btnno);
       btnno.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
    Toast.makeText(getApplicationContext(), "Cancelled by User",Toast.LENGTH_LONG).show(); dialogyesno.dismiss();
        }
        });
 
    }
    });


    


  }
  /**
   * Only the first matching row is read. If no row matches, the views keep the text their layout
   * gave them.
   */
  public void gettr(Integer snx) {

      // open or Create DATABASE
      sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

      String sql="SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM transactiontable" + " where SN = " + snx;
      Cursor c = sampleDB.rawQuery(sql, null);



      if (c != null && c.moveToFirst()) {

          String group = c.getString(c.getColumnIndex("Grp"));
          String name = c.getString(c.getColumnIndex("Name"));
          String billnumber = c.getString(c.getColumnIndex("videbillnumber"));
          String by = c.getString(c.getColumnIndex("by_"));
          String chno = c.getString(c.getColumnIndex("Ch_No"));
          String date = c.getString(c.getColumnIndex("Remark_Date"));
          String amount = c.getString(c.getColumnIndex("Amount"));
         // The transaction's Name column is used as the SN of a nonmember row. The group argument
         // is passed along but plays no part in the lookup, and "-" comes back when no row
         // matches.
         String  membername = getnameofmembers(group,name);



          txtg.setText(group);
          txth.setText(membername);


          txtc.setText(billnumber);
          txtb.setText(by);
          txtd.setText(chno);
          txta.setText(date);
          // This replaces the raw date set on the line above with a dd-MMM-yyyy form, e.g.
          // "2024-04-01" becomes "01-Apr-2024" in an English locale. An unparseable date yields
          // null, which the TextView shows as empty.
          txta.setText(zcommon.parseDateToddMMyyyy(date));
          txtr.setText(amount);
      }
  }


  /**
   * This does the same nonmember lookup as getnameofmembers, but catches SQLiteException and keeps
   * "-" in Namex. It needs sampleDB already opened by gettr.
   */
  public String getmembername(String ses) {

      String strmreg=null;
      Namex="-";


      try {


          Cursor cqz= sampleDB.rawQuery("SELECT Name FROM nonmember " + " where SN = " + ses, null);

          if (cqz != null  && cqz.moveToFirst()) {



              strmreg= cqz.getString(cqz.getColumnIndex("Name"));

              Namex= strmreg;
          }


      } catch (SQLiteException se) {
      }

      return Namex;
     }

    /**
     * It writes the shared fields details, query and c. SQLite errors are not caught here and go
     * back to the caller.
     */
    public String getnameofmembers(String group,String sn) {
          details="-";
       query= "SELECT Name " + " FROM nonmember " + " where SN = "  + sn;
         c = sampleDB.rawQuery(query,null);



         if (c != null  && c.moveToFirst()) {
             details = c.getString(c.getColumnIndex("Name"));
        }

        return details;
    }


 /**
  * One number keys three tables: SN in transactiontable, and txid in Bank and Cash.
  */
 public void deletedata(String sn)
    {


        try
        {
            String sql = "delete from transactiontable where SN = "+ sn;
            sampleDB.execSQL(sql);
              sql = "delete from Bank where txid = "+ sn;
            sampleDB.execSQL(sql);
            sql = "delete from Cash where txid = "+ sn;
            sampleDB.execSQL(sql);



            Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
            // Closing this screen before opening the list keeps Back from returning to the deleted
            // record.
            finish();
            Intent intent= new Intent(this, alltransaction.class);
            startActivity(intent);


        }
        catch (SQLiteException se)
        {   Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();}

    }

    }
