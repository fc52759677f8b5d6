/*
 * Puts a presenter into a MainActivity for Dagger. injectMembers fetches one presenter from the
 * provider and calls injectPresenter, which assigns it directly to the activity's field. That
 * field therefore cannot be private.
 */
package com.ixbelio.android.ntvhava.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Presenter<MainContract.View>> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<MainContract.Presenter<MainContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainContract.Presenter<MainContract.View>> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A second injection calls get() again and replaces the earlier presenter in the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MainActivity instance, MainContract.Presenter<MainContract.View> presenter) {
    instance.presenter = presenter;
  }
}
