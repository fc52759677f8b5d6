/*
 * Pairs an empty view role with a presenter role that adds only onViewPrepared.
 */
package com.ixbelio.android.ntvhava.ui.warning

import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView

interface WarningListContract {

    interface View: MvpView {

    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun onViewPrepared()
    }
}
