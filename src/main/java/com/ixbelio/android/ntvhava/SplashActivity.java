package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixbelio.android.ntvhava.utils.UpdateDataTask;

/**
 * Start of the older screens (opened from the widget): loads all data, then opens the home screen.
 */
public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new UpdateDataTask(this, new Intent(this, MainActivity.class), true).execute();
	}
}
