/*
 * Turns a Retrofit instance into a MainServiceImpl through NetworkModule.providesMainService.
 * get() pulls the Retrofit from its provider on each call, while the static proxy takes one
 * directly. The network component uses that direct proxy path.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.data.network.service.MainServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMainServiceFactory implements Factory<MainServiceImpl> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesMainServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainServiceImpl get() {
    // Retrofit is requested on every call; this factory caches neither it nor the service.
    return providesMainService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMainServiceFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMainServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link NetworkModule#providesMainService(Retrofit)}.
   */
  public static MainServiceImpl providesMainService(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns a null service.
    return Preconditions.checkNotNullFromProvides(instance.providesMainService(retrofit));
  }
}
