/*
 * Reports whether the device currently has a connected network.
 */
package sbrm.maruti.com.sbrm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and false; a network that exists but is not connected also
        // gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
