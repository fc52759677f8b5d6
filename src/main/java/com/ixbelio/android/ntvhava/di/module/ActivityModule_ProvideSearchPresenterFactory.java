/*
 * Adapts ActivityModule.provideSearchPresenter to Dagger's Factory contract. get() draws a
 * SearchPresenter from the supplied provider and passes it to the module. The module's result is
 * returned as the SearchContract presenter interface. The static proxy performs the same module
 * call directly, and both paths reject a null return.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.ui.search.SearchContract;
import com.ixbelio.android.ntvhava.ui.search.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchPresenterFactory implements Factory<SearchContract.Presenter<SearchContract.View>> {
  private final ActivityModule module;

  private final Provider<SearchPresenter<SearchContract.View>> presenterProvider;

  public ActivityModule_ProvideSearchPresenterFactory(
      ActivityModule module,
      Provider<SearchPresenter<SearchContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchContract.Presenter<SearchContract.View> get() {
    // presenterProvider.get() runs per call, so a fresh or shared presenter depends solely on that
    // provider.
    return provideSearchPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSearchPresenterFactory create(
      ActivityModule module,
      Provider<SearchPresenter<SearchContract.View>> presenterProvider) {
    return new ActivityModule_ProvideSearchPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideSearchPresenter(SearchPresenter)}.
   */
  public static SearchContract.Presenter<SearchContract.View> provideSearchPresenter(ActivityModule instance, SearchPresenter<SearchContract.View> presenter) {
    // The null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(presenter));
  }
}
