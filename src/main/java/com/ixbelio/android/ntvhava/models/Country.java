package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the country of a searched city.
 */
public class Country {

	@SerializedName("Name")
	private String name;

	public String getName() {
		return name;
	}
}
