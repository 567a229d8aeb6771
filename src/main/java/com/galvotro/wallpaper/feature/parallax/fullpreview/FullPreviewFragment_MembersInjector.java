/*
 * Fills the seven injected fields of a FullPreviewFragment. injectMembers reads each provider once
 * and, in a fixed order, first sets the inherited Android injector and prefs through the
 * DaggerFragment and BaseFragment injectors. It then sets viewModel, viewModelFactory, navigator,
 * fullscreenManager and exHandler through the static helpers here. Each helper is a bare field
 * write named by its InjectedFieldSignature, so the fragment fields must stay visible to this
 * package and keep those names. A helper can also be called on its own to set a single field.
 */
package com.galvotro.wallpaper.feature.parallax.fullpreview;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullPreviewFragment_MembersInjector implements MembersInjector<FullPreviewFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  // Supplies the view model directly, separate from viewModelFactoryProvider; the fragment
  // receives both, and this class does not decide which one it uses.
  public final Provider<FullPreviewViewModel> viewModelProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  // Supplies the CoroutineExceptionHandler stored on the fragment as exHandler; this class only
  // passes it along.
  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  // Keeps the providers as given and resolves nothing yet, so a failing binding shows up when
  // injectMembers runs, not here.
  public FullPreviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<FullPreviewViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Navigator> navigatorProvider,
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

  public static MembersInjector<FullPreviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<FullPreviewViewModel> viewModelProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Navigator> navigatorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    return new FullPreviewFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, viewModelFactoryProvider, navigatorProvider, fullscreenManagerProvider, exHandlerProvider);
  }

  @Override
  public void injectMembers(FullPreviewFragment instance) {
    // Inherited fields come first and the fragment's own follow. No helper reads another field, so
    // the order matters only if a provider has side effects. Each call takes a fresh value from
    // every provider, so reinjecting a fragment overwrites all seven fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment.viewModel")
  public static void injectViewModel(FullPreviewFragment instance, FullPreviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment.viewModelFactory")
  public static void injectViewModelFactory(FullPreviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment.navigator")
  public static void injectNavigator(FullPreviewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment.fullscreenManager")
  public static void injectFullscreenManager(FullPreviewFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment.exHandler")
  public static void injectExHandler(FullPreviewFragment instance,
      CoroutineExceptionHandler exHandler) {
    // Stores the handler without wrapping or checking it; whatever the provider returned is
    // written as is.
    instance.exHandler = exHandler;
  }
}
