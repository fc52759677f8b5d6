/*
 * Shows a list of sea water temperatures or, when there are none, snow depths, taken from the
 * special data the application object holds. onCreate sets the layout, marks the sea tab icon and,
 * when the application reports an available advert, loads the header banner and makes it open the
 * advert's link. onStart reads the data again each time the screen becomes visible and picks which
 * list and which icon to show. Menu taps and the top and bottom bar handlers are passed on to
 * Utils.
 */
package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.ixbelio.android.ntvhava.adapters.DenizListeAdapter;
import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.SeaTemperature;
import com.ixbelio.android.ntvhava.models.SnowDepth;
import com.ixbelio.android.ntvhava.models.SpecialData;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class DenizActivity extends ListActivity {

 private NTVHava application;
 private Activity activity;
 /**
  * Special data fetched from the application in onStart; null until then.
  */
 private SpecialData sd;
 private ImageLoader imageLoader;

 @Override
 public void onCreate(Bundle savedInstanceState) {

  super.onCreate(savedInstanceState);
  setContentView(R.layout.deniz);
  application = (NTVHava) getApplication();
  activity = this;
  imageLoader = application.getImageLoader();
  ((ImageView) findViewById(R.id.icon_deniz)).setImageResource(R.drawable.btn_deniz_on);

  // The banner is set up only when adverts exist and are flagged available; otherwise the header
  // view keeps what the layout gives it.
  if (application != null && application.getAdverts() != null && application.getAdverts().isAvailable) {
   final ImageView headerAd = (ImageView) findViewById(R.id.advert_header);
   headerAd.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View arg0) {
     // The link is read at click time, so it follows whatever advert the application holds then.
     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(application.getAdverts()
       .getAndroidPhoneLinkUrl())));
    }
   });
   String headerAdUrl = application.getAdverts().getAndroidPhoneImage();
   headerAd.setTag(headerAdUrl);
   // The last argument is the drawable shown in place of the remote image.
   imageLoader.DisplayImage(headerAdUrl, activity, headerAd, R.drawable.klimaplus_iphone);
  }
  AnalyticsManager.sendScreenView(this, "Deniz Suyu / Kar Kalinligi");
 }

 /**
  * Builds an interstitial request carrying a "pos" network extra for the AdMob adapter and shows
  * the ad as soon as it loads; the other callbacks only call super. The local is final so the
  * anonymous listener can call show on it.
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

 @Override
 protected void onStart() {
  super.onStart();
  sd = application.getSpecialData();

  if (sd != null) {
   List<SeaTemperature> tempList = sd.getSeaTemperatures();
   List<SnowDepth> snowList = sd.getSnowDepths();
   // Sea temperatures win: snow depths are shown only when the temperature list is null or empty,
   // so 0 temperatures and 3 snow rows gives the snow list with the snow icon. If both lists are
   // empty, no adapter is set.
   if (tempList != null && tempList.size() > 0) {
    DenizListeAdapter adapter = new DenizListeAdapter(activity, tempList);
    setListAdapter(adapter);
    ImageView buton = ((ImageView) findViewById(R.id.icon_deniz));
    if (buton != null) {
     buton.setImageResource(R.drawable.btn_deniz_on);
    }
   } else if (snowList != null && snowList.size() > 0) {
    // Same adapter class, built with the extra boolean constructor argument for the snow list.
    DenizListeAdapter adapter = new DenizListeAdapter(activity, snowList, true);
    setListAdapter(adapter);
    ImageView buton = ((ImageView) findViewById(R.id.icon_deniz));
    if (buton != null) {
     buton.setImageResource(R.drawable.btn_kar_on);
    }
   }

  }
 }

 /**
  * Public with a View parameter so a layout can bind it as an onClick handler; the work is done in
  * Utils.
  */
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
  // Returns false, so Android goes on with its normal handling of the item after Utils acts on it.
  Utils.contextMenuListener(activity, item);
  return false;
 }
}
