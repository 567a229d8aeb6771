/*
 * Sets the four injectable fields of a SearchFragment from providers held by this injector. The
 * constructor or create stores the providers. injectMembers then asks each provider for a value
 * and writes the values in order: first the two inherited fields, through the injectors named for
 * DaggerFragment and BaseFragment, then the fragment's own viewModelFactory and viewModel. The
 * static inject methods each set one field and need no injector instance.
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
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two fragments share a
   * value depends on how that provider was bound.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<SearchViewModel> viewModelProvider;

  /**
   * No argument is checked here; a null provider fails only later, when injectMembers calls get on
   * it.
   */
  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SearchViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SearchViewModel> viewModelProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Inherited fields are set before the fragment's own fields, each by the helper of the class
    // that declares it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model comes from its own provider here, not from the factory set on the line above.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.search.SearchFragment.viewModel")
  public static void injectViewModel(SearchFragment instance, SearchViewModel viewModel) {
    // Writes the field directly, so SearchFragment must keep viewModel visible to this package.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.search.SearchFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain assignment with no null check, so a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
