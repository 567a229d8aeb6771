/*
 * Provides one coroutine exception handler per app component.
 */
package com.galvotro.wallpaper.di.module

import com.galvotro.wallpaper.di.PerApplication
import dagger.Module
import dagger.Provides
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

@Module
class CoroutineModule {
    @PerApplication
    @Provides
    internal fun coroutineExceptionHandler(): CoroutineExceptionHandler {
        // Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets
        // this object sit in a CoroutineContext. There, root coroutines hand it uncaught
        // exceptions instead of passing them to the thread's default handler.
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Uncaught coroutine exceptions are ignored
            }
        }
    }
}
