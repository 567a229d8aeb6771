/*
 * Fills the dependency fields of a ChangerFragment that already exists, using seven Dagger
 * providers. The constructor or the static create only stores the providers. injectMembers then
 * takes one value from each provider and writes it. The two inherited fields come first, through
 * the DaggerFragment and BaseFragment injectors, and the fragment's own five fields follow through
 * the static inject methods below. Those methods assign the fields directly, so the target fields
 * must be visible from this package, and a caller that already holds the values can use them
 * without any providers.
 */
package com.galvotro.wallpaper.feature.changer;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.presenter.DrawerInteractor;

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
public final class ChangerFragment_MembersInjector implements MembersInjector<ChangerFragment> {
  /**
   * Gives the DispatchingAndroidInjector for the field that DaggerFragment declares. Each of the
   * other providers feeds exactly one field, named in the matching InjectedFieldSignature
   * annotation.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ChangerViewModel> viewModelProvider;

  public final Provider<DrawerInteractor> drawerInteractorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without calling any of them, so nothing is built until injectMembers
   * runs. After that, each injectMembers call asks every provider again.
   */
  public ChangerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ChangerViewModel> viewModelProvider,
      Provider<DrawerInteractor> drawerInteractorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.drawerInteractorProvider = drawerInteractorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector<ChangerFragment> interface,
   * so callers are not tied to this concrete class.
   */
  public static MembersInjector<ChangerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ChangerViewModel> viewModelProvider,
      Provider<DrawerInteractor> drawerInteractorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    return new ChangerFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, drawerInteractorProvider, viewModelFactoryProvider, exHandlerProvider, navigatorProvider);
  }

  /**
   * The providers are asked in the listed order, inherited fields first. If one get() throws, the
   * fields written before it stay set and the later ones keep their earlier values. No value is
   * checked for null; whatever a provider returns is stored.
   */
  @Override
  public void injectMembers(ChangerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectDrawerInteractor(instance, drawerInteractorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so it works without an injector instance. The annotation gives the exact field
   * written, here ChangerFragment.viewModel.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.changer.ChangerFragment.viewModel")
  public static void injectViewModel(ChangerFragment instance, ChangerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.changer.ChangerFragment.drawerInteractor")
  public static void injectDrawerInteractor(ChangerFragment instance,
      DrawerInteractor drawerInteractor) {
    instance.drawerInteractor = drawerInteractor;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.changer.ChangerFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangerFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the CoroutineExceptionHandler the fragment uses; nothing here installs it anywhere
   * else.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.changer.ChangerFragment.exHandler")
  public static void injectExHandler(ChangerFragment instance,
      CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.changer.ChangerFragment.navigator")
  public static void injectNavigator(ChangerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
