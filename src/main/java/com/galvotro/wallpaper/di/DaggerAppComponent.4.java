package com.galvotro.wallpaper.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.galvotro.wallpaper.di.module.AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityValuesModule;
import com.galvotro.wallpaper.feature.category.CategoryFragment;
import com.galvotro.wallpaper.feature.category.CategoryViewModel;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment;
import com.galvotro.wallpaper.feature.changer.ChangerFragment;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.documentation.WebViewActivity;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpapersAdapter;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerViewModel;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel_Factory;
import com.galvotro.wallpaper.feature.history.HistoryGridFragment;
import com.galvotro.wallpaper.feature.installer.InstallerActivity;
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment;
import com.galvotro.wallpaper.feature.main.MainActivity;
import com.galvotro.wallpaper.feature.main.MainActivity_MembersInjector;
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment;
import com.galvotro.wallpaper.feature.search.SearchFragment;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment;
import com.galvotro.wallpaper.feature.settings.SettingsActivity;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment;
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment;
import com.galvotro.wallpaper.feature.wall.WallImageErrorFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.lib.task.DownloadReceiver;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.model.ImageHolder;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import com.galvotro.wallpaper.ui.BaseActivity;
import com.lorvivia.data.repository.Repository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

// Implementations of the main activity, double wallpapers feed and favorites pager subcomponents,
// with their injection helpers.
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Subcomponent for one MainActivity. It holds the activity-scoped providers and the factories
   * for the fragment subcomponents. Fragment subcomponents read this instance's providers through
   * the static accessors below.
   */
  public static final class MainActivitySubcomponentImpl implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent {
    public Provider<MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory> dailyWallpaperPagerFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory> dailyWallpaperFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory> liveWallpapersDummyFragmentFactoryProvider;

    public Provider<FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentFactoryProvider;

    public Provider<FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory> favoritesPagerFragmentFactoryProvider;

    public Provider<DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory> doubleWallpapersFeedFragmentFactoryProvider;

    public Provider<StateHistoryStack> stateHistoryStackProvider;

    public Provider<DrawerInteractor> drawerInteractorProvider;

    public Provider<ImageHolder> imageHolderProvider;

    public Provider<FullscreenManager> fullscreenManagerProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<SideMenuInteractor> sideMenuInteractorProvider;

    public Provider<WelcomeViewModel> welcomeViewModelProvider;

    public Provider<CategoryViewModel> categoryViewModelProvider;

    public Provider<TaskManager> taskManagerProvider;

    public Provider<MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory> sideMenuFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory> categoryFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory> categoryAllFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory> categoryFeedFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory> searchFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory> historyGridFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory> wallImageFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory> wallImageErrorFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory> wallPagerFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory> wallLoadingFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory> exclusiveFeedFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory> parallaxGridFeedFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory> welcomeFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory> welcomeAgeFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory> welcomeInfoFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory> fullPreviewFragmentFactoryProvider;

    /**
     * A reference to this instance that fragment subcomponents can reach through getSelf.
     */
    public final MainActivitySubcomponentImpl self = this;

    public final DaggerAppComponent.AppComponentImpl appComponent;

    /**
     * appComponent is assigned before initialize runs, because initialize builds providers that
     * read app-level bindings through this field. Reversing the two steps would hand nulls to
     * those providers.
     */
    public MainActivitySubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponent,
        MainActivityValuesModule mainActivityValuesModuleParam, MainActivity activity) {
      this.appComponent = appComponent;

      initialize(mainActivityValuesModuleParam, activity);

    }

    // Accessors used by the fragment subcomponents.
    public static Provider getDrawerInteractorProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.drawerInteractorProvider;
    }

    public static Provider getNavigatorProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.navigatorProvider;
    }

    /**
     * Unlike the other accessors, this builds a new injector each time it is called rather than
     * returning a stored field.
     */
    public static DispatchingAndroidInjector getAndroidInjector(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.androidInjector();
    }

    public static Provider getSideMenuInteractorProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.sideMenuInteractorProvider;
    }

    public static Provider getCategoryViewModelProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.categoryViewModelProvider;
    }

    public static Provider getStateHistoryStackProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.stateHistoryStackProvider;
    }

    public static Provider getTaskManagerProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.taskManagerProvider;
    }

    public static Provider getFullscreenManagerProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.fullscreenManagerProvider;
    }

    public static Provider getImageHolderProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.imageHolderProvider;
    }

    public static Provider getWelcomeViewModelProvider(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.welcomeViewModelProvider;
    }

    public static DaggerAppComponent.AppComponentImpl getAppComponent(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.appComponent;
    }

    public static MainActivitySubcomponentImpl getSelf(MainActivitySubcomponentImpl subcomponent) {
      return subcomponent.self;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills every injected member of the activity, in this order. The android injector comes
     * first, so it is already set before any other member is read. Activity-level providers and
     * app-level providers are mixed here. The app-level ones come through AppComponentImpl
     * accessors and are cast, because those accessors return raw Providers.
     */
    public final MainActivity injectMainActivity(MainActivity instance) {
      // Passes a newly built dispatching injector. Fragments attached to this activity look up
      // their subcomponent factories through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      MainActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      MainActivity_MembersInjector.injectDrawerInteractor(instance, drawerInteractorProvider.get());
      MainActivity_MembersInjector.injectSideMenuInteractor(instance, sideMenuInteractorProvider.get());
      MainActivity_MembersInjector.injectFullscreenManager(instance, fullscreenManagerProvider.get());
      MainActivity_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponent).get());
      MainActivity_MembersInjector.injectVideoWallpapersTaskManager(instance, (VideoWallpapersTaskManager) AppComponentImpl.getVideoWallpapersTaskManagerProvider(appComponent).get());
      MainActivity_MembersInjector.injectParallaxWallpapersTaskManager(instance, (ParallaxWallpapersTaskManager) AppComponentImpl.getParallaxWallpapersTaskManagerProvider(appComponent).get());
      // The coroutine exception handler is taken from the app component, so every consumer shares
      // the same binding instead of each creating its own.
      MainActivity_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent).get());
      // The welcome view model is injected straight from this subcomponent's provider rather than
      // through a ViewModelFactory. Whether this is the same instance that fragments get depends
      // on how welcomeViewModelProvider was set up in initialize.
      MainActivity_MembersInjector.injectWelcomeViewModel(instance, welcomeViewModelProvider.get());
      return instance;
    }

    public final DispatchingAndroidInjector<Object> androidInjector() {
      // Each call wraps the current binding map in a new DispatchingAndroidInjector. The second
      // map is for bindings keyed by class name, and it is always empty here. Fragments injected
      // through this injector can only resolve the classes listed in
      // getMapOfClassOfAndProviderOfFactoryOf.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Builds the class-to-factory table that the dispatching injector searches. A new map is
      // built on every call, but it holds the provider objects themselves, so the factories are
      // only created when an injection asks for them. The expected size of 37 matches the entries:
      // 7 activity and receiver bindings taken from the app component, plus 30 fragment bindings.
      // ImmutableMap's builder throws when the same class is put twice, so each class may appear
      // once. Each field is read at call time, so a provider that has not been set yet would end
      // up in the map as a null value, which ImmutableMap rejects. This means the method must only
      // run after initialize has filled the fields. App-level activities and the receiver are
      // listed here too, so an injector from this activity can still inject those types.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(BaseActivity.class, (Provider) AppComponentImpl.getBaseActivityFactoryProvider(appComponent)).put(InstallerActivity.class, (Provider) AppComponentImpl.getInstallerActivityFactoryProvider(appComponent)).put(MainActivity.class, (Provider) AppComponentImpl.getMainActivityFactoryProvider(appComponent)).put(SettingsActivity.class, (Provider) AppComponentImpl.getSettingsActivityFactoryProvider(appComponent)).put(WebViewActivity.class, (Provider) AppComponentImpl.getWebViewActivityFactoryProvider(appComponent)).put(DailyWallpaperInstallerActivity.class, (Provider) AppComponentImpl.getDailyWallpaperInstallerActivityFactoryProvider(appComponent)).put(DownloadReceiver.class, (Provider) AppComponentImpl.getDownloadReceiverFactoryProvider(appComponent)).put(SideMenuFragment.class, (Provider) sideMenuFragmentFactoryProvider).put(CategoryFragment.class, (Provider) categoryFragmentFactoryProvider).put(CategoryAllFragment.class, (Provider) categoryAllFragmentFactoryProvider).put(CategoryFeedFragment.class, (Provider) categoryFeedFragmentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentFactoryProvider).put(HistoryGridFragment.class, (Provider) historyGridFragmentFactoryProvider).put(WallImageFragment.class, (Provider) wallImageFragmentFactoryProvider).put(WallImageErrorFragment.class, (Provider) wallImageErrorFragmentFactoryProvider).put(WallPagerFragment.class, (Provider) wallPagerFragmentFactoryProvider).put(WallLoadingFragment.class, (Provider) wallLoadingFragmentFactoryProvider).put(ExclusiveFeedFragment.class, (Provider) exclusiveFeedFragmentFactoryProvider).put(ParallaxGridFeedFragment.class, (Provider) parallaxGridFeedFragmentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentFactoryProvider).put(WelcomeAgeFragment.class, (Provider) welcomeAgeFragmentFactoryProvider).put(WelcomeInfoFragment.class, (Provider) welcomeInfoFragmentFactoryProvider).put(FullPreviewFragment.class, (Provider) fullPreviewFragmentFactoryProvider).put(DoubleWallpaperFragment.class, (Provider) doubleWallpaperFragmentFactoryProvider).put(DoubleWallpaperPagerFragment.class, (Provider) doubleWallpaperPagerFragmentFactoryProvider).put(VideoFeedFragment.class, (Provider) videoFeedFragmentFactoryProvider).put(VideoWallpaperFragment.class, (Provider) videoWallpaperFragmentFactoryProvider).put(ChangerFragment.class, (Provider) changerFragmentFactoryProvider).put(SearchPagerFragment.class, (Provider) searchPagerFragmentFactoryProvider).put(SearchPopularFragment.class, (Provider) searchPopularFragmentFactoryProvider).put(DailyFeedFragment.class, (Provider) dailyFeedFragmentFactoryProvider).put(DailyWallpaperPagerFragment.class, (Provider) dailyWallpaperPagerFragmentFactoryProvider).put(DailyWallpaperFragment.class, (Provider) dailyWallpaperFragmentFactoryProvider).put(LiveWallpapersDummyFragment.class, (Provider) liveWallpapersDummyFragmentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentFactoryProvider).put(FavoritesPagerFragment.class, (Provider) favoritesPagerFragmentFactoryProvider).put(DoubleWallpapersFeedFragment.class, (Provider) doubleWallpapersFeedFragmentFactoryProvider).build();
    }
  }

  /**
   * Subcomponent for a single DoubleWallpapersFeedFragment. It combines app-level bindings with
   * bindings from the parent MainActivity subcomponent.
   */
  public static final class DoubleWallpapersFeedFragmentSubcomponentImpl implements DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public Provider<DoubleWallpapersAdapter> doubleWallpapersAdapterProvider;

    public final DoubleWallpapersFeedFragmentSubcomponentImpl doubleWallpapersFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Both parent components are stored before initialize, because the provider setup reads
     * bindings from each of them.
     */
    public DoubleWallpapersFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DoubleWallpaperAdapterModule doubleWallpaperAdapterModuleParam,
        DoubleWallpapersFeedFragment doubleWallpapersFeedFragmentParam) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(doubleWallpaperAdapterModuleParam, doubleWallpapersFeedFragmentParam);

    }

    /**
     * Wraps each factory in DoubleCheck, so within one subcomponent instance every view model and
     * the adapter is created only once and then reused. Every dependency comes from the parent
     * activity or the app component, so the view models share the activity's navigator and drawer
     * interactor.
     */
    public final void initialize(final DoubleWallpaperAdapterModule doubleWallpaperAdapterModuleParam,
        final DoubleWallpapersFeedFragment doubleWallpapersFeedFragmentParam) {
      // FavoritesViewModel is bound again in this subcomponent. The instance here is scoped to
      // this subcomponent, not shared with a favorites screen.
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponent), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponent), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponent), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent)));
      // The adapter comes from the module instance passed to the constructor. That module must
      // therefore be non-null when the subcomponent is built.
      this.doubleWallpapersAdapterProvider = DoubleCheck.provider(DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(doubleWallpaperAdapterModuleParam));
    }

    @Override
    public void inject(DoubleWallpapersFeedFragment fragment) {
      injectDoubleWallpapersFeedFragment(fragment);
    }

    /**
     * Fills the fragment's members. The android injector is the activity's dispatching injector,
     * so any child fragment resolves against the activity's binding map. Preference and Repository
     * are fetched from app-level providers and cast, because the accessors are untyped.
     */
    public final DoubleWallpapersFeedFragment injectDoubleWallpapersFeedFragment(
        DoubleWallpapersFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponent).get());
      // Passes a newly built factory, but the factory wraps the same DoubleCheck providers each
      // time. Repeated injection within this subcomponent therefore returns the same view model
      // instances.
      DoubleWallpapersFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The same adapter instance is returned on every injection into this subcomponent, because
      // its provider is wrapped in DoubleCheck.
      DoubleWallpapersFeedFragment_MembersInjector.injectAdapter(instance, doubleWallpapersAdapterProvider.get());
      DoubleWallpapersFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponent).get());
      return instance;
    }

    /**
     * Only these two view model classes can be produced by the factory that this fragment
     * receives. ImmutableMap.of rejects duplicate keys, so each class may appear only once.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for the favorites pager fragment. It keeps references to both parent components,
   * so its bindings can come from the app and from the activity.
   */
  public static final class FavoritesPagerFragmentSubcomponentImpl implements FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent {
    /**
     * Holds the pager view model binding that this subcomponent uses.
     */
    public Provider<FavoritesPagerViewModel> favoritesPagerViewModel;

    public final FavoritesPagerFragmentSubcomponentImpl favoritesPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
  }
}
