package com.ixbelio.android.ntvhava.utils;

/**
 * A saved city: its code, name and country, and whether its pages are shown.
 */
public class PrefCity {

	private int code;
	private String name;
	private String countryName;
	private boolean selected;

	public PrefCity(int code, String name, String countryName, boolean selected) {
		this.code = code;
		this.name = name;
		this.countryName = countryName;
		this.selected = selected;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getCountryName() {
		return countryName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
