/*
 * Injects an ExclusiveFeedFragment with the android injector and preferences its base classes
 * need, plus three fields of its own: a view model factory, a ready view model and a repository.
 * The providers are stored by the constructor or create and read only inside injectMembers, with
 * one get() per field per call. ExclusiveFeedViewModel_Factory also takes a Repository, so whether
 * the fragment and its view model share one repository depends on how the repository provider is
 * bound.
 */
package com.galvotro.wallpaper.feature.exclusive;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExclusiveFeedFragment_MembersInjector implements MembersInjector<ExclusiveFeedFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<ExclusiveFeedViewModel> viewModelProvider;

  /**
   * The fragment holds the repository directly, not only through its view model.
   */
  public final Provider<Repository> repositoryProvider;

  public ExclusiveFeedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ExclusiveFeedViewModel> viewModelProvider, Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ExclusiveFeedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ExclusiveFeedViewModel> viewModelProvider, Provider<Repository> repositoryProvider) {
    return new ExclusiveFeedFragment_MembersInjector(
        androidInjectorProvider,
        preferenceProvider,
        viewModelFactoryProvider,
        viewModelProvider,
        repositoryProvider);
  }

  @Override
  public void injectMembers(ExclusiveFeedFragment instance) {
    // Base-class fields come first. Here the factory is injected before the view model, the
    // reverse of the pager fragment's order; the setters themselves only assign independent
    // fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment.viewModelFactory")
  public static void injectViewModelFactory(ExclusiveFeedFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment.viewModel")
  public static void injectViewModel(ExclusiveFeedFragment instance,
      ExclusiveFeedViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.exclusive.ExclusiveFeedFragment.repository")
  public static void injectRepository(ExclusiveFeedFragment instance, Repository repository) {
    // Assigned straight into the field, so ExclusiveFeedFragment.repository must be non-private
    // and declared in this package.
    instance.repository = repository;
  }
}
