/*
 * Offers a static lookup keyed by URL; getData returns null for every URL.
 */
package com.ixbelio.android.ntvhava.utils;

public class Cacher {

	public static Object getData(String url) {
		return null;
	}

}
