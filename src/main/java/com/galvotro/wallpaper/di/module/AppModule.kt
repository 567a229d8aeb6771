/*
 * Declares which Android classes the app component can inject. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent for the returned class and add its factory to the
 * dagger.android injector map. The single @Binds exposes the application as Context. Activity
 * subcomponents marked PerActivity hold their own scoped values, and MainActivity's subcomponent
 * also hosts every fragment injector.
 */
package com.galvotro.wallpaper.di.module

import android.content.Context
import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperInstallerActivity
import com.galvotro.wallpaper.feature.documentation.WebViewActivity
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersModule
import com.galvotro.wallpaper.feature.favorites.FavoritesModule
import com.galvotro.wallpaper.feature.installer.InstallerActivity
import com.galvotro.wallpaper.feature.main.MainActivity
import com.galvotro.wallpaper.feature.settings.SettingsActivity
import com.galvotro.wallpaper.lib.task.DownloadReceiver
import com.galvotro.wallpaper.ui.BaseActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjectionModule
import dagger.android.ContributesAndroidInjector

@Module(includes = [AndroidInjectionModule::class])
abstract class AppModule {

    /**
     * Any Context request resolves to the WallApp passed to the component builder, and
     * NetworkModule and RepoModule depend on this.
     */
    @Binds
    internal abstract fun bindContext(application: WallApp): Context

    @ContributesAndroidInjector
    internal abstract fun baseActivity(): BaseActivity

    /**
     * Each MainActivity injection builds a new subcomponent. PerActivity values from
     * MainActivityValuesModule therefore live as long as that activity instance and are shared
     * with its fragment subcomponents.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            MainActivityModule::class,
            MainActivityValuesModule::class,
            FavoritesModule::class,
            DoubleWallpapersModule::class
        ]
    )
    internal abstract fun mainActivity(): MainActivity

    /**
     * This receiver subcomponent has no scope and reaches app-wide bindings through its parent.
     */
    @ContributesAndroidInjector
    internal abstract fun downloadReceiver(): DownloadReceiver

    @PerActivity
    @ContributesAndroidInjector(
        modules = [InstallerActivityModule::class]
    )
    internal abstract fun installerActivity(): InstallerActivity

    @PerActivity
    @ContributesAndroidInjector
    internal abstract fun dailyWallpaperInstallerActivity(): DailyWallpaperInstallerActivity

    @PerActivity
    @ContributesAndroidInjector
    internal abstract fun webViewActivity(): WebViewActivity

    @PerActivity
    @ContributesAndroidInjector
    internal abstract fun settingsActivity(): SettingsActivity
}
