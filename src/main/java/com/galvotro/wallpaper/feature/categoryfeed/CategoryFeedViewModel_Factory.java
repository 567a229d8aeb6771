/*
 * Builds CategoryFeedViewModel instances for Dagger from five providers: preferences, a
 * StateHistoryStack, the repository, the navigator and a SideMenuInteractor. get() reads each
 * provider once, in constructor-parameter order, and passes the values to newInstance, which calls
 * the constructor. The per-fragment ScopeMetadata only marks the binding; caching one instance per
 * fragment is done by the component that wraps this factory. CategoryFeedFragment_MembersInjector
 * receives the result through its view model provider.
 */
package com.galvotro.wallpaper.feature.categoryfeed;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class CategoryFeedViewModel_Factory implements Factory<CategoryFeedViewModel> {
  public final Provider<Preference> preferenceProvider;

  /**
   * The StateHistoryStack comes from its own binding. Whether the same stack is shared with other
   * objects depends on how that binding is scoped.
   */
  public final Provider<StateHistoryStack> stateHistoryStackProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SideMenuInteractor> sideMenuInteractorProvider;

  public CategoryFeedViewModel_Factory(Provider<Preference> preferenceProvider,
      Provider<StateHistoryStack> stateHistoryStackProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<SideMenuInteractor> sideMenuInteractorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.stateHistoryStackProvider = stateHistoryStackProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.sideMenuInteractorProvider = sideMenuInteractorProvider;
  }

  @Override
  public CategoryFeedViewModel get() {
    // Builds a new view model each time, reading all five providers again on every call.
    return newInstance(preferenceProvider.get(), stateHistoryStackProvider.get(), repositoryProvider.get(), navigatorProvider.get(), sideMenuInteractorProvider.get());
  }

  /**
   * Does the same as the constructor; Dagger components call this to obtain the factory.
   */
  public static CategoryFeedViewModel_Factory create(Provider<Preference> preferenceProvider,
      Provider<StateHistoryStack> stateHistoryStackProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<SideMenuInteractor> sideMenuInteractorProvider) {
    return new CategoryFeedViewModel_Factory(preferenceProvider, stateHistoryStackProvider, repositoryProvider, navigatorProvider, sideMenuInteractorProvider);
  }

  /**
   * Builds the view model from explicit arguments without touching any provider; the arguments are
   * not checked.
   */
  public static CategoryFeedViewModel newInstance(Preference preference,
      StateHistoryStack stateHistoryStack, Repository repository, Navigator navigator,
      SideMenuInteractor sideMenuInteractor) {
    return new CategoryFeedViewModel(preference, stateHistoryStack, repository, navigator, sideMenuInteractor);
  }
}
