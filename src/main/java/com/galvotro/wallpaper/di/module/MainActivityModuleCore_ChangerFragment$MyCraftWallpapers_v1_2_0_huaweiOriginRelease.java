/*
 * Lets Dagger's Android injection inject ChangerFragment. The binding adds the nested
 * subcomponent's factory to the class-keyed injector map. Injecting a ChangerFragment fetches that
 * factory, builds a subcomponent and fills in the fragment's fields.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.changer.ChangerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.ChangerFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_ChangerFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(ChangerFragment.class)
    public abstract AndroidInjector.Factory<?> bindChangerFragmentFactory(ChangerFragmentSubcomponent.Factory builder);

    /**
     * PerFragment limits scoped objects to one subcomponent instance, and each injection request
     * gets a new one.
     */
    @Subcomponent
    @PerFragment
    public interface ChangerFragmentSubcomponent extends AndroidInjector<ChangerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangerFragment> {
        }
    }
}
