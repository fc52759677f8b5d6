package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one city's 15-day forecast.
 */
public class WeatherForecast {

	@SerializedName("WeatherForecasts")
	private List<Day> weatherForecasts;

	public List<Day> getWeatherForecasts() {
		return weatherForecasts;
	}
}
