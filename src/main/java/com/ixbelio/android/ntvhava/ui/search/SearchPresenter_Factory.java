/*
 * Creates SearchPresenter objects for Dagger from providers of a data manager, schedulers, a
 * composite disposable and a network component. get() draws one value from each provider and
 * passes them to newInstance, which invokes the SearchPresenter constructor. create() packages the
 * providers into a factory, and newInstance serves callers that already have the four
 * dependencies.
 */
package com.ixbelio.android.ntvhava.ui.search;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.di.component.NetworkComponent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchPresenter_Factory<V extends SearchContract.View> implements Factory<SearchPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public SearchPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public SearchPresenter<V> get() {
    // Each call queries all four providers once, in argument order, and constructs a new
    // SearchPresenter. Sharing of the dependencies between presenters is decided by the providers'
    // bindings.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  /**
   * V is bounded by SearchContract.View and is set by the caller's type inference. It is erased at
   * run time, so it adds no check there.
   */
  public static <V extends SearchContract.View> SearchPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new SearchPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends SearchContract.View> SearchPresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new SearchPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
