/*
 * Installs a per-fragment injector for WallPagerFragment that also pulls in
 * WallPagerFragmentModule, then exposes its factory in the class-keyed injector map.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerFragment;
import com.galvotro.wallpaper.feature.wall.WallPagerFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link WallPagerFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WallPagerFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    /**
     * The private constructor keeps this abstract declaration holder from being created or
     * subclassed elsewhere.
     */
    private MainActivityModuleCore_FeedPagerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * Unlike a bare subcomponent, this one lists WallPagerFragmentModule, so that module's
     * bindings are visible only while injecting this fragment and not to the parent.
     */
    @PerFragment
    @Subcomponent(modules = WallPagerFragmentModule.class)
    public interface WallPagerFragmentSubcomponent
            extends AndroidInjector<WallPagerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WallPagerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(WallPagerFragment.class)
    public abstract AndroidInjector.Factory<?> bindWallPagerFragmentInjectorFactory(
            WallPagerFragmentSubcomponent.Factory builder);

}
