/*
 * Adapts ActivityModule.provideBasePresenter to Dagger's Factory contract. get() pulls a
 * BasePresenter from the supplied provider, passes it to the module, and returns the module's
 * result typed as MvpPresenter. A null result fails at the check instead of being injected. The
 * static create() and provideBasePresenter() let a component hold a factory object or call the
 * module directly.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.base.BasePresenter;
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter;
import com.ixbelio.android.ntvhava.ui.base.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBasePresenterFactory implements Factory<MvpPresenter<MvpView>> {
  private final ActivityModule module;

  private final Provider<BasePresenter<MvpView>> presenterProvider;

  public ActivityModule_ProvideBasePresenterFactory(
      ActivityModule module,
      Provider<BasePresenter<MvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpPresenter<MvpView> get() {
    // presenterProvider.get() runs on every call, so whether the presenter is shared depends on
    // how that provider is scoped.
    return provideBasePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideBasePresenterFactory create(
      ActivityModule module,
      Provider<BasePresenter<MvpView>> presenterProvider) {
    return new ActivityModule_ProvideBasePresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideBasePresenter(BasePresenter)}.
   */
  public static MvpPresenter<MvpView> provideBasePresenter(ActivityModule instance, BasePresenter<MvpView> presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBasePresenter(presenter));
  }
}
