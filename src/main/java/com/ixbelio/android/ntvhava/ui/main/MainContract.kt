/*
 * Defines how the main screen and its presenter talk to each other. The presenter delivers
 * weather, snow-depth, warning and version-check results through View. View reads and changes the
 * favorite location ids and the stored version-alert value through Presenter.
 */
package com.ixbelio.android.ntvhava.ui.main

import com.ixbelio.android.ntvhava.data.network.model.CheckVersionResponseModel
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView

interface MainContract {
    interface View : MvpView {
        fun setWeatherDetails(weatherDetailList: List<WeatherDetailModel>)
        fun setCityPager()
        fun setSnowDepthData(snowDepthData: List<SnowDepthItemModel>)
        fun setGeneralWarningData(generalWarningData: List<GeneralWarningItemModel>)
        fun checkVersion(checkVersionResponseModel: CheckVersionResponseModel?)
    }
    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()
        fun getFavoriteLocations() : List<Int>
        /**
         * MainActivity compares this with allowedVersions[0] to show the optional update alert
         * only once per value.
         */
        fun getVersionAlertShowed() : Int
        fun setVersionAlertShowed(version: Int)
        fun addFavoriteLocation(location: Int)
    }
}
