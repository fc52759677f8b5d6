/*
 * Puts a presenter into a WeatherDetailActivity's presenter field after the activity exists.
 * injectMembers asks the provider for a presenter on every call and hands it to the static
 * injectPresenter, which does the assignment.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherDetailActivity_MembersInjector implements MembersInjector<WeatherDetailActivity> {
  private final Provider<WeatherDetailContract.Presenter<WeatherDetailContract.View>> presenterProvider;

  public WeatherDetailActivity_MembersInjector(
      Provider<WeatherDetailContract.Presenter<WeatherDetailContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeatherDetailActivity> create(
      Provider<WeatherDetailContract.Presenter<WeatherDetailContract.View>> presenterProvider) {
    return new WeatherDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeatherDetailActivity instance) {
    // The provider is asked again on each injection, so two activities share one presenter only if
    // this provider returns the same instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeatherDetailActivity instance,
      WeatherDetailContract.Presenter<WeatherDetailContract.View> presenter) {
    // Assigns the field directly, so presenter must stay non-private in WeatherDetailActivity,
    // which lives in this package.
    instance.presenter = presenter;
  }
}
