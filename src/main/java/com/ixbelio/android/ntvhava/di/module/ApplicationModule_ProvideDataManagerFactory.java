/*
 * Dagger factory for the DataManager binding. get() first obtains an AppDataManager from its
 * provider, then passes it through the module, which returns it unchanged but typed as the
 * interface. checkNotNullFromProvides rejects a null. This factory does not cache and builds on
 * every get(); the one-per-component sharing that @Singleton promises comes from the component
 * wrapping it.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.data.local.AppDataManager;
import com.ixbelio.android.ntvhava.data.local.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(
      ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(
      ApplicationModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideDataManager(AppDataManager)}.
   */
  public static DataManager provideDataManager(ApplicationModule instance, AppDataManager appDataManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(appDataManager));
  }
}
