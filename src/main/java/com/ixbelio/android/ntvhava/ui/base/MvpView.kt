package com.ixbelio.android.ntvhava.ui.base

import android.view.View
import androidx.annotation.StringRes

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern must implement.
 * Genaraly this interface will be implemented by an Activity, Fragment, or custom Android
 * ViewGroup that behaves as a view.
 */
interface MvpView {
    fun showLoading()
    fun hideLoading()
    fun onError(message: String?)
    fun onError(message: String?, actionResId: Int, clickListener: View.OnClickListener?)
    fun onError(resId: Int, actionResId: Int, clickListener: View.OnClickListener?)
    fun onError(resId: Int)
    fun showMessage(message: String?)
    fun showMessage(message: String?, duration: Int)
    fun showMessage(@StringRes resId: Int)
    fun isNetworkConnected(): Boolean
}
