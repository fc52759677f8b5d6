/*
 * Base for activities that act as MVP views. onCreate builds the per-activity Dagger component
 * from the application's two components plus an ActivityModule holding this activity, and stores
 * it in activityComponent. Attached fragments then read it from there. Messages go out as toasts,
 * and the string-resource overloads resolve their text before routing to the String version.
 * Subclasses must supply setUp, and the loading and error hooks do nothing here.
 */
package com.ixbelio.android.ntvhava.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.common.NApplication
import com.ixbelio.android.ntvhava.di.component.ActivityComponent
import com.ixbelio.android.ntvhava.di.component.DaggerActivityComponent
import com.ixbelio.android.ntvhava.di.module.ActivityModule
import com.google.android.material.snackbar.Snackbar

/**
 * Abstarct Activitty class that conaints all methods common to all Activities and
 * impements the[MvpView] interface.
 */
abstract class BaseActivity : AppCompatActivity(), BaseFragment.Callback, MvpView {
    /**
     * Null until onCreate runs; BaseFragment and BaseBottomSheetDialogFragment copy this reference
     * in their onAttach, so they get whatever value it holds at that moment.
     */
    var activityComponent: ActivityComponent? = null


    /**
     * The application object must be an NApplication, otherwise the casts below throw
     * ClassCastException before super.onCreate is reached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, which attaches the fragments restored from a saved state
        activityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this))
                .applicationComponent((application as NApplication).component)
                .networkComponent((application as NApplication).networkComponent)
                .build()
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows [Snackbar] with given message
     * @param messageResId resource id of the message string
     */
    private fun showSnackBar(messageResId: Int, actionResId: Int, onClick: View.OnClickListener?) {
        // Resolves the message resource and passes the action resource and listener through
        // unchanged to the String overload.
        showSnackBar(getString(messageResId), actionResId, onClick)
    }

    private fun showSnackBar(message: Int) {
        showSnackBar(getString(message))
    }

    /**
     * The defaults -1 and null mean no action button; an action is added only when both a real
     * action resource and a listener are given. The snackbar is anchored to the
     * android.R.id.content view.
     */
    private fun showSnackBar(message: String, actionResId: Int = -1, clickListener: View.OnClickListener? = null) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        // Recolours the snackbar's own text view, found by the Material library's
        // R.id.snackbar_text id, to white.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        if (actionResId != -1 && clickListener != null) {
            snackbar.setAction(actionResId, clickListener)
        }
        snackbar.show()
    }

    override fun showMessage(message: String?) {
        // Defaults to a short toast.
        showMessage(message, Toast.LENGTH_SHORT)
    }

    override fun showMessage(message: String?, duration: Int) {
        // A null message shows nothing and raises no error.
        message?.let { Toast.makeText(this, message, duration).show() }
    }

    override fun showMessage(messageResId: Int) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        showMessage(getString(messageResId))
    }

    override fun showLoading() {

    }

    /**
     * Close progress bar
     */
    override fun hideLoading() {

    }

    override fun onError(message: String?) {


    }

    override fun onError(message: String?, actionResId: Int, clickListener: View.OnClickListener?) {

    }

    override fun onError(resId: Int, actionResId: Int, clickListener: View.OnClickListener?) {

    }

    override fun onError(resId: Int) {

    }

    /**
     * Returns true unconditionally; no connectivity check is made here.
     */
    override fun isNetworkConnected(): Boolean = true


    /**
     * Subclasses implement setUp and decide when to call it, since onCreate here does not.
     */
    protected abstract fun setUp()
    /**
     * BaseFragment and BaseBottomSheetDialogFragment call this from their onAttach once they have
     * copied activityComponent; it is empty here, and subclasses may override it.
     */
    override fun onFragmentAttached() {

    }

    override fun onFragmentDetached(tag: String?) {

    }
}
