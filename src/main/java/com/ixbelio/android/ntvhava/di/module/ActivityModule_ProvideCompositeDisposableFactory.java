/*
 * Dagger factory for ActivityModule's CompositeDisposable binding. get() calls the module method
 * every time, so each request yields a new container. checkNotNullFromProvides throws if the
 * module ever returns null, so a null never reaches an injected field. The create method and the
 * constructor give the same factory.
 */
package com.ixbelio.android.ntvhava.di.module;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  public ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ActivityModule_ProvideCompositeDisposableFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Proxies {@link ActivityModule#provideCompositeDisposable()}.
   */
  public static CompositeDisposable provideCompositeDisposable(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
