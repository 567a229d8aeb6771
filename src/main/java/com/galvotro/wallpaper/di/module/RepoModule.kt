/*
 * Creates the app-wide data repository and the wallpaper task managers, each once per app
 * component. The repository is built from the shared Context and OkHttpClient. The video and
 * double-wallpaper managers receive that same Repository instance, while the other managers take
 * only Context and Preference.
 */
package com.galvotro.wallpaper.di.module

import android.content.Context
import com.galvotro.wallpaper.di.PerApplication
import com.galvotro.wallpaper.feature.changer.ChangerTaskManager
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager
import com.galvotro.wallpaper.lib.preference.Preference
import com.lorvivia.data.repository.Repository
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class RepoModule {
    /**
     * Because it is PerApplication, this Repository is the one injected into the task managers
     * below and anywhere else in the graph.
     */
    @PerApplication
    @Provides
    internal fun repository(context: Context, okHttpClient: OkHttpClient): Repository = Repository(
        context,
        okHttpClient
    )

    /**
     * Each manager provider is scoped, so repeated injections of a manager type across activities
     * and fragments return the one object created on the first request.
     */
    @PerApplication
    @Provides
    internal fun videoWallpapersTaskManager(
        context: Context,
        preference: Preference,
        repository: Repository
    ): VideoWallpapersTaskManager {
        return VideoWallpapersTaskManager(context, preference, repository)
    }

    @PerApplication
    @Provides
    internal fun dynamicWallpapersTaskManager(
        context: Context,
        preference: Preference
    ): DynamicWallpapersTaskManager {
        return DynamicWallpapersTaskManager(context, preference)
    }

    @PerApplication
    @Provides
    internal fun parallaxWallpapersTaskManager(
        context: Context,
        preference: Preference
    ): ParallaxWallpapersTaskManager {
        return ParallaxWallpapersTaskManager(context, preference)
    }

    @PerApplication
    @Provides
    internal fun changerTaskManager(
        context: Context,
        preference: Preference
    ): ChangerTaskManager {
        return ChangerTaskManager(context, preference)
    }

    @PerApplication
    @Provides
    internal fun doubleWallpapersTaskManager(
        context: Context,
        preference: Preference,
        repository: Repository
    ): DoubleWallpapersTaskManager {
        return DoubleWallpapersTaskManager(context, preference, repository)
    }
}
