/*
 * Carries one city's current weather as parsed by Gson, with each field mapped from a JSON key by
 * SerializedName. Measurements are boxed Float values, so a missing key leaves them null. The
 * condition flags and the weather and wind direction codes are primitives that default to false or
 * 0. The pager adapters read these values through the getters and truncate each Float with
 * intValue, so every measurement they display must be present in the parsed data.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

public class CurrentCondition
{
	/**
	 * Shown as the page title in PgrAdapter and the header title in TopPagerAdapter.
	 */
	@SerializedName("CityName")
	private String cityName;
	/**
	 * Kept as the raw string and formatted by Utils.longDateFormatter when shown.
	 */
	@SerializedName("LastUpdated")
	private String lastUpdated;
	
	/**
	 * Each flag is read through an "is"-prefixed getter, while its setter drops the prefix, as
	 * setDayLight does here.
	 */
	@SerializedName("IsDayLight")
	private boolean isDayLight;
	@SerializedName("IsSunny")
	private boolean isSunny;
	@SerializedName("IsClear")
	private boolean isClear;
	@SerializedName("IsCloudy")
	private boolean isCloudy;
	@SerializedName("IsRainy")
	private boolean isRainy;
	@SerializedName("IsClearCloudy")
	private boolean isClearCloudy;
	@SerializedName("IsFoggy")
	private boolean isFoggy;
	@SerializedName("IsSnowy")
	private boolean isSnowy;
	
	/**
	 * Boxed, so an absent value stays null rather than zero. The adapters unbox it with intValue,
	 * so 21.7 becomes 21 before Utils.getDegree formats it.
	 */
	@SerializedName("Temperature")
	private Float temperature;
	@SerializedName("RealFeel")
	private Float realFeel;
	@SerializedName("Pressure")
	private Float pressure;
	@SerializedName("Humidity")
	private Float humidity;
	@SerializedName("DewPoint")
	private Float dewPoint;
	@SerializedName("CloudCover")
	private Float cloudCover;
	@SerializedName("Precipitation")
	private Float precipitation;
	/**
	 * Defaults to 0 when absent, and both pager adapters turn it into an image URL,
	 * TopPagerAdapter by appending it to a fixed path.
	 */
	@SerializedName("WeatherCode")
	private int weatherCode;
	@SerializedName("WeatherDescription")
	private String weatherDescription;
	/**
	 * The wind direction code feeds the Utils.getWindDrawable lookup in the list
	 * adapters, and defaults to 0 when absent.
	 */
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	@SerializedName("WindDirectionDescription")
	private String windDirectionDescription;
	@SerializedName("WindSpeed")
	private Float windSpeed;
	/**
	 * Boxed, so it is null rather than 0 when the key is missing.
	 */
	@SerializedName("TimeZone")
	private Integer timeZone;
	@SerializedName("LocalTime")
	private String localTime;
	
	
	/**
	 * No-argument constructor that Gson calls to create the object.
	 */
	public CurrentCondition(){}


	public Integer getTimeZone() {
		return timeZone;
	}


	public void setTimeZone(Integer timeZone) {
		this.timeZone = timeZone;
	}


	public String getLocalTime() {
		return localTime;
	}


	public void setLocalTime(String localTime) {
		this.localTime = localTime;
	}


	public String getCityName() {
		return cityName;
	}


	public void setCityName(String cityName) {
		this.cityName = cityName;
	}


	public boolean isDayLight() {
		return isDayLight;
	}


	public void setDayLight(boolean isDayLight) {
		this.isDayLight = isDayLight;
	}


	public String getLastUpdated() {
		return lastUpdated;
	}


	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}


	public Float getTemperature() {
		return temperature;
	}


	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}


	public Float getRealFeel() {
		return realFeel;
	}


	public void setRealFeel(Float realFeel) {
		this.realFeel = realFeel;
	}


	public Float getPressure() {
		return pressure;
	}


	public void setPressure(Float pressure) {
		this.pressure = pressure;
	}


	public Float getHumidity() {
		return humidity;
	}


	public void setHumidity(Float humidity) {
		this.humidity = humidity;
	}


	public int getWeatherCode() {
		return weatherCode;
	}


	public void setWeatherCode(int weatherCode) {
		this.weatherCode = weatherCode;
	}


	/**
	 * PgrAdapter calls replace on this value, so a null description fails there.
	 */
	public String getWeatherDescription() {
		return weatherDescription;
	}


	public void setWeatherDescription(String weatherDescription) {
		this.weatherDescription = weatherDescription;
	}


	public int getWindDirectionCode() {
		return windDirectionCode;
	}


	public void setWindDirectionCode(int windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}


	public String getWindDirectionDescription() {
		return windDirectionDescription;
	}


	public void setWindDirectionDescription(String windDirectionDescription) {
		this.windDirectionDescription = windDirectionDescription;
	}


	public Float getWindSpeed() {
		return windSpeed;
	}


	public void setWindSpeed(Float f) {
		this.windSpeed = f;
	}


	public Float getPrecipitation() {
		return precipitation;
	}


	public void setPrecipitation(Float precipitation) {
		this.precipitation = precipitation;
	}


	public Float getDewPoint() {
		return dewPoint;
	}


	public void setDewPoint(Float dewPoint) {
		this.dewPoint = dewPoint;
	}


	public Float getCloudCover() {
		return cloudCover;
	}


	public void setCloudCover(Float cloudCover) {
		this.cloudCover = cloudCover;
	}


	public boolean isSunny() {
		return isSunny;
	}


	public void setSunny(boolean isSunny) {
		this.isSunny = isSunny;
	}


	public boolean isClear() {
		return isClear;
	}


	public void setClear(boolean isClear) {
		this.isClear = isClear;
	}


	public boolean isCloudy() {
		return isCloudy;
	}


	public void setCloudy(boolean isCloudy) {
		this.isCloudy = isCloudy;
	}


	public boolean isRainy() {
		return isRainy;
	}


	public void setRainy(boolean isRainy) {
		this.isRainy = isRainy;
	}


	public boolean isClearCloudy() {
		return isClearCloudy;
	}


	public void setClearCloudy(boolean isClearCloudy) {
		this.isClearCloudy = isClearCloudy;
	}


	public boolean isFoggy() {
		return isFoggy;
	}


	public void setFoggy(boolean isFoggy) {
		this.isFoggy = isFoggy;
	}


	/**
	 * Like the other flags, this is false both when the JSON says false and when the key is
	 * missing.
	 */
	public boolean isSnowy() {
		return isSnowy;
	}


	public void setSnowy(boolean isSnowy) {
		this.isSnowy = isSnowy;
	}
}
