/*
 * Sets the dependency fields of a WallPagerFragment after construction. Nine providers are stored
 * by the constructor or create. injectMembers draws one value from each and writes it through a
 * static setter, with the android injector and prefs first through the helper injectors, then the
 * fragment's own seven fields. The pager adapter is among those fields, so building it means
 * calling WallPagerAdapter's own dependencies at injection time.
 */
package com.galvotro.wallpaper.feature.wall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.model.ImageHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Holds only the providers, so one instance can inject any number of WallPagerFragment objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class WallPagerFragment_MembersInjector implements MembersInjector<WallPagerFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<WallPagerViewModel> viewModelProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<ImageHolder> imageSubjectProvider;

  /**
   * Each get() on this provider may build a whole WallPagerAdapter, including whatever its own
   * fragment and repository providers return.
   */
  public final Provider<WallPagerAdapter> pagerAdapterProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the nine providers without calling them; their order here must match create and the
   * field list.
   */
  public WallPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<WallPagerViewModel> viewModelProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<ImageHolder> imageSubjectProvider,
      Provider<WallPagerAdapter> pagerAdapterProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.imageSubjectProvider = imageSubjectProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WallPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<WallPagerViewModel> viewModelProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<ImageHolder> imageSubjectProvider,
      Provider<WallPagerAdapter> pagerAdapterProvider,
      Provider<Navigator> navigatorProvider) {
    return new WallPagerFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, fullscreenManagerProvider, viewModelFactoryProvider, exHandlerProvider, imageSubjectProvider, pagerAdapterProvider, navigatorProvider);
  }

  /**
   * Fetches every dependency anew on each call, in the order below. A failure in any get() stops
   * the method and leaves the later fields, such as pagerAdapter and navigator, unset.
   */
  @Override
  public void injectMembers(WallPagerFragment instance) {
    // The helper injectors write the android injector and prefs before any of the fragment's own
    // fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
    injectImageSubject(instance, imageSubjectProvider.get());
    // The adapter is created here, during injection, not later when the fragment builds its views.
    injectPagerAdapter(instance, pagerAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.exHandler")
  public static void injectExHandler(WallPagerFragment instance, CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.fullscreenManager")
  public static void injectFullscreenManager(WallPagerFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.imageSubject")
  public static void injectImageSubject(WallPagerFragment instance, ImageHolder imageSubject) {
    instance.imageSubject = imageSubject;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.navigator")
  public static void injectNavigator(WallPagerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Plain field assignment; the pagerAdapter field must stay non-private and keep this name for
   * this class to compile.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.pagerAdapter")
  public static void injectPagerAdapter(WallPagerFragment instance, WallPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.viewModel")
  public static void injectViewModel(WallPagerFragment instance, WallPagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallPagerFragment.viewModelFactory")
  public static void injectViewModelFactory(WallPagerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
