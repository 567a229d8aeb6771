/*
 * Fills the injectable fields of a CategoryAllFragment from seven Dagger providers. The providers
 * are stored once, through the constructor or create, and are not called until injectMembers runs.
 * Each injectMembers call asks every provider for a value and writes it into the fragment. Members
 * declared by the fragment's superclasses go first, through their own injectors, and the
 * fragment's own five fields follow. The static inject methods each write a single field, so
 * callers can set one dependency without going through the providers. Because they assign the
 * fields directly, those fields cannot be private.
 */
package com.galvotro.wallpaper.feature.categoryall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CategoryAllFragment_MembersInjector implements MembersInjector<CategoryAllFragment> {
  /**
   * Supplies the injector that the DaggerFragment superclass uses to inject objects the fragment
   * hosts; it is only read in injectMembers.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<CategoryAllViewModel> viewModelProvider;

  /**
   * Provides the DailyCountViewModel that ends up in the fragment's statsViewModel field. The
   * field name differs from the type, so the InjectedFieldSignature on injectStatsViewModel is
   * what ties the two together.
   */
  public final Provider<DailyCountViewModel> statsViewModelProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DrawerInteractor> drawerInteractorProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * Keeps the providers without calling them, so building this injector creates none of the
   * dependencies.
   */
  public CategoryAllFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<CategoryAllViewModel> viewModelProvider,
      Provider<DailyCountViewModel> statsViewModelProvider,
      Provider<Navigator> navigatorProvider, Provider<DrawerInteractor> drawerInteractorProvider,
      Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.statsViewModelProvider = statsViewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.drawerInteractorProvider = drawerInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Does exactly what the constructor does; Dagger components use this entry point to obtain a
   * MembersInjector for the fragment.
   */
  public static MembersInjector<CategoryAllFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<CategoryAllViewModel> viewModelProvider,
      Provider<DailyCountViewModel> statsViewModelProvider,
      Provider<Navigator> navigatorProvider, Provider<DrawerInteractor> drawerInteractorProvider,
      Provider<Repository> repositoryProvider) {
    return new CategoryAllFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, statsViewModelProvider, navigatorProvider, drawerInteractorProvider, repositoryProvider);
  }

  /**
   * Writes the value as given, with no null check, so passing null leaves the fragment's field
   * null.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment.drawerInteractor")
  public static void injectDrawerInteractor(CategoryAllFragment instance,
      DrawerInteractor drawerInteractor) {
    instance.drawerInteractor = drawerInteractor;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment.navigator")
  public static void injectNavigator(CategoryAllFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment.repository")
  public static void injectRepository(CategoryAllFragment instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment.statsViewModel")
  public static void injectStatsViewModel(CategoryAllFragment instance, DailyCountViewModel statsViewModel) {
    instance.statsViewModel = statsViewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryall.CategoryAllFragment.viewModel")
  public static void injectViewModel(CategoryAllFragment instance, CategoryAllViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(CategoryAllFragment instance) {
    // Superclass members are injected before the fragment's own fields. Each get() call follows
    // the binding's scope, so it may return a shared instance or a fresh one.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The view model types come from their factories, for example CategoryAllViewModel_Factory for
    // this field.
    injectViewModel(instance, viewModelProvider.get());
    injectStatsViewModel(instance, statsViewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDrawerInteractor(instance, drawerInteractorProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }
}
