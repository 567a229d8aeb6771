/*
 * Wires the wallpaper app's object graph for Dagger's Android injection. A Builder takes the
 * WallApp and builds the app component. That component hands activities and the download receiver
 * to per-instance subcomponents, and MainActivity's subcomponent does the same for its fragments.
 * App-wide objects such as the repository, preferences, HTTP client and task managers are memoized
 * once per app component; the navigator, drawer, history stack and image holder once per
 * MainActivity subcomponent; most view models once per fragment subcomponent. Each inject method
 * pulls from these providers and passes the results to the members injectors, so every provider
 * field must be assigned before any get() runs.
 */
package com.galvotro.wallpaper.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.galvotro.wallpaper.app.DaggerApplication_MembersInjector;
import com.galvotro.wallpaper.app.WallApp;
import com.galvotro.wallpaper.app.WallApp_MembersInjector;
import com.galvotro.wallpaper.di.module.AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.CoroutineModule;
import com.galvotro.wallpaper.di.module.CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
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
import com.galvotro.wallpaper.di.module.MigrationsModule;
import com.galvotro.wallpaper.di.module.MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.NetworkModule;
import com.galvotro.wallpaper.di.module.NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.RepoModule;
import com.galvotro.wallpaper.di.module.RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.di.module.RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.feature.category.CategoryFragment;
import com.galvotro.wallpaper.feature.category.CategoryFragment_MembersInjector;
import com.galvotro.wallpaper.feature.category.CategoryViewModel;
import com.galvotro.wallpaper.feature.category.CategoryViewModel_Factory;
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
import com.galvotro.wallpaper.feature.changer.ChangerFragment;
import com.galvotro.wallpaper.feature.changer.ChangerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.changer.ChangerTaskManager;
import com.galvotro.wallpaper.feature.changer.ChangerViewModel;
import com.galvotro.wallpaper.feature.changer.ChangerViewModel_Factory;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedViewModel;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment_MembersInjector;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity_MembersInjector;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerViewModel;
import com.galvotro.wallpaper.feature.documentation.WebViewActivity;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpapersAdapter;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment_MembersInjector;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerViewModel;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedViewModel;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedViewModel_Factory;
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
import com.galvotro.wallpaper.feature.history.HistoryGridFragment;
import com.galvotro.wallpaper.feature.history.HistoryGridFragment_MembersInjector;
import com.galvotro.wallpaper.feature.history.HistoryGridViewModel;
import com.galvotro.wallpaper.feature.history.HistoryGridViewModel_Factory;
import com.galvotro.wallpaper.feature.installer.InstallerActivity;
import com.galvotro.wallpaper.feature.installer.InstallerActivity_MembersInjector;
import com.galvotro.wallpaper.feature.installer.InstallerViewModel;
import com.galvotro.wallpaper.feature.installer.InstallerViewModel_Factory;
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment;
import com.galvotro.wallpaper.feature.main.MainActivity;
import com.galvotro.wallpaper.feature.main.MainActivity_MembersInjector;
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxFeedViewModel;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment_MembersInjector;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewViewModel;
import com.galvotro.wallpaper.feature.search.SearchFragment;
import com.galvotro.wallpaper.feature.search.SearchFragment_MembersInjector;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment_MembersInjector;
import com.galvotro.wallpaper.feature.search.SearchPopularViewModel;
import com.galvotro.wallpaper.feature.search.SearchViewModel;
import com.galvotro.wallpaper.feature.settings.SettingsActivity;
import com.galvotro.wallpaper.feature.settings.SettingsActivity_MembersInjector;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment_MembersInjector;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuViewModel;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuViewModel_Factory;
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment_MembersInjector;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedViewModel;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedViewModel_Factory;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment_MembersInjector;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperViewModel;
import com.galvotro.wallpaper.feature.wall.WallImageErrorFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment_MembersInjector;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment_MembersInjector;
import com.galvotro.wallpaper.feature.wall.WallPagerAdapter;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment_MembersInjector;
import com.galvotro.wallpaper.feature.wall.WallPagerViewModel;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment;
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment_MembersInjector;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel_Factory;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment_MembersInjector;
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeViewModel;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment;
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment_MembersInjector;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.FullscreenManager_Factory;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.Navigator_Factory;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.lib.preference.Preference_Factory;
import com.galvotro.wallpaper.lib.task.DownloadReceiver;
import com.galvotro.wallpaper.lib.task.DownloadReceiver_MembersInjector;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.lib.task.TaskManager_Factory;
import com.galvotro.wallpaper.model.ImageHolder;
import com.galvotro.wallpaper.model.ImageHolder_Factory;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.galvotro.wallpaper.presenter.DrawerInteractor_Factory;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import com.galvotro.wallpaper.presenter.SideMenuInteractor_Factory;
import com.galvotro.wallpaper.ui.BaseActivity;
import com.lorvivia.data.db.migration.DbMigration;
import com.lorvivia.data.repository.Repository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

import okhttp3.OkHttpClient;

/**
 * Outer holder for the component implementation, its subcomponents, their factories and the
 * Builder. Nothing here keeps static state: every object graph lives in an AppComponentImpl
 * instance made by Builder.build(), and all nested classes are static, so each carries an explicit
 * reference to its parent component rather than an implicit outer instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Private and empty, so the outer class is never instantiated; callers go through builder()
  // instead.
  private DaggerAppComponent() {
  }

  // Starts the only supported construction path: set the application on the returned Builder, then
  // call build(). Calling build() without application() fails the builder requirement check.
  public static AppComponent.Builder builder() {
    // A new Builder on every call, so two builds produce two independent graphs with separate
    // singletons.
    return new Builder();
  }

  // Root of the graph, one per built app component. It owns every app-scoped provider and exposes
  // them to subcomponents through static accessors. Those accessors return the same provider
  // objects, so a repository or preference fetched in any activity or fragment is the instance
  // cached here. It also builds the seven-entry injector map used for activities and the download
  // receiver.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Needed because inside the anonymous Provider classes in initialize the keyword this refers
     * to the provider, not the component. Field initializers run before the constructor body, so
     * this field is already set when initialize creates those providers.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Kept as the concrete WallApp, separate from the Context-typed provider, because
     * getApplication hands it to WallPagerViewModel, which takes the application object directly.
     */
    public final WallApp app;

    /**
     * Memoized preference store shared by the whole app. WallApp, SettingsActivity, the download
     * receiver, every fragment's base members and many view models all read from this one
     * provider. It stays null until initialize runs, so nothing may call get() on it earlier.
     */
    public Provider<Preference> preferenceProvider;

    /**
     * Each of the seven factory providers below returns a new factory per get() and never caches
     * it. The factory holds only this component, so creating one is cheap and every subcomponent
     * it yields shares the same app-scoped singletons.
     */
    public Provider<AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory> baseActivityFactoryProvider;

    /**
     * Feeds InstallerActivity injection; that subcomponent builds its own task manager and view
     * model rather than reusing MainActivity's.
     */
    public Provider<AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory> installerActivityFactoryProvider;

    /**
     * Feeds MainActivity injection; the subcomponent it creates is the parent of every fragment
     * subcomponent in this file.
     */
    public Provider<AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory> mainActivityFactoryProvider;

    /**
     * Feeds SettingsActivity injection, which receives only the dispatching injector, preferences
     * and repository.
     */
    public Provider<AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory> settingsActivityFactoryProvider;

    /**
     * Feeds WebViewActivity injection, which receives only the dispatching injector.
     */
    public Provider<AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory> webViewActivityFactoryProvider;

    /**
     * Feeds DailyWallpaperInstallerActivity injection, whose subcomponent keeps its own fullscreen
     * manager.
     */
    public Provider<AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory> dailyWallpaperInstallerActivityFactoryProvider;

    /**
     * Feeds DownloadReceiver injection. The receiver is the only non-activity key in the app-level
     * map.
     */
    public Provider<AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory> downloadReceiverFactoryProvider;

    /**
     * Memoized HTTP client. In this file only the repository factory consumes it, so it is created
     * on the repository's behalf rather than requested by any screen.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Wraps the same WallApp as the app field but typed as Context. Factories that take a Context
     * (HTTP client, repository, preferences, task managers and several view models) receive this
     * provider.
     */
    public Provider<Context> wallAppProvider;

    /**
     * Memoized repository, the most widely consumed binding in the file. It depends on both the
     * Context provider and the HTTP client provider, so both must be assigned before it in
     * initialize.
     */
    public Provider<Repository> repositoryProvider;

    /**
     * Left unmemoized, unlike most app-level bindings: every get() goes back to the migrations
     * module's factory. getVersionMigrations exposes it under version key 0.
     */
    public Provider<DbMigration> versionZeroMigrationProvider;

    /**
     * Memoized video task manager built from Context, preferences and repository. MainActivity,
     * the download receiver, VideoFeedViewModel and VideoWallpaperViewModel all get this one
     * instance.
     */
    public Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider;

    /**
     * Memoized parallax task manager built from Context and preferences only. Consumers include
     * MainActivity, the download receiver, ParallaxFeedViewModel and FullPreviewViewModel.
     */
    public Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider;

    /**
     * Memoized coroutine exception handler from the coroutine module. Most fragments and many view
     * models take it, so all of them share one handler object.
     */
    public Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider;

    /**
     * Memoized double-wallpaper task manager built from Context, preferences and repository; used
     * by the download receiver and DoubleWallpaperPagerViewModel.
     */
    public Provider<DoubleWallpapersTaskManager> doubleWallpapersTaskManagerProvider;

    /**
     * Memoized changer task manager built from Context and preferences; used by the download
     * receiver and ChangerViewModel.
     */
    public Provider<ChangerTaskManager> changerTaskManagerProvider;

    /**
     * Memoized dynamic-wallpaper task manager built from Context and preferences; used by the
     * download receiver and DailyWallpaperPagerViewModel.
     */
    public Provider<DynamicWallpapersTaskManager> dynamicWallpapersTaskManagerProvider;

    /**
     * Builder.build() is the only caller in this file and always passes freshly constructed
     * modules. The component can be used only after this constructor returns, because every
     * provider field is assigned inside initialize.
     */
    public AppComponentImpl(RepoModule repoModuleParam, MigrationsModule migrationsModuleParam,
        NetworkModule networkModuleParam, CoroutineModule coroutineModuleParam,
        WallApp appParam) {
      // Final, so it must be assigned here in the constructor; initialize receives the same object
      // as a parameter and does not read this field.
      this.app = appParam;
      // All provider wiring is done in one step here, so accessors called later never see a
      // half-built component.
      initialize(repoModuleParam, migrationsModuleParam, networkModuleParam, coroutineModuleParam, appParam);
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call; only the provider
     * objects inside are shared. Lookup is by the runtime class of the object being injected, and
     * an object whose class is not a key makes inject throw IllegalArgumentException.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is for keys given as class-name strings; it is empty here, so the
      // class-keyed map is the sole source.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * Returns exactly seven keys: six activities plus DownloadReceiver. Fragment classes are not
     * in this map; only MainActivity's larger map carries them.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The expected size 7 is only a capacity hint. The raw Provider casts are needed because
      // generic types are invariant, so a provider of a specific subcomponent factory does not
      // otherwise fit the AndroidInjector.Factory value type. A key put twice would make build()
      // throw IllegalArgumentException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(BaseActivity.class, (Provider) baseActivityFactoryProvider).put(InstallerActivity.class, (Provider) installerActivityFactoryProvider).put(MainActivity.class, (Provider) mainActivityFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivityFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivityFactoryProvider).put(DailyWallpaperInstallerActivity.class, (Provider) dailyWallpaperInstallerActivityFactoryProvider).put(DownloadReceiver.class, (Provider) downloadReceiverFactoryProvider).build();
    }

    /**
     * Assigns every provider field in dependency order. The factory create methods capture the
     * provider objects passed at this moment, so a dependency field that is still null when a
     * consumer is created would be captured as null. Example: the repository factory needs both
     * wallAppProvider and okHttpClientProvider, so both are assigned above it.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final RepoModule repoModuleParam,
        final MigrationsModule migrationsModuleParam, final NetworkModule networkModuleParam,
        final CoroutineModule coroutineModuleParam, final WallApp appParam) {
      // Anonymous providers are used for subcomponent factories so that each get() builds a fresh,
      // stateless factory bound to this component. Going through appComponentImpl rather than this
      // avoids referring to the provider itself.
      this.baseActivityFactoryProvider = new Provider<AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory>() {
        @Override
        public AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory get() {
          // BaseActivity subcomponents only set the dispatching injector; nothing else is injected
          // into them.
          return new BaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Installer factory provider; see the InstallerActivity subcomponent for its own task
      // manager and view model.
      this.installerActivityFactoryProvider = new Provider<AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory>() {
        @Override
        public AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory get() {
          // The factory it returns null-checks the activity before building a subcomponent for it.
          return new InstallerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Main activity factory provider; each created subcomponent gets a new values module, so
      // per-activity state is not shared between MainActivity instances.
      this.mainActivityFactoryProvider = new Provider<AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory>() {
        @Override
        public AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory get() {
          // A new factory per call; the MainActivity subcomponent it later builds memoizes
          // navigator, drawer, image holder and the other activity-wide objects.
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Settings factory provider; its subcomponent keeps no providers of its own.
      this.settingsActivityFactoryProvider = new Provider<AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory>() {
        @Override
        public AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory get() {
          // Settings injection draws preferences and repository straight from this component.
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // WebView factory provider; its subcomponent injects only the dispatching injector.
      this.webViewActivityFactoryProvider = new Provider<AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory>() {
        @Override
        public AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory get() {
          // No per-activity state is created for WebViewActivity.
          return new WebViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Daily wallpaper installer factory provider; its subcomponent owns a memoized fullscreen
      // manager.
      this.dailyWallpaperInstallerActivityFactoryProvider = new Provider<AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory>() {
        @Override
        public AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory get() {
          // Each created subcomponent builds its own fullscreen manager, separate from
          // MainActivity's.
          return new DailyWallpaperInstallerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Download receiver factory provider; its subcomponent injects seven app-scoped members and
      // creates nothing new.
      this.downloadReceiverFactoryProvider = new Provider<AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory>() {
        @Override
        public AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory get() {
          // Receivers are created per broadcast, so each one gets a new subcomponent but the same
          // app-level singletons.
          return new DownloadReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // Wraps the already-built application; InstanceFactory returns the same instance on each
      // get() and rejects a null instance when it is created.
      this.wallAppProvider = InstanceFactory.create(appParam);
      // The HTTP client needs the Context, so this line must follow wallAppProvider. DoubleCheck
      // caches the first result, so all later gets return one client.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(networkModuleParam, wallAppProvider));
      // Depends on both providers assigned just above; swapping these lines would hand the
      // repository factory a null client provider.
      this.repositoryProvider = DoubleCheck.provider(RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, okHttpClientProvider));
      // Preferences need only the Context, but they must exist before the task managers below,
      // which all capture preferenceProvider.
      this.preferenceProvider = DoubleCheck.provider(Preference_Factory.create(wallAppProvider));
      // No DoubleCheck wrapper, so a fresh result may come back from the module on each get().
      this.versionZeroMigrationProvider = MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(migrationsModuleParam);
      // The video task manager captures preferences and repository, both already assigned above.
      this.videoWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider, repositoryProvider));
      // The parallax manager needs Context and preferences only.
      this.parallaxWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider));
      // Independent of the other bindings; placed here only in sequence, and cached by DoubleCheck
      // like its neighbours.
      this.coroutineExceptionHandlerProvider = DoubleCheck.provider(CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(coroutineModuleParam));
      // Same dependency set as the video manager: Context, preferences and repository.
      this.doubleWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider, repositoryProvider));
      // The changer manager takes Context and preferences, not the repository.
      this.changerTaskManagerProvider = DoubleCheck.provider(RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider));
      // The dynamic manager is last; like the changer, it takes Context and preferences only.
      this.dynamicWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider));
    }

    /**
     * Builds a one-entry map keyed by schema version. Example: a lookup for version 0L returns
     * versionZeroMigrationProvider, while a lookup for 1L returns null because no other key
     * exists. A new immutable map is created per call.
     */
    @Override
    public Map<Long, Provider<DbMigration>> getVersionMigrations() {
      // ImmutableMap.of rejects duplicate keys, so a second migration would need a distinct
      // version number.
      return ImmutableMap.<Long, Provider<DbMigration>>of(0L, versionZeroMigrationProvider);
    }

    /**
     * Component entry point for the application object; it delegates so that injection order lives
     * in one place.
     */
    @Override
    public void inject(WallApp wallApp) {
      // The returned instance is ignored here; injection works by setting fields on the passed
      // object.
      injectWallApp(wallApp);
    }

    /**
     * Sets three members in order: the Android injector, then the repository, then preferences.
     * The Android injector is what activities and the receiver find when they ask the application
     * for one, so without it no activity could be injected.
     */
    public final WallApp injectWallApp(WallApp instance) {
      // A newly built injector holding the seven app-level keys.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The cached repository; first use here triggers its creation and that of its HTTP client
      // dependency if not yet built.
      WallApp_MembersInjector.injectRepository(instance, repositoryProvider.get());
      // The same preference instance every other consumer in this graph receives.
      WallApp_MembersInjector.injectPref(instance, preferenceProvider.get());
      return instance;
    }

    // Accessors used by the subcomponents.
    public static Provider<Preference> getPreferenceProvider(AppComponentImpl component) {
      // Returns the field itself, not a wrapper, so subcomponents share the cached singleton.
      // Called before initialize finishes, it would return null.
      return component.preferenceProvider;
    }

    public static Provider<Repository> getRepositoryProvider(AppComponentImpl component) {
      // Same provider object held by the component, so repository identity is the same across all
      // scopes.
      return component.repositoryProvider;
    }

    public static Provider<CoroutineExceptionHandler> getCoroutineExceptionHandlerProvider(
        AppComponentImpl component) {
      // Lets fragment and activity subcomponents capture the shared handler provider in their own
      // factories.
      return component.coroutineExceptionHandlerProvider;
    }

    /**
     * AppModule binds WallApp as Context, so the wall app goes out as a Context provider.
     */
    public static Provider<Context> getWallAppProvider(AppComponentImpl component) {
      // Context-typed provider of the same WallApp; view model factories that take a Context
      // capture this.
      return component.wallAppProvider;
    }

    public static WallApp getApplication(AppComponentImpl component) {
      // Returns the object itself, not a provider; WallPagerViewModel is the caller that needs the
      // concrete WallApp.
      return component.app;
    }

    public static Provider<VideoWallpapersTaskManager> getVideoWallpapersTaskManagerProvider(
        AppComponentImpl component) {
      // Shared video task manager provider; MainActivity and two view models read it.
      return component.videoWallpapersTaskManagerProvider;
    }

    public static Provider<ParallaxWallpapersTaskManager> getParallaxWallpapersTaskManagerProvider(
        AppComponentImpl component) {
      // Shared parallax task manager provider.
      return component.parallaxWallpapersTaskManagerProvider;
    }

    public static Provider<DoubleWallpapersTaskManager> getDoubleWallpapersTaskManagerProvider(
        AppComponentImpl component) {
      // Shared double-wallpaper task manager provider; DoubleWallpaperPagerViewModel reads it at
      // construction.
      return component.doubleWallpapersTaskManagerProvider;
    }

    public static Provider<ChangerTaskManager> getChangerTaskManagerProvider(
        AppComponentImpl component) {
      // Shared changer task manager provider; ChangerViewModel's factory captures it.
      return component.changerTaskManagerProvider;
    }

    public static Provider<DynamicWallpapersTaskManager> getDynamicWallpapersTaskManagerProvider(
        AppComponentImpl component) {
      // Shared dynamic-wallpaper task manager provider; DailyWallpaperPagerViewModel reads it.
      return component.dynamicWallpapersTaskManagerProvider;
    }

    public static Provider<AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory> getBaseActivityFactoryProvider(
        AppComponentImpl component) {
      // MainActivity's map copies these seven app-level factory providers so its injector can also
      // resolve activities and the receiver.
      return component.baseActivityFactoryProvider;
    }

    public static Provider<AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory> getInstallerActivityFactoryProvider(
        AppComponentImpl component) {
      // Copied into MainActivity's map under InstallerActivity.class.
      return component.installerActivityFactoryProvider;
    }

    public static Provider<AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory> getMainActivityFactoryProvider(
        AppComponentImpl component) {
      // Copied into MainActivity's map under MainActivity.class.
      return component.mainActivityFactoryProvider;
    }

    public static Provider<AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory> getSettingsActivityFactoryProvider(
        AppComponentImpl component) {
      // Copied into MainActivity's map under SettingsActivity.class.
      return component.settingsActivityFactoryProvider;
    }

    public static Provider<AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory> getWebViewActivityFactoryProvider(
        AppComponentImpl component) {
      // Copied into MainActivity's map under WebViewActivity.class.
      return component.webViewActivityFactoryProvider;
    }

    public static Provider<AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory> getDailyWallpaperInstallerActivityFactoryProvider(
        AppComponentImpl component) {
      // Copied into MainActivity's map under DailyWallpaperInstallerActivity.class.
      return component.dailyWallpaperInstallerActivityFactoryProvider;
    }

    public static Provider<AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory> getDownloadReceiverFactoryProvider(
        AppComponentImpl component) {
      // Copied into MainActivity's map under DownloadReceiver.class.
      return component.downloadReceiverFactoryProvider;
    }

    /**
     * Builds a new dispatching injector on every call, like dispatchingAndroidInjectorOfObject.
     */
    public static DispatchingAndroidInjector<Object> getDispatchingInjector(
        AppComponentImpl component) {
      // Used by InstallerActivity and BaseActivity; other activities call
      // dispatchingAndroidInjectorOfObject directly, and both paths give an injector with the
      // seven app-level keys.
      return component.dispatchingAndroidInjectorOfObject();
    }
  }

  // Per-receiver subcomponent with no providers of its own; every injected member comes from
  // app-scoped singletons.
  public static final class DownloadReceiverSubcomponentImpl implements AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent {
    public final DownloadReceiverSubcomponentImpl downloadReceiverSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * The receiver argument is required by the factory contract but is not stored.
     */
    public DownloadReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadReceiver downloadReceiverParam) {
      // Only link to the shared graph.
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Entry point called by the dispatching injector after the factory creates this subcomponent.
     */
    @Override
    public void inject(DownloadReceiver downloadReceiver) {
      injectDownloadReceiver(downloadReceiver);
    }

    /**
     * Sets seven members: repository, the five task managers and preferences. Each get() returns
     * the app-wide cached instance, so the receiver operates on the same managers MainActivity and
     * the view models use.
     */
    public final DownloadReceiver injectDownloadReceiver(DownloadReceiver instance) {
      DownloadReceiver_MembersInjector.injectRepository(instance, appComponentImpl.repositoryProvider.get());
      // The double-wallpaper manager is otherwise reached only through
      // DoubleWallpaperPagerViewModel.
      DownloadReceiver_MembersInjector.injectDoubleWallpapersTaskManager(instance, appComponentImpl.doubleWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectParallaxWallpapersTaskManager(instance, appComponentImpl.parallaxWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectVideoWallpapersTaskManager(instance, appComponentImpl.videoWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectChangerTaskManager(instance, appComponentImpl.changerTaskManagerProvider.get());
      // The member injector names this member dynamic task manager; the value is the shared
      // dynamic-wallpaper manager.
      DownloadReceiver_MembersInjector.injectDynamicTaskManager(instance, appComponentImpl.dynamicWallpapersTaskManagerProvider.get());
      // Set last; order among these setters does not matter since each reads only its own cached
      // provider.
      DownloadReceiver_MembersInjector.injectPrefs(instance, appComponentImpl.preferenceProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent that owns one memoized fullscreen manager.
  public static final class DailyWallpaperInstallerActivitySubcomponentImpl implements AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent {
    /**
     * Memoized within this subcomponent only, so each DailyWallpaperInstallerActivity gets its own
     * manager.
     */
    public Provider<FullscreenManager> fullscreenManagerProvider;

    public final DailyWallpaperInstallerActivitySubcomponentImpl dailyWallpaperInstallerActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public DailyWallpaperInstallerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DailyWallpaperInstallerActivity dailyWallpaperInstallerActivityParam) {
      this.appComponentImpl = appComponentImpl;

      // The activity argument is passed on but initialize does not use it.
      initialize(dailyWallpaperInstallerActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(
        final DailyWallpaperInstallerActivity dailyWallpaperInstallerActivityParam) {
      // The ImageHolder factory here has no DoubleCheck wrapper and is not MainActivity's
      // activity-scoped holder, so this manager is tied to no image shared with other screens.
      this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create(ImageHolder_Factory.create()));
    }

    /**
     * Entry point used by the dispatching injector.
     */
    @Override
    public void inject(DailyWallpaperInstallerActivity dailyWallpaperInstallerActivity) {
      injectDailyWallpaperInstallerActivity(dailyWallpaperInstallerActivity);
    }

    /**
     * Sets the Android injector first, then the fullscreen manager.
     */
    public final DailyWallpaperInstallerActivity injectDailyWallpaperInstallerActivity(
        DailyWallpaperInstallerActivity instance) {
      // App-level injector with seven keys; fragment classes are not among them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // First get() builds the manager; later injections through this subcomponent would reuse it.
      DailyWallpaperInstallerActivity_MembersInjector.injectFullscreenManager(instance, fullscreenManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for WebViewActivity that holds no providers.
  public static final class WebViewActivitySubcomponentImpl implements AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent {
    public final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored.
     */
    public WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivity webViewActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    /**
     * Only the Android injector is set; the activity receives no other members from this graph.
     */
    public final WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // Uses the app-level map, so only the seven app-level classes can be injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Subcomponent for SettingsActivity with no own providers; all members are app-scoped.
  public static final class SettingsActivitySubcomponentImpl implements AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent {
    public final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored.
     */
    public SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity settingsActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * Sets three members: injector, preferences, repository.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Same preference instance the rest of the app uses, so a change made in settings is visible
      // to the other screens through this shared object.
      SettingsActivity_MembersInjector.injectPref(instance, appComponentImpl.preferenceProvider.get());
      // The shared repository.
      SettingsActivity_MembersInjector.injectRepository(instance, appComponentImpl.repositoryProvider.get());
      return instance;
    }
  }

  // One per MainActivity instance. It memoizes the activity-wide objects (history stack, drawer
  // and side-menu interactors, image holder, fullscreen manager, navigator, welcome and category
  // view models, task manager) and creates thirty fragment factory providers. Its injector map
  // holds the seven app keys plus those thirty fragment keys, and every fragment subcomponent
  // resolves activity-wide bindings through this instance.
  public static final class MainActivitySubcomponentImpl implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent {
    /**
     * Every fragment factory provider below is keyed by its fragment class in
     * getMapOfClassOfAndProviderOfFactoryOf and is assigned in initialize.
     */
    public Provider<MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory> dailyWallpaperPagerFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory> dailyWallpaperFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory> liveWallpapersDummyFragmentFactoryProvider;

    /**
     * Registered under FavoritesFragment.class.
     */
    public Provider<FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentFactoryProvider;

    /**
     * Registered under FavoritesPagerFragment.class.
     */
    public Provider<FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory> favoritesPagerFragmentFactoryProvider;

    /**
     * Registered under DoubleWallpapersFeedFragment.class; its factory also creates a new adapter
     * module per fragment.
     */
    public Provider<DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory> doubleWallpapersFeedFragmentFactoryProvider;

    /**
     * Activity-scoped history stack from the values module; the navigator, WallPagerViewModel and
     * CategoryFeedViewModel share this one instance.
     */
    public Provider<StateHistoryStack> stateHistoryStackProvider;

    /**
     * Activity-scoped drawer interactor; MainActivity, the navigator, CategoryViewModel and many
     * fragment view models receive the same object.
     */
    public Provider<DrawerInteractor> drawerInteractorProvider;

    /**
     * Activity-scoped image holder from the values module; the fullscreen manager, navigator and
     * the wall image, loading and pager fragments share it.
     */
    public Provider<ImageHolder> imageHolderProvider;

    /**
     * Activity-scoped fullscreen manager built on the shared image holder, unlike the installer
     * activities, whose managers use an unscoped holder.
     */
    public Provider<FullscreenManager> fullscreenManagerProvider;

    /**
     * Activity-scoped navigator; almost every fragment subcomponent reads it through
     * getNavigatorProvider.
     */
    public Provider<Navigator> navigatorProvider;

    /**
     * Activity-scoped side-menu interactor shared by MainActivity, SideMenuFragment and
     * CategoryFeedViewModel.
     */
    public Provider<SideMenuInteractor> sideMenuInteractorProvider;

    /**
     * Held at activity scope so MainActivity, WelcomeFragment and WelcomeInfoFragment all receive
     * one WelcomeViewModel.
     */
    public Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * Held at activity scope so CategoryFragment and CategoryFeedFragment share one
     * CategoryViewModel.
     */
    public Provider<CategoryViewModel> categoryViewModelProvider;

    /**
     * Activity-scoped task manager used by WallPagerViewModel and HistoryGridViewModel;
     * InstallerActivity builds a separate one.
     */
    public Provider<TaskManager> taskManagerProvider;

    /**
     * Registered under SideMenuFragment.class.
     */
    public Provider<MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory> sideMenuFragmentFactoryProvider;

    /**
     * Registered under CategoryFragment.class.
     */
    public Provider<MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory> categoryFragmentFactoryProvider;

    /**
     * Registered under CategoryAllFragment.class.
     */
    public Provider<MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory> categoryAllFragmentFactoryProvider;

    /**
     * Registered under CategoryFeedFragment.class.
     */
    public Provider<MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory> categoryFeedFragmentFactoryProvider;

    /**
     * Registered under SearchFragment.class.
     */
    public Provider<MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory> searchFragmentFactoryProvider;

    /**
     * Registered under HistoryGridFragment.class.
     */
    public Provider<MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory> historyGridFragmentFactoryProvider;

    /**
     * Registered under WallImageFragment.class.
     */
    public Provider<MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory> wallImageFragmentFactoryProvider;

    /**
     * Registered under WallImageErrorFragment.class.
     */
    public Provider<MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory> wallImageErrorFragmentFactoryProvider;

    /**
     * Registered under WallPagerFragment.class; the subcomponent it yields is
     * WallPagerFragmentSubcomponent.
     */
    public Provider<MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory> wallPagerFragmentFactoryProvider;

    /**
     * Registered under WallLoadingFragment.class.
     */
    public Provider<MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory> wallLoadingFragmentFactoryProvider;

    /**
     * Registered under ExclusiveFeedFragment.class.
     */
    public Provider<MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory> exclusiveFeedFragmentFactoryProvider;

    /**
     * Registered under ParallaxGridFeedFragment.class.
     */
    public Provider<MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory> parallaxGridFeedFragmentFactoryProvider;

    /**
     * Registered under WelcomeFragment.class.
     */
    public Provider<MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory> welcomeFragmentFactoryProvider;

    /**
     * Registered under WelcomeAgeFragment.class.
     */
    public Provider<MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory> welcomeAgeFragmentFactoryProvider;

    /**
     * Registered under WelcomeInfoFragment.class.
     */
    public Provider<MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory> welcomeInfoFragmentFactoryProvider;

    /**
     * Registered under FullPreviewFragment.class.
     */
    public Provider<MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory> fullPreviewFragmentFactoryProvider;

        /**
         * Registered under DoubleWallpaperFragment.class.
         */
        public Provider<MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory> doubleWallpaperFragmentFactoryProvider;

    /**
     * Registered under DoubleWallpaperPagerFragment.class.
     */
    public Provider<MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory> doubleWallpaperPagerFragmentFactoryProvider;

    /**
     * Registered under VideoFeedFragment.class.
     */
    public Provider<MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory> videoFeedFragmentFactoryProvider;

    /**
     * Registered under VideoWallpaperFragment.class.
     */
    public Provider<MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory> videoWallpaperFragmentFactoryProvider;

    /**
     * Registered under ChangerFragment.class.
     */
    public Provider<MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory> changerFragmentFactoryProvider;

    /**
     * Registered under SearchPagerFragment.class.
     */
    public Provider<MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory> searchPagerFragmentFactoryProvider;

    /**
     * Registered under SearchPopularFragment.class.
     */
    public Provider<MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory> searchPopularFragmentFactoryProvider;

    /**
     * Registered under DailyFeedFragment.class.
     */
    public Provider<MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory> dailyFeedFragmentFactoryProvider;

    /**
     * Read through getSelf when fragment factories are created, so each factory holds this exact
     * subcomponent.
     */
    public final MainActivitySubcomponentImpl self = this;

    /**
     * Parent graph; every app-scoped value a fragment or this activity needs is reached through
     * it.
     */
    public final DaggerAppComponent.AppComponentImpl appComponent;

    /**
     * Receives a values module made fresh by MainActivitySubcomponentFactory, so the stack and
     * image holder it provides belong to this activity alone.
     */
    public MainActivitySubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponent,
        MainActivityValuesModule mainActivityValuesModuleParam, MainActivity activity) {
      // Must be assigned before initialize, since initialize passes app-level providers from it
      // into the activity factories.
      this.appComponent = appComponent;

      // After this returns, all thirty fragment factory providers and nine activity-scoped
      // providers are set.
      initialize(mainActivityValuesModuleParam, activity);

    }

        // Creates the fragment subcomponent factories and the activity-scoped providers.
        public final void initialize(MainActivityValuesModule mainActivityValuesModuleParam, MainActivity mainActivityParam) {
          // Each fragment factory provider builds a new subcomponent factory on every get() call
          // and does not cache it. The factory itself holds no state; it carries only the app
          // component and this activity subcomponent. Every fragment subcomponent it creates
          // therefore resolves its activity-scoped bindings through the same parent.
          this.sideMenuFragmentFactoryProvider = new Provider<MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory>() {
            // Inside these anonymous classes the outer instance is reached through
            // MainActivitySubcomponentImpl.this; getAppComponent and getSelf simply return fields
            // of it.
            @Override
            public MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory get() {
              // Side menu subcomponents build their own favorites, double-wallpaper feed and
              // side-menu view models.
              return new SideMenuFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.categoryFragmentFactoryProvider = new Provider<MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory get() {
              // Category subcomponents build favorites and double-wallpaper feed view models and
              // reuse the activity's CategoryViewModel.
              return new CategoryFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.categoryAllFragmentFactoryProvider = new Provider<MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory get() {
              // CategoryAll subcomponents build CategoryAllViewModel and DailyCountViewModel per
              // fragment.
              return new CategoryAllFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.categoryFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory get() {
              // CategoryFeed subcomponents build CategoryFeedViewModel from the activity's history
              // stack, navigator and side-menu interactor.
              return new CategoryFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.searchFragmentFactoryProvider = new Provider<MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory get() {
              // Search subcomponents create a new SearchViewModel on each injection.
              return new SearchFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.historyGridFragmentFactoryProvider = new Provider<MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory get() {
              // HistoryGrid subcomponents wire in the activity's task manager.
              return new HistoryGridFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.wallImageFragmentFactoryProvider = new Provider<MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory get() {
              // WallImage subcomponents hold no providers and read only shared objects.
              return new WallImageFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.wallImageErrorFragmentFactoryProvider = new Provider<MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory get() {
              // WallImageError subcomponents inject just the Android injector and preferences.
              return new WallImageErrorFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.wallPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory get() {
              // WallPager subcomponents keep their fragment so they can build the pager adapter
              // for it.
              return new WallPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.wallLoadingFragmentFactoryProvider = new Provider<MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory get() {
              // WallLoading subcomponents read the activity's image holder and navigator.
              return new WallLoadingFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.exclusiveFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory get() {
              // ExclusiveFeed subcomponents build three memoized view models.
              return new ExclusiveFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.parallaxGridFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory get() {
              // ParallaxGridFeed subcomponents build ParallaxFeedViewModel with the parallax task
              // manager.
              return new ParallaxGridFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.welcomeFragmentFactoryProvider = new Provider<MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory get() {
              // Welcome subcomponents reuse the activity's WelcomeViewModel.
              return new WelcomeFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.welcomeAgeFragmentFactoryProvider = new Provider<MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory get() {
              // WelcomeAge subcomponents construct a WelcomeAgeViewModel directly on each
              // injection.
              return new WelcomeAgeFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.welcomeInfoFragmentFactoryProvider = new Provider<MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory get() {
              // WelcomeInfo subcomponents reuse the activity's WelcomeViewModel.
              return new WelcomeInfoFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.fullPreviewFragmentFactoryProvider = new Provider<MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory get() {
              // FullPreview subcomponents create a FullPreviewViewModel per injection.
              return new FullPreviewFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.doubleWallpaperFragmentFactoryProvider = new Provider<MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory get() {
              // DoubleWallpaper subcomponents inject only the shared fullscreen manager beyond the
              // base members.
              return new DoubleWallpaperFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.doubleWallpaperPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory get() {
              // DoubleWallpaperPager subcomponents create a pager view model per injection.
              return new DoubleWallpaperPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.videoFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.Factory get() {
              // VideoFeed subcomponents build a memoized VideoFeedViewModel.
              return new VideoFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.videoWallpaperFragmentFactoryProvider = new Provider<MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.Factory get() {
              // VideoWallpaper subcomponents create a VideoWallpaperViewModel per injection.
              return new VideoWallpaperFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.changerFragmentFactoryProvider = new Provider<MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.Factory get() {
              // Changer subcomponents build ChangerViewModel from the changer task manager.
              return new ChangerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.searchPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.Factory get() {
              // SearchPager subcomponents inject only the navigator beyond the base members.
              return new SearchPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.searchPopularFragmentFactoryProvider = new Provider<MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.Factory get() {
              // SearchPopular subcomponents create a SearchPopularViewModel per injection.
              return new SearchPopularFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.dailyFeedFragmentFactoryProvider = new Provider<MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.Factory get() {
              // DailyFeed subcomponents build a memoized DailyFeedViewModel.
              return new DailyFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.dailyWallpaperPagerFragmentFactoryProvider = new Provider<MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory get() {
              // DailyWallpaperPager subcomponents create a pager view model per injection.
              return new DailyWallpaperPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.dailyWallpaperFragmentFactoryProvider = new Provider<MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory get() {
              // DailyWallpaper subcomponents inject only the fullscreen manager beyond the base
              // members.
              return new DailyWallpaperFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.liveWallpapersDummyFragmentFactoryProvider = new Provider<MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory get() {
              // LiveWallpapersDummy subcomponents inject only the base members.
              return new LiveWallpapersDummyFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.favoritesFragmentFactoryProvider = new Provider<FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory>() {
            @Override
            public FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory get() {
              // Favorites subcomponents build a memoized FavoritesViewModel.
              return new FavoritesFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.favoritesPagerFragmentFactoryProvider = new Provider<FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory>() {
            @Override
            public FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory get() {
              // FavoritesPager subcomponents build a memoized FavoritesPagerViewModel.
              return new FavoritesPagerFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          this.doubleWallpapersFeedFragmentFactoryProvider = new Provider<DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory>() {
            @Override
            public DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory get() {
              // DoubleWallpapersFeed subcomponents also receive a new adapter module from their
              // factory.
              return new DoubleWallpapersFeedFragmentSubcomponentFactory(MainActivitySubcomponentImpl.getAppComponent(MainActivitySubcomponentImpl.this), MainActivitySubcomponentImpl.getSelf(MainActivitySubcomponentImpl.this));
            }
          };
          // Assigned before the navigator, which captures it; the module decides how the stack is
          // built, DoubleCheck keeps one per activity.
          this.stateHistoryStackProvider = DoubleCheck.provider(MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(mainActivityValuesModuleParam));
          // Assigned before the navigator and category view model, which both capture it.
          this.drawerInteractorProvider = DoubleCheck.provider(DrawerInteractor_Factory.create());
          // Must precede the fullscreen manager and navigator, which both capture this provider.
          this.imageHolderProvider = DoubleCheck.provider(MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(mainActivityValuesModuleParam));
          // Built on imageHolderProvider, so the manager and every fragment reading the holder see
          // the same image object.
          this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create(imageHolderProvider));
          // The navigator needs seven providers, four of them activity-scoped and assigned just
          // above; moving this line earlier would capture nulls.
          this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(DaggerAppComponent.AppComponentImpl.getWallAppProvider(appComponent), DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), stateHistoryStackProvider, drawerInteractorProvider, DaggerAppComponent.AppComponentImpl.getRepositoryProvider(appComponent), imageHolderProvider, fullscreenManagerProvider));
          // No dependencies; placed before the fragment view model factories that need it.
          this.sideMenuInteractorProvider = DoubleCheck.provider(SideMenuInteractor_Factory.create());
          // Captures navigatorProvider, so it must come after the navigator line.
          this.welcomeViewModelProvider = DoubleCheck.provider(WelcomeViewModel_Factory.create(DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), DaggerAppComponent.AppComponentImpl.getRepositoryProvider(appComponent), DaggerAppComponent.AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent), navigatorProvider));
          // Also captures the navigator and drawer interactor, both assigned above.
          this.categoryViewModelProvider = DoubleCheck.provider(CategoryViewModel_Factory.create(DaggerAppComponent.AppComponentImpl.getWallAppProvider(appComponent), DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), navigatorProvider, drawerInteractorProvider));
          // Needs only app-level providers; a separate instance from the installer's task manager.
          this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create(DaggerAppComponent.AppComponentImpl.getWallAppProvider(appComponent), DaggerAppComponent.AppComponentImpl.getPreferenceProvider(appComponent), DaggerAppComponent.AppComponentImpl.getRepositoryProvider(appComponent)));
        }

    // Accessors used by the fragment subcomponents.
    public static Provider<DrawerInteractor> getDrawerInteractorProvider(MainActivitySubcomponentImpl subcomponent) {
      // Fragment subcomponents capture this provider, so all fragments of one activity share its
      // drawer interactor.
      return subcomponent.drawerInteractorProvider;
    }

    public static Provider<Navigator> getNavigatorProvider(MainActivitySubcomponentImpl subcomponent) {
      // Returns the activity's navigator provider; nearly every fragment subcomponent depends on
      // it.
      return subcomponent.navigatorProvider;
    }

    public static DispatchingAndroidInjector getAndroidInjector(MainActivitySubcomponentImpl subcomponent) {
      // Unlike the other accessors, this builds a new injector and map on each call via
      // androidInjector().
      return subcomponent.androidInjector();
    }

    public static Provider<SideMenuInteractor> getSideMenuInteractorProvider(MainActivitySubcomponentImpl subcomponent) {
      // Shared by SideMenuFragment and CategoryFeedViewModel.
      return subcomponent.sideMenuInteractorProvider;
    }

    public static Provider<CategoryViewModel> getCategoryViewModelProvider(MainActivitySubcomponentImpl subcomponent) {
      // Shared by CategoryFragment and CategoryFeedFragment.
      return subcomponent.categoryViewModelProvider;
    }

    public static Provider<StateHistoryStack> getStateHistoryStackProvider(MainActivitySubcomponentImpl subcomponent) {
      // Read by CategoryFeedViewModel's factory and WallPagerViewModel's constructor.
      return subcomponent.stateHistoryStackProvider;
    }

    public static Provider<TaskManager> getTaskManagerProvider(MainActivitySubcomponentImpl subcomponent) {
      // Read by HistoryGridViewModel's factory and WallPagerViewModel's constructor.
      return subcomponent.taskManagerProvider;
    }

    public static Provider<FullscreenManager> getFullscreenManagerProvider(MainActivitySubcomponentImpl subcomponent) {
      // Several fragments take this manager, so all of them drive the one activity-wide instance.
      return subcomponent.fullscreenManagerProvider;
    }

    public static Provider<ImageHolder> getImageHolderProvider(MainActivitySubcomponentImpl subcomponent) {
      // The image holder shared with the fullscreen manager and navigator.
      return subcomponent.imageHolderProvider;
    }

    public static Provider<WelcomeViewModel> getWelcomeViewModelProvider(MainActivitySubcomponentImpl subcomponent) {
      // Welcome and WelcomeInfo fragments read it, so both work on one WelcomeViewModel.
      return subcomponent.welcomeViewModelProvider;
    }

    public static DaggerAppComponent.AppComponentImpl getAppComponent(MainActivitySubcomponentImpl subcomponent) {
      // Used by the fragment factory providers to pass the root graph into each new factory.
      return subcomponent.appComponent;
    }

    public static MainActivitySubcomponentImpl getSelf(MainActivitySubcomponentImpl subcomponent) {
      // Returns the self field, which equals the passed instance.
      return subcomponent.self;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets ten members. The first five and the welcome view model come from this activity scope;
     * repository, video and parallax task managers and the exception handler come from app scope.
     * The activity must be injected through this method before it uses any of them.
     */
    public final MainActivity injectMainActivity(MainActivity instance) {
      // Gives the activity the 37-key injector, so its fragments and their child fragments can
      // find their factories through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The same navigator the fragments of this activity receive.
      MainActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      MainActivity_MembersInjector.injectDrawerInteractor(instance, drawerInteractorProvider.get());
      MainActivity_MembersInjector.injectSideMenuInteractor(instance, sideMenuInteractorProvider.get());
      MainActivity_MembersInjector.injectFullscreenManager(instance, fullscreenManagerProvider.get());
      // App-scoped; the cast on the repository only narrows the provider's result type.
      MainActivity_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponent).get());
      // The shared video manager, same object as VideoFeedViewModel's.
      MainActivity_MembersInjector.injectVideoWallpapersTaskManager(instance, (VideoWallpapersTaskManager) AppComponentImpl.getVideoWallpapersTaskManagerProvider(appComponent).get());
      // The shared parallax manager.
      MainActivity_MembersInjector.injectParallaxWallpapersTaskManager(instance, (ParallaxWallpapersTaskManager) AppComponentImpl.getParallaxWallpapersTaskManagerProvider(appComponent).get());
      // The shared coroutine exception handler.
      MainActivity_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent).get());
      // Welcome fragments receive this same view model through getWelcomeViewModelProvider.
      MainActivity_MembersInjector.injectWelcomeViewModel(instance, welcomeViewModelProvider.get());
      return instance;
    }

    /**
     * Builds a fresh injector each call from the 37-entry map; only the provider objects inside
     * are shared.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
      // No class-name keys; lookups rely solely on the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Combines 7 app-level keys with 30 fragment keys, 7 + 30 = 37, which is the size hint below.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The app-level entries are copied through accessors, so an activity's injector can still
      // resolve activities and the receiver. Adding a fragment means adding both its provider
      // field and an entry here; a duplicated key makes build() throw IllegalArgumentException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(BaseActivity.class, (Provider) AppComponentImpl.getBaseActivityFactoryProvider(appComponent)).put(InstallerActivity.class, (Provider) AppComponentImpl.getInstallerActivityFactoryProvider(appComponent)).put(MainActivity.class, (Provider) AppComponentImpl.getMainActivityFactoryProvider(appComponent)).put(SettingsActivity.class, (Provider) AppComponentImpl.getSettingsActivityFactoryProvider(appComponent)).put(WebViewActivity.class, (Provider) AppComponentImpl.getWebViewActivityFactoryProvider(appComponent)).put(DailyWallpaperInstallerActivity.class, (Provider) AppComponentImpl.getDailyWallpaperInstallerActivityFactoryProvider(appComponent)).put(DownloadReceiver.class, (Provider) AppComponentImpl.getDownloadReceiverFactoryProvider(appComponent)).put(SideMenuFragment.class, (Provider) sideMenuFragmentFactoryProvider).put(CategoryFragment.class, (Provider) categoryFragmentFactoryProvider).put(CategoryAllFragment.class, (Provider) categoryAllFragmentFactoryProvider).put(CategoryFeedFragment.class, (Provider) categoryFeedFragmentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentFactoryProvider).put(HistoryGridFragment.class, (Provider) historyGridFragmentFactoryProvider).put(WallImageFragment.class, (Provider) wallImageFragmentFactoryProvider).put(WallImageErrorFragment.class, (Provider) wallImageErrorFragmentFactoryProvider).put(WallPagerFragment.class, (Provider) wallPagerFragmentFactoryProvider).put(WallLoadingFragment.class, (Provider) wallLoadingFragmentFactoryProvider).put(ExclusiveFeedFragment.class, (Provider) exclusiveFeedFragmentFactoryProvider).put(ParallaxGridFeedFragment.class, (Provider) parallaxGridFeedFragmentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentFactoryProvider).put(WelcomeAgeFragment.class, (Provider) welcomeAgeFragmentFactoryProvider).put(WelcomeInfoFragment.class, (Provider) welcomeInfoFragmentFactoryProvider).put(FullPreviewFragment.class, (Provider) fullPreviewFragmentFactoryProvider).put(DoubleWallpaperFragment.class, (Provider) doubleWallpaperFragmentFactoryProvider).put(DoubleWallpaperPagerFragment.class, (Provider) doubleWallpaperPagerFragmentFactoryProvider).put(VideoFeedFragment.class, (Provider) videoFeedFragmentFactoryProvider).put(VideoWallpaperFragment.class, (Provider) videoWallpaperFragmentFactoryProvider).put(ChangerFragment.class, (Provider) changerFragmentFactoryProvider).put(SearchPagerFragment.class, (Provider) searchPagerFragmentFactoryProvider).put(SearchPopularFragment.class, (Provider) searchPopularFragmentFactoryProvider).put(DailyFeedFragment.class, (Provider) dailyFeedFragmentFactoryProvider).put(DailyWallpaperPagerFragment.class, (Provider) dailyWallpaperPagerFragmentFactoryProvider).put(DailyWallpaperFragment.class, (Provider) dailyWallpaperFragmentFactoryProvider).put(LiveWallpapersDummyFragment.class, (Provider) liveWallpapersDummyFragmentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentFactoryProvider).put(FavoritesPagerFragment.class, (Provider) favoritesPagerFragmentFactoryProvider).put(DoubleWallpapersFeedFragment.class, (Provider) doubleWallpapersFeedFragmentFactoryProvider).build();
    }
  }

  // Per-InstallerActivity subcomponent with its own task manager, view model and fullscreen
  // manager.
  public static final class InstallerActivitySubcomponentImpl implements AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent {
    public final InstallerActivitySubcomponentImpl installerActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * Memoized within this subcomponent, so it is distinct from MainActivity's task manager.
     */
    public Provider<TaskManager> taskManagerProvider;

    /**
     * Memoized; created from this subcomponent's task manager.
     */
    public Provider<InstallerViewModel> installerViewModelProvider;

    /**
     * Memoized within this subcomponent only.
     */
    public Provider<FullscreenManager> fullscreenManagerProvider;

    /**
     * The activity argument is passed to initialize but not stored.
     */
    public InstallerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        InstallerActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

      initialize(arg0Param);

    }

    /**
     * Order matters: the view model's factory captures taskManagerProvider, so the task manager
     * must be assigned first.
     */
    public final void initialize(final InstallerActivity arg0Param) {
      // Built from Context, preferences and repository, all shared from app scope.
      this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create(AppComponentImpl.getWallAppProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl)));
      // Captures the task manager provider assigned on the line above.
      this.installerViewModelProvider = DoubleCheck.provider(InstallerViewModel_Factory.create(taskManagerProvider));
      // Built on an unscoped ImageHolder factory, as in the daily installer, not on MainActivity's
      // holder.
      this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create(ImageHolder_Factory.create()));
    }

    @Override
    public void inject(InstallerActivity arg0) {
      injectInstallerActivity(arg0);
    }

    /**
     * Sets the injector, view model, repository and fullscreen manager, in that order.
     */
    public final InstallerActivity injectInstallerActivity(InstallerActivity instance) {
      // App-level injector with seven keys.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingInjector(appComponentImpl));
      // First get() builds the task manager as well as the view model.
      InstallerActivity_MembersInjector.injectViewModel(instance, installerViewModelProvider.get());
      // The shared app-wide repository.
      InstallerActivity_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      // This subcomponent's own manager.
      InstallerActivity_MembersInjector.injectFullscreenManager(instance, fullscreenManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for BaseActivity with no providers; used only when the runtime class is
  // BaseActivity itself, since lookup is by exact class.
  public static final class BaseActivitySubcomponentImpl implements AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent {
    public final BaseActivitySubcomponentImpl baseActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * Activity argument unused and not stored.
     */
    public BaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BaseActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }

    /**
     * Injects only the Android injector.
     */
    public final BaseActivity injectBaseActivity(BaseActivity instance) {
      // Same seven-key injector as dispatchingAndroidInjectorOfObject returns.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.getDispatchingInjector(appComponentImpl));
      return instance;
    }
  }

  // One per DoubleWallpapersFeedFragment instance. It memoizes two view models and an adapter for
  // that fragment, while the navigator, drawer, repository and preferences come from the activity
  // and app scopes.
  public static final class DoubleWallpapersFeedFragmentSubcomponentImpl implements DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent {
    /**
     * Lives only as long as this subcomponent, so another fragment gets its own
     * FavoritesViewModel.
     */
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    /**
     * Per-fragment memoized feed view model.
     */
    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * Per-fragment memoized adapter from the adapter module.
     */
    public Provider<DoubleWallpapersAdapter> doubleWallpapersAdapterProvider;

    public final DoubleWallpapersFeedFragmentSubcomponentImpl doubleWallpapersFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponent;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Besides both parents it takes an adapter module, created new by the factory on each create.
     */
    public DoubleWallpapersFeedFragmentSubcomponentImpl(
        AppComponentImpl appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DoubleWallpaperAdapterModule doubleWallpaperAdapterModuleParam,
        DoubleWallpapersFeedFragment doubleWallpapersFeedFragmentParam) {
      // Both parent references must be set before initialize, which reads providers from both.
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      // The fragment argument is forwarded but initialize does not use it.
      initialize(doubleWallpaperAdapterModuleParam, doubleWallpapersFeedFragmentParam);

    }

    /**
     * Assigns three memoized providers; none depends on another, so their order is free.
     */
    public final void initialize(final DoubleWallpaperAdapterModule doubleWallpaperAdapterModuleParam,
        final DoubleWallpapersFeedFragment doubleWallpapersFeedFragmentParam) {
      // Combines activity-scoped drawer and navigator with app-scoped repository and handler.
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponent), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent)));
      // Captures repository, navigator, preferences and handler providers.
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponent), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponent), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponent)));
      // The adapter comes from the module passed in; DoubleCheck keeps one adapter for this
      // fragment.
      this.doubleWallpapersAdapterProvider = DoubleCheck.provider(DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(doubleWallpaperAdapterModuleParam));
    }

    /**
     * Entry point from the activity-level injector.
     */
    @Override
    public void inject(DoubleWallpapersFeedFragment fragment) {
      injectDoubleWallpapersFeedFragment(fragment);
    }

    /**
     * Sets five members: injector, base preferences, view model factory, adapter and repository.
     */
    public final DoubleWallpapersFeedFragment injectDoubleWallpapersFeedFragment(
        DoubleWallpapersFeedFragment instance) {
      // The fragment gets the activity's 37-key injector, so child fragments resolve through the
      // same activity map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      // BaseFragment's preference field receives the shared app instance.
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponent).get());
      // A new factory built over this fragment's two memoized view model providers.
      DoubleWallpapersFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The same adapter on every get() for this subcomponent.
      DoubleWallpapersFeedFragment_MembersInjector.injectAdapter(instance, doubleWallpapersAdapterProvider.get());
      // The shared app repository.
      DoubleWallpapersFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponent).get());
      return instance;
    }

    /**
     * Two entries: FavoritesViewModel and DoubleWallpapersFeedViewModel.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw casts are needed because Provider of a specific view model type is not a Provider
      // of ViewModel under Java generics.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * A new factory per call, but the map points to the same memoized providers, so repeated calls
     * expose the same view model instances.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  // Per-FavoritesPagerFragment subcomponent with one memoized view model.
  public static final class FavoritesPagerFragmentSubcomponentImpl
      implements FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent {
    /**
     * Assigned by initialize during construction; null before it.
     */
    public Provider<FavoritesPagerViewModel> favoritesPagerViewModelProvider;

    public final FavoritesPagerFragmentSubcomponentImpl favoritesPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Sets three members: injector, base preferences and the pager view model.
     */
    public final FavoritesPagerFragment injectFavoritesPagerFragment(FavoritesPagerFragment fragment) {
      // Activity-level injector with fragment keys.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The pager view model is memoized, so repeated injections into one subcomponent get the
      // same instance.
      FavoritesPagerFragment_MembersInjector.injectPresenter(fragment, favoritesPagerViewModelProvider.get());
      return fragment;
    }

    /**
     * Stores both parents before initialize reads their providers.
     */
    public FavoritesPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FavoritesPagerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * Only one provider here, built from the drawer interactor and exception handler.
     */
    public final void initialize(FavoritesPagerFragment fragment) {
      // The drawer is activity-scoped, so this view model acts on the same drawer as MainActivity.
      favoritesPagerViewModelProvider = DoubleCheck.provider(FavoritesPagerViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(FavoritesPagerFragment fragment) {
      injectFavoritesPagerFragment(fragment);
    }
  }

  // Per-FavoritesFragment subcomponent with one memoized FavoritesViewModel.
  public static final class FavoritesFragmentSubcomponentImpl
      implements FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Sets four members, including preferences twice.
     */
    public final FavoritesFragment injectFavoritesFragment(FavoritesFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      // Base class field.
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // FavoritesFragment's own preference field receives the same shared instance as its base
      // class field.
      FavoritesFragment_MembersInjector.injectPref(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Per-fragment view model, memoized by DoubleCheck.
      FavoritesFragment_MembersInjector.injectPresenter(fragment, favoritesViewModelProvider.get());
      return fragment;
    }

    /**
     * Parents are stored before initialize runs.
     */
    public FavoritesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FavoritesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * Builds the view model provider from drawer, repository, navigator and handler.
     */
    public final void initialize(FavoritesFragment fragment) {
      // Activity-scoped drawer and navigator plus app-scoped repository and handler.
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }
  }

  // Subcomponent for LiveWallpapersDummyFragment with no providers of its own.
  public static final class LiveWallpapersDummyFragmentSubcomponentImpl
      implements MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent {
    public final LiveWallpapersDummyFragmentSubcomponentImpl liveWallpapersDummyFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Sets only the injector and base preferences.
     */
    public final LiveWallpapersDummyFragment injectLiveWallpapersDummyFragment(LiveWallpapersDummyFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * No initialize call, since nothing needs creating.
     */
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

  // Subcomponent for DailyWallpaperFragment with no providers of its own.
  public static final class DailyWallpaperFragmentSubcomponentImpl
      implements MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent {
    public final DailyWallpaperFragmentSubcomponentImpl dailyWallpaperFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Sets injector, base preferences and the activity's fullscreen manager.
     */
    public final DailyWallpaperFragment injectDailyWallpaperFragment(DailyWallpaperFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The activity-scoped manager, so this fragment and MainActivity share fullscreen state.
      DailyWallpaperFragment_MembersInjector.injectFullscreenManager(fragment,
          (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      return fragment;
    }

    /**
     * Only stores the parents.
     */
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

  // Per-DailyWallpaperPagerFragment subcomponent with two memoized view models and one created per
  // injection.
  public static final class DailyWallpaperPagerFragmentSubcomponentImpl
      implements MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final DailyWallpaperPagerFragmentSubcomponentImpl dailyWallpaperPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigns the two memoized providers used by the view model factory.
     */
    public final void initialize(DailyWallpaperPagerFragment fragment) {
      // Per-fragment FavoritesViewModel.
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      // Per-fragment DoubleWallpapersFeedViewModel.
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets seven members; the pager view model is built new by dailyWallpaperPagerViewModel on
     * each call.
     */
    public final DailyWallpaperPagerFragment injectDailyWallpaperPagerFragment(DailyWallpaperPagerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Not memoized: every injection constructs a new DailyWallpaperPagerViewModel.
      DailyWallpaperPagerFragment_MembersInjector.injectViewModel(fragment, dailyWallpaperPagerViewModel());
      // New factory over the two memoized providers.
      DailyWallpaperPagerFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      // Activity-scoped navigator.
      DailyWallpaperPagerFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      // Activity-scoped fullscreen manager.
      DailyWallpaperPagerFragment_MembersInjector.injectFullscreenManager(fragment,
          (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      // App-scoped exception handler.
      DailyWallpaperPagerFragment_MembersInjector.injectExHandler(fragment,
          (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * Parents stored before initialize.
     */
    public DailyWallpaperPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DailyWallpaperPagerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * Constructs the view model directly with three app-scoped values: repository, dynamic task
     * manager and preferences.
     */
    public final DailyWallpaperPagerViewModel dailyWallpaperPagerViewModel() {
      // Each call reads the cached singletons, so only the view model object is new.
      return new DailyWallpaperPagerViewModel((Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get(),
          (DynamicWallpapersTaskManager) AppComponentImpl.getDynamicWallpapersTaskManagerProvider(appComponentImpl).get(), (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
    }

    @Override
    public void inject(DailyWallpaperPagerFragment fragment) {
      injectDailyWallpaperPagerFragment(fragment);
    }

    // View model providers handed to the ViewModelFactory
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Same two-entry map shape as the other fragment subcomponents.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * A new factory per call over shared providers.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Per-DailyFeedFragment subcomponent with one memoized view model.
  public static final class DailyFeedFragmentSubcomponentImpl
      implements MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent {
    /**
     * Assigned in initialize from repository and preferences providers.
     */
    public Provider<DailyFeedViewModel> dailyFeedViewModelProvider;

    public final DailyFeedFragmentSubcomponentImpl dailyFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Sets five members: injector, base preferences, view model, navigator and repository.
     */
    public final DailyFeedFragment injectDailyFeedFragment(DailyFeedFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Memoized per fragment.
      DailyFeedFragment_MembersInjector.injectViewModel(fragment, dailyFeedViewModelProvider.get());
      DailyFeedFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      DailyFeedFragment_MembersInjector.injectRepository(fragment, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * Parents stored before initialize.
     */
    public DailyFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DailyFeedFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

    /**
     * Only app-level providers are captured; nothing activity-scoped feeds this view model.
     */
    public final void initialize(DailyFeedFragment fragment) {
      dailyFeedViewModelProvider = DoubleCheck.provider(DailyFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl)));
    }

    @Override
    public void inject(DailyFeedFragment fragment) {
      injectDailyFeedFragment(fragment);
    }
  }

  // Per-SearchPopularFragment subcomponent with two memoized view models and one made per
  // injection.
  public static final class SearchPopularFragmentSubcomponentImpl
      implements MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final SearchPopularFragmentSubcomponentImpl searchPopularFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigns the memoized providers for the view model factory map.
     */
    public final void initialize(SearchPopularFragment fragment) {
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets four members; the factory is injected before the popular-search view model.
     */
    public final SearchPopularFragment injectSearchPopularFragment(SearchPopularFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New factory over this fragment's memoized providers.
      SearchPopularFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      // Built new on each call via searchPopularViewModel().
      SearchPopularFragment_MembersInjector.injectViewModel(fragment, searchPopularViewModel());
      return fragment;
    }

    /**
     * Parents stored before initialize.
     */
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
      // Two entries keyed by view model class.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * Takes repository, activity navigator and handler; not cached.
     */
    public final SearchPopularViewModel searchPopularViewModel() {
      return new SearchPopularViewModel((Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get(), (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get(),
          (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
    }

    /**
     * A new factory per call over the same memoized providers.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Subcomponent for SearchPagerFragment with no providers of its own.
  public static final class SearchPagerFragmentSubcomponentImpl
      implements MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent {
    public final SearchPagerFragmentSubcomponentImpl searchPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Sets injector, base preferences and navigator.
     */
    public final SearchPagerFragment injectSearchPagerFragment(SearchPagerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The activity-scoped navigator.
      SearchPagerFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return fragment;
    }

    /**
     * Only stores the parents.
     */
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

  // Per-ChangerFragment subcomponent with three memoized view models.
  public static final class ChangerFragmentSubcomponentImpl
      implements MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent {
    /**
     * Built from repository and changer task manager; memoized per fragment.
     */
    public Provider<ChangerViewModel> changerViewModelProvider;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final ChangerFragmentSubcomponentImpl changerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigns three independent providers.
     */
    public final void initialize(ChangerFragment fragment) {
      // Captures the app-wide changer task manager provider.
      changerViewModelProvider = DoubleCheck.provider(ChangerViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getChangerTaskManagerProvider(appComponentImpl)));
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets seven members, mixing per-fragment, activity and app scopes.
     */
    public final ChangerFragment injectChangerFragment(ChangerFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The memoized changer view model.
      ChangerFragment_MembersInjector.injectViewModel(fragment, changerViewModelProvider.get());
      // Activity-scoped drawer interactor.
      ChangerFragment_MembersInjector.injectDrawerInteractor(fragment, (DrawerInteractor) MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl).get());
      // New factory over the favorites and feed providers; the changer view model is injected
      // directly instead of through this map.
      ChangerFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      // App-scoped exception handler.
      ChangerFragment_MembersInjector.injectExHandler(fragment, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      // Activity-scoped navigator, set last.
      ChangerFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return fragment;
    }

    /**
     * Parents stored before initialize.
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
      // Two entries only; ChangerViewModel is not in this map.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * A new factory per call over the shared providers.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Per-VideoWallpaperFragment subcomponent with two memoized view models and one created per
  // injection.
  public static final class VideoWallpaperFragmentSubcomponentImpl
      implements MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent {
    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    public final VideoWallpaperFragmentSubcomponentImpl videoWallpaperFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigns the two providers used by the view model map.
     */
    public final void initialize(VideoWallpaperFragment fragment) {
      favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets eight members, starting with the injector and base preferences.
     */
    public final VideoWallpaperFragment injectVideoWallpaperFragment(VideoWallpaperFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(fragment, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // A new VideoWallpaperViewModel on every injection.
      VideoWallpaperFragment_MembersInjector.injectViewModel(fragment, videoWallpaperViewModel());
      VideoWallpaperFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      VideoWallpaperFragment_MembersInjector.injectNavigator(fragment, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      // Activity-scoped fullscreen manager.
      VideoWallpaperFragment_MembersInjector.injectFullscreenManager(fragment,
          (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      VideoWallpaperFragment_MembersInjector.injectExHandler(fragment, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      VideoWallpaperFragment_MembersInjector.injectRepository(fragment, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return fragment;
    }

    /**
     * Parents stored before initialize.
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
     * Constructs the view model from the app-wide video task manager alone.
     */
    public final VideoWallpaperViewModel videoWallpaperViewModel() {
      // Not memoized; only the task manager is shared.
      return new VideoWallpaperViewModel((VideoWallpapersTaskManager) AppComponentImpl.getVideoWallpapersTaskManagerProvider(appComponentImpl).get());
    }

    /**
     * A new factory per call.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Per-VideoFeedFragment subcomponent with one memoized view model.
  public static final class VideoFeedSubcomponentImpl implements MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent {
    public final VideoFeedSubcomponentImpl videoFeedSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigned in initialize; built from repository, preferences, video manager and navigator.
     */
    public Provider<VideoFeedViewModel> videoFeedViewModelProvider;

    /**
     * The fragment argument goes to initialize but is not stored.
     */
    public VideoFeedSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, VideoFeedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * The only provider set here.
     */
    public final void initialize(VideoFeedFragment arg0Param) {
      // Mixes three app-scoped providers with the activity navigator.
      this.videoFeedViewModelProvider = DoubleCheck.provider(VideoFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getVideoWallpapersTaskManagerProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl)));
    }

    @Override
    public void inject(VideoFeedFragment fragment) {
      injectVideoFeedFragment(fragment);
    }

    /**
     * Sets four members: injector, base preferences, repository and view model.
     */
    public final VideoFeedFragment injectVideoFeedFragment(VideoFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      VideoFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      // Memoized per fragment, so repeated gets on this subcomponent return one view model.
      VideoFeedFragment_MembersInjector.injectViewModel(instance, videoFeedViewModelProvider.get());
      return instance;
    }
  }

  // Per-DoubleWallpaperPagerFragment subcomponent with two memoized view models and a pager view
  // model made per injection.
  public static final class DoubleWallpaperPagerFragmentSubcomponentImpl implements MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent {
    public final DoubleWallpaperPagerFragmentSubcomponentImpl doubleWallpaperPagerFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * Parents stored before initialize.
     */
    public DoubleWallpaperPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DoubleWallpaperPagerFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * Built new each call from the app-wide double-wallpaper task manager.
     */
    public final DoubleWallpaperPagerViewModel doubleWallpaperPagerViewModel() {
      // Not memoized; a new view model object every time.
      return new DoubleWallpaperPagerViewModel((DoubleWallpapersTaskManager) AppComponentImpl.getDoubleWallpapersTaskManagerProvider(appComponentImpl).get());
    }

    /**
     * Two entries keyed by view model class.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, ((Provider) favoritesViewModelProvider), DoubleWallpapersFeedViewModel.class, ((Provider) doubleWallpapersFeedViewModelProvider));
    }

    /**
     * A new factory per call.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns the two providers the map reads.
     */
    public final void initialize(DoubleWallpaperPagerFragment arg0Param) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(DoubleWallpaperPagerFragment fragment) {
      injectDoubleWallpaperPagerFragment(fragment);
    }

    /**
     * Sets seven members.
     */
    public final DoubleWallpaperPagerFragment injectDoubleWallpaperPagerFragment(
        DoubleWallpaperPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New view model per injection.
      DoubleWallpaperPagerFragment_MembersInjector.injectViewModel(instance, doubleWallpaperPagerViewModel());
      DoubleWallpaperPagerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      DoubleWallpaperPagerFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      // Activity-scoped fullscreen manager.
      DoubleWallpaperPagerFragment_MembersInjector.injectFullscreenManager(instance, (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      DoubleWallpaperPagerFragment_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return instance;
    }
  }

  // Subcomponent for DoubleWallpaperFragment with no providers of its own.
  public static final class DoubleWallpaperFragmentSubcomponentImpl implements MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent {
    public final DoubleWallpaperFragmentSubcomponentImpl doubleWallpaperFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Only stores the parents.
     */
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

    /**
     * Sets injector, base preferences and fullscreen manager.
     */
    public final DoubleWallpaperFragment injectDoubleWallpaperFragment(DoubleWallpaperFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The manager shared across the activity.
      DoubleWallpaperFragment_MembersInjector.injectFullscreenManager(instance, (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }
  }

  // Per-FullPreviewFragment subcomponent with two memoized view models and one made per injection.
  public static final class FullPreviewFragmentSubcomponentImpl implements MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent {
    public final FullPreviewFragmentSubcomponentImpl fullPreviewFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * Parents stored before initialize.
     */
    public FullPreviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FullPreviewFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * Built from repository, preferences and the parallax task manager, all app-scoped.
     */
    public final FullPreviewViewModel fullPreviewViewModel() {
      // Not memoized; each injection gets a new FullPreviewViewModel.
      return new FullPreviewViewModel((Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get(), (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get(), (ParallaxWallpapersTaskManager) AppComponentImpl.getParallaxWallpapersTaskManagerProvider(appComponentImpl).get());
    }

    /**
     * Two entries keyed by view model class.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, ((Provider) favoritesViewModelProvider), DoubleWallpapersFeedViewModel.class, ((Provider) doubleWallpapersFeedViewModelProvider));
    }

    /**
     * A new factory per call.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns the two providers the map reads.
     */
    public final void initialize(FullPreviewFragment arg0Param) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    @Override
    public void inject(FullPreviewFragment fragment) {
      injectFullPreviewFragment(fragment);
    }

    /**
     * Sets seven members.
     */
    public final FullPreviewFragment injectFullPreviewFragment(FullPreviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New view model from fullPreviewViewModel().
      FullPreviewFragment_MembersInjector.injectViewModel(instance, fullPreviewViewModel());
      FullPreviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      FullPreviewFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      FullPreviewFragment_MembersInjector.injectFullscreenManager(instance, (FullscreenManager) MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      FullPreviewFragment_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return instance;
    }
  }

  // Subcomponent for WelcomeInfoFragment with no providers of its own.
  public static final class WelcomeInfoFragmentSubcomponentImpl implements MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent {
    public final WelcomeInfoFragmentSubcomponentImpl welcomeInfoFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Only stores the parents.
     */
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

    /**
     * Sets injector, base preferences, presenter and navigator.
     */
    public final WelcomeInfoFragment injectWelcomeInfoFragment(WelcomeInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The activity-scoped WelcomeViewModel, shared with MainActivity and WelcomeFragment.
      WelcomeInfoFragment_MembersInjector.injectPresenter(instance, (WelcomeViewModel) MainActivitySubcomponentImpl.getWelcomeViewModelProvider(mainActivitySubcomponentImpl).get());
      // Activity-scoped navigator.
      WelcomeInfoFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }
  }

  // Subcomponent for WelcomeAgeFragment with no providers.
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

    /**
     * Sets injector, base preferences and a new view model.
     */
    public final WelcomeAgeFragment injectWelcomeAgeFragment(WelcomeAgeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Constructed directly with no arguments, so every injection gets a fresh
      // WelcomeAgeViewModel.
      WelcomeAgeFragment_MembersInjector.injectModel(instance, new WelcomeAgeViewModel());
      return instance;
    }
  }

  // Subcomponent for WelcomeFragment with no providers.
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

    /**
     * Sets injector, base preferences, view model and navigator.
     */
    public final WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Same WelcomeViewModel as MainActivity and WelcomeInfoFragment.
      WelcomeFragment_MembersInjector.injectViewModel(instance, (WelcomeViewModel) MainActivitySubcomponentImpl.getWelcomeViewModelProvider(mainActivitySubcomponentImpl).get());
      WelcomeFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }
  }

  // Per-ParallaxGridFeedFragment subcomponent with one memoized view model.
  public static final class ParallaxGridFeedFragmentSubcomponentImpl implements MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent {
    public final ParallaxGridFeedFragmentSubcomponentImpl parallaxGridFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigned in initialize; memoized per fragment.
     */
    public Provider<ParallaxFeedViewModel> parallaxFeedViewModelProvider;

    public ParallaxGridFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ParallaxGridFeedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * The only provider set here.
     */
    public final void initialize(ParallaxGridFeedFragment arg0Param) {
      // Captures Context, repository, navigator, parallax task manager and preferences providers.
      this.parallaxFeedViewModelProvider = DoubleCheck.provider(ParallaxFeedViewModel_Factory.create(AppComponentImpl.getWallAppProvider(appComponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getParallaxWallpapersTaskManagerProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl)));
    }

    @Override
    public void inject(ParallaxGridFeedFragment fragment) {
      injectParallaxGridFeedFragment(fragment);
    }

    /**
     * Sets injector, base preferences, view model and repository.
     */
    public final ParallaxGridFeedFragment injectParallaxGridFeedFragment(
        ParallaxGridFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Memoized per fragment.
      ParallaxGridFeedFragment_MembersInjector.injectViewModel(instance, parallaxFeedViewModelProvider.get());
      ParallaxGridFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  // Per-ExclusiveFeedFragment subcomponent with three memoized view models.
  public static final class ExclusiveFeedFragmentSubcomponentImpl implements MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent {
    public final ExclusiveFeedFragmentSubcomponentImpl exclusiveFeedFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * Built from navigator, preferences and repository.
     */
    public Provider<ExclusiveFeedViewModel> exclusiveFeedViewModelProvider;

    public ExclusiveFeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ExclusiveFeedFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(arg0Param);

    }

    /**
     * Two entries; ExclusiveFeedViewModel is injected directly instead.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, ((Provider) favoritesViewModelProvider), DoubleWallpapersFeedViewModel.class, ((Provider) doubleWallpapersFeedViewModelProvider));
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns three independent providers.
     */
    public final void initialize(ExclusiveFeedFragment arg0Param) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      // Mixes the activity navigator with app-level preferences and repository.
      this.exclusiveFeedViewModelProvider = DoubleCheck.provider(ExclusiveFeedViewModel_Factory.create(MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl)));
    }

    @Override
    public void inject(ExclusiveFeedFragment fragment) {
      injectExclusiveFeedFragment(fragment);
    }

    /**
     * Sets five members.
     */
    public final ExclusiveFeedFragment injectExclusiveFeedFragment(ExclusiveFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New factory over the favorites and feed providers.
      ExclusiveFeedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The memoized exclusive feed view model.
      ExclusiveFeedFragment_MembersInjector.injectViewModel(instance, exclusiveFeedViewModelProvider.get());
      ExclusiveFeedFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      return instance;
    }
  }

  // Subcomponent for WallLoadingFragment with no providers.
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
     * Sets six members from activity and app scopes.
     */
    public final WallLoadingFragment injectWallLoadingFragment(WallLoadingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // The activity-scoped image holder, shared with the fullscreen manager and navigator.
      WallLoadingFragment_MembersInjector.injectImageSubject(instance, (ImageHolder) MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      WallLoadingFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      WallLoadingFragment_MembersInjector.injectRepository(instance, (Repository) AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      WallLoadingFragment_MembersInjector.injectExHandler(instance, (CoroutineExceptionHandler) AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WallLoadingFragment fragment) {
      injectWallLoadingFragment(fragment);
    }
  }

  // Per-WallPagerFragment subcomponent. It keeps its fragment for the pager adapter, memoizes two
  // view models, and builds the pager view model and adapter new on each injection.
  public static final class WallPagerFragmentSubcomponentImpl implements MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent {
    /**
     * Stored so wallPagerAdapter() can pass the same fragment the subcomponent was created for.
     */
    public final WallPagerFragment fragment;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final WallPagerFragmentSubcomponentImpl wallPagerFragmentSubcomponentImpl = this;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * Stores both parents and the fragment before initialize.
     */
    public WallPagerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        WallPagerFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // Must be set before any call to wallPagerAdapter(), which reads this field.
      this.fragment = fragmentParam;
      initialize(fragmentParam);

    }

    /**
     * Assigns the two providers the view model map reads.
     */
    public final void initialize(final WallPagerFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets eight members; the view model and adapter are built new in this call.
     */
    public final WallPagerFragment injectWallPagerFragment(WallPagerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New WallPagerViewModel per injection.
      WallPagerFragment_MembersInjector.injectViewModel(instance, wallPagerViewModel());
      WallPagerFragment_MembersInjector.injectFullscreenManager(instance, MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      WallPagerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      WallPagerFragment_MembersInjector.injectExHandler(instance, AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      // Same activity-scoped image holder as the wall image and loading fragments.
      WallPagerFragment_MembersInjector.injectImageSubject(instance, MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      // New adapter bound to the stored fragment.
      WallPagerFragment_MembersInjector.injectPagerAdapter(instance, wallPagerAdapter());
      WallPagerFragment_MembersInjector.injectNavigator(instance, MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WallPagerFragment fragment) {
      injectWallPagerFragment(fragment);
    }

    /**
     * Two entries keyed by view model class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * A new factory per call.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    /**
     * Creates an adapter for the stored fragment with the shared repository.
     */
    public final WallPagerAdapter wallPagerAdapter() {
      // Not cached; each call makes a new adapter object.
      return new WallPagerAdapter(fragment, AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }

    /**
     * Gathers eight values: the WallApp itself, preferences, the activity's task manager,
     * navigator, history stack and image holder, then the app's handler and repository.
     */
    public final WallPagerViewModel wallPagerViewModel() {
      // Not memoized; a new view model on every call, built on shared singletons.
      return new WallPagerViewModel(AppComponentImpl.getApplication(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl).get(), MainActivitySubcomponentImpl.getTaskManagerProvider(mainActivitySubcomponentImpl).get(),
          MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get(), MainActivitySubcomponentImpl.getStateHistoryStackProvider(mainActivitySubcomponentImpl).get(), MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get(),
          AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get(), AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
    }
  }

  // Per-HistoryGridFragment subcomponent with one memoized view model.
  public static final class HistoryGridFragmentSubcomponentImpl implements MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final HistoryGridFragmentSubcomponentImpl historyGridFragmentSubcomponentImpl = this;

    /**
     * Assigned in initialize; memoized per fragment.
     */
    public Provider<HistoryGridViewModel> historyGridViewModelProvider;

    public HistoryGridFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HistoryGridFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragmentParam);

    }

    /**
     * The only provider set here.
     */
    public final void initialize(final HistoryGridFragment fragmentParam) {
      // Captures drawer, repository, navigator, handler and the activity task manager.
      this.historyGridViewModelProvider = DoubleCheck.provider(HistoryGridViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl), MainActivitySubcomponentImpl.getTaskManagerProvider(mainActivitySubcomponentImpl)));
    }

    /**
     * Sets four members, including preferences twice.
     */
    public final HistoryGridFragment injectHistoryGridFragment(HistoryGridFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Same shared preference instance as the base field.
      HistoryGridFragment_MembersInjector.injectPref(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      HistoryGridFragment_MembersInjector.injectPresenter(instance, historyGridViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(HistoryGridFragment fragment) {
      injectHistoryGridFragment(fragment);
    }
  }

  // Per-SearchFragment subcomponent with two memoized view models and a search view model made per
  // injection.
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

    public final void initialize(final SearchFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets injector, base preferences, view model factory and view model.
     */
    public final SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // New SearchViewModel per injection.
      SearchFragment_MembersInjector.injectViewModel(instance, searchViewModel());
      return instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    /**
     * Built from repository, navigator and handler.
     */
    public final SearchViewModel searchViewModel() {
      // Not memoized.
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

  // Subcomponent for WallImageFragment with no providers.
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

    /**
     * Sets seven members.
     */
    public final WallImageFragment injectWallImageFragment(WallImageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Activity-scoped fullscreen manager.
      WallImageFragment_MembersInjector.injectFullscreenManager(instance, MainActivitySubcomponentImpl.getFullscreenManagerProvider(mainActivitySubcomponentImpl).get());
      // The activity image holder.
      WallImageFragment_MembersInjector.injectImageHolder(instance, MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      WallImageFragment_MembersInjector.injectRepository(instance, AppComponentImpl.getRepositoryProvider(appComponentImpl).get());
      WallImageFragment_MembersInjector.injectExHandler(instance, AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl).get());
      // Receives the same holder instance as the holder member set above.
      WallImageFragment_MembersInjector.injectImageSubject(instance, MainActivitySubcomponentImpl.getImageHolderProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    @Override
    public void inject(WallImageFragment fragment) {
      injectWallImageFragment(fragment);
    }
  }

  // Subcomponent for WallImageErrorFragment with no providers.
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

    /**
     * Sets only the injector and base preferences.
     */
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

  // Per-CategoryFeedFragment subcomponent with one memoized view model.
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

    /**
     * The only provider set here.
     */
    public final void initialize(final CategoryFeedFragment fragmentParam) {
      // Captures preferences, history stack, repository, navigator and side-menu interactor.
      this.categoryFeedViewModelProvider = DoubleCheck.provider(CategoryFeedViewModel_Factory.create(AppComponentImpl.getPreferenceProvider(appComponentImpl), MainActivitySubcomponentImpl.getStateHistoryStackProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), MainActivitySubcomponentImpl.getSideMenuInteractorProvider(mainActivitySubcomponentImpl)));
    }

    /**
     * Sets six members.
     */
    public final CategoryFeedFragment injectCategoryFeedFragment(CategoryFeedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // Per-fragment memoized view model.
      CategoryFeedFragment_MembersInjector.injectViewModel(instance, categoryFeedViewModelProvider.get());
      // The activity-scoped CategoryViewModel, shared with CategoryFragment.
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

  // Per-CategoryAllFragment subcomponent with two memoized view models.
  public static final class CategoryAllFragmentSubcomponentImpl implements MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public final CategoryAllFragmentSubcomponentImpl categoryAllFragmentSubcomponentImpl = this;

    public Provider<CategoryAllViewModel> categoryAllViewModelProvider;

    /**
     * Built from handler, repository and preferences.
     */
    public Provider<DailyCountViewModel> dailyCountViewModelProvider;

    public CategoryAllFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryAllFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragmentParam);

    }

    /**
     * Assigns two independent providers.
     */
    public final void initialize(final CategoryAllFragment fragmentParam) {
      // Captures Context, preferences, drawer, repository and navigator.
      this.categoryAllViewModelProvider = DoubleCheck.provider(CategoryAllViewModel_Factory.create(AppComponentImpl.getWallAppProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl)));
      // App-scoped dependencies only.
      this.dailyCountViewModelProvider = DoubleCheck.provider(DailyCountViewModel_Factory.create(AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl)));
    }

    /**
     * Sets seven members.
     */
    public final CategoryAllFragment injectCategoryAllFragment(CategoryAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      CategoryAllFragment_MembersInjector.injectViewModel(instance, categoryAllViewModelProvider.get());
      // The daily count view model fills the stats member.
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

  // Per-CategoryFragment subcomponent with two memoized view models used by the factory.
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

    public final void initialize(final CategoryFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
    }

    /**
     * Sets injector, base preferences, factory, view model and navigator.
     */
    public final CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New factory over this fragment's providers.
      CategoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The activity-scoped CategoryViewModel, not a per-fragment one.
      CategoryFragment_MembersInjector.injectViewModel(instance, MainActivitySubcomponentImpl.getCategoryViewModelProvider(mainActivitySubcomponentImpl).get());
      CategoryFragment_MembersInjector.injectNavigator(instance, MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }

  // Per-SideMenuFragment subcomponent with three memoized view models.
  public static final class SideMenuFragmentSubcomponentImpl implements MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent {
    public final SideMenuFragmentSubcomponentImpl sideMenuFragmentSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<DoubleWallpapersFeedViewModel> doubleWallpapersFeedViewModelProvider;

    /**
     * Built from Context, navigator and drawer interactor.
     */
    public Provider<SideMenuViewModel> sideMenuViewModelProvider;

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
     * Sets six members.
     */
    public final SideMenuFragment injectSideMenuFragment(SideMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.getAndroidInjector(mainActivitySubcomponentImpl));
      BaseFragment_MembersInjector.injectPrefs(instance, (Preference) AppComponentImpl.getPreferenceProvider(appComponentImpl).get());
      // New factory over the favorites and feed providers.
      SideMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // Memoized side-menu view model.
      SideMenuFragment_MembersInjector.injectViewModel(instance, sideMenuViewModelProvider.get());
      // Activity-scoped side-menu interactor shared with MainActivity.
      SideMenuFragment_MembersInjector.injectSideMenuInteractor(instance, (SideMenuInteractor) MainActivitySubcomponentImpl.getSideMenuInteractorProvider(mainActivitySubcomponentImpl).get());
      // Activity-scoped navigator.
      SideMenuFragment_MembersInjector.injectNavigator(instance, (Navigator) MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl).get());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoritesViewModel.class, (Provider) favoritesViewModelProvider, DoubleWallpapersFeedViewModel.class, (Provider) doubleWallpapersFeedViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns three independent providers.
     */
    public final void initialize(final SideMenuFragment fragmentParam) {
      this.favoritesViewModelProvider = DoubleCheck.provider(FavoritesViewModel_Factory.create(MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      this.doubleWallpapersFeedViewModelProvider = DoubleCheck.provider(DoubleWallpapersFeedViewModel_Factory.create(AppComponentImpl.getRepositoryProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), AppComponentImpl.getPreferenceProvider(appComponentImpl), AppComponentImpl.getCoroutineExceptionHandlerProvider(appComponentImpl)));
      // Captures the Context provider and the activity-scoped navigator and drawer.
      this.sideMenuViewModelProvider = DoubleCheck.provider(SideMenuViewModel_Factory.create(AppComponentImpl.getWallAppProvider(appComponentImpl), MainActivitySubcomponentImpl.getNavigatorProvider(mainActivitySubcomponentImpl), MainActivitySubcomponentImpl.getDrawerInteractorProvider(mainActivitySubcomponentImpl)));
    }
  }

  // Factory for receiver subcomponents; holds only the app component.
  public static final class DownloadReceiverSubcomponentFactory implements AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DownloadReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Called by the dispatching injector once per receiver to be injected.
     */
    @Override
    public AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent create(DownloadReceiver instance) {
      // A null receiver throws NullPointerException here before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      // Each call builds a new subcomponent.
      return new DownloadReceiverSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for daily installer subcomponents.
  public static final class DailyWallpaperInstallerActivitySubcomponentFactory implements AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public DailyWallpaperInstallerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent create(DailyWallpaperInstallerActivity instance) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(instance);
      // A new subcomponent per call, each with its own fullscreen manager.
      return new DailyWallpaperInstallerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for WebView subcomponents.
  public static final class WebViewActivitySubcomponentFactory implements AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent create(WebViewActivity instance) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for settings subcomponents.
  public static final class SettingsActivitySubcomponentFactory implements AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent create(SettingsActivity instance) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for DoubleWallpapersFeed subcomponents, bound to one activity subcomponent.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      // A new adapter module per fragment, so adapters are not shared between fragment instances.
      return new DoubleWallpapersFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, new DoubleWallpaperAdapterModule(), instance);
    }
  }

  // Factory for FavoritesPager subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new FavoritesPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for Favorites subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new FavoritesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for LiveWallpapersDummy subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new LiveWallpapersDummyFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for DailyWallpaper subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new DailyWallpaperFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for DailyWallpaperPager subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new DailyWallpaperPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for DailyFeed subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new DailyFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for SearchPopular subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SearchPopularFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for SearchPager subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new SearchPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for Changer subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ChangerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for VideoWallpaper subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new VideoWallpaperFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for VideoFeed subcomponents.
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
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      // Returns a VideoFeedSubcomponentImpl, the implementation class for this fragment.
      return new VideoFeedSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }
  }

  // Factory for DoubleWallpaperPager subcomponents.
  public static final class DoubleWallpaperPagerFragmentSubcomponentFactory
      implements MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_DoubleWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperPagerFragmentSubcomponent create(
        DoubleWallpaperPagerFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new DoubleWallpaperPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public DoubleWallpaperPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for DoubleWallpaper subcomponents.
  public static final class DoubleWallpaperFragmentSubcomponentFactory
      implements MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_DoubleWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpaperFragmentSubcomponent create(
        DoubleWallpaperFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new DoubleWallpaperFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public DoubleWallpaperFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for FullPreview subcomponents.
  public static final class FullPreviewFragmentSubcomponentFactory
      implements MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent create(
        FullPreviewFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new FullPreviewFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public FullPreviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for WelcomeInfo subcomponents.
  public static final class WelcomeInfoFragmentSubcomponentFactory
      implements MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WelcomeInfoFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeInfoFragmentSubcomponent create(
        WelcomeInfoFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WelcomeInfoFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WelcomeInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for WelcomeAge subcomponents.
  public static final class WelcomeAgeFragmentSubcomponentFactory
      implements MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WelcomeAgeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeAgeFragmentSubcomponent create(
        WelcomeAgeFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WelcomeAgeFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WelcomeAgeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for Welcome subcomponents.
  public static final class WelcomeFragmentSubcomponentFactory
      implements MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WelcomeFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WelcomeFragmentSubcomponent create(
        WelcomeFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WelcomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for ParallaxGridFeed subcomponents.
  public static final class ParallaxGridFeedFragmentSubcomponentFactory
      implements MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent create(
        ParallaxGridFeedFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new ParallaxGridFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public ParallaxGridFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for ExclusiveFeed subcomponents.
  public static final class ExclusiveFeedFragmentSubcomponentFactory
      implements MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent create(
        ExclusiveFeedFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new ExclusiveFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public ExclusiveFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for WallLoading subcomponents.
  public static final class WallLoadingFragmentSubcomponentFactory
      implements MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent create(
        WallLoadingFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WallLoadingFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallLoadingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for WallPager subcomponents; the fragment passed in is kept by the subcomponent.
  public static final class WallPagerFragmentSubcomponentFactory
      implements MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent create(
        WallPagerFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WallPagerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallPagerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for WallImageError subcomponents.
  public static final class WallImageErrorFragmentSubcomponentFactory
      implements MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent create(
        WallImageErrorFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WallImageErrorFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallImageErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for WallImage subcomponents.
  public static final class WallImageFragmentSubcomponentFactory
      implements MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent create(
        WallImageFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new WallImageFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public WallImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for HistoryGrid subcomponents.
  public static final class HistoryGridFragmentSubcomponentFactory
      implements MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent create(
        HistoryGridFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new HistoryGridFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public HistoryGridFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for Search subcomponents.
  public static final class SearchFragmentSubcomponentFactory
      implements MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public SearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for CategoryFeed subcomponents.
  public static final class CategoryFeedFragmentSubcomponentFactory
      implements MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent create(
        CategoryFeedFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new CategoryFeedFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public CategoryFeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for CategoryAll subcomponents.
  public static final class CategoryAllFragmentSubcomponentFactory
      implements MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent create(
        CategoryAllFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new CategoryAllFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public CategoryAllFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for Category subcomponents.
  public static final class CategoryFragmentSubcomponentFactory
      implements MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent create(
        CategoryFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new CategoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public CategoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for SideMenu subcomponents.
  public static final class SideMenuFragmentSubcomponentFactory
      implements MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent create(
        SideMenuFragment fragment) {
      // Null fragment throws NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SideMenuFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }

    public SideMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  // Factory for MainActivity subcomponents; holds only the app component.
  public static final class MainActivitySubcomponentFactory
      implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent create(
        MainActivity activity) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      // A new values module per activity, so each MainActivity gets its own history stack and
      // image holder.
      return new MainActivitySubcomponentImpl(appComponentImpl, new MainActivityValuesModule(), activity);
    }

    public MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class InstallerActivitySubcomponentFactory
      implements AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    /**
     * Called when an InstallerActivity is injected.
     */
    @Override
    public AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent create(
        InstallerActivity activity) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      // Each installer activity gets its own task manager through the new subcomponent.
      return new InstallerActivitySubcomponentImpl(appComponentImpl, activity);
    }

    public InstallerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Factory for BaseActivity subcomponents.
  public static final class BaseActivitySubcomponentFactory
      implements AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent create(
        BaseActivity activity) {
      // Null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new BaseActivitySubcomponentImpl(appComponentImpl, activity);
    }

    public BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  // Collects the one required input, the application, then builds the component. The modules are
  // not configurable here and are created with their no-argument constructors.
  public static final class Builder implements AppComponent.Builder {
    /**
     * Null until application() is called; build() checks it.
     */
    public WallApp application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, WallApp.class);
      // All four modules are new per build, so two builds share no module instances or singletons.
      return new AppComponentImpl(new RepoModule(), new MigrationsModule(), new NetworkModule(),
          new CoroutineModule(), application);
    }

    /**
     * Private so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    @Override
    public Builder application(WallApp app) {
      // A null app throws NullPointerException here, before build(); calling this twice keeps the
      // last value.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }
  }
}
