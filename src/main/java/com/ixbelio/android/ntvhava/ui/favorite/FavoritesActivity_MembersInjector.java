/*
 * Fills the presenter field of a FavoritesActivity for Dagger. injectMembers takes one presenter
 * from the provider and hands it to injectPresenter, which assigns it straight to the activity's
 * field. That field must therefore be reachable from this package.
 */
package com.ixbelio.android.ntvhava.ui.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  private final Provider<FavoritesContract.Presenter<FavoritesContract.View>> presenterProvider;

  public FavoritesActivity_MembersInjector(
      Provider<FavoritesContract.Presenter<FavoritesContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesActivity> create(
      Provider<FavoritesContract.Presenter<FavoritesContract.View>> presenterProvider) {
    return new FavoritesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Each injection makes its own get() call and overwrites whatever presenter the field held
    // before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FavoritesActivity instance,
      FavoritesContract.Presenter<FavoritesContract.View> presenter) {
    instance.presenter = presenter;
  }
}
