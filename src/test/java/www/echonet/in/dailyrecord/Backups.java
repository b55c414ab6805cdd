/*
 * Test helper that writes backup files for the restore tests. write builds one XML file from
 * comma-separated rows, and writeAll writes the first count entries of MEMBER_FOLDER. folder reads
 * a screen's static path by reflection, so the files land where that screen looks. missing,
 * truncate and rejected produce the error texts and broken files the tests compare against.
 */
package www.echonet.in.dailyrecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;

/** Backup files as the screens' XmlBuilder writes them. */
final class Backups {
    /** File name, then one comma-separated line per row, in the table's column order. */
    static final String[][] MEMBER_FOLDER = {
        {"member.txt", "8,Asha,A,101,Road 1,a@x.in,98,ok,2000-01-02,2,1,G,2020-01-01,-,Ravi,Road 1,son,R-1",
                       "9,Bela,B,202,Road 2,b@x.in,97,ok,2001-03-04,4,3,G,2021-01-01,-,Mohan,Road 2,son,R-2"},
        {"charges.txt", "7,Water,150"},
        {"asigncharges.txt", "3,Water,150"},
        {"flatdetail.txt", "9,A,101,900,800,700,2,2,5000,corner"},
        {"billtable.txt", "4,2025-05-01,1,5,2025,1,Asha,A,101,Water,150,0,0,2025-05-10,paid"},
        {"expenditure.txt", "2,Repairs,300"},
        {"nonmember.txt", "5,Gopal,A,1,Road 3,g@x.in,96,plumber,-,-,-,G,-,-,-,-,-"},
        {"transactiontable.txt", "5,Receipt,Asha,1,Cash,0,2025-05-02,150,ok"},
        {"bank.txt", "6,Receipt,Asha,1,Cheque,123,2025-05-03,150,5,deposited"},
    };

    private Backups() {
    }

    /** A private static path of the class (fixed at its first use, so read from the class). */
    static String folder(Class<?> screen, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, private ones included.
        // setAccessible lifts the private check so the value can be read.
        Field f = screen.getDeclaredField(name);
        f.setAccessible(true);
        // get(null) works only for a static field, and the cast expects that field to hold a
        // String.
        return (String) f.get(null);
    }

    static File write(String folder, String name, String... rows) throws IOException {
        // Every table is named t and every column c, so the files differ only in their values.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><database name='db'><table name='t'>");
        // With no rows the file holds a table with no row elements, which is how an empty backup
        // is made.
        for (String row : rows) {
            sb.append("<row>");
            // Values are written without escaping, so none may hold a comma, & or <. split drops
            // trailing empty strings, so "a,b," gives just two values.
            for (String val : row.split(",")) {
                sb.append("<col name='c'>").append(val).append("</col>");
            }
            sb.append("</row>");
        }
        // mkdirs creates any missing parents; its false result for a folder that already exists is
        // ignored.
        new File(folder).mkdirs();
        File file = new File(folder, name);
        // FileWriter replaces any file of the same name and writes in the platform's default
        // charset.
        try (FileWriter w = new FileWriter(file)) {
            w.write(sb.append("</table></database>").toString());
        }
        return file;
    }

    static void writeAll(String folder, int count) throws IOException {
        for (int i = 0; i < count; i++) {
            // count must not exceed the array's nine entries. With 7, the transactiontable and
            // bank files are left unwritten.
            String[] f = MEMBER_FOLDER[i];
            // Element 0 is the file name and the rest are rows, so copying from index 1 passes
            // only the rows.
            write(folder, f[0], java.util.Arrays.copyOfRange(f, 1, f.length));
        }
    }

    static void deleteTree(File f) {
        File[] inner = f.listFiles();
        // listFiles gives null for a plain file or a missing path, so the loop is skipped and only
        // the path itself is deleted.
        for (int i = 0; inner != null && i < inner.length; i++) {
            deleteTree(inner[i]);
        }
        // Children go first because a folder must be empty before it can be deleted. A failed
        // delete is ignored.
        f.delete();
    }

    /** The message a missing file gives when opened. */
    static String missing(String path) {
        // Deleting first makes the open below fail. The message then carries this path, so a test
        // can compare it with what a screen shows for the same missing file.
        new File(path).delete();
        try {
            // If the file can be opened after all, null is returned.
            new FileInputStream(path).close();
            return null;
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    /** Cuts the file off just before the first place the text stands, as a broken copy would. */
    static void truncate(File file, String at) throws IOException {
        // indexOf gives -1 when the text is absent and substring then throws, so the text must be
        // present. Both the read and the write use the default charset.
        String xml = new String(java.nio.file.Files.readAllBytes(file.toPath()));
        // Example: with "'>Road 2", the cut falls inside the second member row at its fifth col
        // tag, so the first row stays whole and the file is left unclosed.
        java.nio.file.Files.write(file.toPath(), xml.substring(0, xml.indexOf(at)).getBytes());
    }

    /** The message SQLite gives for a row the table rejects. */
    static String rejected(String sql) {
        try {
            // The statement runs with 2 bound to its placeholder. The caught exception's message
            // is the text a test then expects a screen to show for the same clash.
            Ledger.db().execSQL(sql, new Object[] {2});
            return null;
        } catch (android.database.sqlite.SQLiteException e) {
            return e.getMessage();
        }
    }
}
