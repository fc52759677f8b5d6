/*
 * Supplies a FragmentManager by taking the current AppCompatActivity from a provider and passing
 * it to ActivityModule.provideFragmentManager. The static proxy performs the same call without a
 * factory instance. Either way a null result is rejected.
 */
package com.ixbelio.android.ntvhava.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideFragmentManagerFactory(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched at each get(), so the manager comes from whichever activity the
    // provider yields at that moment.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideFragmentManager(AppCompatActivity)}.
   */
  public static FragmentManager provideFragmentManager(ActivityModule instance, AppCompatActivity activity) {
    // A null FragmentManager from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
