/*
 * Reports whether an active network says it is connected. It returns false when either the
 * connectivity service or the active network is missing.
 */
package ans.youngbrainz.earncash.makemoney.Common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used before every server request and ad load.
 */
public class InternetConnection {

    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline here.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
