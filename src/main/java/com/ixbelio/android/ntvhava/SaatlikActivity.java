/*
 * Shows an hourly forecast screen: a ViewPager of current conditions sits above a list of that
 * page's hourly forecasts, and tapping a row flips it in 3D between two detail faces. onCreate
 * wires the views and the list adapter, and onStart loads both lists from the application and
 * picks the starting page. The pager's page change drives currentPage, which the list adapter
 * reads for every count and row. The pageNumbers and isAnimationOnGoing arrays hold per-row flip
 * state for the current page and are rebuilt by resetCounters whenever the page or the data
 * changes.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.adapters.TopPagerAdapter;
import com.ixbelio.android.ntvhava.animations.Rotate3dAnimation;
import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.models.HourlyForecast;
import com.ixbelio.android.ntvhava.models.HourlyWeather;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

/**
 * Bu sınıf saatlik activity sınıfıdır. Saatlik tahmini gösterir.
 */
public class SaatlikActivity extends ListActivity {

    /**
     * Index of the selected pager page; getCount and getView use it to pick the entry of saatlik
     * whose hourly forecasts the list shows.
     */
    private int currentPage = 0;
    private ViewPager pager;
    private TopPagerAdapter adapter;
    private SaatlikListAdapter listAdapter;
    private List<HourlyWeather> saatlik;
    private List<CurrentCondition> havalar;
    /**
     * Indexed by row position: 0 means the row shows its page0 face and 1 means it shows its page1
     * face.
     */
    private int[] pageNumbers;//list item sayısı kadar integerlarla sayfa tracki
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private Activity activity;
    /**
     * Indexed by row position; true from a row's click until the end of its second rotation half,
     * so repeated taps cannot start overlapping flips.
     */
    private boolean[] isAnimationOnGoing; //list item sayısı kadar boolean animasyonların çalışıp-çalışmadığı tracki
    private NTVHava application;

    /**
     * Görselleri ayarladık, adapterleri ayarladık, datayı ayarladık
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saatlik);
        activity = this;
        pager = (ViewPager) findViewById(R.id.saatlik_pager);
        ImageView imgMenu = (ImageView) findViewById(R.id.icon_saatlik);
        // Marks the hourly tab in the menu bar as the active one.
        imgMenu.setImageResource(R.drawable.btn_saatlik_on);
        application = (NTVHava) getApplication();
        if (application != null) {
            imageLoader = application.getImageLoader();
            // The header banner is set up only when the application reports an available advert;
            // its click opens the advert's phone link URL with ACTION_VIEW.
            if (application.getAdverts() != null && application.getAdverts().isAvailable) {
                ImageView advert_header = (ImageView) findViewById(R.id.advert_header);
                advert_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(application.getAdverts().getAndroidPhoneLinkUrl())));
                    }
                });
                String imgUrl = application.getAdverts().getAndroidPhoneImage();
                advert_header.setTag(imgUrl);
                imageLoader.DisplayImage(imgUrl, activity, advert_header, R.drawable.klimaplus_iphone);
            }
 
            // The list adapter is created here but gets its data in onStart, which is why getCount
            // returns 0 while saatlik is still null.
            inflater = activity.getLayoutInflater();
            listAdapter = new SaatlikListAdapter();
            // The list adapter also listens to the pager, so swiping the top pager swaps the
            // forecast list underneath.
            pager.setOnPageChangeListener(listAdapter);
            setListAdapter(listAdapter);
            ImageView imgmenu = (ImageView) findViewById(R.id.icon_deniz);
            // The second menu icon shows the deniz artwork when application.isDenizAvaible() is
            // true and the kar artwork otherwise.
            if (application.isDenizAvaible()) {
                if (imgmenu != null) {
                    imgmenu.setImageResource(R.drawable.btn_deniz_off);
                }
            } else {
                if (imgmenu != null) {
                    imgmenu.setImageResource(R.drawable.btn_kar_off);
                }
            }
        }
    }


    private void createAd(String adID) {
        // Builds an interstitial whose request carries a network extras bundle with "pos" set to
        // "4"; it shows itself from onAdLoaded as soon as loading succeeds.
        final PublisherInterstitialAd interstitial = new PublisherInterstitialAd(this);
        interstitial.setAdUnitId(adID);
        Bundle bundle = new Bundle();
        bundle.putString("pos", "4");
        // AdRequest'i oluşturun
        final PublisherAdRequest adRequest = new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Reklam açıldığında çağrılır.
            }


            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reklam kapatıldığında çağrılır.
            }


            @Override
            public void onAdLoaded() {
                // Reklam yüklendiginde çağrılır.
                interstitial.show();
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        // Interstitial'i yükleyin.
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.sendScreenView(this, "Daily Weather");
        // Both lists are read again on every start, so data the application refreshed while the
        // screen was stopped appears here.
        saatlik = application.getSaatlik();
        havalar = application.getHavalar();
        if (saatlik != null && havalar != null) {
            // Builds arrays for whatever currentPage holds before the pager is reset, so getView
            // has arrays to index; the call after the page is chosen sizes them for the new page.
            resetCounters();
            // One pager page per entry of havalar; the list reads saatlik at the same index, so
            // the two lists are expected to line up page for page.
            adapter = new TopPagerAdapter(activity, havalar);
            pager.setAdapter(adapter);
            // Restores the page saved by onPageSelected when it still exists. For example, a saved
            // 5 with 3 conditions falls back to page 0.
            if (Utils.getPosition(activity) < havalar.size())
                pager.setCurrentItem(Utils.getPosition(activity), false);
            else
                pager.setCurrentItem(0);
            // Selecting the page the pager already shows fires no page change, so the page is read back.
            currentPage = pager.getCurrentItem();
            resetCounters();
            adapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Hands the clicked top-menu view and this activity to Utils.ustMenuTiklandi.
     */
    public void ustMenuTiklandi(View v) {
        Utils.ustMenuTiklandi(this, v);
    }


    /**
     * Hands the clicked bottom-menu view and this activity to Utils.altMenuTiklandi.
     */
    public void altMenuTiklandi(View v) {
        Utils.altMenuTiklandi(this, v);
    }





    /**
     * Serves the hourly rows of the selected page and, as the pager's listener, switches that page
     * when the user swipes.
     */
    private class SaatlikListAdapter extends BaseAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public int getCount() {
            // Counts the forecasts of saatlik at currentPage.
            return saatlik == null ? 0 : saatlik.get(currentPage).getHourlyForecasts().size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null)
                row = inflater.inflate(R.layout.saatlik_item, null);
            // Each row builds both faces from one HourlyForecast: page1 fields hold hour,
            // temperature, icon and description, and page2 fields hold real feel, wind, humidity
            // and rain.
            final HourlyForecast hf = saatlik.get(currentPage).getHourlyForecasts().get(position);
            ((TextView) row.findViewById(R.id.saatlik_item_page1_hour)).setText((hf.getTime().intValue() < 10 ? "0" : "") + hf.getTime() + ":00");
            ((TextView) row.findViewById(R.id.saatlik_item_page1_degree)).setText(Utils.getDegree(hf.getTemperature().intValue(), false, activity));
            ImageView img = ((ImageView) row.findViewById(R.id.saatlik_item_page1_img));
            // The icon address is built from the forecast's weather code; the tag holds the
            // requested URL for the view, the same pattern used for the header banner.
            String imgurl = "http://media.ntvhava.com/weather-images/120x112/w" + hf.getWeatherCode() + ".png";
            img.setTag(imgurl);
            imageLoader.DisplayImage(imgurl, activity, img, R.drawable.loading120x112);
            ((TextView) row.findViewById(R.id.saatlik_item_page1_weather_status)).setText(hf.getWeatherDescription().replace((char) 160, ' '));

            ((TextView) row.findViewById(R.id.saatlik_item_page2_degree)).setText(Utils.getDegree(hf.getRealFeel().intValue(), true, activity));
            ((ImageView) row.findViewById(R.id.saatlik_item_page2_img)).setImageResource(Utils.getWindDrawable(hf.getWindDirectionCode()));
            ((TextView) row.findViewById(R.id.saatlik_item_page2_windspeed)).setText(hf.getWindSpeed().intValue() + " km/h");
            ((TextView) row.findViewById(R.id.saatlik_item_page2_nem)).setText("%" + hf.getHumidity().intValue());
            ((TextView) row.findViewById(R.id.saatlik_item_page2_yagis)).setText(hf.getRainAmount().intValue() + " mm");


            row.findViewById(R.id.container3d).setOnClickListener(new View.OnClickListener() {
                // Sadece animasyon çalışıyorken biz yeni bir anim başlatmak istemiyoruz.
                public void onClick(View v) {
                    // pageNumbers is switched as soon as the flip starts, so a row rebuilt by
                    // getView during the animation already shows the target face.
                    if (!isAnimationOnGoing[position]) {
                        isAnimationOnGoing[position] = true;
                        switch (pageNumbers[position]) {
                            case 0:
                                applyRotation(((ViewGroup) v), 0, 90, 0, position);
                                pageNumbers[position] = 1;
                                break;
                            case 1:
                                applyRotation(((ViewGroup) v), 0, 90, 1, position);
                                pageNumbers[position] = 0;
                                break;
                        }
                    }
                }
            });

            // Rows are recycled through convertView and may carry another row's visible face, so
            // both faces are hidden before the one in pageNumbers is shown.
            row.findViewById(R.id.page0).setVisibility(View.GONE);
            row.findViewById(R.id.page1).setVisibility(View.GONE);
            switch (pageNumbers[position]) {
                case 0:
                    row.findViewById(R.id.page0).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    row.findViewById(R.id.page1).setVisibility(View.VISIBLE);
                    break;
            }
            return row;
        }


        @Override
        public void onPageScrolled(int position, float v, int i2) {
        }


        /**
         * A new page means a different forecast list, possibly of another length, so the per-row
         * flip arrays are rebuilt and the list redrawn. The position is also saved through
         * Utils.setPosition for onStart to restore.
         */
        @Override //üstteki page değişti
        public void onPageSelected(int position) {
            currentPage = position;
            Utils.setPosition(activity, position);
            resetCounters();
            listAdapter.notifyDataSetChanged();
        }


        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /*
      * Adapterin datasetini değiştirdiğiniz zaman bu da yapılmalıdır. Seçili sayfanın sayfa ve animasyon tracklerini başa döndürüyor.
      */
    private void resetCounters() {
        // If there is no data, currentPage is out of range, or the page has no forecast list, the
        // old arrays stay as they are.
        if (saatlik != null && saatlik.size() > currentPage && saatlik.get(currentPage).getHourlyForecasts() != null) {
            // New arrays start all zero and false in Java; the loop below writes the same values
            // again.
            pageNumbers = new int[saatlik.get(currentPage).getHourlyForecasts().size()];
            isAnimationOnGoing = new boolean[saatlik.get(currentPage).getHourlyForecasts().size()];
            for (int i = 0; i < saatlik.get(currentPage).getHourlyForecasts().size(); i++) {
                pageNumbers[i] = 0;
                isAnimationOnGoing[i] = false;
            }
        }
    }


    /**
     * Bu animasyonu uygular ve rotasyonun orta noktasında swapViews çağrılır.
     *
     * @param mContainer             view üzerinde rotasyon uygulamak istiyoruz
     * @param start                  başlangıç açısı
     * @param interpolationToHalfway orta noktada ulaşılacak açı
     */
    private void applyRotation(ViewGroup mContainer, float start, float interpolationToHalfway, int page, int position) {
        // Pivots around the container's center, so the row turns about its own middle.
        final float centerX = mContainer.getWidth() / 2.0f;
        final float centerY = mContainer.getHeight() / 2.0f;
        // First half of the flip: from start to interpolationToHalfway over 500 ms, accelerating.
        // setFillAfter keeps the row at its end angle until SwapViews takes over. page is the face
        // being left and goes on to SwapViews.
        Rotate3dAnimation anim = new Rotate3dAnimation(start, interpolationToHalfway, centerX, centerY, 310.0f, true);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new MyAnimationListener(mContainer, page, position));
        mContainer.startAnimation(anim);
    }


    /**
     * Bu sınıf Rotate3dAnimation Animationlistener yönetir.
     * Bir animasyon hakkında birşeyler yapılması gerektiğinde, burada kullanılıyor.
     */
    private final class MyAnimationListener implements Animation.AnimationListener {
        /**
         * Container, face and row index are carried over to SwapViews.
         */
        private final ViewGroup mContainer;
        private final int mPage;
        private final int mPosition;

        private MyAnimationListener(ViewGroup container, int page, int pos) {
            mContainer = container;
            mPage = page;
            mPosition = pos;
        }


        @Override
        public void onAnimationStart(Animation animation) {
            //Yapacak bişi yok.
        }


        @Override
        public void onAnimationEnd(Animation animation) {// Rotasyon ortası. İkinci yarıyı başlatmanın zamanı.
            // Posts the swap to the container's message queue instead of running it inside this
            // animation callback.
            mContainer.post(new SwapViews(mContainer, mPage, mPosition));
        }


        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }


    /**
     * Bu sınıf iki görüntü açık çevirmenin efekti bir eylem başlatır.
     * İkinci bölümüne rotasyonun başladı.
     */
    private final class SwapViews implements Runnable {
        private final ViewGroup mContainer;
        private final int mPage;
        private final int mPosition;

        public SwapViews(ViewGroup container, int page, int pos) {
            mContainer = container;
            mPage = page;
            mPosition = pos;
        }


        /**
         * mPage names the face being left: 0 reveals page1 and anything else reveals page0. Both
         * branches then turn 90 to 0, decelerating over 500 ms, to finish the flip.
         */
        public void run() {
            final float centerX = mContainer.getWidth() / 2.0f;
            final float centerY = mContainer.getHeight() / 2.0f;
            Rotate3dAnimation rotation;
            if (mPage == 0) {
                mContainer.findViewById(R.id.page0).setVisibility(View.GONE);
                mContainer.findViewById(R.id.page1).setVisibility(View.VISIBLE);
                mContainer.findViewById(R.id.page1).requestFocus();
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            } else {
                mContainer.findViewById(R.id.page1).setVisibility(View.GONE);
                mContainer.findViewById(R.id.page0).setVisibility(View.VISIBLE);
                mContainer.findViewById(R.id.page0).requestFocus();
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            }
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            // The listener on the second half is what ends the flip lock set in the click handler.
            rotation.setAnimationListener(new Animation.AnimationListener() { //use another animation listener to know when the animation is ended.
                @Override
                public void onAnimationStart(Animation animation) {
                }


                @Override
                public void onAnimationRepeat(Animation animation) {
                }


                @Override
                public void onAnimationEnd(Animation animation) {
                    // Ends the lock set in the click handler. mPosition refers to the arrays that
                    // existed when the flip started. If resetCounters replaced them since, this
                    // index may fall outside the new array, so it is checked first.
                    if (mPosition < isAnimationOnGoing.length)
                        isAnimationOnGoing[mPosition] = false;
                }
            });
            // Replaces the finished first-half animation on the container with the second half.
            mContainer.startAnimation(rotation);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from the ana_menu resource; returning true makes it shown.
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.ana_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item handling is done by Utils.contextMenuListener; the method still returns false to
        // the framework.
        Utils.contextMenuListener(activity, item);
        return false;
    }

}
