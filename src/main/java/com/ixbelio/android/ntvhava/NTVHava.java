/*
 * Caches weather data for the user's selected cities for the whole app, and also holds shared
 * Twitter and OAuth handles and an image loader. Each per-city update method fetches one record
 * per selected city through Utils.getData and stores either the complete list or null when any
 * single fetch returns null. Getters fill a null field lazily, so a failed fetch is retried on the
 * next call and callers can still receive null. updateAll runs the updates in a fixed order and
 * stops at the first one that leaves its field null.
 */
package com.ixbelio.android.ntvhava;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import com.ixbelio.android.ntvhava.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.models.Adverts;
import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.models.HourlyWeather;
import com.ixbelio.android.ntvhava.models.LifeStyle;
import com.ixbelio.android.ntvhava.models.SeaTemperature;
import com.ixbelio.android.ntvhava.models.SnowDepth;
import com.ixbelio.android.ntvhava.models.SpecialData;
import com.ixbelio.android.ntvhava.models.WeatherForecast;
import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import twitter4j.Twitter;

public class NTVHava extends Application {
	/**
	 * tumiller holds every city from Utils.getCities and iller holds the subset whose isSelected
	 * is true; updateIller rebuilds both together.
	 */
	private List<PrefCity> tumiller = null;
	private List<PrefCity> iller = null;
	private List<WeatherForecast> onbeslik = null;
	private List<CurrentCondition> havalar = null;
	private CurrentCondition curweather = null;
	private List<HourlyWeather> saatlik = null;
	private List<LifeStyle> yasam = null;

	/**
	 * Starts true in onCreate and is changed only by updateSpecialData or the setter.
	 */
	private boolean isDenizAvaible;

	private SpecialData special = null;
	private Adverts adverts = null;

	private ImageLoader imageLoader = null;
	private Context context = this;

	private Twitter twitter;
	private CommonsHttpOAuthConsumer consumer;
	private OAuthProvider provider;
	/**
	 * Set by the notification handler when a notification is opened while the app is not in focus;
	 * this class never clears it.
	 */
	public boolean pushAvailable;
	public boolean failedToRetrieveData;

	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());
		failedToRetrieveData = false;
		// A notification opened while the app is in focus starts NewsActivity at once, and
		// FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application context
		// rather than from an Activity.
		OneSignal.startInit(this).setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {

			@Override
			public void notificationOpened(OSNotificationOpenResult result) {
				if (result.notification.isAppInFocus) {
					Intent intent = new Intent(NTVHava.this, NewsActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					pushAvailable = true;
				}
			}
		}).init();

		// With every check permitted, StrictMode reports no violation for network or disk access
		// on the calling thread, which the synchronous fetches in this class perform.
		if ((android.os.Build.VERSION.SDK_INT > 9)) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		imageLoader = new ImageLoader(this);
		isDenizAvaible = true;
	}

	public Twitter getTwitter() {
		return twitter;
	}

	public void setTwitter(Twitter twitter) {
		this.twitter = twitter;
	}

	public OAuthProvider getProvider() {
		return provider;
	}

	public void setProvider(OAuthProvider provider) {
		this.provider = provider;
	}

	public CommonsHttpOAuthConsumer getConsumer() {
		return consumer;
	}

	public void setConsumer(CommonsHttpOAuthConsumer consumer) {
		this.consumer = consumer;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * Clears the cached lists, special and adverts so that each getter fetches again; curweather
	 * and isDenizAvaible keep their values.
	 */
	public void resetAll() {

		iller = null;
		tumiller = null;
		onbeslik = null;
		havalar = null;
		saatlik = null;
		yasam = null;
		special = null;
		adverts = null;
	}

	/**
	 * Calls the fetches in the order havalar, onbeslik, saatlik, special, adverts, yasam, each
	 * only if the one before left its field non-null, and returns true only when all six succeed.
	 * For example, a failed hourly fetch returns false without requesting special data.
	 * updateIller runs first so every per-city fetch uses a fresh selection.
	 */
	public boolean updateAll() {
		boolean worked;

		updateIller();
		updateHavalar();
		if (havalar != null) {

			updateOnbeslik();
			if (onbeslik != null) {
				updateSaatlik();
				if (saatlik != null) {

					updateSpecialData();
					if (special != null) {
						updateAdverts();

						if (adverts != null) {
							updateYasam();
							if (yasam != null) {
								worked = true;
							} else {
								worked = false;
							}
						} else worked = false;
					} else worked = false;
				} else worked = false;
			} else worked = false;
		} else worked = false;
		return worked;
	}

	/**
	 * Keeps the cities in their original order; with nothing selected, iller becomes an empty
	 * list, not null.
	 */
	public void updateIller() {
		tumiller = Utils.getCities(this);
		iller = new ArrayList<>();
		for (int i = 0; i < tumiller.size(); i++) {
			if (tumiller.get(i).isSelected()) {
				iller.add(tumiller.get(i));
			}
		}
	}

	/**
	 * Fills a local list and assigns it only at the end, so the field never holds a partial
	 * result. With no selected cities the result is an empty list, whereas updateHavalar stores
	 * null in that case.
	 */
	public void updateOnbeslik() {
		Object obj;
		if (iller == null) updateIller();
		List<WeatherForecast> onbeslik = new ArrayList<>();
		for (int i = 0; i < iller.size(); i++) {
			obj = Utils.getData("http://service.forecast.example/json/weather-forecast?city_code=" + iller.get(i).getCode(), WeatherForecast.class);
			if (obj == null) {
				this.onbeslik = null;
				return;
			}
			onbeslik.add((WeatherForecast) obj);
		}
		this.onbeslik = onbeslik;
	}

	/**
	 * Uses the same all-or-nothing fetch as updateOnbeslik, but an empty selection stores null,
	 * which makes updateAll fail at its first step. The broadcast is sent only after a complete
	 * list has been stored.
	 */
	public void updateHavalar() {
		Object obj;
		if (iller == null) updateIller();

		if (iller.size() != 0) {
			List<CurrentCondition> havalar = new ArrayList<>();
			for (int i = 0; i < iller.size(); i++) {
				String urlStr = "http://service.forecast.example/json/current-condition?city_code=" + iller.get(i).getCode();
				obj = Utils.getData(urlStr, CurrentCondition.class);
				if (obj == null) {
					this.havalar = null;
					return;
				}
				havalar.add((CurrentCondition) obj);
			}
			this.havalar = havalar;
			sendBroadcast(new Intent("com.dogus.ntvhava.update.hava"));
		} else {
			this.havalar = null;
		}
	}

	/**
	 * Uses the city code saved for the widget instead of iller, so it runs separately from the
	 * per-city lists.
	 */
	public void updateCurrentWeather() {
		String cityCode = Utils.getWidgetCityCodePref(context);
		String urlStr = "http://service.forecast.example/json/current-condition?city_code=" + cityCode;
		this.curweather = Utils.getData(urlStr, CurrentCondition.class);
	}

	/**
	 * Fetches hourly data per city under the same all-or-nothing rule.
	 */
	public void updateSaatlik() {
		Object obj;
		if (iller == null) updateIller();
		if (iller == null || iller.size() != 0) {
			List<HourlyWeather> saatlik = new ArrayList<>();
			for (int i = 0; i < iller.size(); i++) {
				String urlStr = "http://service.forecast.example/json/hourly-weather?city_code=" + iller.get(i).getCode();
				obj = Utils.getData(urlStr, HourlyWeather.class);
				if (obj == null) {
					this.saatlik = null;
					return;
				}
				saatlik.add((HourlyWeather) (obj));
			}
			this.saatlik = saatlik;
		} else {
			this.saatlik = null;
		}
	}
	public void updateSpecialData() {
		Object obj = Utils.getData("http://service.forecast.example/json/special-data", SpecialData.class);
		if (obj == null) {
			this.special = null;
		} else {
			this.special = (SpecialData) obj;
			List<SeaTemperature> tempList = special.getSeaTemperatures();
			List<SnowDepth> snowList = special.getSnowDepths();
			// A non-empty sea temperature list sets the flag true; otherwise a non-empty snow
			// depth list sets it false; if both are empty or missing, the flag keeps its earlier
			// value.
			if (tempList != null && tempList.size() > 0) isDenizAvaible = true;
			else if (snowList != null && snowList.size() > 0) isDenizAvaible = false;
		}
	}
	public void updateAdverts() {
		Object obj = Utils.getData("http://service.forecast.example/json/advert", Adverts.class);
		if (obj == null) {
			adverts = null;
		} else {
			adverts = (Adverts) obj;
		}

	}

	/**
	 * Fetches life-style data per city under the all-or-nothing rule, and an empty selection
	 * stores null.
	 */
	public void updateYasam() {
		Object obj;
		if (iller == null) updateIller();
		if (iller.size() != 0) {
			List<LifeStyle> yasam = new ArrayList<>();
			for (int i = 0; i < iller.size(); i++) {
				String urlStr = "http://service.forecast.example/json/life-style?city_code=" + iller.get(i).getCode();
				obj = Utils.getData(urlStr, LifeStyle.class);
				if (obj == null) {
					this.yasam = null;
					return;
				}
				yasam.add((LifeStyle) (obj));
			}
			this.yasam = yasam;
		} else {
			this.yasam = null;
		}
	}

	/**
	 * Never returns null, because updateIller always assigns a list.
	 */
	public List<PrefCity> getIller() {
		if (iller == null) updateIller();
		return iller;
	}

	public List<PrefCity> getTumiller() {
		if (tumiller == null) updateIller();
		return tumiller;
	}

	/**
	 * Each getter from here on fetches only when its field is null, so after a failure the caller
	 * gets null and the next call tries again.
	 */
	public SpecialData getSpecialData() {
		if (special == null) updateSpecialData();
		return special;
	}

	public List<WeatherForecast> getOnbeslik() {
		if (onbeslik == null) updateOnbeslik();
		return onbeslik;
	}

	public List<CurrentCondition> getHavalar() {
		if (havalar == null) updateHavalar();
		return havalar;
	}
	
	public CurrentCondition getCurrentWeather() {
		if (curweather == null) updateCurrentWeather();
		return curweather;
	}

	public List<HourlyWeather> getSaatlik() {
		if (saatlik == null) updateSaatlik();
		return saatlik;
	}

	public Adverts getAdverts() {
		if (adverts == null) updateAdverts();
		return adverts;
	}

	public List<LifeStyle> getYasam() {
		if (yasam == null) updateYasam();
		return yasam;
	}

	public boolean isDenizAvaible() {
		return isDenizAvaible;
	}

	public void setDenizAvaible(boolean denizAvaible){
		isDenizAvaible = denizAvaible;
	}
}
