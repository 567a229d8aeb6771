/*
 * Builds SearchViewModel instances for the dependency graph. get asks the three stored providers
 * for a repository, a navigator and a coroutine exception handler and hands them to newInstance,
 * which calls the constructor. Each get call builds a new view model, while sharing of its
 * dependencies depends on the providers. create wraps three providers into a new factory.
 */
package com.galvotro.wallpaper.feature.search;

import com.galvotro.wallpaper.lib.Navigator;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

  public SearchViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are read in constructor order; if one throws, no view model is built.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), exceptionHandlerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider) {
    return new SearchViewModel_Factory(repositoryProvider, navigatorProvider, exceptionHandlerProvider);
  }

  public static SearchViewModel newInstance(Repository repository, Navigator navigator,
      CoroutineExceptionHandler exceptionHandler) {
    // Accepts plain values instead of providers, for callers that already hold the dependencies.
    return new SearchViewModel(repository, navigator, exceptionHandler);
  }
}
