package com.galvotro.wallpaper.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.category.CategoryFragment;
import com.galvotro.wallpaper.feature.category.CategoryFragment_MembersInjector;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment_MembersInjector;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllViewModel;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllViewModel_Factory;
import com.galvotro.wallpaper.feature.categoryall.DailyCountViewModel;
import com.galvotro.wallpaper.feature.categoryall.DailyCountViewModel_Factory;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedViewModel;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel_Factory;
import com.galvotro.wallpaper.feature.history.HistoryGridFragment;
import com.galvotro.wallpaper.feature.history.HistoryGridFragment_MembersInjector;
import com.galvotro.wallpaper.feature.history.HistoryGridViewModel;
import com.galvotro.wallpaper.feature.history.HistoryGridViewModel_Factory;
import com.galvotro.wallpaper.feature.search.SearchFragment;
import com.galvotro.wallpaper.feature.search.SearchFragment_MembersInjector;
import com.galvotro.wallpaper.feature.search.SearchViewModel;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuViewModel;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuViewModel_Factory;
import com.galvotro.wallpaper.feature.wall.WallImageErrorFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment_MembersInjector;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerAdapter;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.wall.WallPagerViewModel;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the object graph for the app. Each nested class below is a subcomponent for one fragment
 * type: it holds the app-level and activity-level components it was built from and fills that
 * fragment's fields from their providers.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Subcomponent for WallLoadingFragment. inject hands the fragment to injectWallLoadingFragment.
   */
  public static final class WallLoadingFragmentSubcomponentImpl implements MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent {
    @Override
    public void inject(WallLoadingFragment fragment) {
      injectWallLoadingFragment(fragment);
    }
  }

  /**
   * Subcomponent for one WallPagerFragment. It keeps the fragment itself because the pager adapter
   * it builds is constructed around that fragment.
   */
  public static final class WallPagerFragmentSubcomponentImpl implements MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent {
    public final WallPagerFragment fragment;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Self-reference with the same lifetime as the subcomponent. Nothing in this class reads it.
     */
    public final WallPagerFragmentSubcomponentImpl wallPagerFragmentSubcomponentImpl = this;

    /**
     * Set by initialize, and memoized there. These are the only ViewModels the factory from
     * viewModelFactory can create for this fragment.
     */
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * The component references must be assigned before initialize runs, because initialize reads
     * both of them through the static getters. Swapping these lines would pass null components
     * into the factories.
     */
    public WallPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WallPagerFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.fragment = fragmentParam;
      initialize(fragmentParam);

    }

    /**
     * Wraps each factory in DoubleCheck.provider so that all get calls on this subcomponent return
     * one shared instance. A second subcomponent, for another fragment, gets its own instances.
     * The parameter is not used here.
     */
    public final void initialize(final WallPagerFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Fills the fields of a WallPagerFragment. The Dagger fragment base fields go first, then the
     * BaseFragment prefs, then the pager's own fields, so superclass state is set before subclass
     * state. Returns the same instance it was given.
     */
    public final WallPagerFragment injectWallPagerFragment(WallPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Not memoized. Every call to wallPagerViewModel builds a new WallPagerViewModel, so this
      // field holds the one instance made during this injection.
      WallPagerFragment_MembersInjector.injectViewModel(instance, wallPagerViewModel());
      WallPagerFragment_MembersInjector.injectFullscreenManager(instance, MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      // Builds a new factory on each call. The providers in its map are the memoized ones from
      // initialize, so every factory from this subcomponent yields the same ViewModel instances.
      WallPagerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      WallPagerFragment_MembersInjector.injectExHandler(instance, AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      // The image subject and the activity's image holder come from one provider. The fragment and
      // the pager ViewModel therefore receive whatever object that provider yields for this
      // activity.
      WallPagerFragment_MembersInjector.injectImageSubject(instance, MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      // Needs the fragment stored by the constructor. A new adapter is created for each injection.
      WallPagerFragment_MembersInjector.injectPagerAdapter(instance, wallPagerAdapter());
      WallPagerFragment_MembersInjector.injectNavigator(instance, MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WallPagerFragment fragment) {
      injectWallPagerFragment(fragment);
    }

    /**
     * Raw Provider casts are needed because Provider<FavoritesViewModel> is not a
     * Provider<ViewModel> under Java generics. The map keys keep each lookup consistent with its
     * type. ImmutableMap.of rejects null values, so this must run after initialize has set both
     * providers. It also throws on duplicate keys.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * Hands the class-to-provider map to ViewModelFactory. Only the two classes in viewModelMap
     * can be created through it.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    /**
     * Wraps the stored fragment together with the repository currently supplied by the app
     * component.
     */
    public final WallPagerAdapter wallPagerAdapter() {
      return new WallPagerAdapter(fragment, AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }

    /**
     * Builds a fresh WallPagerViewModel from the application and from current instances out of the
     * app and activity providers. It is not cached, so each call gives a distinct object.
     */
    public final WallPagerViewModel wallPagerViewModel() {
      return new WallPagerViewModel(AppComponentImpl.getApplication(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl).get(), MainActivitySubcomponentImpl.getTaskManagerProvider(mainActivitySubcomponentImpl).get(),
          MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get(), MainActivitySubcomponentImpl.getStateHistoryStackProvider(mainActivitySubcomponentImpl).get(), MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get(),
          AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get(), AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }
  }

  /**
   * Subcomponent for one HistoryGridFragment. The ViewModel is passed straight into the presenter
   * field instead of through a factory.
   */
  public static final class HistoryGridFragmentSubcomponentImpl implements MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final HistoryGridFragmentSubcomponentImpl historyGridFragmentSubcomponentImpl = this;

    public Provider<HistoryGridViewModel> historyGridViewModelProvider;

    public HistoryGridFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HistoryGridFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // Fills the provider field. The component references assigned above must already be set,
      // since the factory reads from both.
      initialize(fragmentParam);

    }

    /**
     * Memoized through DoubleCheck, so repeated gets on this subcomponent return one
     * HistoryGridViewModel. It depends on the task manager as well as the drawer, repository,
     * navigator and exception handler.
     */
    public final void initialize(final HistoryGridFragment fragmentParam) {
      this.historyGridViewModelProvider = DoubleCheck.provider(HistoryGridViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl), MainActivitySubcomponentImpl.getTaskManagerProvider(mainActivitySubcomponentImpl)));
    }

    /**
     * The preference object is injected twice: once into the BaseFragment field and once into the
     * fragment's own pref field. Both receive a value from the same provider.
     */
    public final HistoryGridFragment injectHistoryGridFragment(HistoryGridFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      HistoryGridFragment_MembersInjector.injectPref(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The presenter field receives the HistoryGridViewModel instance memoized for this
      // subcomponent.
      HistoryGridFragment_MembersInjector.injectPresenter(instance, historyGridViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(HistoryGridFragment fragment) {
      injectHistoryGridFragment(fragment);
    }
  }

  /**
   * Subcomponent for one SearchFragment. The fragment gets a factory for the shared favorites and
   * double-wallpaper ViewModels, plus a directly built SearchViewModel.
   */
  public static final class SearchFragmentSubcomponentImpl implements MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public SearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SearchFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragmentParam);

    }

    /**
     * Same provider setup as the pager subcomponent. The instances are memoized per SearchFragment
     * subcomponent, so they are not shared with other fragments.
     */
    public final void initialize(final SearchFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * The factory is injected before the view model. Both are built at call time, and neither
     * depends on the other.
     */
    public final SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // A new SearchViewModel is created on each call to searchViewModel. It is not memoized,
      // unlike the map-backed ViewModels.
      SearchFragment_MembersInjector.injectViewModel(instance, searchViewModel());
      return instance;
    }

    /**
     * Raw casts for the same generic-variance reason as in the pager subcomponent. Keys must stay
     * unique and values non-null, or ImmutableMap.of throws.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    public final SearchViewModel searchViewModel() {
      return new SearchViewModel(AppComponentImpl.getRepositoryProvider(appComponentImpl).get(), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get(), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }
  }

  /**
   * Subcomponent for WallImageFragment. It creates no providers of its own, so the constructor
   * does not call initialize, and every field comes from the app or activity providers.
   */
  public static final class WallImageFragmentSubcomponentImpl implements MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final WallImageFragmentSubcomponentImpl wallImageFragmentSubcomponentImpl = this;

    public WallImageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WallImageFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    public final WallImageFragment injectWallImageFragment(WallImageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      WallImageFragment_MembersInjector.injectFullscreenManager(instance, MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      // The image holder and the image subject come from one provider, so both fields receive what
      // that provider yields for this activity.
      WallImageFragment_MembersInjector.injectImageHolder(instance, MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      WallImageFragment_MembersInjector.injectRepository(instance, AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      WallImageFragment_MembersInjector.injectExHandler(instance, AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      WallImageFragment_MembersInjector.injectImageSubject(instance, MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WallImageFragment fragment) {
      injectWallImageFragment(fragment);
    }
  }

  /**
   * Subcomponent for WallImageErrorFragment. It only fills the base-class fields: the Android
   * injector and prefs.
   */
  public static final class WallImageErrorFragmentSubcomponentImpl implements MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final WallImageErrorFragmentSubcomponentImpl wallImageErrorFragmentSubcomponentImpl = this;

    public WallImageErrorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WallImageErrorFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    public final WallImageErrorFragment injectWallImageErrorFragment(WallImageErrorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WallImageErrorFragment fragment) {
      injectWallImageErrorFragment(fragment);
    }
  }

  /**
   * Subcomponent for one CategoryFeedFragment. Its feed ViewModel is memoized here, while the
   * category ViewModel comes from the activity level.
   */
  public static final class CategoryFeedFragmentSubcomponentImpl implements MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final CategoryFeedFragmentSubcomponentImpl categoryFeedFragmentSubcomponentImpl = this;

    public Provider<CategoryFeedViewModel> categoryFeedViewModelProvider;

    public CategoryFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryFeedFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragmentParam);

    }

    public final void initialize(final CategoryFeedFragment fragmentParam) {
      // Takes the state history stack and the side menu interactor from the activity subcomponent.
      // Being memoized, the feed ViewModel lives as long as this subcomponent.
      this.categoryFeedViewModelProvider = DoubleCheck.provider(CategoryFeedViewModel_Factory.create(AppComponentImpl.getPreferenceProvider(appComponentImpl), MainActivitySubcomponentImpl.getStateHistoryStackProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), MainActivitySubcomponentImpl.getSideMenuInteractorProvider(mainActivitySubcomponentImpl)));
    }

    public final CategoryFeedFragment injectCategoryFeedFragment(CategoryFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      CategoryFeedFragment_MembersInjector.injectViewModel(instance, categoryFeedViewModelProvider.get());
      // Supplied by the activity subcomponent's provider rather than this one. That is the same
      // provider CategoryFragment uses for its own view model.
      CategoryFeedFragment_MembersInjector.injectCategoryViewModel(instance, MainActivitySubcomponentImpl.getCategoryViewModelProvider(mainActivitySubcomponentImpl).get());
      CategoryFeedFragment_MembersInjector.injectExHandler(instance, AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      CategoryFeedFragment_MembersInjector.injectRepository(instance, AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CategoryFeedFragment fragment) {
      injectCategoryFeedFragment(fragment);
    }
  }

  /**
   * Subcomponent for one CategoryAllFragment. It owns two memoized ViewModels: one for the
   * category list and one for daily counts.
   */
  public static final class CategoryAllFragmentSubcomponentImpl implements MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final CategoryAllFragmentSubcomponentImpl categoryAllFragmentSubcomponentImpl = this;

    public Provider<CategoryAllViewModel> categoryAllViewModelProvider;

    public Provider<DailyCountViewModel> dailyCountViewModelProvider;

    public CategoryAllFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryAllFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragmentParam);

    }

    public final void initialize(final CategoryAllFragment fragmentParam) {
      // Gets the application-level wall app object from the app component. Everything else comes
      // from the preference, drawer, repository and navigator providers.
      this.categoryAllViewModelProvider = DoubleCheck.provider(CategoryAllViewModel_Factory.create(AppComponentImpl.getWallAppProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl)));
      // The DailyCountViewModel needs only app-level providers: the exception handler, the
      // repository and the preferences.
      this.dailyCountViewModelProvider = DoubleCheck.provider(DailyCountViewModel_Factory.create(AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl)));
    }

    public final CategoryAllFragment injectCategoryAllFragment(CategoryAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      CategoryAllFragment_MembersInjector.injectViewModel(instance, categoryAllViewModelProvider.get());
      // The stats field receives the DailyCountViewModel, not a separate stats type.
      CategoryAllFragment_MembersInjector.injectStatsViewModel(instance, dailyCountViewModelProvider.get());
      CategoryAllFragment_MembersInjector.injectNavigator(instance, MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      CategoryAllFragment_MembersInjector.injectDrawerInteractor(instance, MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl).get());
      CategoryAllFragment_MembersInjector.injectRepository(instance, AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CategoryAllFragment fragment) {
      injectCategoryAllFragment(fragment);
    }
  }

  /**
   * Subcomponent for one CategoryFragment. Its factory can only create the favorites and
   * double-wallpaper ViewModels memoized here. Its own view model comes from the activity level.
   */
  public static final class CategoryFragmentSubcomponentImpl implements MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final CategoryFragmentSubcomponentImpl categoryFragmentSubcomponentImpl = this;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public CategoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CategoryFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragmentParam);

    }

    /**
     * Same per-subcomponent memoized providers as the search and pager subcomponents. Instances
     * are not shared across those subcomponents.
     */
    public final void initialize(final CategoryFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    public final CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // A new factory is made on each call, but it always reads the same memoized providers.
      CategoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      CategoryFragment_MembersInjector.injectViewModel(instance, MainActivitySubcomponentImpl.getCategoryViewModelProvider(mainActivitySubcomponentImpl).get());
      CategoryFragment_MembersInjector.injectNavigator(instance, MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    /**
     * Raw casts are required because of generic invariance. The values must not be null when this
     * runs, so initialize has to be called first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }

  /**
   * Subcomponent for SideMenuFragment. It adds a memoized SideMenuViewModel alongside the
   * favorites and double-wallpaper providers.
   */
  public static final class SideMenuFragmentSubcomponentImpl implements MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public Provider<SideMenuViewModel> sideMenuViewModelProvider;

    public final SideMenuFragmentSubcomponentImpl sideMenuFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * All three providers read the component references, so those references must be set before
     * this is called. Each provider is memoized for the life of this subcomponent.
     */
    public final void initialize(final SideMenuFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      // The side menu ViewModel depends on the wall app, the navigator and the drawer interactor
      // providers.
      this.sideMenuViewModelProvider = DoubleCheck.provider(SideMenuViewModel_Factory.create(AppComponentImpl.getWallAppProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl)));
    }

  }
}
