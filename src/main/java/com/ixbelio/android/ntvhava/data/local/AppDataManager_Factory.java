/*
 * Builds AppDataManager objects for dependency injection: the factory holds a provider of
 * PreferencesHelper, and each get call asks that provider for a helper and passes it to
 * newInstance, which runs the AppDataManager constructor. create and the constructor only store
 * the provider, so nothing is built until get.
 */
package com.ixbelio.android.ntvhava.data.local;

import com.ixbelio.android.ntvhava.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public AppDataManager_Factory(Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public AppDataManager get() {
    return newInstance(mPreferencesHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new AppDataManager_Factory(mPreferencesHelperProvider);
  }

  public static AppDataManager newInstance(PreferencesHelper mPreferencesHelper) {
    return new AppDataManager(mPreferencesHelper);
  }
}
