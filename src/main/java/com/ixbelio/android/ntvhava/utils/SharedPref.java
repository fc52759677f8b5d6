/*
 * Stores and reads the refresh-time setting and the chosen city in two private preference files,
 * "Time" and "MyCity", returning fallbacks when nothing is stored yet. The setters commit
 * synchronously, so a value written is visible to the next load call.
 */
package com.ixbelio.android.ntvhava.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class SharedPref {
	
	public static void setSharedPrefTime(Context context, String time) {
		SharedPreferences settingsTime = context.getSharedPreferences("Time", Context.MODE_PRIVATE);
		SharedPreferences.Editor editorTime = settingsTime.edit();
		editorTime.putString("time", time);
		editorTime.commit();
	}
	
	public static String loadTime(Context context) {
		SharedPreferences settingsTime = context.getSharedPreferences("Time", Context.MODE_PRIVATE);
		String time = settingsTime.getString("time", null);
		System.out.println("====================prefix===================" + time);
		// With nothing stored, "1 saat" is returned but not written back, so the default applies
		// on every read until setSharedPrefTime is called.
		if (time == null) {
			time = "1 saat";
		}

		return time;
	}
	
	public static void setSharedPrefCity(Context context, String city, String screenCity) {
		SharedPreferences settingsMyCity = context.getSharedPreferences("MyCity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editorMyCity = settingsMyCity.edit();
		editorMyCity.putString("cityName", city);
		editorMyCity.putString("cityScreenName", screenCity);
		editorMyCity.commit();
	}
	
	public static String loadCityPref(Context context) {
		SharedPreferences settingsMyCity = context.getSharedPreferences("MyCity", Context.MODE_PRIVATE);
		String cityName = settingsMyCity.getString("cityName", null);
		if (cityName == null) {
			// An unset city falls back to asUpperCaseFirstChar("İSTANBUL"): 'İ' is kept and
			// "STANBUL" is lowercased, giving "İstanbul".
			cityName = asUpperCaseFirstChar("İSTANBUL");
		}

		return cityName;
	}
	
	public static String loadCityScreenPref(Context context) {
		SharedPreferences settingsMyCity = context.getSharedPreferences("MyCity", Context.MODE_PRIVATE);
		String cityScreenName = settingsMyCity.getString("cityScreenName", null);
		if (cityScreenName == null) {
			cityScreenName = asUpperCaseFirstChar("İSTANBUL");
		}

		return cityScreenName;
	}
	
	/**
	 * Returns the first character unchanged and lowercases the rest using the Turkish language
	 * rules, so "aNKARA" gives "ankara"; null or empty input is returned as is.
	 */
	public final static String asUpperCaseFirstChar(final String target) {
		if ((target == null) || (target.length() == 0)) {
			return target;
		}
		
		Locale tr = new Locale("tr", "Turkish");
		String va = ""+Character.toUpperCase(target.charAt(0));
		va.toUpperCase(tr);
		return ( target.charAt(0) + 
				( target.length() > 1 ? target.substring(1).toLowerCase(tr) : "" ) );
	}

}
