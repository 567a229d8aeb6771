/*
 * Makes WallImageFragment injectable: the module declares a per-fragment subcomponent whose
 * factory builds an injector for one fragment instance, and it exposes that factory to the
 * enclosing graph.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.wall.WallImageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Module */
@dagger.Module(subcomponents = MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallImageFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_WallImageFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /** Subcomponent */
    @PerFragment
    @Subcomponent
    public interface WallImageFragmentSubcomponent extends AndroidInjector<WallImageFragment> {
        /** Subcomponent Factory */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WallImageFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(WallImageFragment.class)
    public abstract AndroidInjector.Factory<?> bindWallImageFragmentInjectorFactory(WallImageFragmentSubcomponent.Factory builder);
}
