/*
 * Singleton Dagger component for the whole app, built from ApplicationModule. Besides injecting
 * the application object, it exposes the application context, the Application and the DataManager
 * so that dependent components can use them.
 */
package com.ixbelio.android.ntvhava.di.component

import android.app.Application
import android.content.Context
import com.ixbelio.android.ntvhava.common.NApplication
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.di.module.ApplicationModule
import com.ixbelio.android.ntvhava.di.scope.ApplicationContext
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {

    fun inject(application: NApplication)

    @ApplicationContext
    fun context(): Context

    fun application(): Application

    fun getDataManager(): DataManager
}
