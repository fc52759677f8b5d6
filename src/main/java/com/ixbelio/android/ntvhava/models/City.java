package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one city of the city search.
 */
public class City {

	@SerializedName("Code")
	private String code;
	@SerializedName("Name")
	private String name;
	@SerializedName("Country")
	private Country country;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public Country getCountry() {
		return country;
	}
}
