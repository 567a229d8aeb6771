/*
 * Registers CategoryAllFragment with Dagger's Android injection. The nested subcomponent's factory
 * is bound into the injector map, keyed by the fragment's class. Injecting such a fragment looks
 * the factory up, creates a subcomponent and fills the fragment's fields.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryAllFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_CategoryAllFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(CategoryAllFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryAllFragmentFactory(CategoryAllFragmentSubcomponent.Factory builder);

    /**
     * PerFragment scopes bindings to one subcomponent, which is created anew for every fragment
     * injection request.
     */
    @Subcomponent
    @PerFragment
    public interface CategoryAllFragmentSubcomponent extends AndroidInjector<CategoryAllFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryAllFragment> {
        }
    }
}
