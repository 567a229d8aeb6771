/*
 * Supplies a DoubleWallpapersAdapter from a DoubleWallpaperAdapterModule instance. get() calls the
 * static helper, which asks the module's provide method for an adapter and checks that it is not
 * null before returning it.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory implements Factory<DoubleWallpapersAdapter> {
  public final DoubleWallpaperAdapterModule module;

  public DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      DoubleWallpaperAdapterModule module) {
    this.module = module;
  }

  @Override
  public DoubleWallpapersAdapter get() {
    // The module method is called again on every get(); whether callers share one adapter depends
    // on that method or on a wrapper around this factory.
    return provideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module);
  }

  public static DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      DoubleWallpaperAdapterModule module) {
    return new DoubleWallpaperAdapterModule_ProvideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(module);
  }

  public static DoubleWallpapersAdapter provideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
      DoubleWallpaperAdapterModule instance) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of letting null reach the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideDoubleWallpaper$MyCraftWallpapers_v1_2_0_huaweiOriginRelease());
  }
}
