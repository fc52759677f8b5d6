/*
 * Loads the main screen's data and keeps the user's favourite locations and version-alert state.
 * onViewPrepared starts five network requests at once, and each has its own inner callback. Each
 * callback runs the base handling first, then passes the response body to the view, stores it
 * through dataManager, or does both. Favourite locations are a list of Int IDs kept in
 * dataManager. addFavoriteLocation adds an ID only when it is not already there, and always makes
 * the given ID the current location.
 */
package com.ixbelio.android.ntvhava.ui.main

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.data.network.model.BaseResponseModel
import com.ixbelio.android.ntvhava.data.network.model.CheckVersionResponseModel
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.data.network.service.error.NetworkError
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import com.ixbelio.android.ntvhava.ui.base.BaseResponseCallBack
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class MainPresenter<V : MainContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    MainContract.Presenter<V> {

    /**
     * The five requests are independent and may finish in any order, so no callback may depend on
     * another's data. If mainService is null, every call is skipped and the view gets no data.
     */
    override fun onViewPrepared() {
        networkComponent?.mainService?.getAllWeatherData(WeatherListCallback())
        networkComponent?.mainService?.getGeneralWarningData(GeneralWarningListCallback())
        networkComponent?.mainService?.getSnowDepthData(SnowDepthDataCallback())
        networkComponent?.mainService?.getLocations(LocationsCallback())
        networkComponent?.mainService?.checkVersion(VersionCheckCallback())
    }

    /**
     * Falls back to an empty list when dataManager or the stored list is null, so callers never
     * get null.
     */
    override fun getFavoriteLocations(): List<Int> {
        return dataManager?.getFavoriteLocationList()?: listOf()
    }

    /**
     * Works on a mutable copy of the stored list, so duplicates are never saved and the pager
     * refreshes only when the list changed. The current location ID is set in every case, as a
     * string. For example, adding 34 when [6, 34] is stored leaves the list as it is but sets
     * currentLocationID to "34".
     */
    override fun addFavoriteLocation(location: Int) {
        val favoriteLocationList = dataManager?.getFavoriteLocationList()?.toMutableList() ?: mutableListOf()
        if (!favoriteLocationList.contains(location)) {
            favoriteLocationList.add(location)
            dataManager?.setFavoriteLocationList(favoriteLocationList)
            mvpView?.setCityPager()
        }
        dataManager?.currentLocationID = location.toString()
    }

    override fun setVersionAlertShowed(version: Int) {
        dataManager?.showedAppVersion = version
    }

    /**
     * Returns 0 when no version has been stored.
     */
    override fun getVersionAlertShowed(): Int {
        return dataManager?.showedAppVersion?: 0
    }

    /**
     * As an inner class, it reads the presenter's mvpView and dataManager when a response arrives.
     * The mvpView given to the base constructor is the one present when onViewPrepared creates the
     * callback. The weather list is both shown and saved, and a null body or null result skips
     * both.
     */
    inner class WeatherListCallback: BaseResponseCallBack<BaseResponseModel<List<WeatherDetailModel>>>(mvpView) {

        override fun onSuccess(response: Response<BaseResponseModel<List<WeatherDetailModel>>>){
            super.onSuccess(response)

            val weatherResponse = response.body()
            weatherResponse?.result?.let {
                mvpView?.setWeatherDetails(it)
                dataManager?.saveAllWeatherData(it)
            }
        }
    }

    /**
     * Warnings are only shown on the view and are not saved through dataManager.
     */
    inner class GeneralWarningListCallback: BaseResponseCallBack<BaseResponseModel<List<GeneralWarningItemModel>>>(mvpView) {

        override fun onSuccess(response: Response<BaseResponseModel<List<GeneralWarningItemModel>>>){
            super.onSuccess(response)
            val generalWarningResponse = response.body()
            generalWarningResponse?.result?.let {
                mvpView?.setGeneralWarningData(it)
            }
        }
    }

    /**
     * Snow depth data is only shown and is not saved.
     */
    inner class SnowDepthDataCallback: BaseResponseCallBack<BaseResponseModel<List<SnowDepthItemModel>>>(mvpView) {

        override fun onSuccess(response: Response<BaseResponseModel<List<SnowDepthItemModel>>>){
            super.onSuccess(response)

            val snowDepthDataResponse = response.body()
            snowDepthDataResponse?.result?.let {
                mvpView?.setSnowDepthData(it)
            }
        }
    }

    /**
     * This body is a plain list, not wrapped in BaseResponseModel. It is saved through dataManager
     * and never pushed to the view.
     */
    inner class LocationsCallback: BaseResponseCallBack<List<LocationItemModel>>(mvpView) {

        override fun onSuccess(response: Response<List<LocationItemModel>>) {
            super.onSuccess(response)

            val locations = response.body()
            locations?.let {
                dataManager?.saveLocations(it)
            }
        }
    }

    /**
     * Passes the whole version response to the view, which decides what to show. The presenter
     * only stores the int passed to setVersionAlertShowed.
     */
    inner class VersionCheckCallback: BaseResponseCallBack<CheckVersionResponseModel>(mvpView) {

        override fun onSuccess(response: Response<CheckVersionResponseModel>) {
            super.onSuccess(response)

            val versionCheckResponse = response.body()

            versionCheckResponse?.let {
                mvpView?.checkVersion(it)
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
        }
    }

}
