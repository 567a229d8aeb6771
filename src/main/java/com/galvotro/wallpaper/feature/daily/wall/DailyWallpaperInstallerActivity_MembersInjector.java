/*
 * Fills the fields of an existing DailyWallpaperInstallerActivity. It sets the android injector
 * field through the DaggerAppCompatActivity injector, not the fragment one, and then sets the
 * activity's FullscreenManager. No Preference is injected here, unlike in the fragment injectors
 * alongside.
 */
package com.galvotro.wallpaper.feature.daily.wall;

import com.galvotro.wallpaper.lib.FullscreenManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DailyWallpaperInstallerActivity_MembersInjector implements MembersInjector<DailyWallpaperInstallerActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public DailyWallpaperInstallerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  public static MembersInjector<DailyWallpaperInstallerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DailyWallpaperInstallerActivity_MembersInjector(androidInjectorProvider, fullscreenManagerProvider);
  }

  /**
   * The inherited android injector is set first, then fullscreenManager. If the second provider
   * throws, the first field stays written.
   */
  @Override
  public void injectMembers(DailyWallpaperInstallerActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
  }

  /**
   * Static, so it can set the field without providers. The annotation names the activity field
   * written.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity.fullscreenManager")
  public static void injectFullscreenManager(DailyWallpaperInstallerActivity instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }
}
