/*
 * Adapts ActivityModule.provideWarningListPresenter to Dagger's Factory contract. get() draws a
 * WarningListPresenter from the supplied provider, gives it to the module, and returns the
 * module's result typed as the WarningListContract presenter interface. The static create() builds
 * the factory and the static proxy calls the module directly. Both routes refuse a null from the
 * module.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.warning.WarningListContract;
import com.ixbelio.android.ntvhava.ui.warning.WarningListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWarningListPresenterFactory implements Factory<WarningListContract.Presenter<WarningListContract.View>> {
  private final ActivityModule module;

  private final Provider<WarningListPresenter<WarningListContract.View>> presenterProvider;

  public ActivityModule_ProvideWarningListPresenterFactory(
      ActivityModule module,
      Provider<WarningListPresenter<WarningListContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WarningListContract.Presenter<WarningListContract.View> get() {
    // Each get() asks presenterProvider again; this factory keeps no instance of its own.
    return provideWarningListPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWarningListPresenterFactory create(
      ActivityModule module,
      Provider<WarningListPresenter<WarningListContract.View>> presenterProvider) {
    return new ActivityModule_ProvideWarningListPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideWarningListPresenter(WarningListPresenter)}.
   */
  public static WarningListContract.Presenter<WarningListContract.View> provideWarningListPresenter(ActivityModule instance, WarningListPresenter<WarningListContract.View> presenter) {
    // Throws a NullPointerException when the module hands back null, so a null never reaches the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideWarningListPresenter(presenter));
  }
}
