/*
 * Adds in-memory weather and location lists, plus favorite location IDs as integers, to the
 * preference properties.
 */
package com.ixbelio.android.ntvhava.data.local

import com.ixbelio.android.ntvhava.data.local.prefs.PreferencesHelper
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel

interface DataManager : PreferencesHelper {

    fun saveAllWeatherData(weatherList: List<WeatherDetailModel>)
    fun getAllWeatherData(): List<WeatherDetailModel>
    fun saveLocations(locations: List<LocationItemModel>)
    fun getLocations(): List<LocationItemModel>
    fun getFavoriteLocationList(): List<Int>
    fun setFavoriteLocationList(list: List<Int>)
}
