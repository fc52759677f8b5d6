/*
 * Presenter for the warning list bottom sheet. It only hands its dependencies to BasePresenter and
 * leaves onViewPrepared empty, so all attach behaviour comes from the base class and no data is
 * loaded here.
 */
package com.ixbelio.android.ntvhava.ui.warning

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WarningListPresenter<V : WarningListContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(
    dataManager, schedulerProvider, compositeDisposable, networkComponent
), WarningListContract.Presenter<V> {

    override fun onViewPrepared() {

    }
}
