/*
 * Checks and requests the read and write external storage permissions through the androidx compat
 * helpers. The checks answer at once. The request only starts the system dialog, and its grant
 * result arrives later in the activity under STORAGE_REQUEST.
 */
package com.obtatro;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The storage permissions that the screens read and write their files with. */
public final class PermissionHelper {
    /**
     * Request code sent with every request from this class, so an activity's
     * onRequestPermissionsResult sees 1 for it and can tell it apart from its other requests.
     */
    public static final int STORAGE_REQUEST = 1;

    private PermissionHelper() {
    }

    public static boolean hasReadPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasWritePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when both permissions are granted. If read is missing, the && stops there and the
     * write check is skipped.
     */
    public static boolean hasStoragePermission(Context context) {
        return hasReadPermission(context) && hasWritePermission(context);
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
    }
}
