package com.galvotro.wallpaper.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key for binding a ViewModel into the ViewModel map under its class, so a map-based factory
 * can look the provider up by the requested class.
 */
@MustBeDocumented
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Two bindings keyed by the same ViewModel class make Dagger reject the map.
 */
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
