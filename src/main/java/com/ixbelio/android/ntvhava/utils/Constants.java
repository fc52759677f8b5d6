/*
 * Holds a preference file name as a public static field.
 */
package com.ixbelio.android.ntvhava.utils;

public class Constants {
	
	public static String SHARED_PREF_NAME = "ntvhava";

}
