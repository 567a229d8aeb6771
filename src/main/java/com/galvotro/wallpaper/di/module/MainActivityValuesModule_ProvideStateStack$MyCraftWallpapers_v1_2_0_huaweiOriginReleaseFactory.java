/*
 * Supplies the StateHistoryStack binding. get hands the stored module to a static proxy, which
 * calls provideStateStack and fails on null. Construction goes through create with the module
 * instance, and that module is held for the factory's lifetime.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.model.StateHistoryStack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The activity scope is declared here, but this class does no caching; any single-instance
 * behaviour per activity has to come from whatever wraps the factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
public final class MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<StateHistoryStack> {
  public final MainActivityValuesModule module;

  public MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      MainActivityValuesModule module) {
    this.module = module;
  }

  @Override
  public StateHistoryStack get() {
    return provideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module);
  }

  public static MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
      create(MainActivityValuesModule module) {
    return new MainActivityValuesModule_ProvideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module);
  }

  /** Proxies {@link MainActivityValuesModule#provideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginRelease()}. */
  public static StateHistoryStack
      provideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          MainActivityValuesModule instance) {
    // A null from provideStateStack raises NullPointerException here, because the provides method
    // is not declared nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStateStack$MyCraftWallpapers_v1_2_0_huaweiOriginRelease());
  }
}
