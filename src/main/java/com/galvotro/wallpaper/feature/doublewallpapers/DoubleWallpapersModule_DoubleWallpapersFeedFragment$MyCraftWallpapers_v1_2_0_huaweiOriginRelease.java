/*
 * Registers the injector for DoubleWallpapersFeedFragment with dagger-android. A map entry keyed
 * by the fragment's class points to the factory of a nested subcomponent. That subcomponent is
 * scoped with PerFragment, is built with DoubleWallpaperAdapterModule, and injects each fragment
 * instance.
 */
package com.galvotro.wallpaper.feature.doublewallpapers;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment;
import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpaperAdapterModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DoubleWallpapersFeedFragmentSubcomponent.class
)
public abstract class DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
  private DoubleWallpapersModule_DoubleWallpapersFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
  }

  /**
   * When a fragment of this class asks to be injected, the dispatching injector looks up this
   * entry by its ClassKey; without the entry, that lookup fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(DoubleWallpapersFeedFragment.class)
  public abstract AndroidInjector.Factory<?> bindDoubleWallpapersFeedFragmentFactory(
      DoubleWallpapersFeedFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DoubleWallpaperAdapterModule.class)
  @PerFragment
  public interface DoubleWallpapersFeedFragmentSubcomponent extends AndroidInjector<DoubleWallpapersFeedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DoubleWallpapersFeedFragment> {
    }
  }
}
