/*
 * Shows a multi-day weather forecast for several locations: a ViewPager across the top picks a
 * location, and the list below shows one row per forecast day for that location. The list adapter
 * also listens to the pager, so selecting a page stores currentPage, rebuilds the per-row state
 * arrays and refreshes the list. Three parallel arrays, pageNumbers, isNight and
 * isAnimationOnGoing, are indexed by row position, and resetPageNumbersAndIsNight must run after
 * currentPage or onbeslik changes so their lengths match the row count. Tapping a row's 3D
 * container flips it in two rotation stages, swapping to the next of three sub-pages halfway
 * through.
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
import com.ixbelio.android.ntvhava.models.DailyForecast;
import com.ixbelio.android.ntvhava.models.Day;
import com.ixbelio.android.ntvhava.models.WeatherForecast;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class OnBeslikActivity extends ListActivity {

	private Activity activity;
	private NTVHava application;
	private ViewPager pager;
	private TopPagerAdapter adapter;
	/**
	 * Index of the selected pager page, used to pick the location in onbeslik whose days fill the
	 * list; it stays 0 until onStart reads back the restored page.
	 */
	private int currentPage = 0;
	/**
	 * One entry per pager page; each entry's getWeatherForecasts() list supplies the rows.
	 */
	private List<WeatherForecast> onbeslik;
	/**
	 * Feeds the pager adapter, and its size bounds the page position restored in onStart.
	 */
	private List<CurrentCondition> havalar;
	/**
	 * Sub-page (0, 1 or 2) each row shows; a tap on the row's container advances it 0 to 1 to 2
	 * and back to 0.
	 */
	private int[] pageNumbers;
	/**
	 * Per row, whether the night-time forecast rather than the day-time one drives the row's
	 * details.
	 */
	private boolean[] isNight;
	private OnBeslikListAdapter listAdapter;
	private ImageLoader imageLoader;
	/*
	 * Her satir icin 3D dondurme animasyonunun surup surmedigini tutar;
	 * animasyon sirasinda gelen tiklamalar yok sayilir.
	 */
	private boolean[] isAnimationOnGoing;

	/**
	 * Only finds views and wires adapters here; the forecast lists are read in onStart. When
	 * getApplication() is null, listAdapter and imageLoader stay unset.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onbeslik);

		ImageView menuIcon = (ImageView) findViewById(R.id.icon_onbesgun);
		menuIcon.setImageResource(R.drawable.btn_onbesgunluk_on);

		pager = (ViewPager) findViewById(R.id.onbeslik_pager);
		activity = this;
		application =  (NTVHava) getApplication();
		if (application != null) {
			
	        
	        imageLoader = application.getImageLoader();
	        
			// The advert header gets a click handler and an image only when the application
			// reports available adverts; otherwise the view keeps its layout defaults.
			if (application.getAdverts() != null && application.getAdverts().isAvailable) {
				ImageView header = (ImageView) findViewById(R.id.advert_header);
				header.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(application.getAdverts().getAndroidPhoneLinkUrl())));
					}
				});
				
				String headerUrl = application.getAdverts().getAndroidPhoneImage();
                header.setTag(headerUrl);
                imageLoader.DisplayImage(headerUrl, activity, header, R.drawable.klimaplus_iphone);
			}

			listAdapter = new OnBeslikListAdapter();
			// The same adapter object is both the list adapter and the pager's page listener, so
			// selecting a page refreshes the list through onPageSelected.
			pager.setOnPageChangeListener(listAdapter);
			setListAdapter(listAdapter);


			ImageView header = (ImageView) findViewById(R.id.icon_deniz);
			
			// The icon image is chosen by isDenizAvaible: one drawable when it is true, another
			// when false; a missing view is skipped.
			if(application.isDenizAvaible()){
				if(header!=null)
					header.setImageResource(R.drawable.btn_deniz_off);
			}
			else{
					if(header!=null)
						header.setImageResource(R.drawable.btn_kar_off);
			}
				
			
		}
		
	}

	
	/**
	 * Builds an interstitial ad for the given unit id with an extras bundle whose "pos" entry is
	 * "4", and shows it from onAdLoaded as soon as it finishes loading; a failed load only calls
	 * the superclass handler.
	 */
	private void createAd(String key) {
        // Create the PublisherInterstitialAd.
		final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this);

		interstitialAd.setAdUnitId(key);

		// Create ad request.
		PublisherAdRequest adRequest;

		Bundle extras = new Bundle();
		extras.putString("pos", "4");
		adRequest = new PublisherAdRequest.Builder()
		.addNetworkExtrasBundle(AdMobAdapter.class, extras)
		.build();
		
		// Set an AdListener for the PublisherInterstitialAd.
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
		

		// Load the PublisherInterstitialAd.
		interstitialAd.loadAd(adRequest);

	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsManager.sendScreenView(this, "15gunluk Weather");
		// Both lists are reread from the application on every start, so returning to the screen
		// picks up newer data.
		onbeslik = application.getOnbeslik();
		havalar = application.getHavalar();
		

		// This first call sizes the arrays for the current currentPage with the newly read list,
		// before the pager position is restored.
		resetPageNumbersAndIsNight();
		if (onbeslik != null && havalar != null) {
			adapter = new TopPagerAdapter(activity, havalar);
			pager.setAdapter(adapter);

			// The saved position is used only when it is a valid index into havalar. Example:
			// saved position 3 with two locations falls back to page 0.
			if (Utils.getPosition(activity) < havalar.size())
				pager.setCurrentItem(Utils.getPosition(activity), false);
			else
				pager.setCurrentItem(0);
			// Selecting the page the pager already shows fires no page change, so the page is read back.
			currentPage = pager.getCurrentItem();
			// Called again because currentPage may have changed, and the arrays must match the row
			// count of that page's location.
			resetPageNumbersAndIsNight();

			// Both adapters are refreshed so the pager and the list redraw with the new data.
			adapter.notifyDataSetChanged();
			listAdapter.notifyDataSetChanged();
		}

	}

	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}

	/**
	 * Replaces the three row-state arrays with new ones sized to the number of days for the
	 * current location, every entry 0 or false, so every row shows sub-page 0 and day-time data.
	 * When onbeslik is null, currentPage is out of range or the day list is null, the old arrays
	 * are kept, and they may still be null. Any exception is logged to Crashlytics instead of
	 * being thrown.
	 */
	private void resetPageNumbersAndIsNight() {
		try {
			if (onbeslik != null && onbeslik.size() > currentPage && onbeslik.size() > 0 && onbeslik.get(currentPage) != null && onbeslik.get(currentPage).getWeatherForecasts() != null) {
				pageNumbers = new int[onbeslik.get(currentPage).getWeatherForecasts().size()];
				isNight = new boolean[onbeslik.get(currentPage).getWeatherForecasts().size()];
				isAnimationOnGoing = new boolean[onbeslik.get(currentPage).getWeatherForecasts().size()];
				for (int i = 0; i < onbeslik.get(currentPage).getWeatherForecasts().size(); i++) {
					pageNumbers[i] = 0;
					isNight[i] = false;
					isAnimationOnGoing[i] = false;
				}
			}
		} catch (Exception ex) {
			if(ex != null && Crashlytics.getInstance() != null) {
				Crashlytics.logException(ex);
			}
		}

	}

	/**
	 * First half of a row flip: rotates the container from start to end (callers pass 0 and 90)
	 * around its center with depth 310 for 500 ms, accelerating. setFillAfter keeps the row
	 * edge-on at 90 degrees until SwapViews starts the second half. page is the sub-page visible
	 * before the flip and position is the row index.
	 */
	private void applyRotation(ViewGroup mContainer, float start, float end,
			int page, int position) {
		// Find the center of the container
		final float centerX = mContainer.getWidth() / 2.0f;
		final float centerY = mContainer.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new MyAnimationListener(mContainer, page,
				position));

		mContainer.startAnimation(rotation);

	}

	/*
	 * 3D animasyona ait bir listener. Animasyon bittiginde ViewGroup icerisinde
	 * ki widgetlari degistirir.
	 */
	private final class MyAnimationListener implements Animation.AnimationListener {
		private final ViewGroup mContainer;
		private final int mPage;
		private final int mPosition;

		private MyAnimationListener(ViewGroup container, int page, int position) {
			mContainer = container;
			mPage = page;
			mPosition = position;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The swap is posted to the container's message queue, so it runs after this animation
			// callback returns rather than inside it.
			mContainer
					.post(new SwapViews(mContainer, mPage, mPosition));
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Second half of the flip: while the row is edge-on, hides the visible sub-page, shows the
	 * next one (0 to 1, 1 to 2, anything else to 0), then rotates from 90 back to 0 for 500 ms,
	 * decelerating, so a whole flip takes about one second.
	 */
	private final class SwapViews implements Runnable {
		private final ViewGroup mContainer;
		private final int mPage;
		private final int mPosition;

		public SwapViews(ViewGroup container, int page, int position) {
			mContainer = container;
			mPage = page;
			mPosition = position;
		}

		public void run() {
			// The center is read again because the container's size may differ from when the first
			// half started.
			final float centerX = mContainer.getWidth() / 2.0f;
			final float centerY = mContainer.getHeight() / 2.0f;
			Rotate3dAnimation rotation;

			if (mPage == 0) {
				mContainer.findViewById(R.id.page0).setVisibility(View.INVISIBLE);
				mContainer.findViewById(R.id.page1).setVisibility(View.VISIBLE);
				mContainer.findViewById(R.id.page1).requestFocus();

				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			} else if (mPage == 1) {
				mContainer.findViewById(R.id.page1).setVisibility(View.INVISIBLE);
				mContainer.findViewById(R.id.page2).setVisibility(View.VISIBLE);
				mContainer.findViewById(R.id.page2).requestFocus();
				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			} else {
				mContainer.findViewById(R.id.page2).setVisibility(View.INVISIBLE);
				mContainer.findViewById(R.id.page0).setVisibility(View.VISIBLE);
				mContainer.findViewById(R.id.page0).requestFocus();
				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			}

			// The three branches build the same rotation; only the swapped sub-pages differ.
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// A page change meanwhile may have replaced the array with a shorter one.
					if (mPosition < isAnimationOnGoing.length)
						isAnimationOnGoing[mPosition] = false;
				}
			});
			mContainer.startAnimation(rotation);
		}

	};

	/**
	 * Fills a row from the day at position within the current location. isNight[position] picks
	 * which DailyForecast feeds the icon, rain, wind, real-feel, description and snow, and which
	 * backgrounds the two degree labels get. The degree labels themselves always show the day high
	 * and the night low whatever the choice.
	 */
	private void setMyView(View view, int position) {
		Day d = onbeslik.get(currentPage).getWeatherForecasts().get(position);
		DailyForecast df;
		if (isNight[position]) {
			df = d.getNightTime();

			view.findViewById(R.id.onbeslik_daytime_degree).setBackgroundResource(R.drawable.back_night_left);
			view.findViewById(R.id.onbeslik_nighttime_degree).setBackgroundResource(R.drawable.back_night_right);
		} else {
			df = d.getDayTime();

			view.findViewById(R.id.onbeslik_daytime_degree).setBackgroundResource(R.drawable.back_day_left);
			view.findViewById(R.id.onbeslik_nighttime_degree).setBackgroundResource(R.drawable.back_day_right);
		}
		ImageView img = (ImageView) view.findViewById(R.id.onbeslik_list_weather_icon);
    	// The icon address is built from the chosen forecast's weather code and set as the view's
    	// tag before the same address is loaded.
    	img.setTag("http://media.forecast-cdn.example/weather-images/170x159/w"+df.getWeatherCode()+".png");
    	imageLoader.DisplayImage("http://media.forecast-cdn.example/weather-images/170x159/w"+df.getWeatherCode()+".png", activity, img, R.drawable.loading170x159);

		((TextView) view.findViewById(R.id.onbeslik_daytime_degree))
				.setText(Utils.getDegree(d.getDayTime().getTemperatureHigh()
						.intValue(), false,activity));
		((TextView) view.findViewById(R.id.onbeslik_nighttime_degree))
				.setText(Utils.getDegree(d.getNightTime().getTemperatureLow()
						.intValue(), false,activity));
		((TextView) view.findViewById(R.id.onbeslik_date))
				.setText(Utils.onbeslikItemDateFormatted(d.getObservationDate()));
		((TextView) view.findViewById(R.id.onbeslik_rainamount)).setText(df
				.getRainAmount() + " mm");
		((TextView) view.findViewById(R.id.onbeslik_windspeed)).setText(df
				.getWindSpeed().intValue() + " km/h");
		((ImageView) view.findViewById(R.id.onbeslik_wind_direction_icon))
				.setImageResource(Utils.getWindDrawable(df
						.getWindDirectionCode()));
		((TextView) view.findViewById(R.id.onbeslik_realfeellow)).setText(Utils
				.getDegree(df.getRealFeelLow().intValue(), false,activity));
		((TextView) view.findViewById(R.id.onbeslik_realfeelhigh))
				.setText(Utils.getDegree(df.getRealFeelHigh().intValue(), false, activity));
		((TextView) view.findViewById(R.id.onbeslik_weatherdescription))
				.setText(df.getWeatherDescription().replace((char) 160, ' '));
		((TextView) view.findViewById(R.id.onbeslik_snowamount)).setText(df
				.getSnowAmount().intValue() + " mm");

		// All three sub-pages are hidden first so a recycled row view does not keep the sub-page
		// of the row it showed before; then only the one in pageNumbers is shown.
		view.findViewById(R.id.page0).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.page1).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.page2).setVisibility(View.INVISIBLE);
		switch (pageNumbers[position]) {
		case 0:
			view.findViewById(R.id.page0).setVisibility(View.VISIBLE);

			break;
		case 1:
			view.findViewById(R.id.page1).setVisibility(View.VISIBLE);

			break;
		case 2:
			view.findViewById(R.id.page2).setVisibility(View.VISIBLE);

			break;

		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ana_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Utils.contextMenuListener(activity, item);

		// Menu handling is delegated to Utils, and false is returned whatever the item.
		return false;
	}
	/*
	 * Bu adapter ViewPager ile uyumlu olarak calisir.
	 */
	private class OnBeslikListAdapter extends BaseAdapter implements
			ViewPager.OnPageChangeListener {
		/**
		 * The inflater is taken from the activity when the adapter is created in onCreate.
		 */
		private LayoutInflater inflater = activity.getLayoutInflater();

		public OnBeslikListAdapter() {

		}

		/**
		 * Row count is the number of days for the current location, or 0 when onbeslik is null,
		 * currentPage is past its end or the day list is null. Example: three locations,
		 * currentPage 1 and 15 days there gives 15 rows.
		 */
		@Override
		public int getCount() {
			if (onbeslik == null) {
				return 0;
			} else {
				int size = onbeslik.size();

				if (size > currentPage) {
					// When the forecasts for the current page are null, the list is empty.
					if (onbeslik.get(currentPage).getWeatherForecasts() != null) {
						size = onbeslik.get(currentPage).getWeatherForecasts()
								.size();
					} else {
						size = 0;
					}
				} else {
					return 0;
				}
				return size;
			}
		}

		@Override
		public Object getItem(int position) {
			// Rows are looked up by position in setMyView, so no item object or id is needed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses convertView when given; the click listeners are set again on every call so a
		 * recycled view acts on its new position.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view;
			if (convertView != null) {
				view = convertView;
			} else {
				view = inflater.inflate(R.layout.onbeslik_item, null);
			}

			setMyView(view, position);

			view.findViewById(R.id.onbeslik_daytime_degree)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							isNight[position] = false;
							// Goes three parents up from the tapped label to reach the view that
							// setMyView fills again, now with the new day/night choice.
							View p = (View) v.getParent().getParent().getParent();

							setMyView(p, position);
						}
					});

			view.findViewById(R.id.onbeslik_nighttime_degree)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							isNight[position] = true;
							View p = (View) v.getParent().getParent().getParent();
							setMyView(p, position);

						}
					});

			view.findViewById(R.id.container3d).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							/*
							 * Animasyon sirasinda tiklama olursa onemsiz
							 * ele aliniyor
							 */
							if (!isAnimationOnGoing[position]) {
								// The flag is set before the flip starts, so later taps on this
								// row are ignored until the second rotation's end handler clears
								// it.
								isAnimationOnGoing[position] = true;
								/*
								 * Hangi sayfasina donulecekse Rotation'u ona
								 * gore baslatir.
								 */
								switch (pageNumbers[position]) {
								case 0:
									// The sub-page visible now is passed to the animation, and
									// pageNumbers is advanced at once so a rebind during the flip
									// already shows the new sub-page. Example: row on sub-page 2
									// flips with page 2, SwapViews shows page0, and pageNumbers
									// becomes 0.
									applyRotation((ViewGroup) v, 0, 90, 0,
											position);
									pageNumbers[position] = 1;
									break;
								case 1:
									applyRotation((ViewGroup) v, 0, 90, 1,
											position);
									pageNumbers[position] = 2;
									break;
								case 2:
									applyRotation((ViewGroup) v, 0, 90, 2,
											position);
									pageNumbers[position] = 0;
									break;
								default:
									break;
								}

							}

						}
					});

			return view;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The page is saved through Utils so onStart can restore it, and the row arrays are
			// rebuilt before the list refresh because getView indexes into them.
			currentPage = position;
			Utils.setPosition(activity, position);
			resetPageNumbersAndIsNight();
			listAdapter.notifyDataSetChanged();
		}

	}

}
