/*
 * Supplies ParallaxWallpapersTaskManager instances by handing a Context and a Preference to
 * RepoModule's provider method. The component calls create once with the module and the two
 * providers. Each get() then pulls current values from both providers and passes them, with the
 * module, to the static helper. The helper invokes the module method and turns a null result into
 * an exception. The PerApplication scope metadata leaves caching to the component, so get() itself
 * builds a new result on every call.
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;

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
public final class RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory implements Factory<ParallaxWallpapersTaskManager> {
  public final RepoModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(RepoModule module, Provider<Context> contextProvider, Provider<Preference> preferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  // Both providers are read on every call, so whether Context and Preference are shared or fresh
  // depends on how those bindings are provided, not on this factory.
  @Override
  public ParallaxWallpapersTaskManager get() {
    return parallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module, contextProvider.get(), preferenceProvider.get());
  }

  public static RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(RepoModule module, Provider<Context> contextProvider, Provider<Preference> preferenceProvider) {
    return new RepoModule_ParallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(module, contextProvider, preferenceProvider);
  }

  // Static so callers that already hold a module instance and both values can reach the module
  // method without building a factory.
  public static ParallaxWallpapersTaskManager parallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(RepoModule instance, Context context, Preference preference) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because a provides method not marked nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.parallaxWallpapersTaskManager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(context, preference));
  }
}
