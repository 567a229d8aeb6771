/*
 * Gives SearchFragment its own injector. This module lets the parent create a SearchFragment
 * subcomponent and contributes that subcomponent's factory to the map of injector factories under
 * SearchFragment.class.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.search.SearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link SearchFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_SearchFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * No modules are attached, so every dependency SearchFragment needs must come from the parent
     * graph or the bound fragment.
     */
    @PerFragment
    @Subcomponent
    public interface SearchFragmentSubcomponent
            extends AndroidInjector<SearchFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {
        }
    }

    /**
     * Abstract with no body; Dagger builds the map entry from these annotations.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    public abstract AndroidInjector.Factory<?> bindSearchFragmentInjectorFactory(
            SearchFragmentSubcomponent.Factory builder);
}
