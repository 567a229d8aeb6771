package com.galvotro.wallpaper.di;

import com.galvotro.wallpaper.di.module.AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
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
import com.galvotro.wallpaper.feature.category.CategoryViewModel;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.model.ImageHolder;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * The top-level application component. It nests one subcomponent per activity, and each of those
 * nests one factory provider per fragment.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  // Main activity subcomponent: holds the providers for the activity's bindings and fragment subcomponent factories.
  public static final class MainActivitySubcomponentImpl implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent {
    /**
     * Points at this same instance, so nested fragment subcomponents can reach the activity-level
     * providers through one named field. Every child built from this subcomponent shares these
     * providers, and none has its own copy.
     */
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * The parent application component, fixed at construction. Anything this subcomponent cannot
     * provide itself has to come from this parent, so it must never be null.
     */
    public final DaggerAppComponent.AppComponentImpl appComponentImpl;

    /**
     * The provider fields are public and not final, so they start out null. Each one has to be
     * assigned before any fragment subcomponent reads it, or the read throws a
     * NullPointerException. Reassigning a field after children have been created leaves those
     * children holding the old provider.
     */
    public Provider<DrawerInteractor> drawerInteractorProvider;

    /**
     * This provider lives at activity scope, so every fragment injected under this activity pulls
     * it from here. Whether each get() returns the same instance depends on how the provider is
     * assigned.
     */
    public Provider<ImageHolder> imageHolderProvider;

    public Provider<FullscreenManager> fullscreenManagerProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<SideMenuInteractor> sideMenuInteractorProvider;

    /**
     * View model providers sit at activity level here. Fragments in the welcome and category flows
     * that ask for these types are served by this subcomponent.
     */
    public Provider<WelcomeViewModel> welcomeViewModelProvider;

    public Provider<CategoryViewModel> categoryViewModelProvider;

    /**
     * Fragment subcomponents that need this type are served by this subcomponent.
     */
    public Provider<TaskManager> taskManagerProvider;

    /**
     * Each field from here on supplies the factory for one fragment's subcomponent. A fragment
     * whose factory field is never assigned cannot be injected under this activity.
     */
    public Provider<MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory> sideMenuFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory> categoryAllFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory> categoryFeedFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory> historyGridFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory> wallImageFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory> wallImageErrorFragmentSubcomponentFactoryProvider;

    /**
     * The field name does not match its source. It holds the WallPagerFragmentSubcomponent factory
     * declared in the FeedPagerFragment module, so look it up by that module when tracing this
     * binding.
     */
    public Provider<MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory> wallPagerFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory> wallLoadingFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory> exclusiveFeedFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory> parallaxGridFeedFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory> welcomeAgeFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory> welcomeInfoFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory> fullPreviewFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory> doubleWallpaperFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory> doubleWallpaperPagerFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory> videoFeedFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory> videoWallpaperFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory> changerFragmentSubcomponentFactoryProvider;

    /**
     * The search pager and search popular bindings come from modules named without the Fragment
     * suffix. Their subcomponent types still end in FragmentSubcomponent.
     */
    public Provider<MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory> searchPagerFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory> searchPopularFragmentSubcomponentFactoryProvider;

    public Provider<MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory> dailyFeedFragmentSubcomponentFactoryProvider;
  }
}
