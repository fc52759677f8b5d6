/*
 * Fetches warnings for one location from the main network service and forwards them to the
 * attached view. getLocaleWarningData passes a WarningListCallback to the service. On success, the
 * callback unwraps the response body's result and hands a mutable copy to setWarnings.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.fragment

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.data.network.model.BaseResponseModel
import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import com.ixbelio.android.ntvhava.ui.base.BaseResponseCallBack
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class WeatherDetailFragmentPresenter<V : WeatherDetailFragmentContract.View> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    WeatherDetailFragmentContract.Presenter<V> {

    override fun getLocaleWarningData(locationId: String) {
        // If getMainService returns null, no request is sent and the view never receives warnings.
        networkComponent.getMainService()?.getLocaleWarningData(locationId, WarningListCallback())
    }

    /**
     * Declared inner so it can reach the presenter's mvpView. The base callback also receives
     * mvpView as it was when the callback was built.
     */
    inner class WarningListCallback : BaseResponseCallBack<BaseResponseModel<List<WarningItemModel>>>(mvpView) {
        override fun onSuccess(response: Response<BaseResponseModel<List<WarningItemModel>>>) {
            super.onSuccess(response)
            response.body()?.run {
                // A missing body or a null result ends the callback without touching the view. An
                // empty result is still passed on, and setWarnings ignores it.
                val warningData = result?.toMutableList() ?: return

                // mvpView is read when the response arrives. The ?. call skips the update if it is
                // null then.
                this@WeatherDetailFragmentPresenter.mvpView?.setWarnings(warningData)
            }
        }
    }
}
