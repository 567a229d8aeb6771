/*
 * Builds WelcomeViewModel instances from four providers. get() reads each provider once per call
 * and passes the values to newInstance, which calls the constructor. create wraps the providers,
 * and newInstance can be called alone when all four dependencies are already at hand. The scope
 * metadata names PerActivity, but this factory keeps no instance of its own, so every get()
 * returns a new view model and any reuse has to come from whatever holds the factory.
 */
package com.galvotro.wallpaper.feature.welcome;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public WelcomeViewModel_Factory(Provider<Preference> preferenceProvider,
      Provider<Repository> repositoryProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The argument order must match the constructor: preference, repository, exception handler,
    // navigator.
    return newInstance(preferenceProvider.get(), repositoryProvider.get(), exceptionHandlerProvider.get(), navigatorProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<Preference> preferenceProvider,
      Provider<Repository> repositoryProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    return new WelcomeViewModel_Factory(preferenceProvider, repositoryProvider, exceptionHandlerProvider, navigatorProvider);
  }

  public static WelcomeViewModel newInstance(Preference preference, Repository repository,
      CoroutineExceptionHandler exceptionHandler, Navigator navigator) {
    return new WelcomeViewModel(preference, repository, exceptionHandler, navigator);
  }
}
