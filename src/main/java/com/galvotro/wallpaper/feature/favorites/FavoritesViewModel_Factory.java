/*
 * Builds FavoritesViewModel objects for Dagger from four providers: a DrawerInteractor, a
 * Repository, a Navigator and a CoroutineExceptionHandler. get() resolves each provider in turn
 * and hands the values to newInstance, which calls the constructor. create only stores the
 * providers for later get() calls. The PerFragment ScopeMetadata means any caching to one instance
 * per fragment happens in the component, not here.
 */
package com.galvotro.wallpaper.feature.favorites;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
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
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  public final Provider<DrawerInteractor> interactorProvider;

  /**
   * The Repository comes from the data layer's repository package and is passed straight into the
   * view model.
   */
  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CoroutineExceptionHandler> handlerProvider;

  public FavoritesViewModel_Factory(Provider<DrawerInteractor> interactorProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> handlerProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Providers are read in the constructor's argument order, interactor, repository, navigator,
    // handler; each call builds a new view model.
    return newInstance(interactorProvider.get(), repositoryProvider.get(), navigatorProvider.get(), handlerProvider.get());
  }

  public static FavoritesViewModel_Factory create(Provider<DrawerInteractor> interactorProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> handlerProvider) {
    return new FavoritesViewModel_Factory(interactorProvider, repositoryProvider, navigatorProvider, handlerProvider);
  }

  /**
   * Builds the view model directly from resolved values; the argument order must match the
   * FavoritesViewModel constructor.
   */
  public static FavoritesViewModel newInstance(DrawerInteractor interactor, Repository repository,
      Navigator navigator, CoroutineExceptionHandler handler) {
    return new FavoritesViewModel(interactor, repository, navigator, handler);
  }
}
