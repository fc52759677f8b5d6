/*
 * Adapts ActivityModule.provideWeatherFragmentPresenter to Dagger's Factory contract. get() takes
 * a WeatherDetailFragmentPresenter from the supplied provider, hands it to the module, and returns
 * the module's result typed as the WeatherDetailFragmentContract presenter interface. The static
 * create() and proxy give two ways to reach the same module method. Each of them rejects a null
 * return.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragmentContract;
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWeatherFragmentPresenterFactory implements Factory<WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View>> {
  private final ActivityModule module;

  private final Provider<WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View>> presenterProvider;

  public ActivityModule_ProvideWeatherFragmentPresenterFactory(
      ActivityModule module,
      Provider<WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View> get() {
    // presenterProvider.get() is called anew on each get(), so reuse of the fragment presenter
    // follows that provider's scope.
    return provideWeatherFragmentPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWeatherFragmentPresenterFactory create(
      ActivityModule module,
      Provider<WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View>> presenterProvider) {
    return new ActivityModule_ProvideWeatherFragmentPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideWeatherFragmentPresenter(WeatherDetailFragmentPresenter)}.
   */
  public static WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View> provideWeatherFragmentPresenter(ActivityModule instance, WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View> presenter) {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherFragmentPresenter(presenter));
  }
}
