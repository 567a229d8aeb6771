/*
 * Creates the DoubleWallpapersTaskManager binding from RepoModule. Each get resolves three
 * dependencies from their providers, Context, Preference and Repository, and passes them to the
 * module method. The result is checked for null. The module and providers are fixed at
 * construction through create or the constructor. Scope appears only as metadata, so this factory
 * itself produces a new call into the module on every get.
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
public final class RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<DoubleWallpapersTaskManager> {
  public final RepoModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  /**
   * Held as a provider, so the Repository is not resolved until a DoubleWallpapersTaskManager is
   * actually requested.
   */
  public final Provider<Repository> repositoryProvider;

  public RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      RepoModule module,
      Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DoubleWallpapersTaskManager get() {
    // Arguments are resolved left to right: context, then preference, then repository. A failure
    // in an earlier provider stops the later ones from being asked. Each call resolves all three
    // afresh because the factory caches none of them.
    return doubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
        module, contextProvider.get(), preferenceProvider.get(), repositoryProvider.get());
  }

  public static RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      RepoModule module,
      Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider,
      Provider<Repository> repositoryProvider) {
    return new RepoModule_DoubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module, contextProvider, preferenceProvider, repositoryProvider);
  }

  /**
   * Proxies {@link RepoModule#doubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(Context, Preference, Repository)}.
   */
  public static DoubleWallpapersTaskManager
      doubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          RepoModule instance,
          Context context,
          Preference preference,
          Repository repository) {
    // Throws NullPointerException if the module method returns null, so get never hands out a null
    // task manager.
    return Preconditions.checkNotNullFromProvides(
        instance.doubleWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
            context, preference, repository));
  }
}
