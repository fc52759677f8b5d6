/*
 * Dagger module of app-wide bindings, holding the Application it is built with. The same object is
 * served both as the qualified context and as the Application. The preference file name, tagged
 * @PreferenceInfo, is a plain String, so the qualifier keeps it apart from other strings. The
 * preferences helper and data manager are @Singleton and bind their interfaces to the App
 * implementations, so all consumers share one of each per component.
 */
package com.ixbelio.android.ntvhava.di.module

import android.app.Application
import android.content.Context
import com.ixbelio.android.ntvhava.common.AppConstants
import com.ixbelio.android.ntvhava.data.local.AppDataManager
import com.ixbelio.android.ntvhava.data.local.DataManager
import com.ixbelio.android.ntvhava.data.local.prefs.AppPreferencesHelper
import com.ixbelio.android.ntvhava.data.local.prefs.PreferencesHelper
import com.ixbelio.android.ntvhava.di.scope.ApplicationContext
import com.ixbelio.android.ntvhava.di.scope.PreferenceInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val mApplication: Application) {

    @Provides
    @ApplicationContext
    fun provideContext(): Context = mApplication

    @Provides
    fun provideApplication(): Application = mApplication

    @Provides
    @PreferenceInfo
    fun providePreferenceName(): String = AppConstants.PREF_NAME

    @Provides
    @Singleton
    fun providePreferencesHelper(appPreferencesHelper: AppPreferencesHelper): PreferencesHelper = appPreferencesHelper

    @Provides
    @Singleton
    fun provideDataManager(appDataManager: AppDataManager): DataManager = appDataManager
}
