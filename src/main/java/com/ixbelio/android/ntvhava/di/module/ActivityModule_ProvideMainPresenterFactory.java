/*
 * Adapts ActivityModule.provideMainPresenter to Dagger's Factory contract. get() takes a
 * MainPresenter from the supplied provider, lets the module expose it as the MainContract
 * presenter interface, and returns that. A static proxy offers the same call without an instance.
 * A null from the module is refused on both paths.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.main.MainContract;
import com.ixbelio.android.ntvhava.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainContract.Presenter<MainContract.View>> {
  private final ActivityModule module;

  private final Provider<MainPresenter<MainContract.View>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(
      ActivityModule module,
      Provider<MainPresenter<MainContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainContract.Presenter<MainContract.View> get() {
    // The provider is consulted on every get(); whether the presenter is reused is decided by that
    // provider's scope.
    return provideMainPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMainPresenterFactory create(
      ActivityModule module,
      Provider<MainPresenter<MainContract.View>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideMainPresenter(MainPresenter)}.
   */
  public static MainContract.Presenter<MainContract.View> provideMainPresenter(ActivityModule instance, MainPresenter<MainContract.View> presenter) {
    // Throws a NullPointerException if the module returns null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(presenter));
  }
}
