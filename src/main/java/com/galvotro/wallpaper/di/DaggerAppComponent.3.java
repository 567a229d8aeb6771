package com.galvotro.wallpaper.di;

import com.galvotro.wallpaper.di.module.AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityValuesModule;
import com.galvotro.wallpaper.di.module.MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.feature.category.CategoryViewModel;
import com.galvotro.wallpaper.feature.category.CategoryViewModel_Factory;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.main.MainActivity;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel_Factory;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.FullscreenManager_Factory;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.Navigator_Factory;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.lib.task.TaskManager_Factory;
import com.galvotro.wallpaper.model.ImageHolder;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.galvotro.wallpaper.presenter.DrawerInteractor_Factory;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import com.galvotro.wallpaper.presenter.SideMenuInteractor_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This is the root component generated by Dagger. The nested implementations form the app →
 * activity → fragment subcomponent chain.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * This is the MainActivity subcomponent. It owns the providers scoped to one activity
     * subcomponent, and it also owns the factories that create the subcomponent for each fragment
     * hosted by that activity.
     */
    public static final class MainActivitySubcomponentImpl
            implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent {
        /**
         * These fields hold one factory provider per fragment type, and they are public so that
         * the fragment subcomponents can reach them. Each field is null until initialize runs.
         */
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

        public Provider<MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory> doubleWallpaperFragmentFactoryProvider;

        public Provider<MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory> dailyWallpaperPagerFragmentFactoryProvider;

        public Provider<MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory> dailyWallpaperFragmentFactoryProvider;

        public Provider<MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory> liveWallpapersDummyFragmentFactoryProvider;

        public Provider<FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentFactoryProvider;

        public Provider<FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory> favoritesPagerFragmentFactoryProvider;

        public Provider<DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory> doubleWallpapersFeedFragmentFactoryProvider;

        /**
         * These are the activity-scoped providers. Each is assigned exactly once in initialize and
         * caches its instance after first use.
         */
        public Provider<StateHistoryStack> stateHistoryStackProvider;

        public Provider<DrawerInteractor> drawerInteractorProvider;

        public Provider<ImageHolder> imageHolderProvider;

        public Provider<FullscreenManager> fullscreenManagerProvider;

        public Provider<Navigator> navigatorProvider;

        public Provider<SideMenuInteractor> sideMenuInteractorProvider;

        public Provider<WelcomeViewModel> welcomeViewModelProvider;

        public Provider<CategoryViewModel> categoryViewModelProvider;

        public Provider<TaskManager> taskManagerProvider;

        // Creates the fragment subcomponent factories and the activity-scoped providers.
        public final void initialize(MainActivityValuesModule mainActivityValuesModuleParam, MainActivity mainActivityParam) {
          // Each fragment factory provider builds a new subcomponent factory on every get() call
          // and does not cache it. The factory itself holds no state; it carries only the app
          // component and this activity subcomponent. Every fragment subcomponent it creates
          // therefore resolves its activity-scoped bindings through the same parent. The trailing
          // null fills a constructor parameter that is not used as a value here.
          this.sideMenuFragmentFactoryProvider = new Provider<MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory get() {
              return new SideMenuFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.categoryFragmentFactoryProvider = new Provider<MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory get() {
              return new CategoryFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.categoryAllFragmentFactoryProvider = new Provider<MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory get() {
              return new CategoryAllFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.categoryFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory get() {
              return new CategoryFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.searchFragmentFactoryProvider = new Provider<MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory get() {
              return new SearchFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.historyGridFragmentFactoryProvider = new Provider<MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory get() {
              return new HistoryGridFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.wallImageFragmentFactoryProvider = new Provider<MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory get() {
              return new WallImageFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.wallImageErrorFragmentFactoryProvider = new Provider<MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory get() {
              return new WallImageErrorFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.wallPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory get() {
              return new WallPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.wallLoadingFragmentFactoryProvider = new Provider<MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory get() {
              return new WallLoadingFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.exclusiveFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory get() {
              return new ExclusiveFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.parallaxGridFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory get() {
              return new ParallaxGridFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.welcomeFragmentFactoryProvider = new Provider<MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory get() {
              return new WelcomeFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.welcomeAgeFragmentFactoryProvider = new Provider<MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory get() {
              return new WelcomeAgeFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.welcomeInfoFragmentFactoryProvider = new Provider<MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory get() {
              return new WelcomeInfoFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.fullPreviewFragmentFactoryProvider = new Provider<MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory get() {
              return new FullPreviewFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.doubleWallpaperFragmentFactoryProvider = new Provider<MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory get() {
              return new DoubleWallpaperFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.doubleWallpaperPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory get() {
              return new DoubleWallpaperPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.videoFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory get() {
              return new VideoFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.videoWallpaperFragmentFactoryProvider = new Provider<MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory get() {
              return new VideoWallpaperFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.changerFragmentFactoryProvider = new Provider<MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory get() {
              return new ChangerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.searchPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory get() {
              return new SearchPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.searchPopularFragmentFactoryProvider = new Provider<MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory get() {
              return new SearchPopularFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.dailyFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory get() {
              return new DailyFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.dailyWallpaperPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory get() {
              return new DailyWallpaperPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.dailyWallpaperFragmentFactoryProvider = new Provider<MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory get() {
              return new DailyWallpaperFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.liveWallpapersDummyFragmentFactoryProvider = new Provider<MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory get() {
              return new LiveWallpapersDummyFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.favoritesFragmentFactoryProvider = new Provider<FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory>() {
            @Override
            public FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory get() {
              return new FavoritesFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.favoritesPagerFragmentFactoryProvider = new Provider<FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory>() {
            @Override
            public FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory get() {
              return new FavoritesPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          this.doubleWallpapersFeedFragmentFactoryProvider = new Provider<DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory>() {
            @Override
            public DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory get() {
              return new DoubleWallpapersFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this), null);
            }
          };
          // Every activity-scoped binding is wrapped in DoubleCheck.provider, so each is built at
          // most once per MainActivitySubcomponentImpl and then shared by everyone who asks for
          // it. That makes these objects effectively singletons for the life of one activity
          // subcomponent: a new subcomponent gets fresh instances, while all fragments created
          // under the same subcomponent see the same ones. Dropping the DoubleCheck wrapper would
          // hand each injection site its own copy, and state such as the history stack or current
          // image would no longer be shared.
          this.stateHistoryStackProvider = DoubleCheck.provider(MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(mainActivityValuesModuleParam));
          // DrawerInteractor must be scoped here because both Navigator and CategoryViewModel
          // depend on it. Caching it once makes sure they share the same drawer state.
          this.drawerInteractorProvider = DoubleCheck.provider(DrawerInteractor_Factory.create());
          // The current-image holder comes from MainActivityValuesModule, not from a constructor
          // factory. The same module instance passed to initialize also supplies the state stack,
          // so both values come from one module object.
          this.imageHolderProvider = DoubleCheck.provider(MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(mainActivityValuesModuleParam));
          // FullscreenManager is built from imageHolderProvider, so this line must stay after the
          // imageHolderProvider assignment. Because the holder is double-checked, the
          // FullscreenManager and the Navigator below receive the same ImageHolder instance.
          this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create(imageHolderProvider));
          // Navigator depends on stateHistoryStackProvider, drawerInteractorProvider,
          // imageHolderProvider and fullscreenManagerProvider, so all four must already be
          // assigned when this line runs. Factory create methods capture the provider references
          // they receive, and a field still null at that point would be captured as null. Keep
          // this line after the four assignments above it.
          this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(DaggerAppComponent.AppComponentImpl.getWallAppProvider(appComponent), DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), stateHistoryStackProvider, drawerInteractorProvider, DaggerAppComponent.AppComponentImpl.getRepositoryProvider(appComponent), imageHolderProvider, fullscreenManagerProvider));
          // SideMenuInteractor has no dependencies. The DoubleCheck wrapper still keeps a single
          // instance per activity subcomponent.
          this.sideMenuInteractorProvider = DoubleCheck.provider(SideMenuInteractor_Factory.create());
          // WelcomeViewModel takes navigatorProvider, so it has to be wired after the Navigator
          // line. The navigator it gets is the activity-scoped one that the rest of the activity
          // graph also uses.
          this.welcomeViewModelProvider = DoubleCheck.provider(WelcomeViewModel_Factory.create(DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), DaggerAppComponent.AppComponentImpl.getRepositoryProvider(appComponent), DaggerAppComponent.AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent), navigatorProvider));
          // CategoryViewModel shares both the activity-scoped Navigator and the DrawerInteractor.
          // It therefore has to come after both of those assignments.
          this.categoryViewModelProvider = DoubleCheck.provider(CategoryViewModel_Factory.create(DaggerAppComponent.AppComponentImpl.getWallAppProvider(appComponent), DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), navigatorProvider, drawerInteractorProvider));
          // TaskManager depends only on app-level providers taken from appComponent, with no
          // activity-scoped dependency. Its place in this order therefore matters only in that it
          // comes after appComponent is available. Even so, it is cached per activity subcomponent
          // by DoubleCheck.
          this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create(DaggerAppComponent.AppComponentImpl.getWallAppProvider(appComponent), DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), DaggerAppComponent.AppComponentImpl.getRepositoryProvider(appComponent)));
        }
      }
}
