/*
 * Holds one area's sea reading, filled by Gson from the JSON keys named in the annotations;
 * SpecialData carries a list of these.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

public class SeaTemperature {
	
	@SerializedName("AreaName")
	private String areaName;
	@SerializedName("Temperature")
	private Float temperature;
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	@SerializedName("WindSpeed")
	private Float windSpeed;
	@SerializedName("Precipitation")
	private Float precipitation;
	
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public Float getTemperature() {
		return temperature;
	}
	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}
	public int getWindDirectionCode() {
		return windDirectionCode;
	}
	public void setWindDirectionCode(int windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}
	public Float getWindSpeed() {
		return windSpeed;
	}
	public void setWindSpeed(Float windSpeed) {
		this.windSpeed = windSpeed;
	}
	public Float getPrecipitation() {
		return precipitation;
	}
	public void setPrecipitation(Float precipitation) {
		this.precipitation = precipitation;
	}
}
