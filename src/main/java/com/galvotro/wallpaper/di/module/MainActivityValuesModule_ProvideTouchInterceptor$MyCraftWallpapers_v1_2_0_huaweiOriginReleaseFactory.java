/*
 * Provides TouchInterceptorHolder to the activity graph. get passes the module to a static proxy
 * that calls provideTouchInterceptor and checks the result for null, so the only state the factory
 * carries is the module reference set in the constructor.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.ui.dragpanel.TouchInterceptorHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The PerActivity scope annotation is metadata; get itself returns whatever the module method
 * returns on each call, with no memoisation.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
public final class MainActivityValuesModule_ProvideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<TouchInterceptorHolder> {
  public final MainActivityValuesModule module;

  public MainActivityValuesModule_ProvideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      MainActivityValuesModule module) {
    this.module = module;
  }

  @Override
  public TouchInterceptorHolder get() {
    return provideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module);
  }

  public static MainActivityValuesModule_ProvideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
      create(MainActivityValuesModule module) {
    return new MainActivityValuesModule_ProvideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module);
  }

  /** Proxies {@link MainActivityValuesModule#provideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginRelease()}. */
  public static TouchInterceptorHolder
      provideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          MainActivityValuesModule instance) {
    // This call fails with NullPointerException if provideTouchInterceptor returns null. Callers
    // of get therefore always receive a non-null holder or an exception.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTouchInterceptor$MyCraftWallpapers_v1_2_0_huaweiOriginRelease());
  }
}
