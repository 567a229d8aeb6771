/*
 * Produces VideoWallpapersTaskManager by passing a Context, a Preference and a Repository into
 * RepoModule's provider method. create records the module and three providers. get() resolves all
 * three providers in argument order and forwards them through the static helper, which calls the
 * module and rejects a null result. Because Repository arrives through a provider, resolving it
 * here may in turn run that binding's own factory. Scope caching for PerApplication is applied by
 * the component, not inside get().
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory implements Factory<VideoWallpapersTaskManager> {
  public final RepoModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  public RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(RepoModule module, Provider<Context> contextProvider, Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  // The three providers are resolved left to right, Context, then Preference, then Repository,
  // before the module method runs, so any failure in one of them stops the call before the task
  // manager is built.
  @Override
  public VideoWallpapersTaskManager get() {
    return videoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module, contextProvider.get(), preferenceProvider.get(), repositoryProvider.get());
  }

  public static RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(RepoModule module, Provider<Context> contextProvider, Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    return new RepoModule_VideoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(module, contextProvider, preferenceProvider, repositoryProvider);
  }

  // Static form that lets a caller with ready values invoke the module method directly while
  // keeping the same null check.
  public static VideoWallpapersTaskManager videoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(RepoModule instance, Context context, Preference preference, Repository repository) {
    // Throws a NullPointerException if the module returns null, so the graph never holds a null
    // VideoWallpapersTaskManager.
    return Preconditions.checkNotNullFromProvides(instance.videoWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(context, preference, repository));
  }
}
