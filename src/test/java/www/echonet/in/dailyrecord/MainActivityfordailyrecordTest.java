/*
 * Logs in for 2025 as Greenpark, then checks the state the login leaves behind. That state is the
 * database name and period bounds in zcommon, the menu as the next screen, and every year table
 * present in sqlite_master.
 */
package www.echonet.in.dailyrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityfordailyrecordTest {

    @Test
    public void loginCreatesTheYearsTablesAndOpensTheMenu() {
        Intent next = Login.as2025();

        // The database name is the society followed by the period start. Year 2025 gives a period
        // from 2025-04-01 to 2026-03-31.
        assertEquals("Greenpark2025-04-01", zcommon.commondatabase);
        assertEquals("2025-04-01", zcommon.date1);
        assertEquals("2026-03-31", zcommon.date2);
        assertEquals(usermenu.class.getName(), next.getComponent().getClassName());

        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(zcommon.commondatabase, 0, null);
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        for (String table : new String[] {"flatdetail", "member", "tenent", "complaint", "vehicle", "docfile", "agenda",
                "memberreport", "charges", "penalty", "expenditure", "nonmember", "emp", "asigncharges", "billtable",
                "transactiontable", "bank", "cash"}) {
            // Passing the table name as the message makes a failure name the missing table.
            assertTrue(table, tables.contains(table));
        }

        // Setting up the menu fully must give a layout that contains the flat button.
        assertNotNull(Robolectric.setupActivity(usermenu.class).findViewById(R.id.btnflat));
    }
}
