package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one day of the 15-day forecast: its date and the day and night halves.
 */
public class Day {

	@SerializedName("ObservationDate")
	private String observationDate;
	@SerializedName("DayTime")
	private DailyForecast dayTime;
	@SerializedName("NightTime")
	private DailyForecast nightTime;

	public String getObservationDate() {
		return observationDate;
	}

	public DailyForecast getDayTime() {
		return dayTime;
	}

	public DailyForecast getNightTime() {
		return nightTime;
	}
}
