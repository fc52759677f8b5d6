/*
 * Supplies a GridLayoutManager by combining an AppCompatActivity and a column count, each from its
 * own provider, and passing them to ActivityModule.provideGridLayoutManager. The column count
 * arrives boxed as an Integer and is unboxed before the module call. A null result from the module
 * is rejected.
 */
package com.ixbelio.android.ntvhava.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Boxed column count; it must not yield null, or the unboxing in get() throws a
   * NullPointerException.
   */
  private final Provider<Integer> numOfColumnsProvider;

  public ActivityModule_ProvideGridLayoutManagerFactory(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Integer> numOfColumnsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.numOfColumnsProvider = numOfColumnsProvider;
  }

  @Override
  public GridLayoutManager get() {
    // Both providers are queried on every call. For example, a column provider yielding Integer 3
    // reaches the module as int 3.
    return provideGridLayoutManager(module, activityProvider.get(), numOfColumnsProvider.get().intValue());
  }

  public static ActivityModule_ProvideGridLayoutManagerFactory create(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Integer> numOfColumnsProvider) {
    return new ActivityModule_ProvideGridLayoutManagerFactory(
        module, activityProvider, numOfColumnsProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideGridLayoutManager(AppCompatActivity, int)}.
   */
  public static GridLayoutManager provideGridLayoutManager(ActivityModule instance, AppCompatActivity activity, int numOfColumns) {
    // Rejects a null GridLayoutManager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGridLayoutManager(activity, numOfColumns));
  }
}
