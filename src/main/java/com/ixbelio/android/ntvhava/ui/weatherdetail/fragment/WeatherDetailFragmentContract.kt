/*
 * Contract between the detail fragment and its presenter: warnings are requested by a string
 * location id and delivered through setWarnings.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.fragment

import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView

interface WeatherDetailFragmentContract {

    interface View : MvpView {
        fun setWarnings(warningList: MutableList<WarningItemModel>)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getLocaleWarningData(locationId: String)
    }
}
