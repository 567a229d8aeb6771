/*
 * Wires injection for ExclusiveFeedFragment through a dedicated subcomponent. The module
 * annotation gives the parent component a way to build it, and its factory is published under the
 * fragment's class key.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link ExclusiveFeedFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ExclusiveFeedFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_ExclusiveFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * Declares no modules of its own, so it sees only the fragment instance plus whatever the
     * parent component exposes.
     */
    @PerFragment
    @Subcomponent
    public interface ExclusiveFeedFragmentSubcomponent
            extends AndroidInjector<ExclusiveFeedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExclusiveFeedFragment> {
        }
    }

    /**
     * Has no body: Dagger returns the subcomponent factory wherever the map entry is requested.
     */
    @Binds
    @IntoMap
    @ClassKey(ExclusiveFeedFragment.class)
    public abstract AndroidInjector.Factory<?> bindExclusiveFeedFragmentInjectorFactory(
            ExclusiveFeedFragmentSubcomponent.Factory builder);
}
