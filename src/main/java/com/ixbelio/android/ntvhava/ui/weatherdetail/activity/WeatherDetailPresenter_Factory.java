/*
 * Builds WeatherDetailPresenter objects from four dependencies, each held as a provider: a data
 * manager, a scheduler provider, a composite disposable and a network component. create wraps the
 * four providers in a factory, and each get() resolves them and passes the results to newInstance.
 * newInstance calls the presenter constructor with the arguments in that same order. The view type
 * V is only carried through to the presenter's type, since no view is supplied here.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.activity;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.di.component.NetworkComponent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WeatherDetailPresenter_Factory<V extends WeatherDetailContract.View> implements Factory<WeatherDetailPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resolved again on every get(), so presenters from one factory share a CompositeDisposable only
   * when this provider hands back the same object.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  public WeatherDetailPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public WeatherDetailPresenter<V> get() {
    // Every call builds a new presenter, even when the providers return cached dependencies, and
    // the argument order must match the WeatherDetailPresenter constructor.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get(), networkComponentProvider.get());
  }

  public static <V extends WeatherDetailContract.View> WeatherDetailPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkComponent> networkComponentProvider) {
    return new WeatherDetailPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, networkComponentProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a presenter without providers. The
   * arguments are passed on unchecked, so a null given here reaches the constructor as null.
   */
  public static <V extends WeatherDetailContract.View> WeatherDetailPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable, NetworkComponent networkComponent) {
    return new WeatherDetailPresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent);
  }
}
