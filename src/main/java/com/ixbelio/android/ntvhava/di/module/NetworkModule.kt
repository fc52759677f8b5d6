/*
 * Dagger module that builds the HTTP client for the weather API: Retrofit reads JSON with Gson and
 * lets service methods return RxJava 2 types. The chain runs from Retrofit to MainServiceImpl to
 * MainService, and none of it is scoped.
 */
package com.ixbelio.android.ntvhava.di.module

import com.ixbelio.android.ntvhava.data.network.service.MainService
import com.ixbelio.android.ntvhava.data.network.service.MainServiceImpl
import com.ixbelio.android.ntvhava.data.network.service.ServiceURLs
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A base URL that has a path must end in a slash, or Retrofit's baseUrl throws.
 */
@Module
class NetworkModule {

    /**
     * The API base is a setting: the JVM system property "ntvhava.api.base", by default [ServiceURLs.BaseURL].
     */
    @Provides
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("ntvhava.api.base", ServiceURLs.BaseURL))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Retrofit.create needs an interface and builds its implementation from that interface's
     * annotations.
     */
    @Provides
    fun providesMainService(retrofit: Retrofit): MainServiceImpl = retrofit.create(MainServiceImpl::class.java)

    /**
     * Wraps the Retrofit-made service in MainService, which is what the components hand out.
     */
    @Provides
    fun providesMainServiceHelper(mainServiceImpl: MainServiceImpl): MainService = MainService(mainServiceImpl)
}
