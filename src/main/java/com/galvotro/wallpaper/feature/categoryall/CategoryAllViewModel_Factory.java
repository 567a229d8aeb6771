/*
 * Builds CategoryAllViewModel instances for Dagger. The five providers passed to the constructor
 * or create are stored as they are. Each get() call asks every provider for one value, in
 * constructor-parameter order, and hands them to newInstance, which calls the view model
 * constructor. The ScopeMetadata marks the binding as per-fragment; any caching that scope implies
 * happens in whatever wraps this factory, not here.
 */
package com.galvotro.wallpaper.feature.categoryall;

import android.content.Context;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class CategoryAllViewModel_Factory implements Factory<CategoryAllViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<DrawerInteractor> interactorProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public CategoryAllViewModel_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<DrawerInteractor> interactorProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CategoryAllViewModel get() {
    // Builds a new view model on every call and reads all five providers again each time.
    return newInstance(contextProvider.get(), preferenceProvider.get(), interactorProvider.get(), repositoryProvider.get(), navigatorProvider.get());
  }

  public static CategoryAllViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<DrawerInteractor> interactorProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider) {
    return new CategoryAllViewModel_Factory(contextProvider, preferenceProvider, interactorProvider, repositoryProvider, navigatorProvider);
  }

  /**
   * Lets callers build the view model from explicit values, bypassing the providers; arguments
   * pass through unchecked.
   */
  public static CategoryAllViewModel newInstance(Context context, Preference preference,
      DrawerInteractor interactor, Repository repository, Navigator navigator) {
    return new CategoryAllViewModel(context, preference, interactor, repository, navigator);
  }
}
