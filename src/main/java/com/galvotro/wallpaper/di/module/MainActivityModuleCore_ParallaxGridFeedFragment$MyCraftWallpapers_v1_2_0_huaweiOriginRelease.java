/*
 * Provides the injector for ParallaxGridFeedFragment. A scoped child subcomponent is declared
 * here, its factory is reachable from the parent graph, and the binding below keys that factory by
 * the fragment class.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link ParallaxGridFeedFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ParallaxGridFeedFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_ParallaxGridFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface ParallaxGridFeedFragmentSubcomponent
            extends AndroidInjector<ParallaxGridFeedFragment> {

        /**
         * The fragment passed to create becomes a binding inside the subcomponent, available to
         * anything it constructs.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParallaxGridFeedFragment> {
        }
    }

    /**
     * Dagger checks that the parameter type is assignable to the return type, and no code runs
     * here.
     */
    @Binds
    @IntoMap
    @ClassKey(ParallaxGridFeedFragment.class)
    public abstract AndroidInjector.Factory<?> bindParallaxGridFeedFragmentInjectorFactory(
            ParallaxGridFeedFragmentSubcomponent.Factory builder);
}
