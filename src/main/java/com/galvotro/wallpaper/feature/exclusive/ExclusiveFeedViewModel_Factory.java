/*
 * Creates ExclusiveFeedViewModel objects from a navigator, preferences and a repository. get()
 * reads each provider once and hands the three values to newInstance, which calls the constructor.
 * The PerFragment scope named in the annotation is not applied in this class: get() builds a new
 * view model on every call, so any sharing within a fragment depends on how this factory is
 * wrapped where it is used.
 */
package com.galvotro.wallpaper.feature.exclusive;

import com.galvotro.wallpaper.lib.Navigator;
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
public final class ExclusiveFeedViewModel_Factory implements Factory<ExclusiveFeedViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  public ExclusiveFeedViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExclusiveFeedViewModel get() {
    // The provider reads run left to right, navigator, then preferences, then repository, matching
    // the constructor's parameter order.
    return newInstance(navigatorProvider.get(), preferenceProvider.get(), repositoryProvider.get());
  }

  public static ExclusiveFeedViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    return new ExclusiveFeedViewModel_Factory(navigatorProvider, preferenceProvider, repositoryProvider);
  }

  /** Proxies {@link ExclusiveFeedViewModel#ExclusiveFeedViewModel(Navigator, Preference, Repository)}. */
  public static ExclusiveFeedViewModel newInstance(Navigator navigator, Preference preference,
      Repository repository) {
    return new ExclusiveFeedViewModel(navigator, preference, repository);
  }
}
