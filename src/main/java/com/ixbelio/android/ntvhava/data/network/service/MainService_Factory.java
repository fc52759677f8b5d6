/*
 * Builds MainService objects around a MainServiceImpl: get asks the stored provider for an
 * implementation on every call and wraps it through newInstance, so whether callers share one
 * implementation depends on the provider passed to create.
 */
package com.ixbelio.android.ntvhava.data.network.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainService_Factory implements Factory<MainService> {
  private final Provider<MainServiceImpl> mainServiceImplProvider;

  public MainService_Factory(Provider<MainServiceImpl> mainServiceImplProvider) {
    this.mainServiceImplProvider = mainServiceImplProvider;
  }

  @Override
  public MainService get() {
    return newInstance(mainServiceImplProvider.get());
  }

  public static MainService_Factory create(Provider<MainServiceImpl> mainServiceImplProvider) {
    return new MainService_Factory(mainServiceImplProvider);
  }

  public static MainService newInstance(MainServiceImpl mainServiceImpl) {
    return new MainService(mainServiceImpl);
  }
}
