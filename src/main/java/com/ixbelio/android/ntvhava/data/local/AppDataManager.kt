/*
 * Serves as the app's single data store. Weather and location lists are kept only in memory, so
 * they are gone when the process ends. Preference values are passed through to PreferencesHelper.
 * Favorite location IDs are kept as one string: the setter writes List.toString(), and the getter
 * parses that string back with Gson as a JSON int array.
 */
package com.ixbelio.android.ntvhava.data.local

import android.content.SharedPreferences
import com.ixbelio.android.ntvhava.data.local.prefs.PreferencesHelper
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(private val mPreferencesHelper: PreferencesHelper) : DataManager {

    var homeWeatherListModel: List<WeatherDetailModel> = listOf()
    var locationListModel: List<LocationItemModel> = listOf()


    override fun saveAllWeatherData(weatherList: List<WeatherDetailModel>) {
        homeWeatherListModel = weatherList
    }

    override fun getAllWeatherData(): List<WeatherDetailModel> {
        return homeWeatherListModel
    }

    override fun saveLocations(locations: List<LocationItemModel>) {
        locationListModel = locations
    }

    override fun getLocations(): List<LocationItemModel> {
        return locationListModel
    }

    override fun getFavoriteLocationList(): List<Int> {
        // The stored text looks like "[1, 48, 32]", which is valid JSON, so it parses to IntArray
        // {1, 48, 32}.
        val favLocations = Gson().fromJson(favoriteLocations, IntArray::class.java)
        return favLocations.toList()
    }

    override fun setFavoriteLocationList(list: List<Int>) {
        // For example, listOf(5, 7) is saved as "[5, 7]", and an empty list is saved as "[]",
        // which reads back as an empty list.
        favoriteLocations = list.toString()
    }

    override var favoriteLocations: String
        get() = mPreferencesHelper.favoriteLocations
        set(location) {
            mPreferencesHelper.favoriteLocations = location
        }

    override var currentLocationID: String
        get() = mPreferencesHelper.currentLocationID
        set(location) {
            mPreferencesHelper.currentLocationID = location
        }

    override var sharePrefs: SharedPreferences
        get() = mPreferencesHelper.sharePrefs
        set(value) {}

    override var showedAppVersion: Int
        get() = mPreferencesHelper.showedAppVersion
        set(value) {
            mPreferencesHelper.showedAppVersion = value
        }

}
