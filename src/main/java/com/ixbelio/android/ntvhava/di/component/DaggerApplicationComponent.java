/*
 * Builds the application-wide object graph from an ApplicationModule. The Builder requires the
 * module before build(). initialize() then chains providers so that the preferences helper, its
 * PreferencesHelper binding, the AppDataManager and its DataManager binding are each created at
 * most once per component, using DoubleCheck. context() and application() are not cached; every
 * call asks the module again. inject() and getDataManager() hand out the same cached DataManager,
 * so build one component and keep it, because a second build() yields a separate graph with its
 * own single instances.
 */
package com.ixbelio.android.ntvhava.di.component;

import android.app.Application;
import android.content.Context;

import com.ixbelio.android.ntvhava.common.NApplication;
import com.ixbelio.android.ntvhava.common.NApplication_MembersInjector;
import com.ixbelio.android.ntvhava.data.local.AppDataManager;
import com.ixbelio.android.ntvhava.data.local.AppDataManager_Factory;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.data.local.prefs.AppPreferencesHelper;
import com.ixbelio.android.ntvhava.data.local.prefs.AppPreferencesHelper_Factory;
import com.ixbelio.android.ntvhava.data.local.prefs.PreferencesHelper;
import com.ixbelio.android.ntvhava.di.module.ApplicationModule;
import com.ixbelio.android.ntvhava.di.module.ApplicationModule_ProvideApplicationFactory;
import com.ixbelio.android.ntvhava.di.module.ApplicationModule_ProvideContextFactory;
import com.ixbelio.android.ntvhava.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.ixbelio.android.ntvhava.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.ixbelio.android.ntvhava.di.module.ApplicationModule_ProvidePreferencesHelperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * Start here; applicationModule(...) must be called before build(), or build() fails its builder
   * requirement check.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private Provider<Context> provideContextProvider;

    private Provider<String> providePreferenceNameProvider;

    private Provider<AppDataManager> appDataManagerProvider;

    private Provider<PreferencesHelper> providePreferencesHelperProvider;

    private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private final ApplicationModule applicationModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);
    }

    /**
     * Each provider is assigned only after the providers it depends on, because each factory
     * captures the provider references it is given at creation time. Moving a line earlier would
     * hand it a still-null field. The chain runs: context and preference name, then
     * AppPreferencesHelper, then PreferencesHelper, then AppDataManager, then DataManager.
     */
    private void initialize(final ApplicationModule applicationModuleParam) {
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
      this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam);
      // DoubleCheck makes the first get() build the helper and every later get() return that same
      // object. The unscoped context and name providers are therefore consulted only on that first
      // build.
      this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
      this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, appPreferencesHelperProvider));
      this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(providePreferencesHelperProvider));
      this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(applicationModuleParam, appDataManagerProvider));
    }

    @Override
    public void inject(NApplication application) {
      injectNApplication(application);
    }

    @Override
    public Context context() {
      // Goes straight to the module rather than through provideContextProvider, so nothing here is
      // cached between calls.
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public Application application() {
      return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
    }

    @Override
    public DataManager getDataManager() {
      // Every call within this component returns the one DataManager held by the DoubleCheck
      // wrapper.
      return provideDataManagerProvider.get();
    }

    private NApplication injectNApplication(NApplication instance) {
      // Sets the application's data-manager field to the same cached instance that
      // getDataManager() returns.
      NApplication_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected immediately with a NullPointerException, not later at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Fails if applicationModule(...) was never called, since this module has no default.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }
}
