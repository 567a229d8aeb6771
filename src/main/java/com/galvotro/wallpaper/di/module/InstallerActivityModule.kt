/*
 * Installed in InstallerActivity's subcomponent, this module binds the activity type to itself and
 * adds nothing else.
 */
package com.galvotro.wallpaper.di.module

import com.galvotro.wallpaper.di.PerApplication
import com.galvotro.wallpaper.feature.installer.InstallerActivity
import dagger.Binds
import dagger.Module

@Module
abstract class InstallerActivityModule {
    @PerApplication
    @Binds
    internal abstract fun bind(activity: InstallerActivity): InstallerActivity
}
