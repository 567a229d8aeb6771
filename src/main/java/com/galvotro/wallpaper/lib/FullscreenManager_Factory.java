/*
 * Builds FullscreenManager instances for the dependency graph: each get call pulls an ImageHolder
 * from its provider and passes it to the constructor.
 */
package com.galvotro.wallpaper.lib;

import com.galvotro.wallpaper.model.ImageHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * PerActivity is recorded here only as metadata; get itself constructs a new manager on every
 * call.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
public final class FullscreenManager_Factory implements Factory<FullscreenManager> {
  public final Provider<ImageHolder> holderProvider;

  public FullscreenManager_Factory(Provider<ImageHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public FullscreenManager get() {
    return newInstance(holderProvider.get());
  }

  public static FullscreenManager_Factory create(Provider<ImageHolder> holderProvider) {
    return new FullscreenManager_Factory(holderProvider);
  }

  /**
   * Lets callers build a manager directly when they already hold an ImageHolder.
   */
  public static FullscreenManager newInstance(ImageHolder holder) {
    return new FullscreenManager(holder);
  }
}
