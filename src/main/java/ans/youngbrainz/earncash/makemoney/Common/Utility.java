/*
 * Maps permission numbers 1 to 3 to a permission and a request code. It returns at once when the
 * permission is granted; otherwise it starts the system request, whose answer arrives later
 * through the activity's onRequestPermissionsResult.
 */
package ans.youngbrainz.earncash.makemoney.Common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Run-time permission requests. LogIn chains them through its onRequestPermissionsResult:
 * 1 storage read (request code 123), 2 storage write (125), 3 phone state (127).
 */
public class Utility {

    /**
     * Asks for permission n unless it is already granted.
     *
     * @return true when the permission is already granted
     */
    public static boolean checkPermission(Activity activity, int n) {
        String permission;
        int requestCode;
        if (n == 1) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            requestCode = 123;
        } else if (n == 2) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            requestCode = 125;
        } else if (n == 3) {
            permission = Manifest.permission.READ_PHONE_STATE;
            requestCode = 127;
        } else {
            // Any other n, for example 0 or 4, asks for nothing and reports not granted.
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        // False here means a request is pending, not that it was denied. The caller learns the
        // outcome only from the callback that carries the matching code.
        return false;
    }
}
