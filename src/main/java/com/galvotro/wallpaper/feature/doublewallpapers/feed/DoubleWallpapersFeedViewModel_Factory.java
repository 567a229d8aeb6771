/*
 * Creates DoubleWallpapersFeedViewModel instances from four providers. get() reads one Repository,
 * Navigator, Preference and CoroutineExceptionHandler and hands them to newInstance, whose
 * argument order matches the view model's constructor. Nothing is cached, so each get() yields a
 * new view model; any PerFragment reuse is up to whoever holds this factory.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class DoubleWallpapersFeedViewModel_Factory implements Factory<DoubleWallpapersFeedViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Preference> preferenceProvider;

  /**
   * Passed unchanged to the view model constructor as its fourth argument.
   */
  public final Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

  public DoubleWallpapersFeedViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Preference> preferenceProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferenceProvider = preferenceProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public DoubleWallpapersFeedViewModel get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), preferenceProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * Forwards the four providers to the constructor in the same order that get() later reads them.
   */
  public static DoubleWallpapersFeedViewModel_Factory create(
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<Preference> preferenceProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider) {
    return new DoubleWallpapersFeedViewModel_Factory(repositoryProvider, navigatorProvider, preferenceProvider, exceptionHandlerProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers.
   */
  public static DoubleWallpapersFeedViewModel newInstance(Repository repository, Navigator navigator,
      Preference preference, CoroutineExceptionHandler exceptionHandler) {
    return new DoubleWallpapersFeedViewModel(repository, navigator, preference, exceptionHandler);
  }
}
