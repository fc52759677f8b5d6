/*
 * Adapts ActivityModule.provideFavoritesPresenter to Dagger's Factory contract. get() obtains a
 * FavoritesPresenter from the supplied provider, hands it to the module, and returns the module's
 * result as the FavoritesContract presenter interface. The static proxy lets a component bypass
 * the factory object and call the module directly. Both paths reject a null from the module.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.favorite.FavoritesContract;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFavoritesPresenterFactory implements Factory<FavoritesContract.Presenter<FavoritesContract.View>> {
  private final ActivityModule module;

  private final Provider<FavoritesPresenter<FavoritesContract.View>> presenterProvider;

  public ActivityModule_ProvideFavoritesPresenterFactory(
      ActivityModule module,
      Provider<FavoritesPresenter<FavoritesContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FavoritesContract.Presenter<FavoritesContract.View> get() {
    // A new request to presenterProvider is made on each get(); any sharing comes from that
    // provider's scope.
    return provideFavoritesPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFavoritesPresenterFactory create(
      ActivityModule module,
      Provider<FavoritesPresenter<FavoritesContract.View>> presenterProvider) {
    return new ActivityModule_ProvideFavoritesPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideFavoritesPresenter(FavoritesPresenter)}.
   */
  public static FavoritesContract.Presenter<FavoritesContract.View> provideFavoritesPresenter(ActivityModule instance, FavoritesPresenter<FavoritesContract.View> presenter) {
    // Throws a NullPointerException when the module returns null, so injection sites never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesPresenter(presenter));
  }
}
