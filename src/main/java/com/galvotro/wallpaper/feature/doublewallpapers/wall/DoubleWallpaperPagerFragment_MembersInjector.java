/*
 * Injects seven dependencies into a DoubleWallpaperPagerFragment: the two that its base classes
 * declare, then five fields of its own, including both a ready view model and a factory that can
 * build one. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. Each call of injectMembers makes a new get() on every provider, so a
 * fragment injected twice receives whatever each provider hands out at that moment.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall;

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
public final class DoubleWallpaperPagerFragment_MembersInjector implements MembersInjector<DoubleWallpaperPagerFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  /**
   * Provider of the view model itself, kept separate from viewModelFactoryProvider; the fragment
   * is given both and decides how to use each.
   */
  public final Provider<DoubleWallpaperPagerViewModel> viewModelProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  /**
   * Supplies the coroutine exception handler that ends up in the fragment's exHandler field.
   */
  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public DoubleWallpaperPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<DoubleWallpaperPagerViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.exHandlerProvider = exHandlerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order. A null
   * provider is stored as is and fails with a NullPointerException only when injectMembers calls
   * get() on it.
   */
  public static MembersInjector<DoubleWallpaperPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<DoubleWallpaperPagerViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    return new DoubleWallpaperPagerFragment_MembersInjector(
        androidInjectorProvider,
        preferenceProvider,
        viewModelProvider,
        viewModelFactoryProvider,
        navigatorProvider,
        fullscreenManagerProvider,
        exHandlerProvider);
  }

  @Override
  public void injectMembers(DoubleWallpaperPagerFragment instance) {
    // The android injector and prefs go to the base classes first, then the fragment's own fields
    // in the order the providers are declared above.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment.viewModel")
  public static void injectViewModel(DoubleWallpaperPagerFragment instance,
      DoubleWallpaperPagerViewModel viewModel) {
    // Each static setter writes one field directly, so the target fields must be visible within
    // this package. A setter can also be called alone to set a single field without running the
    // whole injector.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment.viewModelFactory")
  public static void injectViewModelFactory(DoubleWallpaperPagerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment.navigator")
  public static void injectNavigator(DoubleWallpaperPagerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment.fullscreenManager")
  public static void injectFullscreenManager(DoubleWallpaperPagerFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment.exHandler")
  public static void injectExHandler(DoubleWallpaperPagerFragment instance,
      CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }
}
