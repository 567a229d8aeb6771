package com.galvotro.wallpaper.di;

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
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.di.module.MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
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
import com.galvotro.wallpaper.feature.changer.ChangerTaskManager;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity;
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity_MembersInjector;
import com.galvotro.wallpaper.feature.documentation.WebViewActivity;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesFragment;
import com.galvotro.wallpaper.feature.favorites.FavoritesModule_FavoritesPagerFragment;
import com.galvotro.wallpaper.feature.installer.InstallerActivity;
import com.galvotro.wallpaper.feature.main.MainActivity;
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.feature.settings.SettingsActivity;
import com.galvotro.wallpaper.feature.settings.SettingsActivity_MembersInjector;
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.FullscreenManager_Factory;
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.lib.preference.Preference_Factory;
import com.galvotro.wallpaper.lib.task.DownloadReceiver;
import com.galvotro.wallpaper.lib.task.DownloadReceiver_MembersInjector;
import com.galvotro.wallpaper.model.ImageHolder_Factory;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.galvotro.wallpaper.ui.BaseActivity;
import com.lorvivia.data.db.migration.DbMigration;
import com.lorvivia.data.repository.Repository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Root component holding application-wide providers; subcomponents read its provider fields
  // directly, so those fields must be assigned in initialize before any subcomponent injects.
  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl appComponentImpl = this;

    public final WallApp app;

    public Provider<Preference> preferenceProvider;

    public Provider<AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory> baseActivityFactoryProvider;

    public Provider<AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory> installerActivityFactoryProvider;

    public Provider<AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory> mainActivityFactoryProvider;

    public Provider<AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory> settingsActivityFactoryProvider;

    public Provider<AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory> webViewActivityFactoryProvider;

    public Provider<AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory> dailyWallpaperInstallerActivityFactoryProvider;

    public Provider<AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory> downloadReceiverFactoryProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<WallApp> wallAppProvider;

    public Provider<Repository> repositoryProvider;

    public Provider<DbMigration> versionZeroMigrationProvider;

    public Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider;

    public Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider;

    public Provider<CoroutineExceptionHandler> coroutineExceptionHandlerProvider;

    public Provider<DoubleWallpapersTaskManager> doubleWallpapersTaskManagerProvider;

    public Provider<ChangerTaskManager> changerTaskManagerProvider;

    public Provider<DynamicWallpapersTaskManager> dynamicWallpapersTaskManagerProvider;

    public AppComponentImpl(RepoModule repoModuleParam, MigrationsModule migrationsModuleParam,
        NetworkModule networkModuleParam, CoroutineModule coroutineModuleParam,
        WallApp appParam) {
      // The app field is set before initialize runs, while the providers themselves are built from
      // appParam inside initialize.
      this.app = appParam;
      initialize(repoModuleParam, migrationsModuleParam, networkModuleParam, coroutineModuleParam, appParam);
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new dispatching injector and map are built on every call; the factory providers they
      // wrap are fields, so the subcomponent factories themselves come from the same providers
      // each time.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Maps each injectable Android class to its subcomponent factory; a class not listed here
      // gets no injector from the dispatching injector. The expected size of 7 matches the seven
      // entries put below.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(BaseActivity.class, (Provider) baseActivityFactoryProvider).put(InstallerActivity.class, (Provider) installerActivityFactoryProvider).put(MainActivity.class, (Provider) mainActivityFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivityFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivityFactoryProvider).put(DailyWallpaperInstallerActivity.class, (Provider) dailyWallpaperInstallerActivityFactoryProvider).put(DownloadReceiver.class, (Provider) downloadReceiverFactoryProvider).build();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final RepoModule repoModuleParam,
        final MigrationsModule migrationsModuleParam, final NetworkModule networkModuleParam,
        final CoroutineModule coroutineModuleParam, final WallApp appParam) {
      // Each activity and receiver factory provider returns a new subcomponent factory on every
      // get(); they only hold a reference back to this component, so no state is shared between
      // calls.
      this.baseActivityFactoryProvider = new Provider<AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory>() {
        @Override
        public AppModule_BaseActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.BaseActivitySubcomponent.Factory get() {
          return new BaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.installerActivityFactoryProvider = new Provider<AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory>() {
        @Override
        public AppModule_InstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.InstallerActivitySubcomponent.Factory get() {
          return new InstallerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivityFactoryProvider = new Provider<AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory>() {
        @Override
        public AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivityFactoryProvider = new Provider<AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory>() {
        @Override
        public AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewActivityFactoryProvider = new Provider<AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory>() {
        @Override
        public AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.Factory get() {
          return new WebViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.dailyWallpaperInstallerActivityFactoryProvider = new Provider<AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory>() {
        @Override
        public AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent.Factory get() {
          return new DailyWallpaperInstallerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.downloadReceiverFactoryProvider = new Provider<AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory>() {
        @Override
        public AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.Factory get() {
          return new DownloadReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // The application instance is wrapped directly, so every provider that depends on it gets
      // the exact object passed to the builder rather than a new one.
      this.wallAppProvider = InstanceFactory.create(appParam);
      // The OkHttp client is built before the repository because the repository factory takes its
      // provider; DoubleCheck keeps one client per component, shared by every injection.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(networkModuleParam, wallAppProvider));
      // Repository is wrapped in DoubleCheck, so the application, receiver and activities all
      // receive the same instance for the life of this component.
      this.repositoryProvider = DoubleCheck.provider(RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, okHttpClientProvider));
      this.preferenceProvider = DoubleCheck.provider(Preference_Factory.create(wallAppProvider));
      // This provider has no DoubleCheck wrapper, so each get() on the migration map entry asks
      // the module for a fresh migration object.
      this.versionZeroMigrationProvider = MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(migrationsModuleParam);
      // The task managers are scoped singletons; they share the same preference and repository
      // instances, which is why those providers must be assigned first in this method.
      this.videoWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider, repositoryProvider));
      this.parallaxWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider));
      // The coroutine exception handler is scoped to this component, so all users share one
      // handler.
      this.coroutineExceptionHandlerProvider = DoubleCheck.provider(CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(coroutineModuleParam));
      this.doubleWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider, repositoryProvider));
      this.changerTaskManagerProvider = DoubleCheck.provider(RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider));
      this.dynamicWallpapersTaskManagerProvider = DoubleCheck.provider(RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory.create(repoModuleParam, wallAppProvider, preferenceProvider));
    }

    @Override
    public Map<Long, Provider<DbMigration>> getVersionMigrations() {
      // Migrations are keyed by version number; only version 0 is registered here, so a lookup for
      // any other version returns null from this map.
      return ImmutableMap.<Long, Provider<DbMigration>>of(0L, versionZeroMigrationProvider);
    }

    @Override
    public void inject(WallApp wallApp) {
      injectWallApp(wallApp);
    }

    public final WallApp injectWallApp(WallApp instance) {
      // The Android injector goes in first so that framework injection is in place before the
      // repository and preferences are set on the application.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Calling get() here resolves the repository eagerly, which in turn builds the OkHttp client
      // on first use.
      WallApp_MembersInjector.injectRepository(instance, repositoryProvider.get());
      WallApp_MembersInjector.injectPref(instance, preferenceProvider.get());
      return instance;
    }
  }

  // Subcomponent for DownloadReceiver; it owns no providers and takes every dependency from the
  // root component, so the receiver sees the same scoped instances as the rest of the app.
  public static final class DownloadReceiverSubcomponentImpl implements AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent {
    public final DownloadReceiverSubcomponentImpl downloadReceiverSubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    /**
     * The receiver parameter is accepted but not stored; only the root component reference is
     * kept.
     */
    public DownloadReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        DownloadReceiver downloadReceiverParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DownloadReceiver downloadReceiver) {
      injectDownloadReceiver(downloadReceiver);
    }

    public final DownloadReceiver injectDownloadReceiver(DownloadReceiver instance) {
      // All seven members come from root-scoped providers, so repeated receiver injections reuse
      // the same task managers and preferences.
      DownloadReceiver_MembersInjector.injectRepository(instance, appComponentImpl.repositoryProvider.get());
      DownloadReceiver_MembersInjector.injectDoubleWallpapersTaskManager(instance, appComponentImpl.doubleWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectParallaxWallpapersTaskManager(instance, appComponentImpl.parallaxWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectVideoWallpapersTaskManager(instance, appComponentImpl.videoWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectChangerTaskManager(instance, appComponentImpl.changerTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectDynamicTaskManager(instance, appComponentImpl.dynamicWallpapersTaskManagerProvider.get());
      DownloadReceiver_MembersInjector.injectPrefs(instance, appComponentImpl.preferenceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the daily wallpaper installer activity; unlike the other activity
  // subcomponents it owns its own FullscreenManager provider.
  public static final class DailyWallpaperInstallerActivitySubcomponentImpl implements AppModule_DailyWallpaperInstallerActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperInstallerActivitySubcomponent {
    public Provider<FullscreenManager> fullscreenManagerProvider;

    public final DailyWallpaperInstallerActivitySubcomponentImpl dailyWallpaperInstallerActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public DailyWallpaperInstallerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DailyWallpaperInstallerActivity dailyWallpaperInstallerActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(dailyWallpaperInstallerActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(
        final DailyWallpaperInstallerActivity dailyWallpaperInstallerActivityParam) {
      // The DoubleCheck here is per subcomponent, so each new activity subcomponent gets its own
      // FullscreenManager, while one subcomponent always reuses the same one. The image holder
      // factory is unscoped and feeds only this construction.
      this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create(ImageHolder_Factory.create()));
    }

    @Override
    public void inject(DailyWallpaperInstallerActivity dailyWallpaperInstallerActivity) {
      injectDailyWallpaperInstallerActivity(dailyWallpaperInstallerActivity);
    }

    public final DailyWallpaperInstallerActivity injectDailyWallpaperInstallerActivity(
        DailyWallpaperInstallerActivity instance) {
      // Every activity receives a dispatching injector so its fragments can be injected through
      // the same class-to-factory map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DailyWallpaperInstallerActivity_MembersInjector.injectFullscreenManager(instance, fullscreenManagerProvider.get());
      return instance;
    }
  }

  // Subcomponent for WebViewActivity; the only member it sets is the Android injector.
  public static final class WebViewActivitySubcomponentImpl implements AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent {
    public final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        WebViewActivity webViewActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    public final WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Subcomponent for SettingsActivity; preferences and repository are the root-scoped instances,
  // shared with the application.
  public static final class SettingsActivitySubcomponentImpl implements AppModule_SettingsActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SettingsActivitySubcomponent {
    public final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    public final AppComponentImpl appComponentImpl;

    public SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity settingsActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SettingsActivity_MembersInjector.injectPref(instance, appComponentImpl.preferenceProvider.get());
      SettingsActivity_MembersInjector.injectRepository(instance, appComponentImpl.repositoryProvider.get());
      return instance;
    }
  }

  // Subcomponent for MainActivity holding providers for its fragment factories and a state history
  // stack.
  public static final class MainActivitySubcomponentImpl implements AppModule_MainActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.MainActivitySubcomponent {
    public Provider<MainActivityModuleCore_DailyWallpaperPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperPagerFragmentSubcomponent.Factory> dailyWallpaperPagerFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_DailyWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyWallpaperFragmentSubcomponent.Factory> dailyWallpaperFragmentFactoryProvider;

    public Provider<MainActivityModuleCore_LiveWallpapersDummyFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.LiveWallpapersDummyFragmentSubcomponent.Factory> liveWallpapersDummyFragmentFactoryProvider;

    public Provider<FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentFactoryProvider;

    public Provider<FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.Factory> favoritesPagerFragmentFactoryProvider;

    public Provider<DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.Factory> doubleWallpapersFeedFragmentFactoryProvider;

    public Provider<StateHistoryStack> stateHistoryStackProvider;
  }
}
