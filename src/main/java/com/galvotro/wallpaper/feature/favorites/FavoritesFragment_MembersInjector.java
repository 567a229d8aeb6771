/*
 * Fills the injectable fields of a FavoritesFragment from four Dagger providers. injectMembers
 * takes one value from each provider per call and hands it to the setter for its field. The
 * Android injector and the preferences held by the fragment's base classes are set first, then the
 * fragment's own pref and presenter. The static inject methods do the same single-field writes
 * without needing an instance of this class.
 */
package com.galvotro.wallpaper.feature.favorites;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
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
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the base-class prefs field, while prefProvider feeds the fragment's own pref field; both
   * are typed Preference, so whether they hand back the same object depends on how Preference is
   * bound.
   */
  public final Provider<Preference> prefsProvider;

  public final Provider<Preference> prefProvider;

  public final Provider<FavoritesViewModel> presenterProvider;

  public FavoritesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<Preference> prefProvider,
      Provider<FavoritesViewModel> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<Preference> prefProvider,
      Provider<FavoritesViewModel> presenterProvider) {
    return new FavoritesFragment_MembersInjector(androidInjectorProvider, prefsProvider, prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Base-class fields are injected before subclass fields, and each get() is a separate request,
    // so an unscoped binding yields a new object for every injected fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.favorites.FavoritesFragment.pref")
  public static void injectPref(FavoritesFragment instance, Preference pref) {
    // The field is assigned directly, so pref must stay non-private and visible from this package.
    instance.pref = pref;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.favorites.FavoritesFragment.presenter")
  public static void injectPresenter(FavoritesFragment instance, FavoritesViewModel presenter) {
    // Assigns the fragment's presenter field directly, so that field must also stay non-private
    // and visible from this package.
    instance.presenter = presenter;
  }
}
