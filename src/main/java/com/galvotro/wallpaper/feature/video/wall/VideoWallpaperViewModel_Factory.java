/*
 * Builds VideoWallpaperViewModel objects from a VideoWallpapersTaskManager provider. get() asks
 * the provider for a task manager on every call and passes it to newInstance, which calls the view
 * model constructor. create and the constructor only store the provider.
 */
package com.galvotro.wallpaper.feature.video.wall;

import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoWallpaperViewModel_Factory implements Factory<VideoWallpaperViewModel> {
  public final Provider<VideoWallpapersTaskManager> taskManagerProvider;

  public VideoWallpaperViewModel_Factory(Provider<VideoWallpapersTaskManager> taskManagerProvider) {
    this.taskManagerProvider = taskManagerProvider;
  }

  /**
   * Returns a new view model on every call; any sharing of the task manager comes from how its
   * provider is bound.
   */
  @Override
  public VideoWallpaperViewModel get() {
    return newInstance(taskManagerProvider.get());
  }

  public static VideoWallpaperViewModel_Factory create(
      Provider<VideoWallpapersTaskManager> taskManagerProvider) {
    return new VideoWallpaperViewModel_Factory(taskManagerProvider);
  }

  public static VideoWallpaperViewModel newInstance(
      VideoWallpapersTaskManager taskManager) {
    return new VideoWallpaperViewModel(taskManager);
  }
}
