/*
 * Holds one time string behind a getter and setter.
 */
package com.ixbelio.android.ntvhava.utils;

public class Time {
	
	private String _time;

	public String get_Time() {
		return _time;
	}

	public void set_Time(String t) {
		this._time = t;
	}
	
}
