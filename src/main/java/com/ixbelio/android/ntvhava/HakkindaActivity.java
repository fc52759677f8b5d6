/*
 * Shows the about screen and wires its buttons. Four of them open the Webviews activity without a
 * transition animation, passing a "page" extra that names the page to show; two logo views open
 * the same external address in whatever app handles ACTION_VIEW. A screen view is reported to
 * analytics on creation, and the menu and bar handlers delegate to Utils.
 */
package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class HakkindaActivity extends Activity {

 /**
  * Set in onCreate so the anonymous click listeners and the options menu handler have the activity
  * at hand.
  */
 private Activity activity;

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.hakkinda);
  AnalyticsManager.sendScreenView(this, "About");
  activity = this;
  findViewById(R.id.iletisim).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View arg0) {
    Intent i = new Intent(activity, Webviews.class);
    // setFlags replaces every flag on the intent with this one, so the target opens without a
    // transition.
    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    // The "page" value is the only thing that differs between these four handlers, so another page
    // means copying one with a new value.
    i.putExtra("page", "iletisim");
    activity.startActivity(i);

   }
  });

  findViewById(R.id.reklam).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View arg0) {
    Intent i = new Intent(activity, Webviews.class);
    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    i.putExtra("page", "reklam");
    activity.startActivity(i);

   }
  });

  findViewById(R.id.yardim).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View arg0) {
    Intent i = new Intent(activity, Webviews.class);
    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    i.putExtra("page", "yardim");
    activity.startActivity(i);

   }
  });

  findViewById(R.id.gizlilik).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View arg0) {
    Intent i = new Intent(activity, Webviews.class);
    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    i.putExtra("page", "gizlilik");
    activity.startActivity(i);
   }
  });

  findViewById(R.id.contentstudios_logo).setOnClickListener(new View.OnClickListener() {

   @Override
   public void onClick(View v) {
    // Opens the address in an external app rather than inside this activity.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appstudio.example")));
   }
  });

  findViewById(R.id.ixbelio_link).setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appstudio.example")));

   }
  });
 }

 /**
  * Same interstitial setup as in the other screens: a request with a "pos" network extra for the
  * AdMob adapter, shown as soon as it loads, while the other callbacks only call super.
  */
 private void createAd(String adId) {
  final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this);
  interstitialAd.setAdUnitId(adId);
  Bundle extras = new Bundle();
  extras.putString("pos", "4");
  PublisherAdRequest adRequest = new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
    .build();
  interstitialAd.setAdListener(new AdListener() {
   @Override
   public void onAdOpened() {
    super.onAdOpened();
   }

   @Override
   public void onAdClosed() {
    super.onAdClosed();
   }

   @Override
   public void onAdLoaded() {
    interstitialAd.show();

   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
   }
  });

  interstitialAd.loadAd(adRequest);
 }

 public void ustMenuTiklandi(View v) {
  Utils.ustMenuTiklandi(this, v);
 }

 public void altMenuTiklandi(View v) {
  Utils.altMenuTiklandi(this, v);
 }

 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
  MenuInflater inflater = getMenuInflater();
  inflater.inflate(R.menu.ana_menu, menu);
  return true;
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  Utils.contextMenuListener(activity, item);
  // Returning false lets Android continue its default handling of the item after Utils acts on it.
  return false;
 }
}
