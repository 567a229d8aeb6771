/*
 * Builds DoubleWallpaperPagerViewModel instances from a DoubleWallpapersTaskManager. get() takes
 * one task manager from the stored provider and passes it to newInstance, which calls the
 * constructor. The scope annotation names no scope and nothing here caches, so every get() returns
 * a new view model.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.wall;

import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DoubleWallpaperPagerViewModel_Factory implements Factory<DoubleWallpaperPagerViewModel> {
  public final Provider<DoubleWallpapersTaskManager> taskManagerProvider;

  public DoubleWallpaperPagerViewModel_Factory(
      Provider<DoubleWallpapersTaskManager> taskManagerProvider) {
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public DoubleWallpaperPagerViewModel get() {
    return newInstance(taskManagerProvider.get());
  }

  public static DoubleWallpaperPagerViewModel_Factory create(
      Provider<DoubleWallpapersTaskManager> taskManagerProvider) {
    return new DoubleWallpaperPagerViewModel_Factory(taskManagerProvider);
  }

  /** Proxies {@link DoubleWallpaperPagerViewModel#DoubleWallpaperPagerViewModel(DoubleWallpapersTaskManager)}. */
  public static DoubleWallpaperPagerViewModel newInstance(DoubleWallpapersTaskManager taskManager) {
    // Lets a caller that already holds a task manager build the view model without going through a
    // provider.
    return new DoubleWallpaperPagerViewModel(taskManager);
  }
}
