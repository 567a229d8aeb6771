/*
 * Registers WebViewActivity with Dagger's Android injection. The binding stores the nested
 * subcomponent's factory in the injector map under the activity's class key. Injecting a
 * WebViewActivity looks that factory up and runs a new subcomponent over the instance.
 */
package com.galvotro.wallpaper.di.module;

import com.galvotro.wallpaper.di.PerActivity;
import com.galvotro.wallpaper.feature.documentation.WebViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease.WebViewActivitySubcomponent.class
)
public abstract class AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease {
    private AppModule_WebViewActivity$MyCraftWallpapers_v1_2_0_huaweiOriginRelease() {}

    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindWebViewActivityFactory(WebViewActivitySubcomponent.Factory builder);

    /**
     * The scope annotation limits scoped bindings to a single subcomponent. Because each injection
     * request creates its own subcomponent, scoped objects do not carry over between activity
     * instances.
     */
    @Subcomponent
    @PerActivity
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }
}
