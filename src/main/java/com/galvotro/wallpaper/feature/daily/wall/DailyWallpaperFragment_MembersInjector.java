/*
 * Fills the fields of an existing DailyWallpaperFragment from three providers. After the inherited
 * android injector and prefs are set through the DaggerFragment and BaseFragment injectors,
 * injectMembers stores a FullscreenManager in the fragment's own field. This fragment receives no
 * view model, navigator or exception handler.
 */
package com.galvotro.wallpaper.feature.daily.wall;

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
public final class DailyWallpaperFragment_MembersInjector implements MembersInjector<DailyWallpaperFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public DailyWallpaperFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  public static MembersInjector<DailyWallpaperFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DailyWallpaperFragment_MembersInjector(androidInjectorProvider, prefsProvider, fullscreenManagerProvider);
  }

  /**
   * Order is android injector, prefs, then fullscreen manager. Each call asks every provider again
   * and stores the result without a null check.
   */
  @Override
  public void injectMembers(DailyWallpaperFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
  }

  /**
   * Writes DailyWallpaperFragment.fullscreenManager directly, so the field must be visible from
   * this package.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment.fullscreenManager")
  public static void injectFullscreenManager(DailyWallpaperFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }
}
