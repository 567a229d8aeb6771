/*
 * Lets Dagger's Android injection inject CategoryFeedFragment. The nested subcomponent's factory
 * is stored in the class-keyed injector map. When a fragment of that class requests injection, the
 * factory builds a subcomponent that populates the fragment's members.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFeedFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_CategoryFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(CategoryFeedFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryFeedFragmentFactory(CategoryFeedFragmentSubcomponent.Factory builder);

    /**
     * With no modules installed, members come from parent bindings. PerFragment keeps scoped
     * objects for the life of a single subcomponent.
     */
    @Subcomponent
    @PerFragment
    public interface CategoryFeedFragmentSubcomponent extends AndroidInjector<CategoryFeedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFeedFragment> {
        }
    }
}
