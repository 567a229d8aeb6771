/*
 * Registers DownloadReceiver with Dagger's Android injection by binding the nested subcomponent's
 * factory into the injector map under the receiver's class key. An injection request for a
 * receiver looks the factory up there and injects through a new subcomponent.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.lib.task.DownloadReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.DownloadReceiverSubcomponent.class
)
public abstract class AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_DownloadReceiver$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(DownloadReceiver.class)
    public abstract AndroidInjector.Factory<?> bindDownloadReceiverFactory(DownloadReceiverSubcomponent.Factory builder);

    /**
     * It installs no modules and has no scope, so the receiver's members are filled from bindings
     * the enclosing component provides.
     */
    @Subcomponent
    public interface DownloadReceiverSubcomponent extends AndroidInjector<DownloadReceiver> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadReceiver> {
        }
    }
}
