/*
 * Base application for Dagger's Android injection. It hands out a field-injected
 * DispatchingAndroidInjector that a subclass must fill through its component before any injection
 * request.
 */
package com.galvotro.wallpaper.app

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * If this is called before the field is injected, the lateinit field throws.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return this.androidInjector
    }

}
