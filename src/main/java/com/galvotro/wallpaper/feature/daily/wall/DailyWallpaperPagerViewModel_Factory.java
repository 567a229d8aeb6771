/*
 * Builds DailyWallpaperPagerViewModel objects from three providers: a Repository, a
 * DynamicWallpapersTaskManager and a Preference. Each get reads all three, in that order, and
 * passes them to newInstance, which calls the constructor. Its ScopeMetadata has no scope name,
 * unlike the PerActivity and PerFragment annotations on the other factories here.
 */
package com.galvotro.wallpaper.feature.daily.wall;

import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata records that no scope applies to this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyWallpaperPagerViewModel_Factory implements Factory<DailyWallpaperPagerViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<DynamicWallpapersTaskManager> dynamicWallpapersTaskManagerProvider;

  public final Provider<Preference> preferenceProvider;

  public DailyWallpaperPagerViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<DynamicWallpapersTaskManager> dynamicWallpapersTaskManagerProvider,
      Provider<Preference> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dynamicWallpapersTaskManagerProvider = dynamicWallpapersTaskManagerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * If any provider throws, the ones after it are not asked and no view model is built.
   */
  @Override
  public DailyWallpaperPagerViewModel get() {
    return newInstance(repositoryProvider.get(), dynamicWallpapersTaskManagerProvider.get(), preferenceProvider.get());
  }

  public static DailyWallpaperPagerViewModel_Factory create(
      Provider<Repository> repositoryProvider,
      Provider<DynamicWallpapersTaskManager> dynamicWallpapersTaskManagerProvider,
      Provider<Preference> preferenceProvider) {
    return new DailyWallpaperPagerViewModel_Factory(repositoryProvider, dynamicWallpapersTaskManagerProvider, preferenceProvider);
  }

  /**
   * Constructs the view model from values the caller already holds, with no providers involved.
   */
  public static DailyWallpaperPagerViewModel newInstance(Repository repository,
      DynamicWallpapersTaskManager dynamicWallpapersTaskManager, Preference preference) {
    return new DailyWallpaperPagerViewModel(repository, dynamicWallpapersTaskManager, preference);
  }
}
