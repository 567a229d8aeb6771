/*
 * Declares no bindings of its own; its content comes from extending MainActivityModuleCore.
 */
package com.galvotro.wallpaper.di.module

import dagger.Module

@Module
abstract class MainActivityModule : MainActivityModuleCore()
