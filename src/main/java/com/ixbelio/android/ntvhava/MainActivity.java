/*
 * Main screen: a ViewPager of current conditions taken from the application's list. onCreate sets
 * up the layout, the header advert and an interstitial request; onStart fills the pager from data
 * the application already holds, picks the sea or snow tab icon, sends city tags to OneSignal and
 * shows the connection error if a fetch failed earlier. While the activity is resumed, two
 * broadcast receivers refresh the pager when new data arrives and show the error dialog when a
 * fetch fails; they are registered in onResume and unregistered in onPause.
 */
package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.ixbelio.android.ntvhava.adapters.PgrAdapter;
import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.UpdateDataTask;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.onesignal.OneSignal;

import java.util.List;

import org.json.JSONObject;

public class MainActivity extends Activity {

 /**
  * Current conditions list from the application, replaced both in onStart and by the update
  * receiver.
  */
 private List<CurrentCondition> havalar;
 private PgrAdapter adapter;
 private ViewPager pager;
 private NTVHava application;
 private ImageLoader imageLoader;
 ImageView seaSnowImage;
 /**
  * Tracks whether the two receivers are registered, so onResume does not register them twice and
  * onPause does not unregister receivers that were never registered.
  */
 boolean registeredNotification;

 @Override
 public void onCreate(Bundle savedInstanceState) {

  super.onCreate(savedInstanceState);
  setContentView(R.layout.main);
  application = (NTVHava) getApplication();

  ((ImageView) findViewById(R.id.icon_bugun)).setImageResource(R.drawable.btn_bugun_on);
  seaSnowImage = (ImageView) findViewById(R.id.icon_deniz);
  if (application != null) {
   imageLoader = application.getImageLoader();
   application.getSpecialData();
   if (application.getAdverts() != null && application.getAdverts().isAvailable) {
    final ImageView headerAd = (ImageView) findViewById(R.id.advert_header);
    headerAd.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View arg0) {

      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(application.getAdverts()
        .getAndroidPhoneLinkUrl())));
     }
    });
    String headerAdUrl = application.getAdverts().getAndroidPhoneImage();
    headerAd.setTag(headerAdUrl);
    imageLoader.DisplayImage(headerAdUrl, this, headerAd, R.drawable.klimaplus_iphone);
   }
   // The pager is found only when the application object is non-null; onStart and the update
   // receiver both use it.
   pager = (ViewPager) findViewById(R.id.today_pager);
   // Loading starts at once, and the listener shows the interstitial as soon as it arrives.
   createAd("/00000000/AD_UNIT_ID_PLACEHOLDER");
  }
 }

 void sendOneSignalCities() {
  List<PrefCity> list = Utils.getCities(this);

  boolean isAnkara = false;
  boolean isIstanbul = false;
  boolean isIzmir = false;

  for (PrefCity city : list) {
   if (city.getName().equals("İstanbul")) {
    isIstanbul = true;
   }

   if (city.getName().equals("İzmir")) {
    isIzmir = true;
   }

   if (city.getName().equals("Ankara")) {
    isAnkara = true;
   }

  }

  try {
   JSONObject jsonObject = new JSONObject();
   jsonObject.put("isIzmirActive", isIzmir);
   jsonObject.put("isIstanbulActive", isIstanbul);
   jsonObject.put("isAnkaraActive", isAnkara);
   jsonObject.put("isGenel", true);

   OneSignal.sendTags(jsonObject);
  } catch (Exception e) {

  }

 }

 /**
  * Runs when the data update broadcast arrives: reads the latest list from the application and, on
  * the UI thread, builds a fresh adapter and restores the saved page.
  */
 BroadcastReceiver updateHava = new BroadcastReceiver() {

  @Override
  public void onReceive(Context context, Intent intent) {

   havalar = application.getHavalar();

   if (havalar != null) {

    // Pager changes must happen on the UI thread; runOnUiThread runs the block at once when the
    // caller is already on it.
    runOnUiThread(new Runnable() {
     public void run() {

      if (pager != null) {
       adapter = new PgrAdapter(MainActivity.this, havalar);

       pager.setAdapter(adapter);
       // The adapter also serves as the page change listener, so it is told about swipes.
       pager.setOnPageChangeListener(adapter);
       // A saved position past the end falls back to the first page: with 2 entries and a saved
       // position of 3, page 0 is shown. The fallback call omits the false argument.
       if (Utils.getPosition(MainActivity.this) < havalar.size()) {
        pager.setCurrentItem(Utils.getPosition(MainActivity.this), false);
       } else {
        pager.setCurrentItem(0);
       }

       adapter.notifyDataSetChanged();

      }
     }
    });

   }

  }

 };

 public void ustMenuTiklandi(View v) {
  Utils.ustMenuTiklandi(this, v);
 }

 public void altMenuTiklandi(View v) {
  Utils.altMenuTiklandi(this, v);
 }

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
 public boolean onCreateOptionsMenu(Menu menu) {
  MenuInflater inflater = getMenuInflater();
  inflater.inflate(R.menu.ana_menu, menu);
  return true;
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  Utils.contextMenuListener(this, item);
  return false;
 }

 @Override
 public void onBackPressed() {
  // Back asks for confirmation; only "Evet" finishes the activity, while "Hayır" just closes the
  // dialog.
  new AlertDialog.Builder(this).setMessage("Uygulamadan çıkmak istediğinize emin misiniz?")
    .setPositiveButton("Evet", new DialogInterface.OnClickListener() {

     @Override
     public void onClick(DialogInterface dialog, int which) {
      finish();
 }
    }).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {

     @Override
     public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();

    }
    }).create().show();
 }

 /**
  * Set false on start and resume and true on pause and stop; the fetch failure receiver checks it
  * before showing a dialog.
  */
 boolean isActivityStopped;

 @Override
 protected void onResume() {
  super.onResume();
  isActivityStopped = false;
  // Receivers are tied to the resumed state, so they only fire while this screen is in front.
  if (registeredNotification != true) {
   registerReceiver(updateHava, new IntentFilter("com.dogus.ntvhava.update.hava"));
   registerReceiver(updateFetchFail, new IntentFilter("com.dogus.hava.showDataFail"));
   registeredNotification = true;
  }

 }

 @Override
 protected void onPause() {

  super.onPause();

  isActivityStopped = true;
  if (registeredNotification == true) {
   unregisterReceiver(updateHava);
   unregisterReceiver(updateFetchFail);
   registeredNotification = false;
  }

 }

 /**
  * Shows the connection error dialog when the fetch failure broadcast arrives, unless the activity
  * has been flagged stopped.
  */
 BroadcastReceiver updateFetchFail = new BroadcastReceiver() {
  @Override
  public void onReceive(Context context, Intent intent) {
   runOnUiThread(new Runnable() {
    @Override
    public void run() {
     if (!isActivityStopped) {
      showTaskFailed();
     }
    }
   });

  }
 };

 @Override
 protected void onStart() {
  super.onStart();
  isActivityStopped = false;
  // Cleared here as well as in onPause, so the next onResume registers the receivers.
  registeredNotification = false;
  AnalyticsManager.sendScreenView(this, "Main Screen");
  // The close button hides the whole full-screen ad container.
  findViewById(R.id.close_ad).setOnClickListener(new View.OnClickListener() {

   @Override
   public void onClick(View v) {
    findViewById(R.id.full_ad_container).setVisibility(View.GONE);

   }
  });
  // Uses data already in the application; while it is null the pager stays empty until the update
  // broadcast delivers data.
  havalar = application.getHavalar();

  if (havalar != null) {
   adapter = new PgrAdapter(MainActivity.this, havalar);

   pager.setAdapter(adapter);
   pager.setOnPageChangeListener(adapter);
   if (Utils.getPosition(this) < havalar.size()) {
    pager.setCurrentItem(Utils.getPosition(this), false);
   } else {
    pager.setCurrentItem(0);
   }
   adapter.notifyDataSetChanged();

   seaSnowImage = (ImageView) findViewById(R.id.icon_deniz);
   // The sea tab shows the sea icon when the application reports sea data and the snow icon
   // otherwise, both in their off variants.
   if (application.isDenizAvaible()) {
    if (seaSnowImage != null) {
     seaSnowImage.setImageResource(R.drawable.btn_deniz_off);
    }
   } else {

    if (seaSnowImage != null) {
     seaSnowImage.setImageResource(R.drawable.btn_kar_off);
    }
   }

   // A pending push is consumed once: the flag is cleared before NewsActivity starts, so returning
   // here does not open it again.
   if (application.pushAvailable) {
    application.pushAvailable = false;
    Intent intent = new Intent(this, NewsActivity.class);
    startActivity(intent);
   }
  }
  sendOneSignalCities();

  // Shows the error for a failure the application flagged earlier; showTaskFailed clears the flag,
  // so the dialog appears once per failure.
  if (application.failedToRetrieveData) {
   showTaskFailed();
  }

 }

 @Override
 protected void onStop() {
  super.onStop();
  isActivityStopped = true;
 }

 /**
  * Non-cancelable dialog: "Tekrar Dene" starts a new UpdateDataTask with this activity's intent,
  * and "Kapat" ends the whole process through System.exit. The application's failure flag is
  * cleared as soon as the dialog is shown.
  */
 public void showTaskFailed() {
  AlertDialog.Builder builder = new AlertDialog.Builder(this);
  builder.setMessage("Uygulama internet bağlantısı gerektirmektedir. Lütfen bağlantınızı kontrol ediniz!")
    .setCancelable(false).setTitle("İnternet bağlantısı sağlanamıyor!")
    .setPositiveButton("Tekrar Dene", new DialogInterface.OnClickListener() {

     @Override
     public void onClick(DialogInterface arg0, int arg1) {

      UpdateDataTask task = new UpdateDataTask(MainActivity.this, getIntent(), false);
      task.execute();
    }
    }).setNegativeButton("Kapat", new DialogInterface.OnClickListener() {
     @Override
     public void onClick(DialogInterface arg0, int arg1) {
      System.exit(0);
     }

    });
  AlertDialog alert = builder.create();
  alert.show();
  if (application != null) {
   application.failedToRetrieveData = false;
  }
 }
}
