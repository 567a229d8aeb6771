/*
 * Fills the dependency fields of an existing WelcomeInfoFragment from four providers captured at
 * construction. injectMembers takes one value from each provider per call: the android injector
 * and preferences go to the base-class injectors, then the presenter and navigator are written
 * into the fragment's own fields. The presenter is a WelcomeViewModel, the same type
 * WelcomeFragment receives as its viewModel. Whether the two screens see one shared view model or
 * separate ones depends on how that provider is bound.
 */
package com.galvotro.wallpaper.feature.welcome.info;

import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel;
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
public final class WelcomeInfoFragment_MembersInjector implements MembersInjector<WelcomeInfoFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  /**
   * Supplies a WelcomeViewModel, stored in the fragment's presenter field rather than a field
   * named viewModel.
   */
  public final Provider<WelcomeViewModel> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public WelcomeInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<WelcomeViewModel> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WelcomeInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<WelcomeViewModel> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new WelcomeInfoFragment_MembersInjector(androidInjectorProvider, preferenceProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WelcomeInfoFragment instance) {
    // Base-class fields are filled first and the fragment's own presenter and navigator last; each
    // provider is queried again on every injection.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * A direct field write, so WelcomeInfoFragment.presenter must stay reachable from this package
   * and keep the WelcomeViewModel type.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment.presenter")
  public static void injectPresenter(WelcomeInfoFragment instance, WelcomeViewModel presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the navigator the same way; it is public and static, so it can be called without building
   * the injector.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment.navigator")
  public static void injectNavigator(WelcomeInfoFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
