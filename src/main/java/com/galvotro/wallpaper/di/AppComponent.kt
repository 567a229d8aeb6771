/*
 * Root Dagger graph of the application. The builder takes the WallApp instance, and the listed
 * modules supply app-wide singletons and per-activity injectors. The component injects WallApp and
 * exposes the database migrations keyed by version.
 */
package com.galvotro.wallpaper.di

import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.di.module.AppModule
import com.galvotro.wallpaper.di.module.CoroutineModule
import com.galvotro.wallpaper.di.module.MigrationsModule
import com.galvotro.wallpaper.di.module.NetworkModule
import com.galvotro.wallpaper.di.module.RepoModule
import com.lorvivia.data.db.migration.DbMigration
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Provider

@PerApplication
@Component(
    modules = [
        AppModule::class,
        RepoModule::class,
        MigrationsModule::class,
        NetworkModule::class,
        CoroutineModule::class,
        AndroidSupportInjectionModule::class
    ]
)
interface AppComponent : AndroidInjector<WallApp> {

    fun getVersionMigrations(): Map<Long, @JvmSuppressWildcards Provider<DbMigration>>

    @Component.Builder
    interface Builder {
        @BindsInstance fun application(app: WallApp): Builder
        fun build(): AppComponent
    }
}
