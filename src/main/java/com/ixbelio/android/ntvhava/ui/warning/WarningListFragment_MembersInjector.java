/*
 * Supplies a WarningListFragment with its presenter for Dagger. injectMembers obtains one
 * presenter from the provider and passes it to injectPresenter, which assigns it straight to the
 * fragment's presenter field. That field must be accessible from this package for the assignment
 * to compile.
 */
package com.ixbelio.android.ntvhava.ui.warning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarningListFragment_MembersInjector implements MembersInjector<WarningListFragment> {
  private final Provider<WarningListContract.Presenter<WarningListContract.View>> presenterProvider;

  public WarningListFragment_MembersInjector(
      Provider<WarningListContract.Presenter<WarningListContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarningListFragment> create(
      Provider<WarningListContract.Presenter<WarningListContract.View>> presenterProvider) {
    return new WarningListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarningListFragment instance) {
    // Each injection issues a fresh get() call and replaces any presenter already stored in the
    // field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WarningListFragment instance,
      WarningListContract.Presenter<WarningListContract.View> presenter) {
    instance.presenter = presenter;
  }
}
