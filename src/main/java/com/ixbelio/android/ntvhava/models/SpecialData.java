/*
 * Groups the sea-temperature and snow-depth lists parsed by Gson with a mode string read from the
 * "SpecialDataMode" key.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialData {
	
	@SerializedName("SpecialDataMode")
	private String specialDataMode;
	/**
	 * Either list stays null, not empty, when its JSON key is absent, so callers must check before
	 * iterating.
	 */
	@SerializedName("SeaTemperatures")
	private List<SeaTemperature> seaTemperatures;
	@SerializedName("SnowDepths")
	private List<SnowDepth> snowDepths;
	public String getSpecialDataMode() {
		return specialDataMode;
	}
	public void setSpecialDataMode(String specialDataMode) {
		this.specialDataMode = specialDataMode;
	}
	public List<SeaTemperature> getSeaTemperatures() {
		return seaTemperatures;
	}
	public void setSeaTemperatures(List<SeaTemperature> seaTemperatures) {
		this.seaTemperatures = seaTemperatures;
	}
	public List<SnowDepth> getSnowDepths() {
		return snowDepths;
	}
	public void setSnowDepths(List<SnowDepth> snowDepths) {
		this.snowDepths = snowDepths;
	}

}
