/*
 * Lists every fragment that MainActivity's subcomponent can inject, plus the ViewModel factory
 * binding those fragments use. Each @ContributesAndroidInjector method generates a PerFragment
 * subcomponent as a child of the MainActivity subcomponent. Fragment injection can therefore reach
 * the PerActivity values, the app-wide singletons and this module's factory binding. Dagger keys
 * each injector by the returned fragment class, not by the method name, and the runtime lookup
 * matches on that class.
 */
package com.galvotro.wallpaper.di.module

import androidx.lifecycle.ViewModelProvider
import com.galvotro.wallpaper.di.PerFragment
import com.galvotro.wallpaper.feature.category.CategoryFragment
import com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment
import com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment
import com.galvotro.wallpaper.feature.changer.ChangerFragment
import com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperFragment
import com.galvotro.wallpaper.feature.daily.wall.DailyWallpaperPagerFragment
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperFragment
import com.galvotro.wallpaper.feature.doublewallpapers.wall.DoubleWallpaperPagerFragment
import com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment
import com.galvotro.wallpaper.feature.history.HistoryGridFragment
import com.galvotro.wallpaper.feature.livewallpapersdummy.LiveWallpapersDummyFragment
import com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment
import com.galvotro.wallpaper.feature.parallax.fullpreview.FullPreviewFragment
import com.galvotro.wallpaper.feature.search.SearchFragment
import com.galvotro.wallpaper.feature.search.SearchPagerFragment
import com.galvotro.wallpaper.feature.search.SearchPopularFragment
import com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment
import com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment
import com.galvotro.wallpaper.feature.video.wall.VideoWallpaperFragment
import com.galvotro.wallpaper.feature.wall.WallImageErrorFragment
import com.galvotro.wallpaper.feature.wall.WallImageFragment
import com.galvotro.wallpaper.feature.wall.WallLoadingFragment
import com.galvotro.wallpaper.feature.wall.WallPagerFragment
import com.galvotro.wallpaper.feature.wall.WallPagerFragmentModule
import com.galvotro.wallpaper.feature.welcome.WelcomeFragment
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment
import com.galvotro.wallpaper.lib.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract and holds only abstract binding methods, so Dagger never needs an instance
 * of it; MainActivityModule extends it.
 */
@Module
abstract class MainActivityModuleCore {

    /**
     * Each fragment subcomponent is created on injection, so PerFragment bindings last for one
     * fragment instance. A fragment class may be returned by only one method, because two would
     * register duplicate keys in the injector map and fail compilation.
     */
    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun welcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun welcomeInfoFragment(): WelcomeInfoFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun welcomeAgeFragment(): WelcomeAgeFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun exclusiveFeedFragment(): ExclusiveFeedFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun dailyFeedFragment(): DailyFeedFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun parallaxGridFeedFragment(): ParallaxGridFeedFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun liveWallpapersDummyFragment(): LiveWallpapersDummyFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun videoFeedFragment(): VideoFeedFragment

    /**
     * Only WallPagerFragment's subcomponent includes WallPagerFragmentModule. That module's
     * bindings are visible to this fragment alone and not to its sibling fragments.
     */
    @ContributesAndroidInjector(
        modules = [
            WallPagerFragmentModule::class
        ]
    )
    /**
     * The method name does not affect the binding; only the return type WallPagerFragment is used
     * as the key.
     */
    @PerFragment
    internal abstract fun feedPagerFragment(): WallPagerFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun fullPreviewFragment(): FullPreviewFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun categoryFragment(): CategoryFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun categoryAllFragment(): CategoryAllFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun categoryFeedFragment(): CategoryFeedFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun sideMenuFragment(): SideMenuFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun wallImageFragment(): WallImageFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun videoWallpaperFragment(): VideoWallpaperFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun changerFragment(): ChangerFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun wallLoadingFragment(): WallLoadingFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun wallImageErrorFragment(): WallImageErrorFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun dailyWallpaperFragment(): DailyWallpaperFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun doubleWallpaperFragment(): DoubleWallpaperFragment

    /**
     * DailyWallpaperPagerFragment and DailyWallpaperFragment get sibling subcomponents, so neither
     * sees the other's PerFragment bindings. Any values they share must come from the activity or
     * application scope.
     */
    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun dailyWallpaperPagerFragment(): DailyWallpaperPagerFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun doubleWallpaperPagerFragment(): DoubleWallpaperPagerFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun searchFragment(): SearchFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun searchPopular(): SearchPopularFragment

    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun searchPager(): SearchPagerFragment

    /**
     * A fragment class not listed here has no factory in this subcomponent, so injecting it inside
     * MainActivity makes dagger.android throw at runtime.
     */
    @ContributesAndroidInjector
    @PerFragment
    internal abstract fun historyGridFragment(): HistoryGridFragment

    /**
     * Within the MainActivity subcomponent and its fragment children, a ViewModelProvider.Factory
     * request returns ViewModelFactory. This binding adds no scope, so instance sharing depends
     * only on how ViewModelFactory itself is declared.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
