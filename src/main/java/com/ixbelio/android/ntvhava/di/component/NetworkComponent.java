/*
 * Unscoped component over NetworkModule: every getMainService call builds a fresh Retrofit and
 * service chain.
 */
package com.ixbelio.android.ntvhava.di.component;

import com.ixbelio.android.ntvhava.data.network.service.MainService;
import com.ixbelio.android.ntvhava.di.module.NetworkModule;

import dagger.Component;

@Component(modules = NetworkModule.class)
public interface NetworkComponent {
    MainService getMainService();
}
