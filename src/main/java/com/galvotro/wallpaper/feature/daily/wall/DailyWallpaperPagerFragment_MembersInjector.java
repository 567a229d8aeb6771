/*
 * Fills seven fields of an existing DailyWallpaperPagerFragment. injectMembers first sets the
 * inherited android injector and prefs through the DaggerFragment and BaseFragment injectors. It
 * then sets the view model, view model factory, navigator, fullscreen manager and coroutine
 * exception handler through the static setters below. The fragment gets both a ready view model
 * and a ViewModelFactory, each from its own provider.
 */
package com.galvotro.wallpaper.feature.daily.wall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@QualifierMetadata
@DaggerGenerated
public final class DailyWallpaperPagerFragment_MembersInjector implements MembersInjector<DailyWallpaperPagerFragment> {
  /**
   * Stored as-is; get is not called until injectMembers runs.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<DailyWallpaperPagerViewModel> viewModelProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  /**
   * Keeps the seven providers in fields; none is asked for a value here.
   */
  public DailyWallpaperPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<DailyWallpaperPagerViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.exHandlerProvider = exHandlerProvider;
  }

  /**
   * Returns the interface type MembersInjector<DailyWallpaperPagerFragment>, built with the same
   * seven providers as the constructor.
   */
  public static MembersInjector<DailyWallpaperPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<DailyWallpaperPagerViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    return new DailyWallpaperPagerFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, viewModelFactoryProvider, navigatorProvider, fullscreenManagerProvider, exHandlerProvider);
  }

  /**
   * Providers are asked in the listed order, inherited fields first. A throwing provider stops the
   * sequence, and fields written before it stay set. Values are stored without null checks.
   */
  @Override
  public void injectMembers(DailyWallpaperPagerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
  }

  /**
   * Assigns DailyWallpaperPagerFragment.viewModel directly, so the field must be visible from this
   * package.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment.viewModel")
  public static void injectViewModel(DailyWallpaperPagerFragment instance,
      DailyWallpaperPagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment.viewModelFactory")
  public static void injectViewModelFactory(DailyWallpaperPagerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment.navigator")
  public static void injectNavigator(DailyWallpaperPagerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment.fullscreenManager")
  public static void injectFullscreenManager(DailyWallpaperPagerFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  /**
   * Writes the CoroutineExceptionHandler into the fragment's exHandler field, as the annotation
   * records.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment.exHandler")
  public static void injectExHandler(DailyWallpaperPagerFragment instance,
      CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }
}
