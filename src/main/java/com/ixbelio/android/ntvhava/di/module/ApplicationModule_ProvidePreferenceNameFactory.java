/*
 * Dagger factory for the @PreferenceInfo String, the shared preferences file name. On each call,
 * get() returns AppConstants.PREF_NAME by way of the module. A null name would be rejected by
 * checkNotNullFromProvides before it could reach AppPreferencesHelper.
 */
package com.ixbelio.android.ntvhava.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName(module);
  }

  public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providePreferenceName()}.
   */
  public static String providePreferenceName(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName());
  }
}
