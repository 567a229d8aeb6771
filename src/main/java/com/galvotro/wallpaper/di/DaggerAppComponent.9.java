package com.galvotro.wallpaper.di;
import com.galvotro.wallpaper.app.WallApp;
import com.galvotro.wallpaper.di.module.AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.CoroutineModule;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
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
import com.galvotro.wallpaper.di.module.MigrationsModule;
import com.galvotro.wallpaper.di.module.NetworkModule;
import com.galvotro.wallpaper.di.module.RepoModule;
import com.galvotro.wallpaper.feature.category.CategoryFragment;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment;
import com.galvotro.wallpaper.feature.history.HistoryGridFragment;
import com.galvotro.wallpaper.feature.installer.InstallerActivity;
import com.galvotro.wallpaper.feature.main.MainActivity;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment;
import com.galvotro.wallpaper.feature.search.SearchFragment;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment;
import com.galvotro.wallpaper.feature.wall.WallImageErrorFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment;
import com.galvotro.wallpaper.ui.BaseActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Each fragment factory below keeps references to the app graph and to one MainActivity's graph.
   * A factory is tied to that activity and must not be reused for fragments of another
   * MainActivity instance.
   */
  public static final class DoubleWallpaperPagerFragmentSubcomponentFactory
      implements MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory {
    /**
     * These references are final and set only in the constructor, so every subcomponent this
     * factory creates shares the same parents.
     */
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent create(
        DoubleWallpaperPagerFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent state is
      // allocated.
      Preconditions.checkNotNull(fragment);
      // Each call builds a new subcomponent. Repeated create() calls for the same fragment, for
      // example after recreation, do not share fragment-level instances.
      return new DoubleWallpaperPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public DoubleWallpaperPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Like the factory above, this one is bound to the app graph and one MainActivity graph.
   */
  public static final class DoubleWallpaperFragmentSubcomponentFactory
      implements MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent create(
        DoubleWallpaperFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new DoubleWallpaperFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public DoubleWallpaperFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures the same two parents as the other fragment factories.
   */
  public static final class FullPreviewFragmentSubcomponentFactory
      implements MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent create(
        FullPreviewFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new FullPreviewFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public FullPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to the app graph and one MainActivity graph.
   */
  public static final class WelcomeInfoFragmentSubcomponentFactory
      implements MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent create(
        WelcomeInfoFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WelcomeInfoFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WelcomeInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures the app and MainActivity graphs for fragment subcomponents.
   */
  public static final class WelcomeAgeFragmentSubcomponentFactory
      implements MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent create(
        WelcomeAgeFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WelcomeAgeFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WelcomeAgeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to one MainActivity graph plus the app graph.
   */
  public static final class WelcomeFragmentSubcomponentFactory
      implements MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent create(
        WelcomeFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WelcomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures the same two parents as its siblings.
   */
  public static final class ParallaxGridFeedFragmentSubcomponentFactory
      implements MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent create(
        ParallaxGridFeedFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new ParallaxGridFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public ParallaxGridFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to the app graph and one MainActivity graph.
   */
  public static final class ExclusiveFeedFragmentSubcomponentFactory
      implements MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent create(
        ExclusiveFeedFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new ExclusiveFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public ExclusiveFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures both parent graphs for its fragment subcomponents.
   */
  public static final class WallLoadingFragmentSubcomponentFactory
      implements MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent create(
        WallLoadingFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WallLoadingFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallLoadingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory creates subcomponents for WallPagerFragment, although the interface it implements
   * is declared in MainActivityModuleCore_FeedPagerFragment. Keep the two names paired when
   * renaming either one.
   */
  public static final class WallPagerFragmentSubcomponentFactory
      implements MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent create(
        WallPagerFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      // The new subcomponent holds both parent graphs, so it can use app-wide bindings and
      // bindings scoped to the owning MainActivity.
      return new WallPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to the app graph and one MainActivity graph.
   */
  public static final class WallImageErrorFragmentSubcomponentFactory
      implements MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent create(
        WallImageErrorFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WallImageErrorFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallImageErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures both parent graphs.
   */
  public static final class WallImageFragmentSubcomponentFactory
      implements MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent create(
        WallImageFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new WallImageFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to the app graph and one MainActivity graph.
   */
  public static final class HistoryGridFragmentSubcomponentFactory
      implements MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent create(
        HistoryGridFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new HistoryGridFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public HistoryGridFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures both parent graphs.
   */
  public static final class SearchFragmentSubcomponentFactory
      implements MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public SearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to the app graph and one MainActivity graph.
   */
  public static final class CategoryFeedFragmentSubcomponentFactory
      implements MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent create(
        CategoryFeedFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new CategoryFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public CategoryFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures both parent graphs.
   */
  public static final class CategoryAllFragmentSubcomponentFactory
      implements MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent create(
        CategoryAllFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new CategoryAllFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public CategoryAllFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory is bound to the app graph and one MainActivity graph.
   */
  public static final class CategoryFragmentSubcomponentFactory
      implements MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent create(
        CategoryFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new CategoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public CategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * This factory captures both parent graphs for side menu subcomponents.
   */
  public static final class SideMenuFragmentSubcomponentFactory
      implements MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent create(
        SideMenuFragment fragment) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new SideMenuFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public SideMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Activity-level factories hold only the app graph, since activities sit directly under the
   * application component.
   */
  public static final class MainActivitySubcomponentFactory
      implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent create(
        MainActivity activity) {
      // The activity is checked before the subcomponent is built. A null activity fails here
      // instead of inside a later injection.
      Preconditions.checkNotNull(activity);
      // A new MainActivityValuesModule is created for every MainActivity. Values that module
      // provides are therefore per activity instance, and a recreated activity gets fresh ones.
      return new MainActivitySubcomponentImpl(appComponentImpl, new MainActivityValuesModule(), activity);
    }

    public MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * This factory creates InstallerActivity subcomponents that see only app-level bindings. Unlike
   * MainActivity, no per-activity values module is created here.
   */
  public static final class InstallerActivitySubcomponentFactory
      implements AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent create(
        InstallerActivity activity) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new InstallerActivitySubcomponentImpl(appComponentImpl, activity);
    }

    public InstallerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * BaseActivity has its own subcomponent factory. An injection request resolves against the
   * factory for the class that is requested, which is not necessarily the base class.
   */
  public static final class BaseActivitySubcomponentFactory
      implements AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent create(
        BaseActivity activity) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new BaseActivitySubcomponentImpl(appComponentImpl, activity);
    }

    public BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class Builder implements AppComponent.Builder {
    /**
     * This field stays null until application(...) is called; build() depends on that to detect a
     * missing application.
     */
    public WallApp application;

    @Override
    public AppComponent build() {
      // build() fails with IllegalStateException if application(...) was never called, so the
      // WallApp binding can never be null inside the graph. The same check would also catch an
      // instance that left the field null; a null passed to application(...) is rejected earlier.
      Preconditions.checkBuilderRequirement(application, WallApp.class);
      // Each call to build() makes new module instances and a new AppComponentImpl. Two builds
      // therefore give two separate graphs that share no app-level state, so build once per
      // process and keep the result.
      return new AppComponentImpl(new RepoModule(), new MigrationsModule(), new NetworkModule(),
          new CoroutineModule(), application);
    }

    /**
     * The constructor is private, so a Builder can only be obtained through the component's own
     * entry point.
     */
    private Builder() {
    }

    @Override
    public Builder application(WallApp app) {
      // A null app is rejected here with NullPointerException at the call site, rather than later
      // when build() checks the requirement.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }
  }
}
