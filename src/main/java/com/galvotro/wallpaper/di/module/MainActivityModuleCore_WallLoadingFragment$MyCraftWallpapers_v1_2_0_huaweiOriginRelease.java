/*
 * Lets WallLoadingFragment be injected through dagger-android by linking a per-fragment
 * subcomponent to the enclosing graph and publishing that subcomponent's factory.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module */
@dagger.Module(subcomponents = MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallLoadingFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_WallLoadingFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /** Subcomponent */
    @PerFragment
    @Subcomponent
    public interface WallLoadingFragmentSubcomponent extends AndroidInjector<WallLoadingFragment> {
        /** Subcomponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WallLoadingFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(WallLoadingFragment.class)
    public abstract AndroidInjector.Factory<?> bindWallLoadingFragmentInjectorFactory(WallLoadingFragmentSubcomponent.Factory builder);
}
