package com.galvotro.wallpaper.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.changer.ChangerFragment;
import com.galvotro.wallpaper.feature.changer.ChangerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.changer.ChangerViewModel;
import com.galvotro.wallpaper.feature.changer.ChangerViewModel_Factory;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedViewModel;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment_MembersInjector;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.favorites.FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesFragment_MembersInjector;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerViewModel;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerViewModel_Factory;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel_Factory;
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment_MembersInjector;
import com.galvotro.wallpaper.feature.search.SearchPopularViewModel;
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment_MembersInjector;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperViewModel;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.lorvivia.data.repository.Repository;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Root holder for the per-fragment subcomponents. Each nested class wires one fragment type from
 * two parents: app-wide bindings come from AppComponentImpl and activity-wide bindings (navigator,
 * drawer interactor, fullscreen manager, android injector) come from MainActivitySubcomponentImpl.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * One instance serves one FavoritesPagerFragment injection. The view model provider it builds
   * belongs to this object, so a new subcomponent means a new view model.
   */
  public static final class FavoritesPagerFragmentSubcomponentImpl
      implements FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent {
    /**
     * Assigned in initialize(), which the constructor runs. It is null until then, so inject must
     * not be reached before construction finishes.
     */
    public Provider<FavoritesPagerViewModel> favoritesPagerViewModelProvider;

    public final FavoritesPagerFragmentSubcomponentImpl favoritesPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The android injector goes in first so the fragment can inject its own children through the
     * activity's bindings. Prefs come from the base fragment, then the presenter.
     */
    public final FavoritesPagerFragment injectFavoritesPagerFragment(FavoritesPagerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The provider is memoized, so repeated injections through this same subcomponent hand back
      // the same view model.
      FavoritesPagerFragment_MembersInjector.injectPresenter(fragment, favoritesPagerViewModelProvider.get());
      return fragment;
    }

    public FavoritesPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FavoritesPagerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * The fragment argument is not read here. Only the providers are wired.
     */
    public final void initialize(FavoritesPagerFragment fragment) {
      // DoubleCheck caches the first created view model and returns it on every later get(), with
      // a lock for concurrent first calls. The factory itself reads its dependencies only when the
      // view model is first built.
      favoritesPagerViewModelProvider = DoubleCheck.provider(FavoritesPagerViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(FavoritesPagerFragment fragment) {
      injectFavoritesPagerFragment(fragment);
    }
  }

  /**
   * Wires one FavoritesFragment. Its FavoritesViewModel is separate from the one created inside
   * the pager, search, changer or video subcomponents, because each of those builds its own
   * memoized provider.
   */
  public static final class FavoritesFragmentSubcomponentImpl
      implements FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final FavoritesFragment injectFavoritesFragment(FavoritesFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // This fragment receives Preference twice, once through the base field and once through its
      // own field. Each is a separate get() on the app provider, so whether both fields hold one
      // object depends on how that provider is scoped.
      FavoritesFragment_MembersInjector.injectPref(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      FavoritesFragment_MembersInjector.injectPresenter(fragment, favoritesViewModelProvider.get());
      return fragment;
    }

    public FavoritesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FavoritesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * Needs four dependencies; drawer interactor and navigator are activity-level, repository and
     * exception handler are app-level.
     */
    public final void initialize(FavoritesFragment fragment) {
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }
  }

  /**
   * This fragment needs only the base injections. That is why the constructor has no initialize
   * step and the class holds no providers.
   */
  public static final class LiveWallpapersDummyFragmentSubcomponentImpl
      implements MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent {
    public final LiveWallpapersDummyFragmentSubcomponentImpl liveWallpapersDummyFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final LiveWallpapersDummyFragment injectLiveWallpapersDummyFragment(LiveWallpapersDummyFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      return fragment;
    }

    public LiveWallpapersDummyFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, LiveWallpapersDummyFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(LiveWallpapersDummyFragment fragment) {
      injectLiveWallpapersDummyFragment(fragment);
    }
  }

  /**
   * Like the dummy fragment, this one holds no providers. The fullscreen manager is fetched from
   * the activity on every injection.
   */
  public static final class DailyWallpaperFragmentSubcomponentImpl
      implements MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent {
    public final DailyWallpaperFragmentSubcomponentImpl dailyWallpaperFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final DailyWallpaperFragment injectDailyWallpaperFragment(DailyWallpaperFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      DailyWallpaperFragment_MembersInjector.injectFullscreenManager(fragment,
          (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      return fragment;
    }

    public DailyWallpaperFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DailyWallpaperFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(DailyWallpaperFragment fragment) {
      injectDailyWallpaperFragment(fragment);
    }
  }

  /**
   * Carries two view model sources. The pager view model is injected directly and built fresh on
   * each call. The favorites and double-wallpaper view models are reached by the fragment through
   * the ViewModelFactory map and are memoized here.
   */
  public static final class DailyWallpaperPagerFragmentSubcomponentImpl
      implements MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final DailyWallpaperPagerFragmentSubcomponentImpl dailyWallpaperPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Both providers must be set before injectDailyWallpaperPagerFragment runs, because the map
     * built for the factory reads these fields. ImmutableMap.of rejects null values, so an unset
     * provider throws instead of being stored.
     */
    public final void initialize(DailyWallpaperPagerFragment fragment) {
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    public final DailyWallpaperPagerFragment injectDailyWallpaperPagerFragment(DailyWallpaperPagerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The direct view model comes first, then the factory. The two are independent, so this
      // order carries no dependency.
      DailyWallpaperPagerFragment_MembersInjector.injectViewModel(fragment, dailyWallpaperPagerViewModel());
      DailyWallpaperPagerFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      DailyWallpaperPagerFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      DailyWallpaperPagerFragment_MembersInjector.injectFullscreenManager(fragment,
          (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      DailyWallpaperPagerFragment_MembersInjector.injectExHandler(fragment,
          (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return fragment;
    }

    public DailyWallpaperPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DailyWallpaperPagerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * Not memoized: every call builds a new DailyWallpaperPagerViewModel with its own repository,
     * task manager and preference lookups. Calling inject twice gives the fragment a different
     * instance each time.
     */
    public final DailyWallpaperPagerViewModel dailyWallpaperPagerViewModel() {
      return new DailyWallpaperPagerViewModel((Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get(),
          (DynamicWallpapersTaskManager) AppComponentImpl.getDynamicWallpapersTaskManagerProvider(appComponentImpl).get(), (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
    }

    @Override
    public void inject(DailyWallpaperPagerFragment fragment) {
      injectDailyWallpaperPagerFragment(fragment);
    }

    // View model providers handed to the ViewModelFactory
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider casts widen the typed providers to Provider<ViewModel>. This is
      // unchecked, but it holds because both view models are ViewModel subclasses. ImmutableMap.of
      // also throws on duplicate keys, so each class may appear only once.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * A new factory is built per call, but it wraps the same memoized providers. Two factories
     * from this subcomponent therefore yield the same view model instances.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Wires one DailyFeedFragment with a memoized feed view model. The repository is also injected
   * into the fragment directly, besides reaching it through the view model.
   */
  public static final class DailyFeedFragmentSubcomponentImpl
      implements MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent {
    public Provider<DailyFeedViewModel> dailyFeedViewModelProvider;

    public final DailyFeedFragmentSubcomponentImpl dailyFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final DailyFeedFragment injectDailyFeedFragment(DailyFeedFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      DailyFeedFragment_MembersInjector.injectViewModel(fragment, dailyFeedViewModelProvider.get());
      DailyFeedFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      DailyFeedFragment_MembersInjector.injectRepository(fragment, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return fragment;
    }

    public DailyFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DailyFeedFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    public final void initialize(DailyFeedFragment fragment) {
      // The feed view model depends only on repository and preference, both app-level, so it does
      // not tie itself to the activity.
      dailyFeedViewModelProvider = DoubleCheck.provider(DailyFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl)));
    }

    @Override
    public void inject(DailyFeedFragment fragment) {
      injectDailyFeedFragment(fragment);
    }
  }

  /**
   * Mirrors the pager wiring: one view model is built directly and two more are reached through
   * the factory map.
   */
  public static final class SearchPopularFragmentSubcomponentImpl
      implements MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final SearchPopularFragmentSubcomponentImpl searchPopularFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Must run before any call to viewModelFactory(), since the map reads these fields and
     * ImmutableMap.of throws on null.
     */
    public final void initialize(SearchPopularFragment fragment) {
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    public final SearchPopularFragment injectSearchPopularFragment(SearchPopularFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Here the factory is injected before the direct view model, the reverse of the daily pager.
      // Neither call depends on the other.
      SearchPopularFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      SearchPopularFragment_MembersInjector.injectViewModel(fragment, searchPopularViewModel());
      return fragment;
    }

    public SearchPopularFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SearchPopularFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    @Override
    public void inject(SearchPopularFragment fragment) {
      injectSearchPopularFragment(fragment);
    }

    // View model providers handed to the ViewModelFactory
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * Built fresh on every call, unlike the map-backed view models, which are cached per
     * subcomponent.
     */
    public final SearchPopularViewModel searchPopularViewModel() {
      return new SearchPopularViewModel((Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get(), (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get(),
          (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Needs only the navigator beyond the base injections, so no providers or initialize step.
   */
  public static final class SearchPagerFragmentSubcomponentImpl
      implements MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent {
    public final SearchPagerFragmentSubcomponentImpl searchPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final SearchPagerFragment injectSearchPagerFragment(SearchPagerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      SearchPagerFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return fragment;
    }

    public SearchPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SearchPagerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(SearchPagerFragment fragment) {
      injectSearchPagerFragment(fragment);
    }
  }

  /**
   * Holds three memoized view models. ChangerViewModel is injected directly, while favorites and
   * double-wallpaper view models are exposed through the factory.
   */
  public static final class ChangerFragmentSubcomponentImpl
      implements MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent {
    public Provider<ChangerViewModel> changerViewModelProvider;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final ChangerFragmentSubcomponentImpl changerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final void initialize(ChangerFragment fragment) {
      // The changer task manager is taken from the app-level provider.
      changerViewModelProvider = DoubleCheck.provider(ChangerViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getChangerTaskManagerProvider(appComponentImpl)));
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    public final ChangerFragment injectChangerFragment(ChangerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      ChangerFragment_MembersInjector.injectViewModel(fragment, changerViewModelProvider.get());
      // The drawer interactor comes from the activity subcomponent, so fragments under the same
      // activity can receive the same interactor if that provider is scoped there.
      ChangerFragment_MembersInjector.injectDrawerInteractor(fragment, (DrawerInteractor) MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl).get());
      ChangerFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      ChangerFragment_MembersInjector.injectExHandler(fragment, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      ChangerFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return fragment;
    }

    /**
     * initialize() has to be the constructor's last step. The three provider fields are not final
     * and start null until then.
     */
    public ChangerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ChangerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    @Override
    public void inject(ChangerFragment fragment) {
      injectChangerFragment(fragment);
    }

    // View model providers handed to the ViewModelFactory
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Wires one VideoWallpaperFragment. Its own view model is built fresh per injection, and the
   * factory map is backed by memoized providers.
   */
  public static final class VideoWallpaperFragmentSubcomponentImpl
      implements MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final VideoWallpaperFragmentSubcomponentImpl videoWallpaperFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final void initialize(VideoWallpaperFragment fragment) {
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    public final VideoWallpaperFragment injectVideoWallpaperFragment(VideoWallpaperFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // A new VideoWallpaperViewModel is created here on each injection, while repeated factory
      // lookups return the cached favorites and double-wallpaper instances.
      VideoWallpaperFragment_MembersInjector.injectViewModel(fragment, videoWallpaperViewModel());
      VideoWallpaperFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      VideoWallpaperFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      VideoWallpaperFragment_MembersInjector.injectFullscreenManager(fragment,
          (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      VideoWallpaperFragment_MembersInjector.injectExHandler(fragment, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      VideoWallpaperFragment_MembersInjector.injectRepository(fragment, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * The fragment is passed on to initialize but never stored, so this subcomponent keeps no
     * reference to the fragment it injects.
     */
    public VideoWallpaperFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, VideoWallpaperFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    @Override
    public void inject(VideoWallpaperFragment fragment) {
      injectVideoWallpaperFragment(fragment);
    }

    // View model providers handed to the ViewModelFactory
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * The only dependency is the video task manager from the app provider, with no activity-level
     * bindings.
     */
    public final VideoWallpaperViewModel videoWallpaperViewModel() {
      return new VideoWallpaperViewModel((VideoWallpapersTaskManager) AppComponentImpl.getVideoWallpapersTaskManagerProvider(appComponentImpl).get());
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
