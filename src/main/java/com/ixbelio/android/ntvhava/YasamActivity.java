/*
 * Shows lifestyle indices for the locations held by the NTVHava application object, one location
 * per page of a top ViewPager. onStart takes the weather and lifestyle lists from the application,
 * restores the last page through Utils and calls updateYasamList, which turns the LifeStyle at
 * currentPage into YasamItem rows for the ListView. YasamListAdapter is both the list adapter and
 * the pager's page listener, so selecting a page updates currentPage, stores it and rebuilds the
 * rows. Both lists are read by the same page index, so yasam needs an entry for every page of
 * havalar. The screen also loads a header advert and an interstitial ad.
 */
package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.adapters.TopPagerAdapter;
import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.models.LifeStyle;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class YasamActivity extends ListActivity {

    /**
     * Weather list behind the pager pages; when it is null, onStart builds no rows.
     */
    private List<CurrentCondition> havalar;
    /**
     * Lifestyle data read at the pager's page index: entry i belongs to page i.
     */
    private List<LifeStyle> yasam;
    private TopPagerAdapter adapter;
    private YasamListAdapter listAdapter;
    private Activity activity;
    private ImageLoader imageLoader;

    private ViewPager pager;

    private NTVHava application;

    /**
     * Page whose lifestyle rows are shown; also the index into yasam.
     */
    private int currentPage = 0;

    /**
     * Rows currently shown; null until updateYasamList first runs, which keeps getCount at zero.
     */
    private ArrayList<YasamItem> yasamList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yasam);

        application = (NTVHava) getApplication();
        activity = this;
        imageLoader = application.getImageLoader();

        // The header advert is set up only when advert data exists and is marked available;
        // otherwise the header image keeps its layout content.
        if (application.getAdverts() != null && application.getAdverts().isAvailable) {
            ImageView headerAd = (ImageView) findViewById(R.id.advert_header);
            headerAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(application.getAdverts().getAndroidPhoneLinkUrl())));
                }
            });

            final String headerAdUrl = application.getAdverts().getAndroidPhoneImage();
            headerAd.setTag(headerAdUrl);
            imageLoader.DisplayImage(headerAdUrl, activity, headerAd, R.drawable.klimaplus_iphone);
        }
        ((ImageView) findViewById(R.id.icon_yasam)).setImageResource(R.drawable.btn_yasam_on);

        pager = (ViewPager) findViewById(R.id.yasam_pager);
        listAdapter = new YasamListAdapter();
        // The same object is the page listener, so selecting a page rebuilds the very rows this
        // adapter renders.
        pager.setOnPageChangeListener(listAdapter);
        setListAdapter(listAdapter);
        // Requests an interstitial when the screen is created; it is shown as soon as it loads.
        createFullScreenAd("AD_UNIT_ID_PLACEHOLDER");
        ImageView seaSnowImage = (ImageView) findViewById(R.id.icon_deniz);
        // The slot shows a sea icon when sea data is available and a snow icon otherwise; the null
        // checks cover layouts without this view, since findViewById then returns null.
        if(application.isDenizAvaible()){
            if(seaSnowImage!=null)
                seaSnowImage.setImageResource(R.drawable.btn_deniz_off);
        }else{
            if(seaSnowImage!=null)
                seaSnowImage.setImageResource(R.drawable.btn_kar_off);
        }
        
    }

    /**
     * Builds a request carrying a "pos" extra of "4" for the AdMob adapter and loads it; the ad is
     * shown from onAdLoaded, and the other callbacks only pass through to the base class.
     */
    private void createFullScreenAd(String adUnitId) {
        final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        Bundle extrasBundle = new Bundle();
        extrasBundle.putString("pos", "4");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle).build();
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
                // interstitialAd is declared final so this anonymous listener can reach it.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Rebuilds rows from yasam.get(currentPage): an optional advert row first, then one row per
     * lifestyle index whose code is non-zero, in a fixed order. E.g. with no advert and only the
     * picnic and swimming codes non-zero, the list holds two rows, "Piknik" then "Yüzme". yasam
     * must be non-null and hold an entry at currentPage.
     */
    private void updateYasamList() {

        LifeStyle l = yasam.get(currentPage);

        ArrayList<YasamItem> yl = new ArrayList<>();

        // The advert row reuses YasamItem: the image as icon, the description as label and the
        // text as status.
        if (application.getAdverts() != null && application.getAdverts().isAvailable) {
            yl.add(new YasamItem(application.getAdverts().getLifeStyleImage(),
                    application.getAdverts().getLifeStyleDescription(),
                    application.getAdverts().getLifeStyleText()));
        }

        // A code of 0 leaves that index out; any other value adds a row with the index's icon URL,
        // a fixed label and its status text.
        if (l.getAsthmaRiskCode() != 0)
            yl.add(new YasamItem(l.getAsthmaRiskIconUrl(), "Astım Riski",
                    l.getAsthmaRisk()));
        if (l.getBarbecueCode() != 0)
            yl.add(new YasamItem(l.getBarbecueIconUrl(), "Mangal", l
                    .getBarbecue()));
        if (l.getCarWashingCode() != 0)
            yl.add(new YasamItem(l.getCarWashingIconUrl(), "Araba Yıkama", l
                    .getCarWashing()));
        if (l.getColdRiskCode() != 0)
            yl.add(new YasamItem(l.getColdRiskIconUrl(),
                    "Soğuk Algınlığı Riski", l.getColdRisk()));
        if (l.getCyclingCode() != 0)
            yl.add(new YasamItem(l.getCyclingIconUrl(), "Bisiklete Binme", l
                    .getCycling()));
        if (l.getDogWalkingCode() != 0)
            yl.add(new YasamItem(l.getDogWalkingIconUrl(),
                    "Köpeği Yürüyüşe Çıkarma", l.getDogWalking()));
        if (l.getDrowningRiskCode() != 0)
            yl.add(new YasamItem(l.getDrowningRiskIconUrl(), "Boğulma Riski",
                    l.getDrowningRisk()));
        if (l.getFatigueRiskCode() != 0)
            yl.add(new YasamItem(l.getFatigueRiskIconUrl(), "Yorgunluk Riski",
                    l.getFatigueRisk()));
        if (l.getFluRiskCode() != 0)
            yl.add(new YasamItem(l.getFluRiskIconUrl(), "Nezle Riski", l
                    .getFluRisk()));
        if (l.getGrassGrowingCode() != 0)
            yl.add(new YasamItem(l.getGrassGrowingIconUrl(), "Çim Uzaması", l
                    .getGrassGrowing()));
        if (l.getHairCurlingCode() != 0)
            yl.add(new YasamItem(l.getHairCurlingIconUrl(), "Saç Kıvrılması",
                    l.getHairCurling()));
        if (l.getKitingCode() != 0)
            yl.add(new YasamItem(l.getKitingIconUrl(), "Uçurtma Uçurma", l
                    .getKiting()));
        if (l.getMigraineRiskCode() != 0)
            yl.add(new YasamItem(l.getMigraineRiskIconUrl(), "Migren Riski", l
                    .getMigraineRisk()));
        if (l.getMosquitoRiskCode() != 0)
            yl.add(new YasamItem(l.getMosquitoRiskIconUrl(), "Sivrisinek Riski",
                    l.getMosquitoRisk()));
        if (l.getMowingCode() != 0)
            yl.add(new YasamItem(l.getMowingIconUrl(), "Çim Biçme", l
                    .getMowing()));
        if (l.getOutdoorConcertCode() != 0)
            yl.add(new YasamItem(l.getOutdoorConcertIconUrl(),
                    "Açıkhava Konseri", l.getOutdoorConcert()));
        if (l.getOutdoorEventCode() != 0)
            yl.add(new YasamItem(l.getOutdoorEventIconUrl(),
                    "Açıkhava Etkinliği", l.getOutdoorEvent()));
        if (l.getOutdoorSportCode() != 0)
            yl.add(new YasamItem(l.getOutdoorSportIconUrl(), "Açıkhava Sporu",
                    l.getOutdoorSport()));
        if (l.getPicnicCode() != 0)
            yl.add(new YasamItem(l.getPicnicIconUrl(), "Piknik", l.getPicnic()));
        if (l.getRedneckBurningCode() != 0)
            yl.add(new YasamItem(l.getRedneckBurningIconUrl(), "Amele Yanığı",
                    l.getRednectBurning()));
        if (l.getSinusitisRiskCode() != 0)
            yl.add(new YasamItem(l.getSinusitisRiskIconUrl(), "Sinüzit Riski",
                    l.getSinusitisRisk()));
        if (l.getSkiingCode() != 0)
            yl.add(new YasamItem(l.getSkiingIconUrl(), "Kayak", l.getSkiing()));
        if (l.getSkyWatchingCode() != 0)
            yl.add(new YasamItem(l.getSkyWatchingIconUrl(), "Gökyüzü Gözlemi",
                    l.getSkyWatching()));
        if (l.getStrongColdRiskCode() != 0)
            yl.add(new YasamItem(l.getStrongColdRiskIconUrl(),
                    "Kuvvetli Soğuk Algınlığı Riski", l.getStrongColdRisk()));
        if (l.getSurfingCode() != 0)
            yl.add(new YasamItem(l.getSurfingIconUrl(), "Sörf", l.getSurfing()));
        if (l.getSwimmingCode() != 0)
            yl.add(new YasamItem(l.getSwimmingIconUrl(), "Yüzme", l.getSwimming()));
        if (l.getWalkingRunningCode() != 0)
            yl.add(new YasamItem(l.getWalkingRunningIconUrl(), "Yürüme / Koşma",
                    l.getWalkingRunning()));
        if (l.getWindowsCleaningCode() != 0)
            yl.add(new YasamItem(l.getWindowCleaningIconUrl(), "Cam Temizleme",
                    l.getWindowCleaning()));
        if (l.getWindSurfingCode() != 0)
            yl.add(new YasamItem(l.getWindSurfingIconUrl(), "Yelken", l
                    .getWindSurfing()));

        // The finished list replaces the field in one step, and the notify makes the list read the
        // new rows.
        yasamList = new ArrayList<>(yl);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.sendScreenView(this, "Yasam");

        havalar = application.getHavalar();
        yasam = application.getYasam();

        // A fresh pager adapter is built on each onStart from the application's current lists.
        adapter = new TopPagerAdapter(activity, havalar);
        pager.setAdapter(adapter);
        if (havalar != null) {

            // The stored page is reused only if it still fits the list; e.g. a saved page 3 with
            // two locations falls back to page 0.
            if (Utils.getPosition(activity) < havalar.size())
                pager.setCurrentItem(Utils.getPosition(activity), false);
            else
                pager.setCurrentItem(0);

            adapter.notifyDataSetChanged();
            // Selecting the page the pager already shows fires no page change, so the page is read back.
            currentPage = pager.getCurrentItem();

            updateYasamList();

        }
    }

    public void ustMenuTiklandi(View v) {
        Utils.ustMenuTiklandi(this, v);
    }

    public void altMenuTiklandi(View v) {
        Utils.altMenuTiklandi(this, v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ana_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is passed to Utils; returning false lets the platform continue its normal
        // processing of the item.
        Utils.contextMenuListener(activity, item);
        return false;
    }

    /**
     * Renders yasamList rows and, as the pager's listener, keeps currentPage in step with the
     * visible page.
     */
    private class YasamListAdapter extends BaseAdapter implements ViewPager.OnPageChangeListener {

        /**
         * This initialiser runs when onCreate builds the adapter, after activity has been
         * assigned.
         */
        private LayoutInflater inflater = activity.getLayoutInflater();

        public YasamListAdapter() {
        }

        @Override
        public int getCount() {
            // Rows are shown only when a list exists and the current page's lifestyle entry
            // reports isAvailable; an unavailable entry yields zero rows even if yasamList still
            // holds some.
            return yasamList != null
                    && yasam.get(currentPage).isAvailable() ? yasamList
                    .size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View cell, ViewGroup parent) {

            // Only new rows are inflated; a recycled row is fully rebound below, so no field keeps
            // its earlier content.
            if (cell == null) {
                cell = inflater.inflate(R.layout.yasam_item, null);
            }

            String imgurl = yasamList.get(position).imgUrl;
            String text = yasamList.get(position).text;
            String status = yasamList.get(position).status;

            ((TextView) cell.findViewById(R.id.yasam_item_text)).setText(text);
            ((TextView) cell.findViewById(R.id.yasam_item_status))
                    .setText(status);

            ImageView img = ((ImageView) cell.findViewById(R.id.yasam_item_img));
            // The URL is set as the view's tag before DisplayImage, as for the header advert, with
            // loading60x56 passed as the drawable resource.
            img.setTag(imgurl);

            imageLoader.DisplayImage(imgurl, activity, img,
                    R.drawable.loading60x56);

            return cell;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        /**
         * Saves the page through Utils so onStart can restore it, then rebuilds the rows for that
         * page.
         */
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            Utils.setPosition(activity, position);
            updateYasamList();
        }

    }

    /**
     * One list row: an icon URL, a label and a status text.
     */
    private class YasamItem {
        public String imgUrl, text, status;

        public YasamItem(String imgUrl, String text, String status) {
            this.imgUrl = imgUrl;
            this.text = text;
            this.status = status;
        }
    }
}
