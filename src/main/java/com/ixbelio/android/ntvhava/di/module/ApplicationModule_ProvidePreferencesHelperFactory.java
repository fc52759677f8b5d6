/*
 * Dagger factory for the PreferencesHelper binding. get() pulls an AppPreferencesHelper, which is
 * built from a context and a file name, from its provider. It then returns it through the module
 * as the interface type. The module adds nothing but that change of type, and
 * checkNotNullFromProvides throws on null. This class does not cache, so the single shared helper
 * that @Singleton promises depends on the component keeping the result.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.data.local.prefs.AppPreferencesHelper;
import com.ixbelio.android.ntvhava.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(
      ApplicationModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(
      ApplicationModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  /**
   * Proxies {@link ApplicationModule#providePreferencesHelper(AppPreferencesHelper)}.
   */
  public static PreferencesHelper providePreferencesHelper(ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(appPreferencesHelper));
  }
}
