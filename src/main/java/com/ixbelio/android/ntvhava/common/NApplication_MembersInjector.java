/*
 * Sets the data manager field of an NApplication from a DataManager provider: create or the
 * constructor only stores the provider, and each injectMembers call asks it for one instance and
 * hands that to the static setter, which callers can also use directly.
 */
package com.ixbelio.android.ntvhava.common;

import com.ixbelio.android.ntvhava.data.local.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NApplication_MembersInjector implements MembersInjector<NApplication> {
  private final Provider<DataManager> mDataManagerProvider;

  public NApplication_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NApplication> create(Provider<DataManager> mDataManagerProvider) {
    return new NApplication_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(NApplication instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(NApplication instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
