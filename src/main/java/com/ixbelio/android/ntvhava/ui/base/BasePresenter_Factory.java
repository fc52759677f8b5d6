/*
 * Builds BasePresenter objects for Dagger from four providers: a DataManager, a SchedulerProvider,
 * a CompositeDisposable and a NetworkComponent. get() asks each provider for a value and passes
 * all four to newInstance, which calls the presenter constructor. create() wraps a set of
 * providers in a factory. newInstance can also be called on its own when the four dependencies are
 * already at hand.
 */
package com.ixbelio.android.ntvhava.ui.base;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.di.component.NetworkComponent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends MvpView> implements Factory<BasePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> mNetworkComponentProvider;

  public BasePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> mNetworkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.mNetworkComponentProvider = mNetworkComponentProvider;
  }

  @Override
  public BasePresenter<V> get() {
    // Each call reads all four providers once, in argument order, and builds a new BasePresenter.
    // Whether the four values are shared between calls depends on how their providers are bound.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), mNetworkComponentProvider.get());
  }

  /**
   * The view type V is fixed by the caller's type arguments and is not checked at run time because
   * of erasure.
   */
  public static <V extends MvpView> BasePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> mNetworkComponentProvider) {
    return new BasePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, mNetworkComponentProvider);
  }

  public static <V extends MvpView> BasePresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable, NetworkComponent mNetworkComponent) {
    return new BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, mNetworkComponent);
  }
}
