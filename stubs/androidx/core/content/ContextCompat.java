// Stand-in for androidx.core.content.ContextCompat, which no registry here serves: hands on to
// the framework's own Context method.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // The real ContextCompat uses checkPermission with this process's pid and uid, which also
        // works below API 23.
        return context.checkSelfPermission(permission);
    }
}
