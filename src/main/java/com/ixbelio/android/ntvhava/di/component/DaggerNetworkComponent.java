/*
 * Assembles a MainService from a NetworkModule with no caching at all. Each getMainService() call
 * has the module create a Retrofit, turn it into a MainServiceImpl, and pass that to the module's
 * helper method, whose result is returned. create(), or build() without a module, supplies a
 * default NetworkModule.
 */
package com.ixbelio.android.ntvhava.di.component;

import com.ixbelio.android.ntvhava.data.network.service.MainService;
import com.ixbelio.android.ntvhava.data.network.service.MainServiceImpl;
import com.ixbelio.android.ntvhava.di.module.NetworkModule;
import com.ixbelio.android.ntvhava.di.module.NetworkModule_ProvideRetrofitFactory;
import com.ixbelio.android.ntvhava.di.module.NetworkModule_ProvidesMainServiceFactory;
import com.ixbelio.android.ntvhava.di.module.NetworkModule_ProvidesMainServiceHelperFactory;

import dagger.internal.Preconditions;

public final class DaggerNetworkComponent {
  private DaggerNetworkComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build() with the default NetworkModule.
   */
  public static NetworkComponent create() {
    return new Builder().build();
  }

  private static final class NetworkComponentImpl implements NetworkComponent {
    private final NetworkModule networkModule;

    private final NetworkComponentImpl networkComponentImpl = this;

    private NetworkComponentImpl(NetworkModule networkModuleParam) {
      this.networkModule = networkModuleParam;

    }

    private MainServiceImpl mainServiceImpl() {
      // A fresh Retrofit and MainServiceImpl are requested from the module on every call; the
      // component stores neither.
      return NetworkModule_ProvidesMainServiceFactory.providesMainService(networkModule, NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule));
    }

    @Override
    public MainService getMainService() {
      // Because nothing is cached, two calls give whatever two separate module invocations return.
      return NetworkModule_ProvidesMainServiceHelperFactory.providesMainServiceHelper(networkModule, mainServiceImpl());
    }
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public NetworkComponent build() {
      // Unlike the application component, a missing module here is not an error; a new default
      // NetworkModule is created.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new NetworkComponentImpl(networkModule);
    }
  }
}
