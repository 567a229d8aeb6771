/*
 * Supplies three holders created once per MainActivity subcomponent.
 */
package com.galvotro.wallpaper.di.module

import com.galvotro.wallpaper.di.PerActivity
import com.galvotro.wallpaper.model.ImageHolder
import com.galvotro.wallpaper.model.StateHistoryStack
import com.galvotro.wallpaper.ui.dragpanel.TouchInterceptorHolder
import dagger.Module
import dagger.Provides

@Module
class MainActivityValuesModule {

    /**
     * Because of PerActivity, every fragment of one MainActivity gets the same stack, image holder
     * and touch holder. A recreated activity gets new ones.
     */
    @PerActivity
    @Provides
    internal fun provideStateStack() = StateHistoryStack()

    @PerActivity
    @Provides
    internal fun provideCurrentImage() = ImageHolder()

    @PerActivity
    @Provides
    internal fun provideTouchInterceptor() = TouchInterceptorHolder()
}
