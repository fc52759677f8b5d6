/*
 * Keeps favorite location ids through the data manager inherited from BasePresenter. A read
 * returns the stored list or an empty one. An add copies the list, appends the id only if it is
 * absent and writes the whole list back.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.activity

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WeatherDetailPresenter<V : WeatherDetailContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    WeatherDetailContract.Presenter<V> {

    /**
     * Returns an empty list when either the data manager or its stored list is null, so callers
     * never receive null.
     */
    override fun getFavoriteLocations(): List<Int> {
        dataManager?.getFavoriteLocationList()?.run {
            return this
        }
        return emptyList()
    }

    override fun addFavoriteLocation(location: Int) {
        // toMutableList builds a new list, so the append happens on a copy until
        // setFavoriteLocationList stores it.
        val favoriteLocationList = dataManager?.getFavoriteLocationList()?.toMutableList() ?: mutableListOf()
        // Duplicates are skipped: with [3, 7] stored, adding 7 writes nothing.
        if (favoriteLocationList.contains(location)) {
            return
        }
        favoriteLocationList.add(location)

        // When dataManager is null, nothing is persisted.
        dataManager?.setFavoriteLocationList(favoriteLocationList)
    }

    override fun getAllWeatherData(): List<WeatherDetailModel>? {
        return dataManager?.getAllWeatherData()
    }
}
