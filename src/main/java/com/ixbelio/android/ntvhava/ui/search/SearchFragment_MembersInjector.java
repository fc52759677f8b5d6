/*
 * Injects a SearchFragment's presenter for Dagger. injectMembers pulls one presenter from the
 * provider and forwards it to injectPresenter, which writes it directly into the fragment's field.
 * That field therefore needs package-level or wider access.
 */
package com.ixbelio.android.ntvhava.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchContract.Presenter<SearchContract.View>> presenterProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchContract.Presenter<SearchContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchContract.Presenter<SearchContract.View>> presenterProvider) {
    return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Calls get() on every injection, so re-injecting a fragment overwrites the presenter it
    // already had.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SearchFragment instance,
      SearchContract.Presenter<SearchContract.View> presenter) {
    instance.presenter = presenter;
  }
}
