/*
 * Builds DailyCountViewModel instances for Dagger from three providers: a coroutine exception
 * handler, the repository and the preferences. get() reads each provider once, in constructor
 * order, and passes the values to newInstance. The binding is marked per-fragment, but reusing an
 * instance is up to the component, not this class.
 */
package com.galvotro.wallpaper.feature.categoryall;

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
public final class DailyCountViewModel_Factory implements Factory<DailyCountViewModel> {
  /**
   * Provides the handler the view model receives for coroutine failures; it is read anew on each
   * get().
   */
  public final Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<Preference> preferenceProvider;

  public DailyCountViewModel_Factory(
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider,
      Provider<Repository> repositoryProvider, Provider<Preference> preferenceProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DailyCountViewModel get() {
    // Every call builds a separate view model.
    return newInstance(exceptionHandlerProvider.get(), repositoryProvider.get(), preferenceProvider.get());
  }

  public static DailyCountViewModel_Factory create(
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider,
      Provider<Repository> repositoryProvider, Provider<Preference> preferenceProvider) {
    return new DailyCountViewModel_Factory(exceptionHandlerProvider, repositoryProvider, preferenceProvider);
  }

  /**
   * Lets callers build the view model directly from explicit values, without the providers.
   */
  public static DailyCountViewModel newInstance(CoroutineExceptionHandler exceptionHandler,
      Repository repository, Preference preference) {
    return new DailyCountViewModel(exceptionHandler, repository, preference);
  }
}
