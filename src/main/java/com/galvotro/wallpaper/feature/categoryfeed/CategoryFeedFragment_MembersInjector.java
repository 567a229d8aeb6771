/*
 * Fills the injectable fields of a CategoryFeedFragment from six Dagger providers. The constructor
 * or create stores the providers without calling them. Each injectMembers call then reads every
 * provider once: first the superclass members (the Android injector and the preferences), then the
 * fragment's own view model, category view model, exception handler and repository. Each static
 * inject method sets one field directly, so those fields cannot be private.
 */
package com.galvotro.wallpaper.feature.categoryfeed;

import com.galvotro.wallpaper.feature.category.CategoryViewModel;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@DaggerGenerated
@QualifierMetadata
public final class CategoryFeedFragment_MembersInjector implements MembersInjector<CategoryFeedFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<CategoryFeedViewModel> viewModelProvider;

  /**
   * Supplies a CategoryViewModel from the category package, which the fragment holds alongside its
   * own CategoryFeedViewModel.
   */
  public final Provider<CategoryViewModel> categoryViewModelProvider;

  /**
   * Feeds the fragment's exHandler field. The provider and field names differ, and the
   * InjectedFieldSignature on injectExHandler records the actual field name.
   */
  public final Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public CategoryFeedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<CategoryFeedViewModel> viewModelProvider,
      Provider<CategoryViewModel> categoryViewModelProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider,
      Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.categoryViewModelProvider = categoryViewModelProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CategoryFeedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<CategoryFeedViewModel> viewModelProvider,
      Provider<CategoryViewModel> categoryViewModelProvider,
      Provider<CoroutineExceptionHandler> exceptionHandlerProvider,
      Provider<Repository> repositoryProvider) {
    return new CategoryFeedFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, categoryViewModelProvider, exceptionHandlerProvider, repositoryProvider);
  }

  /**
   * Assigns the value as given, without a null check.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment.categoryViewModel")
  public static void injectCategoryViewModel(CategoryFeedFragment instance,
      CategoryViewModel categoryViewModel) {
    instance.categoryViewModel = categoryViewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment.exHandler")
  public static void injectExHandler(CategoryFeedFragment instance, CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment.repository")
  public static void injectRepository(CategoryFeedFragment instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.categoryfeed.CategoryFeedFragment.viewModel")
  public static void injectViewModel(CategoryFeedFragment instance, CategoryFeedViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(CategoryFeedFragment instance) {
    // Superclass members are set before the fragment's own fields. Whether each get() returns a
    // shared or a new instance depends on the binding's scope.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // The Provider of CategoryFeedViewModel can be backed by CategoryFeedViewModel_Factory.
    injectViewModel(instance, viewModelProvider.get());
    injectCategoryViewModel(instance, categoryViewModelProvider.get());
    injectExHandler(instance, exceptionHandlerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }
}
