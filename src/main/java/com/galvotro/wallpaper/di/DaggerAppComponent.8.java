package com.galvotro.wallpaper.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.galvotro.wallpaper.di.module.AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.changer.ChangerFragment;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.documentation.WebViewActivity;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule;
import com.galvotro.wallpaper.feature.favorites.FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesViewModel;
import com.galvotro.wallpaper.feature.installer.InstallerActivity;
import com.galvotro.wallpaper.feature.installer.InstallerActivity_MembersInjector;
import com.galvotro.wallpaper.feature.installer.InstallerViewModel;
import com.galvotro.wallpaper.feature.installer.InstallerViewModel_Factory;
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment;
import com.galvotro.wallpaper.feature.settings.SettingsActivity;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment_MembersInjector;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuViewModel;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.FullscreenManager_Factory;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.lib.task.DownloadReceiver;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.lib.task.TaskManager_Factory;
import com.galvotro.wallpaper.model.ImageHolder_Factory;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import com.galvotro.wallpaper.ui.BaseActivity;
import com.lorvivia.data.repository.Repository;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Per-fragment graph for SideMenuFragment. It keeps references to both the application and
   * MainActivity graphs, so it can hand out app-wide objects such as Preference as well as
   * activity-wide ones such as the navigator. Its providers live as long as this instance.
   */
  public static final class SideMenuFragmentSubcomponentImpl implements MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent {
    /**
     * Self-reference kept so nested code can reach this subcomponent by a stable field name.
     */
    public final SideMenuFragmentSubcomponentImpl sideMenuFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public Provider<SideMenuViewModel> sideMenuViewModelProvider;

    /**
     * Parent graphs are stored before initialize runs, because the providers set up there read
     * from them.
     */
    public SideMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SideMenuFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    @Override
    public void inject(SideMenuFragment arg0) {
      injectSideMenuFragment(arg0);
    }

    /**
     * Base-class members are set first (android injector, then prefs), then the SideMenuFragment's
     * own members. The interactor and navigator come from the MainActivity subcomponent, so every
     * fragment under the same activity receives what that parent's providers return.
     */
    public final SideMenuFragment injectSideMenuFragment(SideMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.preferenceProvider(appComponentImpl).get());
      SideMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Calling get() here creates the view model on first injection, which may run its
      // construction work inside inject().
      SideMenuFragment_MembersInjector.injectViewModel(instance, sideMenuViewModelProvider.get());
      SideMenuFragment_MembersInjector.injectSideMenuInteractor(instance, (SideMenuInteractor) MainActivitySubcomponentImpl.sideMenuInteractorProvider(mainActivitySubcomponentImpl).get());
      SideMenuFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.provideNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    /**
     * The casts to the raw Provider are needed because a Provider<FavoritesViewModel> is not a
     * Provider<ViewModel> under Java generics. ImmutableMap.of rejects duplicate keys with
     * IllegalArgumentException, so each ViewModel class may appear only once. SideMenuViewModel is
     * not among the keys; it reaches the fragment through injectViewModel instead.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * Each call builds a new map and a new ViewModelFactory, but the providers inside are the
     * fields of this subcomponent, so instances memoized there stay shared between factories.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Per-activity graph for InstallerActivity. TaskManager, InstallerViewModel and
   * FullscreenManager are memoized per instance of this class, not across activities.
   */
  public static final class InstallerActivitySubcomponentImpl implements AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent {
    public final InstallerActivitySubcomponentImpl installerActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public Provider<TaskManager> taskManagerProvider;

    public Provider<InstallerViewModel> installerViewModelProvider;

    public Provider<FullscreenManager> fullscreenManagerProvider;

    /**
     * The activity argument is passed to initialize, which does not read it.
     */
    public InstallerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        InstallerActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    public final void initialize(final InstallerActivity arg0Param) {
      // Order matters here: each factory captures the provider field as it is at this moment, so
      // taskManagerProvider must be assigned before installerViewModelProvider is built from it.
      // Swapping the two lines would hand a null provider to InstallerViewModel_Factory.
      this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create(AppComponentImpl.wallAppProvider(appComponentImpl), AppComponentImpl.preferenceProvider(appComponentImpl), AppComponentImpl.repositoryProvider(appComponentImpl)));
      // DoubleCheck memoizes the first get(), so one InstallerViewModel, and through it one
      // TaskManager, is shared for the life of this subcomponent, that is, per injected
      // InstallerActivity.
      this.installerViewModelProvider = DoubleCheck.provider(InstallerViewModel_Factory.create(taskManagerProvider));
      // ImageHolder_Factory is not wrapped, so it would yield a new ImageHolder per request, but
      // the enclosing DoubleCheck means FullscreenManager, and the ImageHolder it receives, are
      // built once here.
      this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create(ImageHolder_Factory.create()));
    }

    @Override
    public void inject(InstallerActivity arg0) {
      injectInstallerActivity(arg0);
    }

    /**
     * Calling installerViewModelProvider.get() is what first creates the TaskManager, using the
     * application-level wall app, preference and repository providers.
     */
    public final InstallerActivity injectInstallerActivity(InstallerActivity instance) {
      // The activity receives the application-wide dispatching injector, not a per-activity one,
      // so fragments it hosts are resolved against the application component.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingInjector(appComponentImpl));
      InstallerActivity_MembersInjector.injectViewModel(instance, installerViewModelProvider.get());
      InstallerActivity_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.repositoryProvider(appComponentImpl).get());
      InstallerActivity_MembersInjector.injectFullscreenManager(instance, fullscreenManagerProvider.get());
      return instance;
    }
  }

  /**
   * BaseActivity needs only the dispatching android injector, so this graph holds no providers of
   * its own.
   */
  public static final class BaseActivitySubcomponentImpl implements AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent {
    public final BaseActivitySubcomponentImpl baseActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public BaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BaseActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }

    /**
     * Only the injector is set; any other BaseActivity fields are left as they are.
     */
    public final BaseActivity injectBaseActivity(BaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingInjector(appComponentImpl));
      return instance;
    }
  }

  /**
   * All factories below share one rule: create throws NullPointerException through
   * Preconditions.checkNotNull when given a null instance, before any subcomponent is built, so no
   * graph is ever created for a missing target.
   */
  public static final class DownloadReceiverSubcomponentFactory implements AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DownloadReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent create(DownloadReceiver instance) {
      // The check runs first so a null receiver fails here rather than later inside the
      // subcomponent.
      Preconditions.checkNotNull(instance);
      return new DownloadReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  public static final class DailyWallpaperInstallerActivitySubcomponentFactory implements AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DailyWallpaperInstallerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent create(DailyWallpaperInstallerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DailyWallpaperInstallerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public static final class WebViewActivitySubcomponentFactory implements AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent create(WebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public static final class SettingsActivitySubcomponentFactory implements AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent create(SettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Fragment factories hold both parent graphs so the subcomponents they build can reach
   * activity-scoped objects as well as application-scoped ones.
   */
  public static final class DoubleWallpapersFeedFragmentSubcomponentFactory implements DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DoubleWallpapersFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent create(DoubleWallpapersFeedFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new DoubleWallpaperAdapterModule is made on every create call, so module state is never
      // shared between two feed fragments.
      return new DoubleWallpapersFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, new DoubleWallpaperAdapterModule(), instance);
    }
  }

  /**
   * Built against the same MainActivity subcomponent as its sibling fragments, so all favorites
   * pagers under one activity share that activity's providers.
   */
  public static final class FavoritesPagerFragmentSubcomponentFactory implements FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public FavoritesPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent create(FavoritesPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FavoritesPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class FavoritesFragmentSubcomponentFactory implements FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public FavoritesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent create(FavoritesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FavoritesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class LiveWallpapersDummyFragmentSubcomponentFactory implements MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public LiveWallpapersDummyFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent create(LiveWallpapersDummyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LiveWallpapersDummyFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class DailyWallpaperFragmentSubcomponentFactory implements MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DailyWallpaperFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent create(DailyWallpaperFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DailyWallpaperFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class DailyWallpaperPagerFragmentSubcomponentFactory implements MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DailyWallpaperPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent create(DailyWallpaperPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DailyWallpaperPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class DailyFeedFragmentSubcomponentFactory implements MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DailyFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent create(DailyFeedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DailyFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class SearchPopularFragmentSubcomponentFactory implements MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SearchPopularFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent create(SearchPopularFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchPopularFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class SearchPagerFragmentSubcomponentFactory implements MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SearchPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent create(SearchPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class ChangerFragmentSubcomponentFactory implements MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ChangerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent create(ChangerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChangerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class VideoWallpaperFragmentSubcomponentFactory implements MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public VideoWallpaperFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent create(VideoWallpaperFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VideoWallpaperFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Returns VideoFeedSubcomponentImpl; this class name does not follow the
   * "...FragmentSubcomponentImpl" pattern used by the other factories, so search for it by this
   * name.
   */
  public static final class VideoFeedFragmentSubcomponentFactory implements MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public VideoFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent create(VideoFeedFragment instance) {
      Preconditions.checkNotNull(instance);
      // The fragment was checked non-null just above, so the subcomponent always receives a real
      // target.
      return new VideoFeedSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  public static final class DoubleWallpaperPagerFragmentSubcomponentFactory implements MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
  }
}
