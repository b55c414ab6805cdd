// Stand-in for androidx.core.app.ActivityCompat, which no registry here serves: hands on to the
// framework's own Activity methods.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    /**
     * Calls the API 23 framework method directly; the real ActivityCompat returns false below API
     * 23.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The real ActivityCompat checks the API level first and, on older levels, reports the
        // results to the activity instead.
        activity.requestPermissions(permissions, requestCode);
    }
}
