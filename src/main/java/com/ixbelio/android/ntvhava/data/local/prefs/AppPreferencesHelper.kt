/*
 * Stores user settings in one private SharedPreferences file, whose name is injected. Each
 * property reads its key with a default and writes through apply(). The current location ID and
 * the favorites are both kept as strings.
 */
package com.ixbelio.android.ntvhava.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import com.ixbelio.android.ntvhava.di.scope.ApplicationContext
import com.ixbelio.android.ntvhava.di.scope.PreferenceInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreferencesHelper @Inject
constructor(
        @ApplicationContext context: Context,
        @PreferenceInfo prefFileName: String
) : PreferencesHelper {

    companion object {
        private const val PREF_KEY_CURRENT_LOCATION = "PREF_KEY_CURRENT_LOCATION"
        private const val PREF_KEY_FAV_LOCATIONS = "PREF_KEY_FAV_LOCATIONS"
        private const val PREF_KEY_SHOWED_VERSION = "PREF_KEY_SHOWED_VERSION"
    }

    // The file is opened once here, and every property reuses this instance.
    private val mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    override var favoriteLocations: String
        get() = mPrefs.getString(PREF_KEY_FAV_LOCATIONS, "[1, 48, 32]").toString()
        set(listString){ mPrefs.edit().putString(PREF_KEY_FAV_LOCATIONS, listString).apply() }

    override var currentLocationID: String
        get() = mPrefs.getString(PREF_KEY_CURRENT_LOCATION, "1").toString()
        set(locationID) { mPrefs.edit().putString(PREF_KEY_CURRENT_LOCATION, locationID).apply() }

    override var sharePrefs: SharedPreferences
        get() = mPrefs
        set(value) {}

    override var showedAppVersion: Int
        get() = mPrefs.getInt(PREF_KEY_SHOWED_VERSION, 0)
        set(value) { mPrefs.edit().putInt(PREF_KEY_SHOWED_VERSION, value).apply() }

}
