/*
 * Wraps a MainServiceImpl into the MainService interface through
 * NetworkModule.providesMainServiceHelper. get() pulls the implementation from its provider each
 * time, while the static proxy accepts one directly. The network component calls that proxy with a
 * freshly built implementation.
 */
package com.ixbelio.android.ntvhava.di.module;

import com.ixbelio.android.ntvhava.data.network.service.MainService;
import com.ixbelio.android.ntvhava.data.network.service.MainServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesMainServiceHelperFactory implements Factory<MainService> {
  private final NetworkModule module;

  private final Provider<MainServiceImpl> mainServiceImplProvider;

  public NetworkModule_ProvidesMainServiceHelperFactory(
      NetworkModule module,
      Provider<MainServiceImpl> mainServiceImplProvider) {
    this.module = module;
    this.mainServiceImplProvider = mainServiceImplProvider;
  }

  @Override
  public MainService get() {
    // The implementation provider is queried per call, so every get() may pass a different
    // MainServiceImpl.
    return providesMainServiceHelper(module, mainServiceImplProvider.get());
  }

  public static NetworkModule_ProvidesMainServiceHelperFactory create(
      NetworkModule module,
      Provider<MainServiceImpl> mainServiceImplProvider) {
    return new NetworkModule_ProvidesMainServiceHelperFactory(module, mainServiceImplProvider);
  }

  /**
   * Proxies {@link NetworkModule#providesMainServiceHelper(MainServiceImpl)}.
   */
  public static MainService providesMainServiceHelper(NetworkModule instance, MainServiceImpl mainServiceImpl) {
    // A null MainService from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesMainServiceHelper(mainServiceImpl));
  }
}
