/*
 * Dagger component for the screens, built on the application and network components. From those it
 * can reach only the bindings their provision methods expose. Each inject method fills the @Inject
 * fields of one screen, so a screen must call its own before it uses them. Bindings marked
 * @PerActivity are made once per instance of this component.
 */
package com.ixbelio.android.ntvhava.di.component

import com.ixbelio.android.ntvhava.di.module.ActivityModule
import com.ixbelio.android.ntvhava.di.scope.PerActivity
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesActivity
import com.ixbelio.android.ntvhava.ui.main.MainActivity
import com.ixbelio.android.ntvhava.ui.search.SearchFragment
import com.ixbelio.android.ntvhava.ui.warning.WarningListFragment
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailActivity
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragment
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class, NetworkComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {

    fun inject(activity: MainActivity)

    fun inject(fragment: WeatherDetailFragment)

    fun inject(fragment: WarningListFragment)

    fun inject(activity: FavoritesActivity)

    fun inject(fragment: SearchFragment)

    fun inject(activity: WeatherDetailActivity)
}
