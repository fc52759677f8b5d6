/*
 * Keeps the older screens' state in shared preferences and builds what they show. The saved cities
 * and the selected page live in one private file. The widget's city, refresh time and last weather
 * live in other files, partly handled through SharedPref. Network reads block and return null on
 * any failure, so they must run off the main thread, where they would fail, and callers must
 * handle null. The menu handlers map a clicked view or item id to the screen to open.
 */
package com.ixbelio.android.ntvhava.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.ixbelio.android.ntvhava.DenizActivity;
import com.ixbelio.android.ntvhava.HakkindaActivity;
import com.ixbelio.android.ntvhava.MainActivity;
import com.ixbelio.android.ntvhava.OnBeslikActivity;
import com.ixbelio.android.ntvhava.PlaceSettingsActivity;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.SaatlikActivity;
import com.ixbelio.android.ntvhava.WidgetSettingsActivity;
import com.ixbelio.android.ntvhava.YasamActivity;
import com.ixbelio.android.ntvhava.models.City;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers of the older screens: the saved cities and page, the widget's settings and saved
 * state, the data fetch, the labels, and the menus.
 */
public class Utils {

	/**
	 * Turkish locale, used for the month and weekday names in the formatted dates.
	 */
	private static final Locale TR = new Locale("tr");
	/**
	 * Pattern of the incoming timestamps that format parses, with seconds and no time zone.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * Eight arrows in clockwise order from north, indexed by getWindDrawable.
	 */
	private static final int[] WIND_DRAWABLES = {R.drawable.wind_n, R.drawable.wind_ne, R.drawable.wind_e,
			R.drawable.wind_se, R.drawable.wind_s, R.drawable.wind_sw, R.drawable.wind_w, R.drawable.wind_nw};

	/**
	 * All city and page settings go to this one private file; the widget's values use other files.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
	}

	/** All saved cities, selected or not, in their order; İstanbul, Ankara and İzmir on a first start. */
	public static List<PrefCity> getCities(Context context) {
		// The list is stored as one JSON string, wrapped in PrefCityList, under the key cities.
		String json = prefs(context).getString("cities", null);
		if (json != null) {
			return new Gson().fromJson(json, PrefCityList.class).getPrefCityList();
		}
		// The default list is only returned, not saved; it is written on the first setCities.
		List<PrefCity> cities = new ArrayList<PrefCity>();
		cities.add(new PrefCity(34, "İstanbul", "Türkiye", true));
		cities.add(new PrefCity(6, "Ankara", "Türkiye", true));
		cities.add(new PrefCity(35, "İzmir", "Türkiye", true));
		return cities;
	}

	public static void setCities(Context context, List<PrefCity> cities) {
		PrefCityList list = new PrefCityList();
		list.setPrefCityList(cities);
		// commit writes synchronously and blocks until the file is written.
		prefs(context).edit().putString("cities", new Gson().toJson(list)).commit();
	}

	/** Blocking search of the cities whose name holds the query; null when it fails. */
	public static List<City> getCityListByQuery(String query) {
		try {
			// The query is URL-encoded as UTF-8, so a space becomes + and letters such as ı become
			// percent escapes.
			City[] cities = getData("http://service.forecast.example/json/city-search?query="
					+ URLEncoder.encode(query, "UTF-8"), City[].class);
			// The array is copied into an ArrayList so that callers can add or remove items; an
			// empty body gives null.
			return cities == null ? null : new ArrayList<City>(Arrays.asList(cities));
		} catch (Exception e) {
			return null;
		}
	}

	/** Blocking GET of a JSON document read into the given type; null on any failure. */
	public static <T> T getData(String url, Class<T> type) {
		try {
			// The stream is read as UTF-8, whatever the server's headers say.
			Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8");
			try {
				return new Gson().fromJson(reader, type);
			} finally {
				// Closing the reader also closes the URL stream under it, even when Gson throws.
				reader.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** "23°", or "23°C" where the unit is shown. */
	public static String getDegree(int degree, boolean withUnit, Context context) {
		return degree + (withUnit ? "°C" : "°");
	}

	/** The arrow for a wind direction code, 1 to 16 clockwise from north. */
	public static int getWindDrawable(int windDirectionCode) {
		// Two codes share each arrow. Code 5 gives index 2, wind_e. Code 16 gives 8, which the
		// modulo wraps to 0, wind_n.
		return WIND_DRAWABLES[(windDirectionCode / 2) % WIND_DRAWABLES.length];
	}

	/** "18 Aralık Cuma" */
	public static String onbeslikItemDateFormatted(String observationDate) {
		return format(observationDate, "d MMMM EEEE");
	}

	/** "18 Aralık 2026, 09:00" */
	public static String longDateFormatter(String lastUpdated) {
		return format(lastUpdated, "d MMMM yyyy, HH:mm");
	}

	private static String format(String date, String pattern) {
		try {
			// Parses with DATE_FORMAT, then writes the given pattern with Turkish names; text that
			// does not parse, or null, comes back unchanged.
			return new SimpleDateFormat(pattern, TR).format(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
		} catch (Exception e) {
			return date;
		}
	}

	/**
	 * The image name is w plus the code, so code 3 gives w3.png under the background folder.
	 */
	public static String getBgImageUrl(int weatherCode) {
		return "http://media.forecast-host.example/weather-images/bg/w" + weatherCode + ".png";
	}

	/**
	 * Same naming as getBgImageUrl, but under the widget-sized image folder.
	 */
	public static String getWidgetImageUrl(int weatherCode) {
		return "http://media.forecast-host.example/weather-images/120x112/w" + weatherCode + ".png";
	}

	/**
	 * The saved page index, or 0 when nothing is saved yet.
	 */
	public static int getPosition(Context context) {
		return prefs(context).getInt("position", 0);
	}

	public static void setPosition(Context context, int position) {
		prefs(context).edit().putInt("position", position).commit();
	}

	/** The top bar: place settings and widget settings. */
	public static void ustMenuTiklandi(Activity activity, View v) {
		// Views with other ids do nothing.
		if (v.getId() == R.id.ust_ayarlar) {
			activity.startActivity(new Intent(activity, PlaceSettingsActivity.class));
		} else if (v.getId() == R.id.ust_widget) {
			activity.startActivity(new Intent(activity, WidgetSettingsActivity.class));
		}
	}

	/** The tab bar: opens the tab's screen in place of the current one; the home stays below. */
	public static void altMenuTiklandi(Activity activity, View v) {
		Class<?> screen;
		int id = v.getId();
		// An id that is not a tab returns without opening anything.
		if (id == R.id.icon_bugun) screen = MainActivity.class;
		else if (id == R.id.icon_saatlik) screen = SaatlikActivity.class;
		else if (id == R.id.icon_onbesgun) screen = OnBeslikActivity.class;
		else if (id == R.id.icon_yasam) screen = YasamActivity.class;
		else if (id == R.id.icon_deniz) screen = DenizActivity.class;
		else return;
		// Tapping the tab of the current screen does nothing, so no second copy of it is stacked.
		if (activity.getClass() == screen) return;
		Intent intent = new Intent(activity, screen);
		// For home, CLEAR_TOP clears the screens above the existing home in the task. NO_ANIMATION
		// drops the transition for every tab.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | (screen == MainActivity.class ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0));
		activity.startActivity(intent);
		// Any other screen closes itself, so at most one tab screen sits above home, while home
		// stays open beneath.
		if (!(activity instanceof MainActivity)) activity.finish();
	}

	/** The options menu ana_menu. */
	public static void contextMenuListener(Activity activity, MenuItem item) {
		// Items with other ids are ignored.
		int id = item.getItemId();
		if (id == R.id.menu_ayarlar) {
			activity.startActivity(new Intent(activity, PlaceSettingsActivity.class));
		} else if (id == R.id.menu_widget) {
			activity.startActivity(new Intent(activity, WidgetSettingsActivity.class));
		} else if (id == R.id.menu_hakkinda) {
			activity.startActivity(new Intent(activity, HakkindaActivity.class));
		}
	}

	public static String getWidgetPrefTime(Context context) {
		return SharedPref.loadTime(context);
	}

	public static void setWidgetPrefTime(Context context, String time) {
		SharedPref.setSharedPrefTime(context, time);
	}

	public static void setWidgetSharedPrefCity(Context context, String code, String name, String country) {
		// The widget label is the name with its country, for example Ankara, Türkiye; the code and
		// country go into the MyCity file.
		SharedPref.setSharedPrefCity(context, name, name + ", " + country);
		context.getSharedPreferences("MyCity", Context.MODE_PRIVATE).edit()
				.putString("cityCode", code).putString("country", country).commit();
	}

	public static String getWidgetCityPref(Context context) {
		return SharedPref.loadCityPref(context);
	}

	public static String getWidgetCityCodePref(Context context) {
		// The code falls back to 34 until a city is saved.
		return context.getSharedPreferences("MyCity", Context.MODE_PRIVATE).getString("cityCode", "34");
	}

	public static String getWidgetCountryPref(Context context) {
		return context.getSharedPreferences("MyCity", Context.MODE_PRIVATE).getString("country", "Türkiye");
	}

	/** Keeps the widget's last weather for when there is no connection. */
	public static void saveWidgetState(Context context, String degree, String description, int weatherCode, boolean dayLight) {
		// All four values are written in one commit; the getters below fall back to empty text and
		// to daylight when nothing is saved.
		context.getSharedPreferences("WidgetState", Context.MODE_PRIVATE).edit().putString("degree", degree)
				.putString("description", description).putInt("weatherCode", weatherCode)
				.putBoolean("dayLight", dayLight).commit();
	}

	public static String getWidgetPrefDegree(Context context) {
		return context.getSharedPreferences("WidgetState", Context.MODE_PRIVATE).getString("degree", "");
	}

	public static String getWidgetPrefDescription(Context context) {
		return context.getSharedPreferences("WidgetState", Context.MODE_PRIVATE).getString("description", "");
	}

	public static boolean getWidgetIsDayLight(Context context) {
		// Returns true, daylight, when no state is saved.
		return context.getSharedPreferences("WidgetState", Context.MODE_PRIVATE).getBoolean("dayLight", true);
	}
}
