/*
 * Reports whether an active network exists and is connected or connecting; with no active network
 * it returns false.
 */
package com.ixbelio.android.ntvhava.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class InternetConnectionController {
    public static boolean checkInternetConnection(Context con) {
        ConnectivityManager conMgr = (ConnectivityManager)
                con.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
