/*
 * Fills six fields of a SideMenuFragment, two of them inherited and four declared on the fragment.
 * injectMembers sets the Android injector through the DaggerFragment helper and the preference
 * through the BaseFragment helper, then assigns the view-model factory, view model, side-menu
 * interactor and navigator directly. Every value comes from one get() on its provider per
 * injection. The static inject methods let generated code set one of the four fragment fields from
 * a value it already has.
 */
package com.galvotro.wallpaper.feature.sidemenu;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.presenter.SideMenuInteractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {
  /**
   * Used only for the field owned by the DaggerFragment base class, not for a field of
   * SideMenuFragment itself.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the prefs field inherited from BaseFragment, which is why it goes through
   * BaseFragment_MembersInjector rather than a direct assignment.
   */
  public final Provider<Preference> preferenceProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<SideMenuViewModel> viewModelProvider;

  public final Provider<SideMenuInteractor> sideMenuInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The six providers are stored in the order that create passes them, and no bound object is
   * requested at construction time.
   */
  public SideMenuFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SideMenuViewModel> viewModelProvider,
      Provider<SideMenuInteractor> sideMenuInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.sideMenuInteractorProvider = sideMenuInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SideMenuFragment instance) {
    // Base-class fields come first, DaggerFragment's and then BaseFragment's, before any field
    // declared on SideMenuFragment, so supertype members are filled before subtype members.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // viewModel is taken from its own provider, not built through the viewModelFactory set on the
    // line above; after this call both fields hold a value.
    instance.viewModel = viewModelProvider.get();
    instance.sideMenuInteractor = sideMenuInteractorProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<SideMenuFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Preference> preferenceProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<SideMenuViewModel> viewModelProvider, Provider<SideMenuInteractor> sideMenuInteractorProvider, Provider<Navigator> navigatorProvider) {
    return new SideMenuFragment_MembersInjector(androidInjectorProvider, preferenceProvider, viewModelFactoryProvider, viewModelProvider, sideMenuInteractorProvider, navigatorProvider);
  }

  /**
   * Direct assignment, so each target field must be visible from this package; the annotation
   * names the field that is written.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment.navigator")
  public static void injectNavigator(SideMenuFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment.sideMenuInteractor")
  public static void injectSideMenuInteractor(SideMenuFragment instance,
      SideMenuInteractor sideMenuInteractor) {
    instance.sideMenuInteractor = sideMenuInteractor;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment.viewModel")
  public static void injectViewModel(SideMenuFragment instance, SideMenuViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.sidemenu.SideMenuFragment.viewModelFactory")
  public static void injectViewModelFactory(SideMenuFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
