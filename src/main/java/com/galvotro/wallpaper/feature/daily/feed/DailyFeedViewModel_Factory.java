/*
 * Builds DailyFeedViewModel objects from a Repository and a Preference, both pulled from providers
 * each time get runs and then handed to newInstance. PerFragment is only recorded as scope
 * metadata, and the factory itself keeps no instance between calls.
 */
package com.galvotro.wallpaper.feature.daily.feed;

import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class DailyFeedViewModel_Factory implements Factory<DailyFeedViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<Preference> preferenceProvider;

  public DailyFeedViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Preference> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * The Repository is asked for before the Preference, and a failure in either leaves no view
   * model.
   */
  @Override
  public DailyFeedViewModel get() {
    return newInstance(repositoryProvider.get(), preferenceProvider.get());
  }

  public static DailyFeedViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Preference> preferenceProvider) {
    return new DailyFeedViewModel_Factory(repositoryProvider, preferenceProvider);
  }

  /**
   * A direct constructor call with no providers, for callers that already hold both values.
   */
  public static DailyFeedViewModel newInstance(Repository repository, Preference preference) {
    return new DailyFeedViewModel(repository, preference);
  }
}
