/*
 * Wires presenters into the app's activities and fragments. The Builder collects an
 * ActivityModule, ApplicationComponent and NetworkComponent, rejecting null at each setter and any
 * unset one at build, then hands them to ActivityComponentImpl. Its constructor stores them and
 * runs initialize, which chains Dagger providers so the main, warning-list, favorites and search
 * presenters are each made once per component and then reused. The two weather-detail presenters
 * are instead built anew on every inject call. Each inject overload writes the matching presenter
 * into its target through that target's members injector.
 */
package com.ixbelio.android.ntvhava.di.component;

import com.ixbelio.android.ntvhava.common.rx.SchedulerProvider;
import com.ixbelio.android.ntvhava.data.local.DataManager;
import com.ixbelio.android.ntvhava.di.module.ActivityModule;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideFavoritesPresenterFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideSearchPresenterFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideWarningListPresenterFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideWeatherDetailPresenterFactory;
import com.ixbelio.android.ntvhava.di.module.ActivityModule_ProvideWeatherFragmentPresenterFactory;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesActivity;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesActivity_MembersInjector;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesContract;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesPresenter;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesPresenter_Factory;
import com.ixbelio.android.ntvhava.ui.main.MainActivity;
import com.ixbelio.android.ntvhava.ui.main.MainActivity_MembersInjector;
import com.ixbelio.android.ntvhava.ui.main.MainContract;
import com.ixbelio.android.ntvhava.ui.main.MainPresenter;
import com.ixbelio.android.ntvhava.ui.main.MainPresenter_Factory;
import com.ixbelio.android.ntvhava.ui.search.SearchContract;
import com.ixbelio.android.ntvhava.ui.search.SearchFragment;
import com.ixbelio.android.ntvhava.ui.search.SearchFragment_MembersInjector;
import com.ixbelio.android.ntvhava.ui.search.SearchPresenter;
import com.ixbelio.android.ntvhava.ui.search.SearchPresenter_Factory;
import com.ixbelio.android.ntvhava.ui.warning.WarningListContract;
import com.ixbelio.android.ntvhava.ui.warning.WarningListFragment;
import com.ixbelio.android.ntvhava.ui.warning.WarningListFragment_MembersInjector;
import com.ixbelio.android.ntvhava.ui.warning.WarningListPresenter;
import com.ixbelio.android.ntvhava.ui.warning.WarningListPresenter_Factory;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailActivity;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailActivity_MembersInjector;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailContract;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailPresenter;
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragment;
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragmentContract;
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragmentPresenter;
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three dependencies until build; the setters may be called in any order and repeated,
   * the last non-null value wins, and build throws if any of them is still null.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * Checking every required part here makes a missing setter call fail at build time rather than
     * as a null dereference later, during injection.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new ActivityComponentImpl(activityModule, applicationComponent, networkComponent);
    }
  }

  /**
   * Keeps the module and both parent components for the presenters built on demand, plus provider
   * fields that initialize fills once; the cached presenter providers live as long as this object,
   * so a new component from build gives new presenters.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Wraps the network component itself so presenter factories can take it as a Provider, like
     * their other dependencies.
     */
    private Provider<NetworkComponent> networkComponentProvider;

    /**
     * Reads the data manager from the application component at each get instead of holding one.
     */
    private Provider<DataManager> getDataManagerProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    private Provider<MainPresenter<MainContract.View>> mainPresenterProvider;

    /**
     * Caching wrapper around mainPresenterProvider; the other provide*PresenterProvider fields
     * follow the same pattern for their presenters.
     */
    private Provider<MainContract.Presenter<MainContract.View>> provideMainPresenterProvider;

    private Provider<WarningListPresenter<WarningListContract.View>> warningListPresenterProvider;

    private Provider<WarningListContract.Presenter<WarningListContract.View>> provideWarningListPresenterProvider;

    private Provider<FavoritesPresenter<FavoritesContract.View>> favoritesPresenterProvider;

    private Provider<FavoritesContract.Presenter<FavoritesContract.View>> provideFavoritesPresenterProvider;

    private Provider<SearchPresenter<SearchContract.View>> searchPresenterProvider;

    private Provider<SearchContract.Presenter<SearchContract.View>> provideSearchPresenterProvider;

    private final ApplicationComponent applicationComponent;

    private final NetworkComponent networkComponent;

    /**
     * The stored fields are what the on-demand weather-detail builders read; initialize works from
     * the parameters instead.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        ApplicationComponent applicationComponentParam, NetworkComponent networkComponentParam) {
      this.activityModule = activityModuleParam;
      this.applicationComponent = applicationComponentParam;
      this.networkComponent = networkComponentParam;
      initialize(activityModuleParam, applicationComponentParam, networkComponentParam);
    }

    /**
     * Builds a new fragment presenter on each call from the application's data manager, which must
     * not be null, the module's scheduler and disposable provide methods called directly, and the
     * network component itself rather than a provider.
     */
    private WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View> weatherDetailFragmentPresenterOfView(
        ) {
      return new WeatherDetailFragmentPresenter<WeatherDetailFragmentContract.View>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule), networkComponent);
    }

    /**
     * Passes a freshly built fragment presenter through the module's provide method, which returns
     * it typed as the contract interface; nothing here caches the result, so a new presenter is
     * constructed per call.
     */
    private WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View> presenterOfView(
        ) {
      return ActivityModule_ProvideWeatherFragmentPresenterFactory.provideWeatherFragmentPresenter(activityModule, weatherDetailFragmentPresenterOfView());
    }

    /**
     * Same construction as weatherDetailFragmentPresenterOfView, for the activity-level weather
     * detail presenter.
     */
    private WeatherDetailPresenter<WeatherDetailContract.View> weatherDetailPresenterOfView() {
      return new WeatherDetailPresenter<WeatherDetailContract.View>(Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule), networkComponent);
    }

    /**
     * Activity counterpart of presenterOfView, used by injectWeatherDetailActivity; again nothing
     * here caches.
     */
    private WeatherDetailContract.Presenter<WeatherDetailContract.View> presenterOfView2(
        ) {
      return ActivityModule_ProvideWeatherDetailPresenterFactory.provideWeatherDetailPresenter(activityModule, weatherDetailPresenterOfView());
    }

    /**
     * Builds the provider graph in dependency order: each create call captures the current field
     * values, so a provider assigned after a line that uses it would be captured as null. Example:
     * moving the getDataManagerProvider assignment below mainPresenterProvider would hand
     * MainPresenter_Factory a null provider.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam,
        final NetworkComponent networkComponentParam) {
      this.getDataManagerProvider = new GetDataManagerProvider(applicationComponentParam);
      // Not wrapped in DoubleCheck, unlike the presenter providers, so this component adds no
      // caching for schedulers or disposables.
      this.provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(activityModuleParam);
      this.provideCompositeDisposableProvider = ActivityModule_ProvideCompositeDisposableFactory.create(activityModuleParam);
      // Lets the network component fill the factories' Provider arguments; get always returns this
      // same instance.
      this.networkComponentProvider = InstanceFactory.create(networkComponentParam);
      this.mainPresenterProvider = MainPresenter_Factory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider, networkComponentProvider);
      // DoubleCheck makes the first get run the module's provide method and store the result, and
      // later gets return that stored presenter; the same holds for the warning-list, favorites
      // and search lines below.
      this.provideMainPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMainPresenterFactory.create(activityModuleParam, mainPresenterProvider));
      this.warningListPresenterProvider = WarningListPresenter_Factory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider, networkComponentProvider);
      this.provideWarningListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWarningListPresenterFactory.create(activityModuleParam, warningListPresenterProvider));
      this.favoritesPresenterProvider = FavoritesPresenter_Factory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider, networkComponentProvider);
      this.provideFavoritesPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideFavoritesPresenterFactory.create(activityModuleParam, favoritesPresenterProvider));
      this.searchPresenterProvider = SearchPresenter_Factory.create(getDataManagerProvider, provideSchedulerProvider, provideCompositeDisposableProvider, networkComponentProvider);
      this.provideSearchPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSearchPresenterFactory.create(activityModuleParam, searchPresenterProvider));
    }

    /**
     * Each inject overload delegates to a private method that sets the target's presenter field;
     * the value those methods return is not used by these overloads.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(WeatherDetailFragment fragment) {
      injectWeatherDetailFragment(fragment);
    }

    @Override
    public void inject(WarningListFragment fragment) {
      injectWarningListFragment(fragment);
    }

    @Override
    public void inject(FavoritesActivity activity) {
      injectFavoritesActivity(activity);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(WeatherDetailActivity activity) {
      injectWeatherDetailActivity(activity);
    }

    /**
     * Gives every MainActivity injected by this component the same cached presenter object, so two
     * activities injected with one component share it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike the cached cases, builds a new presenter for this fragment on each call.
     */
    private WeatherDetailFragment injectWeatherDetailFragment(WeatherDetailFragment instance) {
      WeatherDetailFragment_MembersInjector.injectPresenter(instance, presenterOfView());
      return instance;
    }

    private WarningListFragment injectWarningListFragment(WarningListFragment instance) {
      WarningListFragment_MembersInjector.injectPresenter(instance, provideWarningListPresenterProvider.get());
      return instance;
    }

    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      FavoritesActivity_MembersInjector.injectPresenter(instance, provideFavoritesPresenterProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectPresenter(instance, provideSearchPresenterProvider.get());
      return instance;
    }

    private WeatherDetailActivity injectWeatherDetailActivity(WeatherDetailActivity instance) {
      WeatherDetailActivity_MembersInjector.injectPresenter(instance, presenterOfView2());
      return instance;
    }

    /**
     * Adapts the application component's getDataManager to a Provider; a null return throws a
     * NullPointerException at get, when a presenter is being created, not when the component is
     * built.
     */
    private static final class GetDataManagerProvider implements Provider<DataManager> {
      private final ApplicationComponent applicationComponent;

      GetDataManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DataManager get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager());
      }
    }
  }
}
