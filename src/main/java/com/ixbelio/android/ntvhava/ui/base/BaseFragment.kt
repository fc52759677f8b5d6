/*
 * Base for plain fragments that act as MVP views. If the host is a BaseActivity, onAttach takes
 * its activityComponent and calls its onFragmentAttached. onViewCreated then passes the view to
 * the subclass's setUp, which is the place for injection and view wiring. Messages are shown as
 * toasts, and the loading and error hooks are empty.
 */
package com.ixbelio.android.ntvhava.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ixbelio.android.ntvhava.di.component.ActivityComponent

/**
 * Abstarct Fragment class that conaints all methods common to all Fragments and
 * impements the[MvpView] interface.
 */
abstract class BaseFragment : Fragment(), MvpView {

    /**
     * Null if the host is not a BaseActivity or its component was not yet built when this fragment
     * attached.
     */
    var activityComponent: ActivityComponent? = null

    private var mActivity: BaseActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment contributes no items to the options menu.
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUp sees a fully created view, and activityComponent was already copied in onAttach,
        // which runs before this.
        setUp(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts of any other type are accepted silently, leaving activityComponent null.
        if (context is BaseActivity) {
            mActivity = context
            activityComponent = context.activityComponent
            context.onFragmentAttached()
        }
    }

    override fun showMessage(message: String?) {
        showMessage(message, Toast.LENGTH_SHORT)
    }

    override fun showMessage(message: String?, duration: Int) {
        message?.let {
            // requireContext throws IllegalStateException when called after the fragment has
            // detached.
            Toast.makeText(requireContext(), message, duration).show()
        }
    }

    override fun showMessage(messageResId: Int) {
        showMessage(getString(messageResId))
    }

    override fun showLoading() {

    }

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


    protected abstract fun setUp(view: View)

    /**
     * BaseActivity implements this interface and receives onFragmentAttached from onAttach above.
     */
    interface Callback {

        fun onFragmentAttached()

        fun onFragmentDetached(tag: String?)
    }
}
