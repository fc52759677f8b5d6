package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one of the about pages, named by the extra "page", from the bundled assets.
 */
public class Webviews extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviews);
		((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/" + getIntent().getStringExtra("page") + ".html");
	}
}
