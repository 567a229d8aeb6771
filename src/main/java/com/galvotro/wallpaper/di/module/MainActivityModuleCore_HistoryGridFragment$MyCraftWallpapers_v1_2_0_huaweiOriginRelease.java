/*
 * Connects HistoryGridFragment to injection through a child subcomponent that the installing
 * component can construct, with its factory added to the map of injector factories keyed by class.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerFragment;
import com.galvotro.wallpaper.feature.history.HistoryGridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent factory that injects {@link HistoryGridFragment}.
 */
@dagger.Module(subcomponents = MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.HistoryGridFragmentSubcomponent.class)
public abstract class MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {

    private MainActivityModuleCore_HistoryGridFragment$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {
    }

    /**
     * A new subcomponent instance is created for each injection, so state scoped with this
     * annotation is not shared between fragment instances injected separately.
     */
    @PerFragment
    @Subcomponent
    public interface HistoryGridFragmentSubcomponent
            extends AndroidInjector<HistoryGridFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HistoryGridFragment> {
        }
    }

    /**
     * The parameter is the subcomponent factory, and Dagger forwards it unchanged as the map
     * value.
     */
    @Binds
    @IntoMap
    @ClassKey(HistoryGridFragment.class)
    public abstract AndroidInjector.Factory<?> bindHistoryGridFragmentInjectorFactory(
            HistoryGridFragmentSubcomponent.Factory builder);
}
