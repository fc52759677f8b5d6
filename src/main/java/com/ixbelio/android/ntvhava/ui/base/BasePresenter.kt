/*
 * Generic MVP presenter base that holds the injected DataManager, SchedulerProvider and
 * CompositeDisposable for subclasses. onAttach stores the view and throws if it is null. onDetach
 * disposes all subscriptions and clears the view. checkViewAttached lets subclasses guard calls
 * made while no view is attached. getNetworkComponent builds a new network component on every
 * call.
 */
package com.ixbelio.android.ntvhava.ui.base

import androidx.lifecycle.LifecycleObserver
import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.di.component.DaggerNetworkComponent
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.di.module.NetworkModule
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base class that implements the Presenter interface and provides a base implementation for onAttach() and onDetach()
 */
open class BasePresenter<V : MvpView> @Inject constructor(val dataManager: DataManager?, val schedulerProvider: SchedulerProvider?, val compositeDisposable: CompositeDisposable, private val mNetworkComponent: NetworkComponent?) : MvpPresenter<V>, LifecycleObserver {

    companion object {
        private val TAG = "BasePresenter"
    }

    var mvpView: V? = null

    override fun onAttach(mvpView: V?) {
        this.mvpView = mvpView
        // A null view fails here at once with NullPointerException, instead of later at its first
        // use.
        if (!isViewAttached()) {
            throw NullPointerException("View couldn't attach on presenter!")
        }
    }

    override fun onDetach() {
        // Once disposed, a CompositeDisposable disposes anything added to it afterwards
        // immediately, so subscriptions started after a later reattach end at once.
        compositeDisposable.dispose()
        mvpView = null
    }

    fun isViewAttached(): Boolean {
        return mvpView != null
    }

    fun checkViewAttached() {
        if (!isViewAttached()) {
            // The exception's message tells the caller to call onAttach first.
            throw MvpViewNotAttachedException()
        }
    }

    fun getNetworkComponent(): NetworkComponent {
        // Each call builds a separate component with its own NetworkModule.
        return DaggerNetworkComponent.builder().networkModule(NetworkModule()).build()
    }
    override fun callFragment(fragment: BaseFragment?) {
        // Forwards with addToBackStack set to false.
        callFragment(fragment, false)
    }

    override fun callFragment(fragment: BaseFragment?, addToBackStack: Boolean?) {


    }

    class MvpViewNotAttachedException internal constructor() : RuntimeException("Please call Presenter.onAttach(MvpView) before requesting data to the Presenter")
}
