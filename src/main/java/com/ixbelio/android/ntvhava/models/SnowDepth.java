/*
 * Holds one area's snow reading, filled by Gson from JSON keys; it has the same wind and
 * precipitation fields as SeaTemperature, a depth in place of a temperature, and a text
 * description of the wind direction. SpecialData carries a list of these.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

public class SnowDepth {
	
	@SerializedName("AreaName")
	private String areaName;
	@SerializedName("Depth")
	private Float depth;
	@SerializedName("WindDirectionCode")
	private int windDirectionCode;
	@SerializedName("WindDirectionDescription")
	private String windDirectionDesc;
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
	public Float getDepth() {
		return depth;
	}
	public void setDepth(Float depth) {
		this.depth = depth;
	}
	public int getWindDirectionCode() {
		return windDirectionCode;
	}
	public void setWindDirectionCode(int windDirectionCode) {
		this.windDirectionCode = windDirectionCode;
	}
	public String getWindDirectionDesc() {
		return windDirectionDesc;
	}
	public void setWindDirectionDesc(String windDirectionDesc) {
		this.windDirectionDesc = windDirectionDesc;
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
