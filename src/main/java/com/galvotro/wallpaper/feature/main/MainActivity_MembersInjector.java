/*
 * Fills the ten dependency fields of a MainActivity after it has been constructed. The constructor
 * and create store one provider per field, and injectMembers then takes a value from each provider
 * once and assigns it. The Android injector goes first, through the DaggerAppCompatActivity
 * setter. It is followed by the navigator, the drawer and side menu interactors, the fullscreen
 * manager, the repository, the two wallpaper task managers, the coroutine exception handler and
 * the welcome view model. Each of the nine own-field setters is a public static method that writes
 * one field of the activity directly, so those fields must stay reachable from this package.
 */
package com.galvotro.wallpaper.feature.main;

import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A {@link dagger.MembersInjector} implementation for {@link MainActivity}.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Supplies the value for the androidInjector field declared on the DaggerAppCompatActivity base,
  // which is set through that class's setter rather than one here.
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DrawerInteractor> drawerInteractorProvider;

  public final Provider<SideMenuInteractor> sideMenuInteractorProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public final Provider<Repository> repositoryProvider;

  // The video and parallax task managers have distinct types, so their providers cannot be swapped
  // by mistake at a call site.
  public final Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider;

  public final Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider;

  // Handler for coroutine failures handed to the activity; the same type is also a dependency of
  // HistoryGridViewModel, and whether both receive one instance depends on how the binding is
  // scoped.
  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<WelcomeViewModel> welcomeViewModelProvider;

  // The providers are only stored; none is asked for a value until injectMembers runs.
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DrawerInteractor> drawerInteractorProvider,
      Provider<SideMenuInteractor> sideMenuInteractorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider,
      Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<WelcomeViewModel> welcomeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.drawerInteractorProvider = drawerInteractorProvider;
    this.sideMenuInteractorProvider = sideMenuInteractorProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.videoWallpapersTaskManagerProvider = videoWallpapersTaskManagerProvider;
    this.parallaxWallpapersTaskManagerProvider = parallaxWallpapersTaskManagerProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.welcomeViewModelProvider = welcomeViewModelProvider;
  }

  // Static entry point taking the same ten providers in the same order as the constructor and
  // returning the injector under its MembersInjector interface.
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DrawerInteractor> drawerInteractorProvider,
      Provider<SideMenuInteractor> sideMenuInteractorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<Repository> repositoryProvider,
      Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider,
      Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<WelcomeViewModel> welcomeViewModelProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, navigatorProvider, drawerInteractorProvider, sideMenuInteractorProvider, fullscreenManagerProvider, repositoryProvider, videoWallpapersTaskManagerProvider, parallaxWallpapersTaskManagerProvider, exHandlerProvider, welcomeViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class field is set first, as supertype members are injected before the subtype's
    // own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The remaining nine fields are set in this fixed order; if any provider throws, the fields
    // after it keep their previous values.
    injectNavigator(instance, navigatorProvider.get());
    injectDrawerInteractor(instance, drawerInteractorProvider.get());
    injectSideMenuInteractor(instance, sideMenuInteractorProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectVideoWallpapersTaskManager(instance, videoWallpapersTaskManagerProvider.get());
    injectParallaxWallpapersTaskManager(instance, parallaxWallpapersTaskManagerProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
    // WelcomeViewModel comes from another feature package and is set last; nothing here depends on
    // that position, since each setter writes one field independently.
    injectWelcomeViewModel(instance, welcomeViewModelProvider.get());
  }

  // The static setters below are listed alphabetically by field name, not in injection order; each
  // one can also be called alone to assign a single field.
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.drawerInteractor")
  public static void injectDrawerInteractor(MainActivity instance,
      DrawerInteractor drawerInteractor) {
    instance.drawerInteractor = drawerInteractor;
  }

  // exHandler is typed as the coroutine handler interface, so any implementation bound to it is
  // accepted.
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.exHandler")
  public static void injectExHandler(MainActivity instance,
      CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.fullscreenManager")
  public static void injectFullscreenManager(MainActivity instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.navigator")
  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.parallaxWallpapersTaskManager")
  public static void injectParallaxWallpapersTaskManager(MainActivity instance,
      ParallaxWallpapersTaskManager parallaxWallpapersTaskManager) {
    instance.parallaxWallpapersTaskManager = parallaxWallpapersTaskManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.repository")
  public static void injectRepository(MainActivity instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.sideMenuInteractor")
  public static void injectSideMenuInteractor(MainActivity instance,
      SideMenuInteractor sideMenuInteractor) {
    instance.sideMenuInteractor = sideMenuInteractor;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.videoWallpapersTaskManager")
  public static void injectVideoWallpapersTaskManager(MainActivity instance,
      VideoWallpapersTaskManager videoWallpapersTaskManager) {
    instance.videoWallpapersTaskManager = videoWallpapersTaskManager;
  }

  // Like the other setters, it assigns without checking for null, so a null from the provider is
  // stored as is.
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.main.MainActivity.welcomeViewModel")
  public static void injectWelcomeViewModel(MainActivity instance,
      WelcomeViewModel welcomeViewModel) {
    instance.welcomeViewModel = welcomeViewModel;
  }
}
