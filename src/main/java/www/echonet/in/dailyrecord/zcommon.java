/*
 * Holds app-wide settings and date helpers. The static block sets names, the database name, count
 * limits, storage paths and the date1/date2 year bounds before any member is read. The helpers
 * parse "yyyy-MM-dd" text into epoch milliseconds at local midnight in the default time zone.
 * getenddate and startdate work out a year's bounds from date1.
 */
package www.echonet.in.dailyrecord;

import android.os.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public  class  zcommon {
    /* CONFIGURATION OF SOCIETY/ORGANISATION */

    public static String PREFERENCE_NAME_FOR_DAILYRECORD;
    public static String imeix="";
    public static String Pre_Value;
    public static String societyname=null;
    public static String COL_ip=null;
    public  static  String regno="";
    public static String commondatabase= null;
    public static String adwebsite;
    static String MEMBERDATASUBDIRECTORY = null;

    public static Integer membercount= null;
    public static Integer billcount= null;

    public static Integer  commondatacount = null;

    public static String owner=null;

    static {

        PREFERENCE_NAME_FOR_DAILYRECORD = "DailyRecord";
        Pre_Value = "D";
         societyname= "DailyRecord";
         adwebsite = "https://www.publisher.example/ad.aspx";

        commondatabase= "dailyrecorddatabase";       /* Database name */

        commondatacount = 1000;

        membercount = 500;

        billcount = 5000;


        owner = "https://www.publisher.example \nMobile : 91 0000000000";



       foldername = "DailyRecord_www.publisher.example";
        // zcommon.foldername has to be written with the class name here because the field is
        // declared after this block; a static initializer may assign a later field by its simple
        // name but not read it.
        MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory() + "/Download/" + zcommon.foldername + "/member";


        date1 = "2024-04-01";           /* start date */
        date2 = "2025-03-31";           /* end date */
        excelFile = "Transaction";
        // The path ends in "/", so callers can append SN + ".png" directly.
        Filepath =Environment.getExternalStorageDirectory().getAbsolutePath()+"/ramimg/";

    }


 static  String foldername;
    public static String date2;

    public static String date1;
    /**
     * This takes date1's year and returns March 31 of the next year. With date1 "2024-04-01" it
     * parses "2025-03-31"; a date1 of "2024-02-10" also gives 2025-03-31.
     */
    public  static  long getenddate() {
        long mlisenddate=0;
        String dateall=null;

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        long mills = getmillisecondfromdate(date1);
        cal.setTimeInMillis(mills);

        dateall = (cal.get(Calendar.YEAR)+ 1) + "-03-31";

        mlisenddate = getmillisecondfromdate(dateall);


        return mlisenddate;
    }
    /**
     * This returns the same value getenddate computes: March 31 of the year after date1's year.
     */
    public  static  long todayddate() {
        long mlisenddate=0;
        String dateall=null;

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        getmillisecondfromdate(date1);

        long mills = getmillisecondfromdate(date1);
        cal.setTimeInMillis(mills);

        String date_ = cal.get(Calendar.DAY_OF_MONTH) + ":" + cal.get(Calendar.MONTH) + ":" + cal.get(Calendar.YEAR);

        String time_ = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND);

        dateall = (cal.get(Calendar.YEAR)+ 1) + "-" + (cal.get(Calendar.MONTH)+1) + "-" + cal.get(Calendar.DATE);

        long startdate = getmillisecondfromdate(dateall);
        dateall = (cal.get(Calendar.YEAR)+ 1) + "-03-31";

        mlisenddate = getmillisecondfromdate(dateall);


        return mlisenddate;
    }




    /**
     * Calendar.MONTH counts from zero, hence the +1. The rebuilt text, such as "2024-4-1", is
     * unpadded, which the parser accepts, so the result equals date1 at local midnight.
     */
    public  static  long startdate() {
        long mlisstartdate=0;
        String dateall=null;

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        long mills = getmillisecondfromdate(date1);
        cal.setTimeInMillis(mills);

        dateall = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH)+1) + "-" + cal.get(Calendar.DATE);

        long startdate = getmillisecondfromdate(dateall);

        mlisstartdate = startdate;


        return mlisstartdate;
    }





    /**
     * This is an instance method, so callers need a zcommon object to use it.
     */
    public String getdatefrommillisecond(long millis)
    {
        Date date=new Date();
        date.setTime(millis);
        SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd");
        String mdate= spf.format(date);

        return mdate;
    }
   /**
    * An unparseable string returns 0, which is the epoch, so a failure looks like 1970-01-01.
    */
   public static long getmillisecondfromdate(String ts ) {


        long millis=0;


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(ts);

            millis = date1.getTime();

            return millis;
        } catch (ParseException e) {
        }
        return millis;
    }

    /**
     * The two fixed dates lie 365 + 365 + 366 = 1096 days apart, since February 2020 has a 29th.
     * That gives 94694400000 ms when the default zone has no offset change in between.
     */
    public static String getdifference()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long millis=0;
        long millis2=0;
        long millis3=0;
        String ts = "2017-04-01";
        try {
            Date date1 = sdf.parse(ts);

            millis = date1.getTime();
        }
        catch (ParseException e){
        }

        String ts2 = "2020-04-01";
        try {
            Date date2 = sdf.parse(ts2);

            millis2 = date2.getTime();
        } catch (ParseException e) {
        }

        millis3=millis2-millis;

        return String.valueOf(millis3);
    }
    static  String excelFile;
    static String Filepath;

    /**
     * This returns null when parsing fails. MMM follows the default locale, so month names vary by
     * device.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }



    }
