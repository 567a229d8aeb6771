/*
 * Fills the injectable fields of a DoubleWallpaperFragment once the fragment already exists,
 * instead of through its constructor. The three providers are stored when the injector is built.
 * Each injectMembers call draws one value from each provider and writes it into the fragment: the
 * two fields its base classes declare first, then the fragment's own fullscreenManager.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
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
public final class DoubleWallpaperFragment_MembersInjector implements MembersInjector<DoubleWallpaperFragment> {
  /**
   * Supplies the dispatching injector that the DaggerFragment base class keeps for injecting its
   * own children; it is read once per injectMembers call.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public DoubleWallpaperFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<FullscreenManager> fullscreenManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  public static MembersInjector<DoubleWallpaperFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DoubleWallpaperFragment_MembersInjector(
        androidInjectorProvider,
        preferenceProvider, fullscreenManagerProvider);
  }

  @Override
  public void injectMembers(DoubleWallpaperFragment instance) {
    // Base-class fields are set before the fragment's own field, so injection runs from the most
    // general type in the hierarchy down to DoubleWallpaperFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment.fullscreenManager")
  public static void injectFullscreenManager(
      DoubleWallpaperFragment instance, FullscreenManager fullscreenManager) {
    // Because this class assigns the field directly, fullscreenManager in DoubleWallpaperFragment
    // must not be private; making it private would stop this line compiling.
    instance.fullscreenManager = fullscreenManager;
  }
}
