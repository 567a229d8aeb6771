/*
 * Creates the DynamicWallpapersTaskManager binding by resolving a Context and a Preference when
 * get runs and passing them to RepoModule's method, then rejecting a null result. The factory
 * keeps only the module and the two providers it was constructed with.
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Application scope is recorded as metadata only; this class has no cache field, so repeated get
 * calls reach the module method repeatedly.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
public final class RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<DynamicWallpapersTaskManager> {
  public final RepoModule module;

  /**
   * Neither provider is touched in the constructor, which lets the factory be built before a
   * Context or Preference can be produced.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      RepoModule module,
      Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DynamicWallpapersTaskManager get() {
    // The Context provider is queried before the Preference provider because Java evaluates
    // arguments in order. If either throws, the module is not called.
    return dynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
        module, contextProvider.get(), preferenceProvider.get());
  }

  public static RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      RepoModule module,
      Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    return new RepoModule_DynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module, contextProvider, preferenceProvider);
  }

  /** Proxies {@link RepoModule#dynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(Context, Preference)}. */
  public static DynamicWallpapersTaskManager
      dynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          RepoModule instance, Context context, Preference preference) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.dynamicWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
            context, preference));
  }
}
