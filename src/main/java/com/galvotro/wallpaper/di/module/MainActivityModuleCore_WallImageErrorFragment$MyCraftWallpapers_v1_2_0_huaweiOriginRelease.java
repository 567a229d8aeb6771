/*
 * Lets WallImageErrorFragment be injected through its own scoped child subcomponent, whose factory
 * is made available to the parent component and registered under the fragment's class in the
 * injector map.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.wall.WallImageErrorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link WallImageErrorFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageErrorFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_WallImageErrorFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * Each created instance is separate, so bindings scoped with this annotation are not shared
     * between fragment injections.
     */
    @PerFragment
    @Subcomponent
    public interface WallImageErrorFragmentSubcomponent
            extends AndroidInjector<WallImageErrorFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WallImageErrorFragment> {
        }
    }

    /**
     * The parameter name is irrelevant, since only its factory type and the class key determine
     * the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(WallImageErrorFragment.class)
    public abstract AndroidInjector.Factory<?> bindWallImageErrorFragmentInjectorFactory(
            WallImageErrorFragmentSubcomponent.Factory builder);
}
