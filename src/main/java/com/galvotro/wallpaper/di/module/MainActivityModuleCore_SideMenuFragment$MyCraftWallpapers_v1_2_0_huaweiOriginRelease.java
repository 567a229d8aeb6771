/*
 * Routes injection of SideMenuFragment through a child subcomponent. The module's subcomponents
 * entry makes the factory available in the parent graph, and the binding inserts it into the
 * class-keyed injector map.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link SideMenuFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SideMenuFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_SideMenuFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface SideMenuFragmentSubcomponent
            extends AndroidInjector<SideMenuFragment> {

        /**
         * Inherits create from the library factory, and the subcomponent is obtained only through
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SideMenuFragment> {
        }
    }

    /**
     * Pure declaration: Dagger aliases the factory parameter to the map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(SideMenuFragment.class)
    public abstract AndroidInjector.Factory<?> bindSideMenuFragmentInjectorFactory(
            SideMenuFragmentSubcomponent.Factory builder);
}
