package com.galvotro.wallpaper.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment_MembersInjector;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerViewModel;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedViewModel;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel_Factory;
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxFeedViewModel;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment_MembersInjector;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewViewModel;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedViewModel;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment_MembersInjector;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment_MembersInjector;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment_MembersInjector;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeViewModel;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment_MembersInjector;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.model.ImageHolder;
import com.lorvivia.data.repository.Repository;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Holds one nested implementation per fragment subcomponent. Every one keeps a reference to the
 * app-level component and to the main activity subcomponent, and draws shared objects from them
 * rather than owning them.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Injects VideoFeedFragment. Its view model provider is scoped to this subcomponent instance, so
   * each new subcomponent gets its own VideoFeedViewModel.
   */
  public static final class VideoFeedSubcomponentImpl implements MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent {
    public final VideoFeedSubcomponentImpl videoFeedSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<VideoFeedViewModel> videoFeedViewModelProvider;

    public VideoFeedSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, VideoFeedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // This must run after both fields are assigned, because initialize reads appComponentImpl
      // and mainActivitySubcomponentImpl to build its providers.
      initialize(arg0Param);

    }

    public final void initialize(VideoFeedFragment arg0Param) {
      // DoubleCheck memoizes the factory, so the first get() builds the view model and later get()
      // calls on this subcomponent return that same instance. The repository, preference and task
      // manager come from the app component, and the navigator comes from the activity
      // subcomponent.
      this.videoFeedViewModelProvider = DoubleCheck.provider(VideoFeedViewModel_Factory.create(AppComponentImpl.provideRepositoryProvider(appComponentImpl), AppComponentImpl.providePreferenceProvider(appComponentImpl), AppComponentImpl.provideVideoWallpapersTaskManagerProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl)));
    }

    @Override
    public void inject(VideoFeedFragment fragment) {
      injectVideoFeedFragment(fragment);
    }

    /**
     * The base DaggerFragment injector is set first, then the BaseFragment preference, then the
     * fragment's own fields, in superclass-to-subclass order. Returns the same instance it was
     * given.
     */
    public final VideoFeedFragment injectVideoFeedFragment(VideoFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      VideoFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.provideRepositoryProvider(appComponentImpl).get());
      // This is the memoized provider, so repeated injection through this subcomponent reuses one
      // VideoFeedViewModel.
      VideoFeedFragment_MembersInjector.injectViewModel(instance, videoFeedViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Injects DoubleWallpaperPagerFragment. It gives the fragment both a directly built pager view
   * model and a factory that can produce the favorites and double-wallpaper feed view models.
   */
  public static final class DoubleWallpaperPagerFragmentSubcomponentImpl implements MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent {
    public final DoubleWallpaperPagerFragmentSubcomponentImpl doubleWallpaperPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public DoubleWallpaperPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DoubleWallpaperPagerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // Must follow the field assignments, since initialize reads both parent references.
      initialize(arg0Param);

    }

    /**
     * This is not memoized. Every call builds a new DoubleWallpaperPagerViewModel around the app
     * component's DoubleWallpapersTaskManager.
     */
    public final DoubleWallpaperPagerViewModel doubleWallpaperPagerViewModel() {
      return new DoubleWallpaperPagerViewModel((DoubleWallpapersTaskManager) AppComponentImpl.provideDoubleWallpapersTaskManagerProvider(appComponentImpl).get());
    }

    /**
     * Keys must stay distinct, because ImmutableMap.of throws IllegalArgumentException on a
     * duplicate key. The raw Provider casts let typed providers fit the Provider<ViewModel> value
     * type. A class missing from this map cannot be served through the factory built from it.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // A new map is built on each call, but its values are the scoped providers, so view models
      // obtained through any factory from this subcomponent are shared.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, ((Provider) favoritesViewModelProvider), DoubleWallpapersFeedViewModel.class, ((Provider) doubleWallpapersFeedViewModelProvider));
    }

    /**
     * Each call wraps a fresh map in a new ViewModelFactory. Only FavoritesViewModel and
     * DoubleWallpapersFeedViewModel are registered.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The two providers share the repository, navigator and exception handler providers. Both are
     * wrapped in DoubleCheck, so each view model is built at most once per subcomponent.
     */
    public final void initialize(DoubleWallpaperPagerFragment arg0Param) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.drawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.providePreferenceProvider(appComponentImpl), AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(DoubleWallpaperPagerFragment fragment) {
      injectDoubleWallpaperPagerFragment(fragment);
    }

    public final DoubleWallpaperPagerFragment injectDoubleWallpaperPagerFragment(
        DoubleWallpaperPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // Calls the unscoped builder, so each injection gets a new pager view model.
      DoubleWallpaperPagerFragment_MembersInjector.injectViewModel(instance, doubleWallpaperPagerViewModel());
      // The factory is injected separately from the view model above. Class lookups through it go
      // to the map, not to doubleWallpaperPagerViewModel().
      DoubleWallpaperPagerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      DoubleWallpaperPagerFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl).get());
      DoubleWallpaperPagerFragment_MembersInjector.injectFullscreenManager(instance, (FullscreenManager) MainActivitySubcomponentImpl.fullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      DoubleWallpaperPagerFragment_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects DoubleWallpaperFragment. It holds no providers of its own and only needs the
   * preference and the activity's FullscreenManager.
   */
  public static final class DoubleWallpaperFragmentSubcomponentImpl implements MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent {
    public final DoubleWallpaperFragmentSubcomponentImpl doubleWallpaperFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DoubleWallpaperFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DoubleWallpaperFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(DoubleWallpaperFragment fragment) {
      injectDoubleWallpaperFragment(fragment);
    }

    public final DoubleWallpaperFragment injectDoubleWallpaperFragment(DoubleWallpaperFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      DoubleWallpaperFragment_MembersInjector.injectFullscreenManager(instance, (FullscreenManager) MainActivitySubcomponentImpl.fullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects FullPreviewFragment. Its own FullPreviewViewModel is built directly, while the factory
   * it receives serves only the favorites and double-wallpaper feed view models.
   */
  public static final class FullPreviewFragmentSubcomponentImpl implements MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent {
    public final FullPreviewFragmentSubcomponentImpl fullPreviewFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public FullPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FullPreviewFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * Built anew on each call from the app component's repository, preference and parallax task
     * manager. No instance is kept between calls.
     */
    public final FullPreviewViewModel fullPreviewViewModel() {
      return new FullPreviewViewModel((Repository) AppComponentImpl.provideRepositoryProvider(appComponentImpl).get(), (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get(), (ParallaxWallpapersTaskManager) AppComponentImpl.provideParallaxWallpapersTaskManagerProvider(appComponentImpl).get());
    }

    /**
     * Keys must stay distinct for ImmutableMap.of. This map holds the same two classes as the
     * pager subcomponent's map, backed by this subcomponent's own providers.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, ((Provider) favoritesViewModelProvider), DoubleWallpapersFeedViewModel.class, ((Provider) doubleWallpapersFeedViewModelProvider));
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * These are per-subcomponent DoubleCheck providers, so they are not shared with the providers
     * of the same types in other fragment subcomponents.
     */
    public final void initialize(FullPreviewFragment arg0Param) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.drawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.providePreferenceProvider(appComponentImpl), AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(FullPreviewFragment fragment) {
      injectFullPreviewFragment(fragment);
    }

    public final FullPreviewFragment injectFullPreviewFragment(FullPreviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // Uses the unscoped builder, so every injection creates a separate FullPreviewViewModel.
      FullPreviewFragment_MembersInjector.injectViewModel(instance, fullPreviewViewModel());
      FullPreviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      FullPreviewFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl).get());
      FullPreviewFragment_MembersInjector.injectFullscreenManager(instance, (FullscreenManager) MainActivitySubcomponentImpl.fullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      FullPreviewFragment_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects WelcomeInfoFragment. Its presenter is the WelcomeViewModel from the activity
   * subcomponent, the same provider WelcomeFragment uses, so both screens can see the same object
   * if that provider is scoped.
   */
  public static final class WelcomeInfoFragmentSubcomponentImpl implements MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent {
    public final WelcomeInfoFragmentSubcomponentImpl welcomeInfoFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public WelcomeInfoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WelcomeInfoFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(WelcomeInfoFragment fragment) {
      injectWelcomeInfoFragment(fragment);
    }

    public final WelcomeInfoFragment injectWelcomeInfoFragment(WelcomeInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // The field is named presenter but receives a WelcomeViewModel.
      WelcomeInfoFragment_MembersInjector.injectPresenter(instance, (WelcomeViewModel) MainActivitySubcomponentImpl.welcomeViewModelProvider(mainActivitySubcomponentImpl).get());
      WelcomeInfoFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects WelcomeAgeFragment. It needs nothing beyond the base fields and a view model with no
   * dependencies.
   */
  public static final class WelcomeAgeFragmentSubcomponentImpl implements MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent {
    public final WelcomeAgeFragmentSubcomponentImpl welcomeAgeFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public WelcomeAgeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WelcomeAgeFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(WelcomeAgeFragment fragment) {
      injectWelcomeAgeFragment(fragment);
    }

    public final WelcomeAgeFragment injectWelcomeAgeFragment(WelcomeAgeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // A new WelcomeAgeViewModel is created for every injection. It is not shared with other
      // fragments or cached.
      WelcomeAgeFragment_MembersInjector.injectModel(instance, new WelcomeAgeViewModel());
      return instance;
    }
  }

  /**
   * Injects WelcomeFragment with the activity-level WelcomeViewModel and Navigator.
   */
  public static final class WelcomeFragmentSubcomponentImpl implements MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent {
    public final WelcomeFragmentSubcomponentImpl welcomeFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public WelcomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, WelcomeFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    public final WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      WelcomeFragment_MembersInjector.injectViewModel(instance, (WelcomeViewModel) MainActivitySubcomponentImpl.welcomeViewModelProvider(mainActivitySubcomponentImpl).get());
      WelcomeFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects ParallaxGridFeedFragment with a view model scoped to this subcomponent.
   */
  public static final class ParallaxGridFeedFragmentSubcomponentImpl implements MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent {
    public final ParallaxGridFeedFragmentSubcomponentImpl parallaxGridFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<ParallaxFeedViewModel> parallaxFeedViewModelProvider;

    public ParallaxGridFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ParallaxGridFeedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    public final void initialize(ParallaxGridFeedFragment arg0Param) {
      // The factory takes the application object in addition to the repository, navigator,
      // parallax task manager and preference. DoubleCheck keeps a single ParallaxFeedViewModel per
      // subcomponent.
      this.parallaxFeedViewModelProvider = DoubleCheck.provider(ParallaxFeedViewModel_Factory.create(AppComponentImpl.wallAppProvider(appComponentImpl), AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideParallaxWallpapersTaskManagerProvider(appComponentImpl), AppComponentImpl.providePreferenceProvider(appComponentImpl)));
    }

    @Override
    public void inject(ParallaxGridFeedFragment fragment) {
      injectParallaxGridFeedFragment(fragment);
    }

    public final ParallaxGridFeedFragment injectParallaxGridFeedFragment(
        ParallaxGridFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // This is the memoized provider, so the same view model is returned on repeated get() calls
      // here.
      ParallaxGridFeedFragment_MembersInjector.injectViewModel(instance, parallaxFeedViewModelProvider.get());
      ParallaxGridFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.provideRepositoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injects ExclusiveFeedFragment. It has a scoped ExclusiveFeedViewModel of its own, plus a
   * factory for the favorites and double-wallpaper feed view models.
   */
  public static final class ExclusiveFeedFragmentSubcomponentImpl implements MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent {
    public final ExclusiveFeedFragmentSubcomponentImpl exclusiveFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public Provider<ExclusiveFeedViewModel> exclusiveFeedViewModelProvider;

    public ExclusiveFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ExclusiveFeedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * ExclusiveFeedViewModel is not a key here, so the factory cannot produce it. The fragment
     * receives it directly instead.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, ((Provider) favoritesViewModelProvider), DoubleWallpapersFeedViewModel.class, ((Provider) doubleWallpapersFeedViewModelProvider));
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * All three providers are DoubleCheck-scoped to this subcomponent. The third provider takes
     * navigator, preference and repository, in that order, which differs from the order used by
     * the other factories.
     */
    public final void initialize(ExclusiveFeedFragment arg0Param) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.drawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.provideRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.providePreferenceProvider(appComponentImpl), AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl)));
      // Must not be placed before the parent references are assigned, as with the other two
      // providers.
      this.exclusiveFeedViewModelProvider = DoubleCheck.provider(ExclusiveFeedViewModel_Factory.create(MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.providePreferenceProvider(appComponentImpl), AppComponentImpl.provideRepositoryProvider(appComponentImpl)));
    }

    @Override
    public void inject(ExclusiveFeedFragment fragment) {
      injectExclusiveFeedFragment(fragment);
    }

    public final ExclusiveFeedFragment injectExclusiveFeedFragment(ExclusiveFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // The factory and the direct view model are independent, so swapping these two lines changes
      // no wiring.
      ExclusiveFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ExclusiveFeedFragment_MembersInjector.injectViewModel(instance, exclusiveFeedViewModelProvider.get());
      ExclusiveFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.provideRepositoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  /**
   * Holds the wiring for WallLoadingFragment: the activity's ImageHolder, the navigator, the
   * repository and the exception handler.
   */
  public static final class WallLoadingFragmentSubcomponentImpl implements MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent {
    public final WallLoadingFragmentSubcomponentImpl wallLoadingFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public WallLoadingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WallLoadingFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    /**
     * Sets the base fields first, then the fragment's own fields. Returns the instance passed in.
     */
    public final WallLoadingFragment injectWallLoadingFragment(WallLoadingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.androidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.providePreferenceProvider(appComponentImpl).get());
      // The ImageHolder comes from the activity subcomponent, so this fragment reads the same
      // holder object that provider hands to other users in that activity.
      WallLoadingFragment_MembersInjector.injectImageSubject(instance, (ImageHolder) MainActivitySubcomponentImpl.imageHolderProvider(mainActivitySubcomponentImpl).get());
      WallLoadingFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.navigatorProvider(mainActivitySubcomponentImpl).get());
      WallLoadingFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.provideRepositoryProvider(appComponentImpl).get());
      WallLoadingFragment_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.provideCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return instance;
    }
  }
}
