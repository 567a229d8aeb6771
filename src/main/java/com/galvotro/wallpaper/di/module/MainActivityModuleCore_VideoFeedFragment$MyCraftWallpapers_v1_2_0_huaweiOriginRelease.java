/*
 * Publishes a factory for a VideoFeedFragment subcomponent under that fragment's class, so the
 * component installing this module can inject each VideoFeedFragment with its own child graph.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link VideoFeedFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.VideoFeedFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_VideoFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * Carries no modules, so this child graph adds only the fragment instance to what the parent
     * already offers.
     */
    @PerFragment
    @Subcomponent
    public interface VideoFeedFragmentSubcomponent
            extends AndroidInjector<VideoFeedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoFeedFragment> {
        }
    }

    /**
     * The wildcard return type lets this entry sit beside factories for other fragment types in
     * one map.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoFeedFragment.class)
    public abstract AndroidInjector.Factory<?> bindVideoFeedFragmentInjectorFactory(
            VideoFeedFragmentSubcomponent.Factory builder);
}
