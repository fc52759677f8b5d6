package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one city's hourly forecast.
 */
public class HourlyWeather {

	@SerializedName("HourlyForecasts")
	private List<HourlyForecast> hourlyForecasts;

	public List<HourlyForecast> getHourlyForecasts() {
		return hourlyForecasts;
	}
}
