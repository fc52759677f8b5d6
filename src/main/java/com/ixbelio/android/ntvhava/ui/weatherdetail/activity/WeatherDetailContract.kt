/*
 * The detail activity's MVP contract: the presenter reads and appends favorite location ids and
 * returns the stored weather data, which may be null.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.activity

import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView

interface WeatherDetailContract {

    interface View : MvpView

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getFavoriteLocations(): List<Int>
        fun addFavoriteLocation(location: Int)

        fun getAllWeatherData(): List<WeatherDetailModel>?
    }
}
