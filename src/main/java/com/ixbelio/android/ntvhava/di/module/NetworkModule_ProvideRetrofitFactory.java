/*
 * Dagger factory for the Retrofit client. NetworkModule gives it no scope and this class keeps
 * nothing, so every get() builds a new Retrofit and reads the base URL property again at that
 * moment. A null would be rejected by checkNotNullFromProvides.
 */
package com.ixbelio.android.ntvhava.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRetrofitFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideRetrofit()}.
   */
  public static Retrofit provideRetrofit(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
