/*
 * Dagger scope given to each fragment subcomponent in MainActivityModuleCore.
 */
package com.galvotro.wallpaper.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
