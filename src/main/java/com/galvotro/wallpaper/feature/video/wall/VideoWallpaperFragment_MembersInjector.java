/*
 * Fills the dependency fields of a VideoWallpaperFragment after the fragment already exists,
 * because those fields are assigned rather than passed to a constructor. The constructor or create
 * stores one Provider per field. injectMembers then pulls a value from each provider and hands it
 * to a static setter that writes the field directly. The android injector and prefs are set first
 * through the helper injectors that own them, then the fragment's own six fields. Each static
 * inject method can also be called alone to set a single field.
 */
package com.galvotro.wallpaper.feature.video.wall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Holds no state besides the eight providers, so one instance can inject any number of fragments.
 * Each injection calls get() on every provider again, and whether that returns a shared or a fresh
 * object depends on how each provider is bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class VideoWallpaperFragment_MembersInjector implements MembersInjector<VideoWallpaperFragment> {
  /**
   * Supplies the DispatchingAndroidInjector, which is written by DaggerFragment_MembersInjector
   * rather than by a setter in this class.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<VideoWallpaperViewModel> viewModelProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * Stores the providers without calling any of them, so nothing is created until injectMembers
   * runs.
   */
  public VideoWallpaperFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<VideoWallpaperViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only shows up as a
   * NullPointerException once injectMembers calls get() on it.
   */
  public static MembersInjector<VideoWallpaperFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<VideoWallpaperViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<Repository> repositoryProvider) {
    return new VideoWallpaperFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, viewModelFactoryProvider, navigatorProvider, fullscreenManagerProvider, exHandlerProvider, repositoryProvider);
  }

  /**
   * Pulls one value per provider in a fixed order and assigns it. If any get() throws, the fields
   * after it stay unset and the fragment is left half injected.
   */
  @Override
  public void injectMembers(VideoWallpaperFragment instance) {
    // The fields owned by the helper injectors are set ahead of the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // viewModel and viewModelFactory are both filled, each from its own provider, and nothing here
    // ties the two together.
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The signature string names the field this setter writes. Because instance.exHandler is
   * assigned from another class, that field must stay non-private and keep this name, or this
   * class no longer compiles.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment.exHandler")
  public static void injectExHandler(VideoWallpaperFragment instance, CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment.fullscreenManager")
  public static void injectFullscreenManager(VideoWallpaperFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment.navigator")
  public static void injectNavigator(VideoWallpaperFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment.repository")
  public static void injectRepository(VideoWallpaperFragment instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment.viewModel")
  public static void injectViewModel(VideoWallpaperFragment instance, VideoWallpaperViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment.viewModelFactory")
  public static void injectViewModelFactory(VideoWallpaperFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
