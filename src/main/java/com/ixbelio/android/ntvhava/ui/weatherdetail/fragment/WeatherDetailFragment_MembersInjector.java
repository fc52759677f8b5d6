/*
 * Fills a WeatherDetailFragment's presenter field from a provider once the fragment has been
 * created. injectMembers asks the provider for a presenter on every call and hands it to the
 * static injectPresenter, which performs the plain field assignment.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherDetailFragment_MembersInjector implements MembersInjector<WeatherDetailFragment> {
  private final Provider<WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View>> presenterProvider;

  public WeatherDetailFragment_MembersInjector(
      Provider<WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeatherDetailFragment> create(
      Provider<WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View>> presenterProvider) {
    return new WeatherDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeatherDetailFragment instance) {
    // Calling this twice on one fragment asks the provider again and replaces the earlier
    // presenter with whatever comes back.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeatherDetailFragment instance,
      WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View> presenter) {
    // Writes the field without a setter, so presenter must stay non-private in
    // WeatherDetailFragment, which is in this package.
    instance.presenter = presenter;
  }
}
