/*
 * Defines the favorites screen's view and presenter roles: the presenter reads, replaces and
 * removes stored favorite location ids, and supplies all cached weather entries and the current
 * city id.
 */
package com.ixbelio.android.ntvhava.ui.favorite

import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView

interface FavoritesContract {
    interface View : MvpView {

    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getFavoriteLocations(): List<Int>

        fun setFavoriteLocations(locations: MutableList<Int>)

        fun removeFavoriteLocation(locationID: Int)

        fun getAllWeatherData(): List<WeatherDetailModel>

        fun getCurrentCity(): Int?
    }
}
