/*
 * Fills the injectable fields of an already constructed CategoryFragment. injectMembers first sets
 * the two inherited fields by calling the injectors of its superclasses: the Android injector
 * through DaggerFragment's injector and prefs through BaseFragment's. It then sets the fragment's
 * own viewModelFactory, viewModel and navigator fields. Each provider is read once per
 * injectMembers call, so injecting two fragments reads each provider twice. The per-field static
 * setters can be reused by injectors of other classes that share these fields.
 */
package com.galvotro.wallpaper.feature.category;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  // Supplies the dispatching injector that the DaggerFragment superclass uses to inject its
  // children.
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  // The view model is injected as a ready object here, alongside the factory in
  // viewModelFactoryProvider, so the fragment receives both.
  public final Provider<CategoryViewModel> viewModelProvider;

  public final Provider<Navigator> navigatorProvider;

  public CategoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CategoryViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CategoryViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new CategoryFragment_MembersInjector(
        androidInjectorProvider, prefsProvider, viewModelFactoryProvider, viewModelProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Writes the field directly, so CategoryFragment.viewModelFactory must not be private; the
  // annotation records which field this setter fills.
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.category.CategoryFragment.viewModelFactory")
  public static void injectViewModelFactory(CategoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.category.CategoryFragment.viewModel")
  public static void injectViewModel(CategoryFragment instance, CategoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.category.CategoryFragment.navigator")
  public static void injectNavigator(CategoryFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
