/*
 * Tests the single-bill screen, which is opened with the bill's SN passed as a string extra. It
 * checks the header, dates, lines and total of bill 7, sharing a JPEG of the bill through a
 * chooser, a share whose picture cannot be written, a comma-decimal locale, and a bill with no
 * lines. setUp logs in and adds two lines to bill 7 for member 1.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.dailyrecord.Members.text;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** One bill shown and shared; its lines are put in by SQL. */
@RunWith(RobolectricTestRunner.class)
public class billdetailTest {

    @Before
    public void setUp() {
        Login.as2025();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        db.execSQL("INSERT INTO billtable VALUES (7, '2025-05-01', 1, 5, 2025, 1, 'Asha', 'A', '101', 'Maintenance', 500, 0, 0, '2025-05-10', ''),"
                + " (7, '2025-05-01', 2, 5, 2025, 1, 'Asha', 'A', '101', 'Water', 300.5, 0, 0, '2025-05-10', '')");
    }

    private static billdetail open(String sn) {
        return Robolectric.buildActivity(billdetail.class, new Intent().putExtra("SN", sn)).setup().get();
    }

    @Test
    public void showsBillAndSharesItsPicture() {
        billdetail a = open("7");
        assertEquals("Reg No : 1\nName : Asha\nA : 101", text(a, R.id.txtname));
        assertEquals("2025-05-01", text(a, R.id.txtdate));
        assertEquals("2025-05-10", text(a, R.id.txtduedate));
        assertEquals(2, ((ListView) a.findViewById(R.id.lstbill)).getAdapter().getCount());
        assertEquals("800.5", text(a, R.id.txttotal));

        a.findViewById(R.id.btnshare).performClick();
        // Share first writes the picture to external storage as the SN followed by .jpg, here
        // 7.jpg, and only then starts a chooser wrapping ACTION_SEND of image/jpeg.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "7.jpg").length() > 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Bill : 7", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("image/jpeg", share.getType());
    }

    @Test
    public void shareThatCannotWriteThePictureSaysSo() {
        billdetail a = open("7");
        // A directory named 7.jpg stops the picture being written, so share shows a toast naming
        // the file and starts nothing.
        new File(Environment.getExternalStorageDirectory(), "7.jpg").mkdirs();
        a.findViewById(R.id.btnshare).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("7.jpg"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void fractionalFeeTotalsWhereTheDecimalMarkIsAComma() {
        assertEquals("800.5", text(open("7"), R.id.txttotal));
    }

    @Test
    public void billWithNoLinesOpens() {
        // Bill 8 has no rows, so the screen still opens, with a blank date and a 0.0 total.
        billdetail a = open("8");
        assertEquals("", text(a, R.id.txtdate));
        assertEquals("0.0", text(a, R.id.txttotal));
    }
}
