/*
 * Checks connectivity through the system ConnectivityManager obtained from a Context that the
 * caller supplies.
 */
package com.ixbelio.android.ntvhava.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

public class Core {

	public boolean checkInternetConnection(Context con) {
		
		ConnectivityManager conMgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and reports itself both available and connected;
		// otherwise the absence is logged and false is returned.
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			Log.e("InternetConnectivity", "Internet Connection Not Present");
			return false;
		}
	}
	
	public void MakeInternetToastText(Context context){
	}
	
	
}
