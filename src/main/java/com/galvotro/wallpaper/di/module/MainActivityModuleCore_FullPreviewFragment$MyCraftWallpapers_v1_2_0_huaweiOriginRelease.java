/*
 * Supplies a child injector for FullPreviewFragment. The parent builds the subcomponent from its
 * factory, and the map entry below lets a lookup by FullPreviewFragment.class find that factory.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link FullPreviewFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.FullPreviewFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_FullPreviewFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface FullPreviewFragmentSubcomponent
            extends AndroidInjector<FullPreviewFragment> {

        /**
         * Extends the library factory without adding methods, so the inherited create call is the
         * only way to obtain the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FullPreviewFragment> {
        }
    }

    /**
     * The wildcard factory return type lets entries for different fragment classes share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(FullPreviewFragment.class)
    public abstract AndroidInjector.Factory<?> bindFullPreviewFragmentInjectorFactory(
            FullPreviewFragmentSubcomponent.Factory builder);
}
