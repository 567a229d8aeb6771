/*
 * Builds FavoritesPagerViewModel objects for Dagger from a DrawerInteractor and a
 * CoroutineExceptionHandler. get() asks each provider for a value and passes both to newInstance,
 * which calls the constructor. The ScopeMetadata ties the binding to PerFragment, so keeping one
 * instance per fragment is left to the component that holds this factory.
 */
package com.galvotro.wallpaper.feature.favorites;

import com.galvotro.wallpaper.presenter.DrawerInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class FavoritesPagerViewModel_Factory implements Factory<FavoritesPagerViewModel> {
  public final Provider<DrawerInteractor> interactorProvider;

  public final Provider<CoroutineExceptionHandler> handlerProvider;

  public FavoritesPagerViewModel_Factory(Provider<DrawerInteractor> interactorProvider,
      Provider<CoroutineExceptionHandler> handlerProvider) {
    this.interactorProvider = interactorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public FavoritesPagerViewModel get() {
    // Providers are read in constructor-argument order, interactor then handler, and a new view
    // model is built on every call.
    return newInstance(interactorProvider.get(), handlerProvider.get());
  }

  public static FavoritesPagerViewModel_Factory create(
      Provider<DrawerInteractor> interactorProvider,
      Provider<CoroutineExceptionHandler> handlerProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new FavoritesPagerViewModel_Factory(interactorProvider, handlerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, for callers that do not go
   * through providers.
   */
  public static FavoritesPagerViewModel newInstance(DrawerInteractor interactor,
      CoroutineExceptionHandler handler) {
    return new FavoritesPagerViewModel(interactor, handler);
  }
}
