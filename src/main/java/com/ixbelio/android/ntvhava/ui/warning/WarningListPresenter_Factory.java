/*
 * Produces WarningListPresenter objects for Dagger. It keeps providers for the data manager,
 * scheduler provider, composite disposable and network component. get() resolves one value from
 * each provider and hands them to newInstance, which calls the WarningListPresenter constructor.
 * create() assembles the factory from providers, and newInstance builds a presenter directly from
 * dependencies the caller already has.
 */
package com.ixbelio.android.ntvhava.ui.warning;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.di.component.NetworkComponent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WarningListPresenter_Factory<V extends WarningListContract.View> implements Factory<WarningListPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public WarningListPresenter_Factory(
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
  public WarningListPresenter<V> get() {
    // Every call resolves the four providers once, in argument order, and returns a newly
    // constructed WarningListPresenter. Reuse of the dependencies across presenters depends
    // entirely on how the providers are bound.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  /**
   * V is bounded by WarningListContract.View and is chosen by the caller. Erasure means it is not
   * checked at run time.
   */
  public static <V extends WarningListContract.View> WarningListPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new WarningListPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  public static <V extends WarningListContract.View> WarningListPresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new WarningListPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
