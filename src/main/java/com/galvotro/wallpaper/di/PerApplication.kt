/*
 * Dagger scope for bindings created once per AppComponent, which carries it.
 */
package com.galvotro.wallpaper.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
