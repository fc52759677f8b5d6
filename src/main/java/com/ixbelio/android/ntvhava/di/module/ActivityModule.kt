/*
 * Dagger module of the screen layer. It binds each screen contract's presenter interface to its
 * implementation class and supplies the Rx helpers that presenters use. The main, warning list,
 * favorites and search presenters are @PerActivity, so one instance serves a component. The other
 * bindings carry no scope here, so this module does not cache them.
 */
package com.ixbelio.android.ntvhava.di.module

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ixbelio.android.ntvhava.common.rx.AppSchedulerProvider
import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider
import com.ixbelio.android.ntvhava.di.scope.PerActivity
import com.ixbelio.android.ntvhava.ui.base.BasePresenter
import com.ixbelio.android.ntvhava.ui.base.MvpPresenter
import com.ixbelio.android.ntvhava.ui.base.MvpView
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesContract
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesPresenter
import com.ixbelio.android.ntvhava.ui.main.MainContract
import com.ixbelio.android.ntvhava.ui.main.MainPresenter
import com.ixbelio.android.ntvhava.ui.search.SearchContract
import com.ixbelio.android.ntvhava.ui.search.SearchPresenter
import com.ixbelio.android.ntvhava.ui.warning.WarningListContract
import com.ixbelio.android.ntvhava.ui.warning.WarningListPresenter
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailContract
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailPresenter
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragmentContract
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragmentPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class ActivityModule(private val mActivity: AppCompatActivity) {

    /**
     * No scope: each injection point gets a new AppSchedulerProvider, which holds no state of its
     * own.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    /**
     * No scope, so each consumer gets its own CompositeDisposable, and clearing one does not
     * dispose another's subscriptions.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    @PerActivity
    fun provideMainPresenter(presenter: MainPresenter<MainContract.View>): MainContract.Presenter<MainContract.View> = presenter

    @Provides
    @PerActivity
    fun provideWarningListPresenter(presenter: WarningListPresenter<WarningListContract.View>): WarningListContract.Presenter<WarningListContract.View> = presenter

    @Provides
    @PerActivity
    fun provideFavoritesPresenter(presenter: FavoritesPresenter<FavoritesContract.View>): FavoritesContract.Presenter<FavoritesContract.View> = presenter

    @Provides
    @PerActivity
    fun provideSearchPresenter(presenter: SearchPresenter<SearchContract.View>): SearchContract.Presenter<SearchContract.View> = presenter

    @Provides
    fun provideWeatherDetailPresenter(presenter: WeatherDetailPresenter<WeatherDetailContract.View>): WeatherDetailContract.Presenter<WeatherDetailContract.View> = presenter

    @Provides
    fun provideWeatherFragmentPresenter(presenter: WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View>): WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View> = presenter

    @Provides
    fun provideBasePresenter(presenter: BasePresenter<MvpView>): MvpPresenter<MvpView> = presenter

    /**
     * The activity comes from the component's graph as an AppCompatActivity binding; mActivity is
     * not read here.
     */
    @Provides
    fun provideFragmentManager(activity: AppCompatActivity): FragmentManager = activity.supportFragmentManager

    /**
     * Both the activity and the column count are taken from the graph; a count of 2, for example,
     * lays the list out in two columns. A new layout manager is made per request, since one
     * manager can be attached to only one RecyclerView.
     */
    @Provides
    fun provideGridLayoutManager(activity: AppCompatActivity, numOfColumns: Int): GridLayoutManager = GridLayoutManager(activity, numOfColumns)
}
