/*
 * Defines the contract between the search sheet and its presenter. The view adds no methods of its
 * own, and the presenter supplies the location and weather lists, either of which may be null.
 */
package com.ixbelio.android.ntvhava.ui.search

import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView

interface SearchContract {

    interface View : MvpView {

    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()
        fun getLocationList(): List<LocationItemModel>?
        fun getWeatherData(): List<WeatherDetailModel>?
    }
}
