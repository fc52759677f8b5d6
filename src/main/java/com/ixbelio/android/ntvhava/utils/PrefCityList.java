/*
 * Wraps a list of PrefCity entries behind a getter and setter; the list starts null.
 */
package com.ixbelio.android.ntvhava.utils;

import java.util.List;

public class PrefCityList {
	
	private List<PrefCity> prefCityList;

	public List<PrefCity> getPrefCityList() {
		return prefCityList;
	}

	public void setPrefCityList(List<PrefCity> prefCityList) {
		this.prefCityList = prefCityList;
	}
	
}
