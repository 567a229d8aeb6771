/*
 * Binds WallPagerFragment as the BaseFragment that WallPagerAdapter's constructor injects.
 */
package com.galvotro.wallpaper.feature.wall

import com.galvotro.wallpaper.lib.BaseFragment
import dagger.Binds
import dagger.Module

@Module
abstract class WallPagerFragmentModule {
  @Binds
  internal abstract fun bind(fragment: WallPagerFragment): BaseFragment
}
