/*
 * Sets up the application at startup: it starts the OneSignal push SDK, builds the application and
 * network Dagger components, then injects this instance so that mDataManager is filled. The two
 * components are stored in lateinit fields and exposed through the component and networkComponent
 * properties, which other code can read or replace. Because the fields are lateinit, reading
 * either property before onCreate has run throws UninitializedPropertyAccessException.
 */
package com.ixbelio.android.ntvhava.common

import android.content.Context
import com.ixbelio.android.ntvhava.NTVHava
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.di.component.ApplicationComponent
import com.ixbelio.android.ntvhava.di.component.DaggerApplicationComponent
import com.ixbelio.android.ntvhava.di.component.DaggerNetworkComponent
import com.ixbelio.android.ntvhava.di.component.NetworkComponent
import com.ixbelio.android.ntvhava.di.module.ApplicationModule
import com.ixbelio.android.ntvhava.di.module.NetworkModule
import com.onesignal.OneSignal
import javax.inject.Inject

class NApplication : NTVHava() {

    @Inject
    lateinit var mDataManager: DataManager

    var component: ApplicationComponent
        get() = mApplicationComponent
        set(applicationComponent) {
            mApplicationComponent = applicationComponent
        }

    private lateinit var mApplicationComponent: ApplicationComponent

    var networkComponent: NetworkComponent
        get() = mNetworkComponent
        set(networkComponent) {
            mNetworkComponent = networkComponent
        }

    private lateinit var mNetworkComponent: NetworkComponent

    override fun onCreate() {
        super.onCreate()
        OneSignal.initWithContext(this)
        OneSignal.setAppId(AppConstants.ONESIGNAL_APP_ID)
        // The first level is for logcat output and the second for on-screen alerts, so logs are
        // verbose but no dialogs appear.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // ApplicationModule receives this application, so its bindings can supply the application
        // context.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()

        mNetworkComponent = DaggerNetworkComponent.builder()
                .networkModule(NetworkModule())
                .build()

        // This must come after the component is built, because inject runs through
        // mApplicationComponent and fills mDataManager.
        mApplicationComponent.inject(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}
