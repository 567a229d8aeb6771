/*
 * Supplies a CoroutineExceptionHandler to the object graph by forwarding to the provider method of
 * the CoroutineModule passed in at construction. The get() method routes through the static
 * helper, which calls the module and rejects a null result. The create() method builds an
 * instance.
 */
package com.galvotro.wallpaper.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The PerApplication scope is recorded here only as metadata. This class caches nothing, so every
 * get() call invokes the module's method again.
 */
@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
@QualifierMetadata
@DaggerGenerated
public final class CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory implements Factory<CoroutineExceptionHandler> {
  public final CoroutineModule module;

  public CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineExceptionHandler get() {
    return coroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module);
  }

  /**
   * A null returned by the module raises a NullPointerException here instead of entering the
   * graph.
   */
  public static CoroutineExceptionHandler coroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
      CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginRelease());
  }

  public static CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      CoroutineModule module) {
    return new CoroutineModule_CoroutineExceptionHandler$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(module);
  }
}
