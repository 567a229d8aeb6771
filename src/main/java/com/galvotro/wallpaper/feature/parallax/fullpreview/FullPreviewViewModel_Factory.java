/*
 * Builds FullPreviewViewModel objects for Dagger from Repository, Preference and
 * ParallaxWallpapersTaskManager providers. get() reads each provider once and passes the values to
 * newInstance, which calls the constructor, so each get() returns a new view model. Unlike the
 * feed view model, it takes no Context.
 */
package com.galvotro.wallpaper.feature.parallax.fullpreview;

import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata records that this view model has no scope annotation.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullPreviewViewModel_Factory implements Factory<FullPreviewViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<ParallaxWallpapersTaskManager> taskManagerProvider;

  public FullPreviewViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Preference> preferenceProvider,
      Provider<ParallaxWallpapersTaskManager> taskManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public FullPreviewViewModel get() {
    // Providers are read in constructor order on every call; nothing is kept between calls.
    return newInstance(repositoryProvider.get(), preferenceProvider.get(), taskManagerProvider.get());
  }

  public static FullPreviewViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Preference> preferenceProvider,
      Provider<ParallaxWallpapersTaskManager> taskManagerProvider) {
    return new FullPreviewViewModel_Factory(repositoryProvider, preferenceProvider, taskManagerProvider);
  }

  // Argument order must match the FullPreviewViewModel constructor: repository, preference,
  // taskManager.
  public static FullPreviewViewModel newInstance(Repository repository, Preference preference,
      ParallaxWallpapersTaskManager taskManager) {
    return new FullPreviewViewModel(repository, preference, taskManager);
  }
}
