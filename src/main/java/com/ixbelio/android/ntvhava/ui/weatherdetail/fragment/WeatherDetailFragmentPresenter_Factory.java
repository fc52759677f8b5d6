/*
 * Creates WeatherDetailFragmentPresenter objects for the fragment side of the weather detail
 * screen. The constructor stores providers for a data manager, a scheduler provider, a composite
 * disposable and a network component. get() resolves all four and forwards them to newInstance,
 * which calls the presenter constructor in the same order. create offers a static route to the
 * same factory, and V only fixes the presenter's view type.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.fragment;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.di.component.NetworkComponent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WeatherDetailFragmentPresenter_Factory<V extends WeatherDetailFragmentContract.View> implements Factory<WeatherDetailFragmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resolved on each get(), so whether fragment presenters share one CompositeDisposable rests on
   * what this provider returns.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public WeatherDetailFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public WeatherDetailFragmentPresenter<V> get() {
    // Makes a fresh presenter every time; caching, if any, has to come from how this factory is
    // bound, not from the factory itself.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends WeatherDetailFragmentContract.View> WeatherDetailFragmentPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new WeatherDetailFragmentPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Builds a presenter directly from ready-made dependencies and passes them on without checks.
   * The order dataManager, schedulerProvider, compositeDisposable, networkComponent must match the
   * presenter's constructor.
   */
  public static <V extends WeatherDetailFragmentContract.View> WeatherDetailFragmentPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new WeatherDetailFragmentPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
