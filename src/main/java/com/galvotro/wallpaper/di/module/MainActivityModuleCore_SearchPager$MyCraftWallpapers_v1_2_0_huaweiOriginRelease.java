/*
 * Declares the SearchPagerFragment subcomponent and publishes its factory under the fragment's
 * class, so the parent component can produce a separate injector per fragment instance.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.search.SearchPagerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link SearchPagerFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPagerFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    /**
     * Blocks instantiation, since only the declarations matter to Dagger.
     */
    private MainActivityModuleCore_SearchPager$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    @PerFragment
    @Subcomponent
    public interface SearchPagerFragmentSubcomponent
            extends AndroidInjector<SearchPagerFragment> {

        /**
         * Its create method receives the SearchPagerFragment and returns the injector, binding
         * that fragment into the subcomponent graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchPagerFragment> {
        }
    }

    /**
     * There is one entry per class key, and a duplicate key in the same component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchPagerFragment.class)
    public abstract AndroidInjector.Factory<?> bindSearchPagerFragmentInjectorFactory(
            SearchPagerFragmentSubcomponent.Factory builder);
}
