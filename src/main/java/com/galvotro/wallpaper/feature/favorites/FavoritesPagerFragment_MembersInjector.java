/*
 * Fills the injectable fields of a FavoritesPagerFragment from three Dagger providers.
 * injectMembers takes one value from each provider per call and writes it into its field. The
 * Android injector and prefs fields of the base classes are set first, then the fragment's own
 * presenter. Unlike FavoritesFragment, there is no separate pref field here, so only one
 * Preference provider is held.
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
public final class FavoritesPagerFragment_MembersInjector implements MembersInjector<FavoritesPagerFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  /**
   * Supplies the FavoritesPagerViewModel that becomes the fragment's presenter field.
   */
  public final Provider<FavoritesPagerViewModel> presenterProvider;

  public FavoritesPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<FavoritesPagerViewModel> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<FavoritesPagerViewModel> presenterProvider) {
    return new FavoritesPagerFragment_MembersInjector(androidInjectorProvider, prefsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesPagerFragment instance) {
    // Base-class fields go in before the subclass field, so the presenter is written last; each
    // get() is a fresh request to its provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.favorites.FavoritesPagerFragment.presenter")
  public static void injectPresenter(FavoritesPagerFragment instance,
      FavoritesPagerViewModel presenter) {
    // Writes the field directly, so presenter must stay non-private and visible from this package.
    instance.presenter = presenter;
  }
}
