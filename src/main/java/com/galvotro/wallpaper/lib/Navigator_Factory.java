/*
 * Constructs Navigator objects for the dependency graph. get resolves each stored provider in turn
 * and hands the values to the Navigator constructor through newInstance. The factory keeps only
 * the providers, so every get yields a new Navigator and triggers fresh lookups of each
 * dependency. The PerActivity scope is carried as metadata on the class; nothing here caches the
 * result.
 */
package com.galvotro.wallpaper.lib;

import android.content.Context;

import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.model.ImageHolder;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
public final class Navigator_Factory implements Factory<Navigator> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<StateHistoryStack> stackProvider;

  public final Provider<DrawerInteractor> interactorProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<ImageHolder> holderProvider;

  public final Provider<FullscreenManager> managerProvider;

  public Navigator_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<StateHistoryStack> stackProvider,
      Provider<DrawerInteractor> interactorProvider, Provider<Repository> repositoryProvider,
      Provider<ImageHolder> holderProvider, Provider<FullscreenManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.stackProvider = stackProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.holderProvider = holderProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public Navigator get() {
    // Providers are resolved left to right in constructor parameter order, so any side effects of
    // creating a dependency happen in that order. A change to the Navigator constructor's
    // parameters must be mirrored here and in newInstance.
    return newInstance(contextProvider.get(), preferenceProvider.get(), stackProvider.get(), interactorProvider.get(), repositoryProvider.get(), holderProvider.get(), managerProvider.get());
  }

  /**
   * Only wires the providers and calls none of them; nothing is resolved until get.
   */
  public static Navigator_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<StateHistoryStack> stackProvider,
      Provider<DrawerInteractor> interactorProvider, Provider<Repository> repositoryProvider,
      Provider<ImageHolder> holderProvider, Provider<FullscreenManager> managerProvider) {
    return new Navigator_Factory(contextProvider, preferenceProvider, stackProvider, interactorProvider, repositoryProvider, holderProvider, managerProvider);
  }

  /**
   * Takes ready-made instances, so the providers are bypassed. The argument order must match the
   * Navigator constructor exactly.
   */
  public static Navigator newInstance(Context context, Preference preference,
      StateHistoryStack stack, DrawerInteractor interactor, Repository repository,
      ImageHolder holder, FullscreenManager manager) {
    return new Navigator(context, preference, stack, interactor, repository, holder, manager);
  }
}
