/*
 * Presenter for the search screen that passes location and weather lookups straight through to the
 * DataManager inherited from BasePresenter. It holds no state of its own, and onViewPrepared does
 * nothing.
 */
package com.ixbelio.android.ntvhava.ui.search

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SearchPresenter<V : SearchContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(
    dataManager, schedulerProvider, compositeDisposable, networkComponent
), SearchContract.Presenter<V> {

    override fun onViewPrepared() {

    }

    /**
     * The safe call makes both getters return null instead of throwing when the base presenter has
     * no data manager.
     */
    override fun getLocationList(): List<LocationItemModel>? = dataManager?.getLocations()

    override fun getWeatherData(): List<WeatherDetailModel>? = dataManager?.getAllWeatherData()
}
