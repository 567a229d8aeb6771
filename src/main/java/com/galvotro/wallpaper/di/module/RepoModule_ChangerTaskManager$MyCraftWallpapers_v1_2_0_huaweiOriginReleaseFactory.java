/*
 * Creates the ChangerTaskManager binding from RepoModule, feeding it a Context and a Preference
 * that are resolved from their providers only when get runs. The module result is checked for null
 * before it is returned. The factory is immutable after construction, holding just the module and
 * two providers.
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import com.galvotro.wallpaper.feature.changer.ChangerTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
public final class RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<ChangerTaskManager> {
  public final RepoModule module;

  /**
   * Both provider fields are dereferenced on each get, never in the constructor, so building the
   * factory does not force Context or Preference to be created.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      RepoModule module,
      Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ChangerTaskManager get() {
    // Java evaluates the arguments left to right, so the Context is resolved before the
    // Preference. If either provider throws, the module method is never reached.
    return changerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
        module, contextProvider.get(), preferenceProvider.get());
  }

  public static RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      RepoModule module,
      Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    return new RepoModule_ChangerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module, contextProvider, preferenceProvider);
  }

  /** Proxies {@link RepoModule#changerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(Context, Preference)}. */
  public static ChangerTaskManager
      changerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          RepoModule instance, Context context, Preference preference) {
    // A null ChangerTaskManager from the module raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.changerTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
            context, preference));
  }
}
