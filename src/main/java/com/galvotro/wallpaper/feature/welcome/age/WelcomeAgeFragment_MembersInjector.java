/*
 * Fills the dependency fields of an existing WelcomeAgeFragment from three providers stored at
 * construction. injectMembers takes one value from each provider per call: the android injector
 * and preferences go to the injectors of the fragment's base classes, and the view model is
 * written into the fragment's model field. Unlike the welcome screen injectors, no navigator is
 * supplied here.
 */
package com.galvotro.wallpaper.feature.welcome.age;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeAgeFragment_MembersInjector implements MembersInjector<WelcomeAgeFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  /**
   * Supplies the fragment's model field. Its factory builds a new WelcomeAgeViewModel on every
   * get().
   */
  public final Provider<WelcomeAgeViewModel> modelProvider;

  public WelcomeAgeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<WelcomeAgeViewModel> modelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<WelcomeAgeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<WelcomeAgeViewModel> modelProvider) {
    return new WelcomeAgeFragment_MembersInjector(androidInjectorProvider, preferenceProvider, modelProvider);
  }

  @Override
  public void injectMembers(WelcomeAgeFragment instance) {
    // Inherited fields are set before the fragment's own model field, and every get() runs at
    // injection time.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * A direct field write, so WelcomeAgeFragment.model must stay reachable from this package.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment.model")
  public static void injectModel(WelcomeAgeFragment instance, WelcomeAgeViewModel model) {
    instance.model = model;
  }
}
