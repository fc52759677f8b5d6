/*
 * Passes each favorites request straight to dataManager. When dataManager is null, reads return an
 * empty list or null, and writes do nothing. Removal is a read, change and write of the stored id
 * list, and setFavoriteLocations replaces the list as a whole.
 */
package com.ixbelio.android.ntvhava.ui.favorite

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FavoritesPresenter<V : FavoritesContract.View> @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), FavoritesContract.Presenter<V> {

    override fun getFavoriteLocations(): List<Int> {
        return dataManager?.getFavoriteLocationList() ?: listOf()
    }

    override fun removeFavoriteLocation(locationID: Int) {
        val list = dataManager?.getFavoriteLocationList()?.toMutableList() ?: mutableListOf()
        // This removes the first element equal to the id, not an index; if the id is absent, the
        // list is written back unchanged.
        list.remove(locationID)
        dataManager?.setFavoriteLocationList(list)
    }

    override fun getAllWeatherData(): List<WeatherDetailModel> {
        return dataManager?.getAllWeatherData() ?: listOf()
    }

    override fun getCurrentCity(): Int? {
        // Returns null when no current location id is stored; otherwise it is converted with
        // toInt().
        return dataManager?.currentLocationID?.toInt()
    }

    override fun setFavoriteLocations(locations: MutableList<Int>) {
        dataManager?.setFavoriteLocationList(locations)
    }
}
