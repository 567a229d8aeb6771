/*
 * Supplies the ImageHolder binding by delegating to MainActivityValuesModule.provideCurrentImage
 * and rejecting a null result. The graph builds one factory through create, and each get call
 * forwards to the static proxy, which needs no factory instance.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.model.ImageHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The PerActivity scope is recorded only as metadata; get keeps no cached value, so calling this
 * factory twice calls the module method twice.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
public final class MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<ImageHolder> {
  public final MainActivityValuesModule module;

  public MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      MainActivityValuesModule module) {
    this.module = module;
  }

  @Override
  public ImageHolder get() {
    return provideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module);
  }

  public static MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
      create(MainActivityValuesModule module) {
    return new MainActivityValuesModule_ProvideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module);
  }

  /**
   * Proxies {@link MainActivityValuesModule#provideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginRelease()}.
   */
  public static ImageHolder provideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
      MainActivityValuesModule instance) {
    // If the module method returns null, this throws NullPointerException at once instead of
    // letting null reach the injected class.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCurrentImage$MyCraftWallpapers_v1_2_0_huaweiOriginRelease());
  }
}
