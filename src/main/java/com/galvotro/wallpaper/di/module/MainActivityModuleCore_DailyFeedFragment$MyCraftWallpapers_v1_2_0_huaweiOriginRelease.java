/*
 * Registers DailyFeedFragment with Dagger's Android injection. The factory of the nested
 * subcomponent is bound into the injector map under the fragment's class key. A request to inject
 * that fragment looks it up and runs a new subcomponent over the instance.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DailyFeedFragmentSubcomponent.class
)
public abstract class MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private MainActivityModuleCore_DailyFeedFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(DailyFeedFragment.class)
    public abstract AndroidInjector.Factory<?> bindDailyFeedFragmentFactory(DailyFeedFragmentSubcomponent.Factory builder);

    /**
     * No modules are installed, so injected members come from the parent's bindings, and
     * PerFragment scoping lasts for one subcomponent.
     */
    @Subcomponent
    @PerFragment
    public interface DailyFeedFragmentSubcomponent extends AndroidInjector<DailyFeedFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DailyFeedFragment> {
        }
    }
}
