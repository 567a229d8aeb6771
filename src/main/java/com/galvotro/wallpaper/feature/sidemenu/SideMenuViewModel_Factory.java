/*
 * Builds SideMenuViewModel objects from a context, a navigator and a drawer interactor. get()
 * pulls one value from each stored provider and calls the constructor. newInstance does the same
 * with values the caller already holds. create is the entry point that wires in the providers. The
 * ScopeMetadata records the PerFragment scope for Dagger, while this class keeps no instance of
 * its own.
 */
package com.galvotro.wallpaper.feature.sidemenu;

import android.content.Context;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.presenter.DrawerInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class SideMenuViewModel_Factory implements Factory<SideMenuViewModel> {
  /**
   * Each provider is read only inside get(), so a value is requested only when a view model is
   * actually built.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DrawerInteractor> drawerInteractorProvider;

  public SideMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<DrawerInteractor> drawerInteractorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.drawerInteractorProvider = drawerInteractorProvider;
  }

  @Override
  public SideMenuViewModel get() {  
    // Calls new on every get(), so any reuse within the PerFragment scope has to come from
    // whatever wraps this factory; arguments are fetched in constructor order: context, navigator,
    // drawer interactor.
    return new SideMenuViewModel(contextProvider.get(), navigatorProvider.get(), drawerInteractorProvider.get());
  }

  public static SideMenuViewModel_Factory create(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<DrawerInteractor> drawerInteractorProvider) {  
    return new SideMenuViewModel_Factory(contextProvider, navigatorProvider, drawerInteractorProvider);
  }

  /** Proxies {@link SideMenuViewModel#SideMenuViewModel(Context, Navigator, DrawerInteractor)}. */
  public static SideMenuViewModel newInstance(Context context, Navigator navigator, DrawerInteractor drawerInteractor) {  
    // Skips the providers entirely and passes the given arguments straight to the constructor.
    return new SideMenuViewModel(context, navigator, drawerInteractor);
  }
}
