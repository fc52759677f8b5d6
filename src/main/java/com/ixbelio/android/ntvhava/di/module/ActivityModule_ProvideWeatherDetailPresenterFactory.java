/*
 * Adapts ActivityModule.provideWeatherDetailPresenter to Dagger's Factory contract. get() obtains
 * a WeatherDetailPresenter from the supplied provider, passes it to the module, and returns the
 * module's result typed as the WeatherDetailContract presenter interface. The static proxy lets a
 * component call the module without a factory object. On both paths a null result is rejected
 * before it can be injected.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailContract;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWeatherDetailPresenterFactory implements Factory<WeatherDetailContract.Presenter<WeatherDetailContract.View>> {
  private final ActivityModule module;

  private final Provider<WeatherDetailPresenter<WeatherDetailContract.View>> presenterProvider;

  public ActivityModule_ProvideWeatherDetailPresenterFactory(
      ActivityModule module,
      Provider<WeatherDetailPresenter<WeatherDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WeatherDetailContract.Presenter<WeatherDetailContract.View> get() {
    // The presenter provider is queried on every call; this factory holds no cached presenter.
    return provideWeatherDetailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWeatherDetailPresenterFactory create(
      ActivityModule module,
      Provider<WeatherDetailPresenter<WeatherDetailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideWeatherDetailPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideWeatherDetailPresenter(WeatherDetailPresenter)}.
   */
  public static WeatherDetailContract.Presenter<WeatherDetailContract.View> provideWeatherDetailPresenter(ActivityModule instance, WeatherDetailPresenter<WeatherDetailContract.View> presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherDetailPresenter(presenter));
  }
}
