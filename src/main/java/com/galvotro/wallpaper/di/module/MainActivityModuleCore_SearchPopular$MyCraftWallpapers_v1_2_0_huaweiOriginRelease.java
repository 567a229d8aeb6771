/*
 * Sets up injection for SearchPopularFragment by registering a child subcomponent with the
 * installing component and mapping its factory from SearchPopularFragment.class into the injector
 * map.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.search.SearchPopularFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link SearchPopularFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.SearchPopularFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_SearchPopular$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * The scope annotation ties scoped bindings to one subcomponent instance, which is built per
     * fragment injection.
     */
    @PerFragment
    @Subcomponent
    public interface SearchPopularFragmentSubcomponent
            extends AndroidInjector<SearchPopularFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchPopularFragment> {
        }
    }

    /**
     * Dropping this binding keeps the subcomponent buildable but leaves the map without an entry
     * for this fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchPopularFragment.class)
    public abstract AndroidInjector.Factory<?> bindSearchPopularFragmentInjectorFactory(
            SearchPopularFragmentSubcomponent.Factory builder);
}
