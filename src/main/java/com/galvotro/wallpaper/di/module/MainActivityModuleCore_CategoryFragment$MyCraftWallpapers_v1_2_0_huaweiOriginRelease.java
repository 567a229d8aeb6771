/*
 * Registers CategoryFragment with Dagger's Android injection by placing the nested subcomponent's
 * factory in the injector map under the fragment's class key. An injection request for that
 * fragment retrieves the factory and injects through a fresh subcomponent.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.category.CategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.CategoryFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_CategoryFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(CategoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindCategoryFragmentFactory(CategoryFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings under PerFragment are held once per subcomponent, so they are not shared
     * between separately injected fragments.
     */
    @Subcomponent
    @PerFragment
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoryFragment> {
        }
    }
}
