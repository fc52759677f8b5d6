/*
 * Dagger factory for ActivityModule's SchedulerProvider binding. Each get() delegates to the
 * module and so returns a new AppSchedulerProvider; this class caches nothing. If the module
 * returned null, checkNotNullFromProvides would throw instead of letting the null be injected.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  /**
   * Proxies {@link ActivityModule#provideSchedulerProvider()}.
   */
  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
