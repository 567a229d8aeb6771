/*
 * Builds SearchPopularViewModel instances for the dependency graph. get pulls a repository, a
 * navigator and a coroutine exception handler from the stored providers and passes them to
 * newInstance, which calls the constructor. Every get call therefore builds a new view model,
 * while the providers decide whether the dependencies are shared. create is the static entry point
 * that wraps three providers into a factory.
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
public final class SearchPopularViewModel_Factory implements Factory<SearchPopularViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

  public SearchPopularViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public SearchPopularViewModel get() {
    // Arguments are fetched in constructor order; a provider that throws stops creation before the
    // constructor runs.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), exceptionHandlerProvider.get());
  }

  public static SearchPopularViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider) {
    return new SearchPopularViewModel_Factory(repositoryProvider, navigatorProvider, exceptionHandlerProvider);
  }

  public static SearchPopularViewModel newInstance(Repository repository, Navigator navigator,
      CoroutineExceptionHandler exceptionHandler) {
    // Takes ready values rather than providers, for callers that already hold the dependencies.
    return new SearchPopularViewModel(repository, navigator, exceptionHandler);
  }
}
