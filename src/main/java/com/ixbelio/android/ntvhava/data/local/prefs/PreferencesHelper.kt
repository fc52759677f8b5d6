/*
 * Declares the stored settings that the data layer reads and writes.
 */
package com.ixbelio.android.ntvhava.data.local.prefs

import android.content.SharedPreferences

interface PreferencesHelper {
    var favoriteLocations: String
    var currentLocationID: String
    var sharePrefs: SharedPreferences
    var showedAppVersion: Int
}
