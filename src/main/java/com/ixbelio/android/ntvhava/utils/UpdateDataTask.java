/*
 * Runs the application's updateAll on a background thread while a bottom-aligned progress dialog
 * shows, then acts on the result and on whether the task came from the splash screen. On failure
 * it sets the application's failedToRetrieveData flag and either starts the given intent or
 * broadcasts "com.dogus.hava.showDataFail"; on success it starts the intent from splash, or
 * finishes the activity when no intent was passed.
 */
package com.ixbelio.android.ntvhava.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;

import com.ixbelio.android.ntvhava.NTVHava;

public class UpdateDataTask extends AsyncTask<Void, Void, Boolean>{
	
    private ProgressDialog dialog;
    private Activity mActivity;
    private Intent mIntent;
    private boolean mFromSplash;
    
    public UpdateDataTask (Activity act, Intent intent, boolean fromSplash) {
    	mActivity = act;
    	mIntent = intent;
    	mFromSplash = fromSplash;
    }
	
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	// The dialog is only created when an activity is given; otherwise it stays null and the
    	// dismiss in onPostExecute throws into its empty catch.
    	if(mActivity != null) {
    		Context context = mActivity.getApplicationContext();
    		if (context != null){
		    	dialog = ProgressDialog.show(mActivity, "",
		    			"Hava durumu bilgileri alınıyor.\nLütfen bekleyiniz..", true);
				if (dialog != null)
					dialog.getWindow().setGravity(Gravity.BOTTOM);
    		}
    	}
    }
    
	@Override
	protected Boolean doInBackground(Void... params) {
		
		// Runs off the main thread and casts the activity's Application to NTVHava; the Boolean
		// returned picks the branch in onPostExecute.
		return ((NTVHava)mActivity.getApplication()).updateAll();
	}
	
    @Override
    protected void onPostExecute(Boolean result) {
    	super.onPostExecute(result);
    	try {
    		dialog.dismiss();
        }
        catch (Exception e) {
        	
        }
    	if (result == false) {
    		if(mActivity != null) {
    	    	((NTVHava)mActivity.getApplication()).failedToRetrieveData = true;
    	    	if (mFromSplash) {
        			mActivity.startActivity(mIntent);
        		} else {
                 	Intent intent = new Intent("com.dogus.hava.showDataFail");
                 	mActivity.sendBroadcast(intent);
        		}
    		}
    	} else {
    		if (mFromSplash) {
    			mActivity.startActivity(mIntent);
    		} else if (mIntent == null) {
    			// On success outside the splash flow, the calling screen (place settings) is closed;
    			// the home screen's retry passes its intent and stays, its pages rebuilt by broadcast.
    			mActivity.finish();
    		}
    	}
    }


}
