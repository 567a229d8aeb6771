/*
 * Supplies DoubleWallpapersAdapter through its no-argument constructor. The factory holds no
 * state, so create() hands out one shared instance, while get() still builds a new adapter each
 * time.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class DoubleWallpapersAdapter_Factory implements Factory<DoubleWallpapersAdapter> {
  @Override
  public DoubleWallpapersAdapter get() {
    return newInstance();
  }

  public static DoubleWallpapersAdapter_Factory create() {
    return InstanceHolder.instance();
  }

  public static DoubleWallpapersAdapter newInstance() {
    return new DoubleWallpapersAdapter();
  }

  /**
   * The JVM creates INSTANCE on first use of this holder class, and class initialization keeps it
   * to a single object.
   */
  public static final class InstanceHolder {
    public static final DoubleWallpapersAdapter_Factory INSTANCE = new DoubleWallpapersAdapter_Factory();

    private InstanceHolder() {
    }

    public static DoubleWallpapersAdapter_Factory instance() {
      return INSTANCE;
    }
  }
}
