/*
 * Adds database migrations to the Map<Long, DbMigration> that AppComponent exposes.
 */
package com.galvotro.wallpaper.di.module

import com.lorvivia.data.db.migration.Db0Migration
import com.lorvivia.data.db.migration.DbMigration
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.LongKey

@Module
class MigrationsModule {
    /**
     * Key 0 maps to Db0Migration. Each further migration needs a distinct key, since duplicate map
     * keys fail at compile time.
     */
    @Provides
    @IntoMap
    @LongKey(0)
    internal fun provideVersion0Migration(): DbMigration = Db0Migration()
}
