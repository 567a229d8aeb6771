/*
 * Declares the per-fragment subcomponent for VideoWallpaperFragment and binds its factory into the
 * class-keyed map. The parent component that includes this module can then create that
 * subcomponent on request.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link VideoWallpaperFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoWallpaperFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    /**
     * The class holds only abstract declarations and is never constructed.
     */
    private MainActivityModuleCore_VideoWallpaperFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface VideoWallpaperFragmentSubcomponent
            extends AndroidInjector<VideoWallpaperFragment> {

        /**
         * Dagger implements create, which binds the given fragment into a new subcomponent and
         * returns it as the injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoWallpaperFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(VideoWallpaperFragment.class)
    public abstract AndroidInjector.Factory<?> bindVideoWallpaperFragmentInjectorFactory(
            VideoWallpaperFragmentSubcomponent.Factory builder);
}
