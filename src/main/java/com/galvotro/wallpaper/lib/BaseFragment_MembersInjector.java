/*
 * Fills the injectable fields of a BaseFragment. injectMembers first hands the fragment its
 * Android injector through the DaggerFragment helper, then sets its prefs field. Each provider is
 * asked for a fresh value on every injectMembers call, so the provider decides whether instances
 * are shared.
 */
package com.galvotro.wallpaper.lib;

import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Supplies the injector that the DaggerFragment superclass helper writes into the fragment.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the superclass field, so members inherited from DaggerFragment are set before
    // this class's own.
    injectPrefs(instance, prefsProvider.get());
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, prefsProvider);
  }

  /**
   * Static and public, so the field can be set without an injector instance; it writes the value
   * as given, with no null check.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.lib.BaseFragment.prefs")
  public static void injectPrefs(BaseFragment instance, Preference prefs) {
    instance.prefs = prefs;
  }
}
