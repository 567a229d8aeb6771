/*
 * Fills the dependency fields of an existing WelcomeFragment from four providers captured at
 * construction. injectMembers pulls one value from each provider and assigns it. The android
 * injector and preferences are passed to the injectors of the fragment's base classes, and the
 * view model and navigator are written straight into WelcomeFragment's own fields. Each
 * injectMembers call asks every provider again, so whether two fragments share an instance depends
 * only on how each provider is bound.
 */
package com.galvotro.wallpaper.feature.welcome;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<WelcomeViewModel> viewModelProvider;

  public final Provider<Navigator> navigatorProvider;

  public WelcomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<WelcomeViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<WelcomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<WelcomeViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new WelcomeFragment_MembersInjector(androidInjectorProvider, preferenceProvider, viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Inherited fields are filled before the fragment's own fields, in the order of these four
    // calls, and each get() happens here at injection time rather than at construction.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Being public and static, this can set the field without building an injector; the direct write
   * needs WelcomeFragment.viewModel to stay reachable from this package.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.welcome.WelcomeFragment.viewModel")
  public static void injectViewModel(WelcomeFragment instance, WelcomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.welcome.WelcomeFragment.navigator")
  public static void injectNavigator(WelcomeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
