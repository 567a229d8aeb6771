/*
 * Builds a CategoryViewModel through its constructor from a Context, a Preference, a Navigator and
 * a DrawerInteractor. create stores four providers. Each get() reads them in constructor order and
 * passes the values to newInstance, which just calls the constructor. Unlike the module factories
 * there is no null check, since a constructor cannot return null. The PerActivity scope metadata
 * means any reuse within an activity comes from the component, not from get().
 */
package com.galvotro.wallpaper.feature.category;

import android.content.Context;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.presenter.DrawerInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DrawerInteractor> interactorProvider;

  public CategoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Navigator> navigatorProvider,
      Provider<DrawerInteractor> interactorProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
  }

  // Reads every provider on each call, so each get() yields a distinct CategoryViewModel unless
  // the component wraps this factory in a scoped cache.
  @Override
  public CategoryViewModel get() {
    return newInstance(
        contextProvider.get(),
        preferenceProvider.get(),
        navigatorProvider.get(),
        interactorProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Navigator> navigatorProvider,
      Provider<DrawerInteractor> interactorProvider) {
    return new CategoryViewModel_Factory(
        contextProvider, preferenceProvider, navigatorProvider, interactorProvider);
  }

  // Static so the component can construct the view model directly when it already holds the four
  // values, skipping the providers.
  public static CategoryViewModel newInstance(Context context, Preference preference,
      Navigator navigator, DrawerInteractor interactor) {
    return new CategoryViewModel(context, preference, navigator, interactor);
  }
}
