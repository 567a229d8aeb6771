/*
 * Sets the four injectable fields of a SearchPopularFragment from stored providers. The
 * constructor or create keeps the providers. Each injectMembers call asks every provider for a
 * value and assigns the values from the top of the class hierarchy down: the Android injector,
 * then prefs, then the fragment's viewModelFactory and its SearchPopularViewModel. The static
 * inject methods write one field each and can be called directly.
 */
package com.galvotro.wallpaper.feature.search;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("all")
public final class SearchPopularFragment_MembersInjector implements MembersInjector<SearchPopularFragment> {
  /**
   * Providers are read afresh on each injectMembers call; whether fragments share an instance
   * depends on each provider's binding.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<SearchPopularViewModel> viewModelProvider;

  public SearchPopularFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SearchPopularViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchPopularFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SearchPopularViewModel> viewModelProvider) {
    return new SearchPopularFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SearchPopularFragment instance) {
    // Inherited fields go first, through the injectors of the classes that declare them.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model is taken from its own provider, independent of the factory injected just
    // before it.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.search.SearchPopularFragment.viewModel")
  public static void injectViewModel(SearchPopularFragment instance,
      SearchPopularViewModel viewModel) {
    // Direct assignment, so SearchPopularFragment.viewModel must be reachable from this package.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.search.SearchPopularFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchPopularFragment instance,
      ViewModelFactory viewModelFactory) {
    // Stores the factory without any check; a null value is kept as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
