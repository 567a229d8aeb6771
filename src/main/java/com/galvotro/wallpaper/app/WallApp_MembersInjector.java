/*
 * Fills WallApp's three injected fields from providers. injectMembers first sets the
 * androidInjector field inherited from DaggerApplication through that class's static injector,
 * then sets the repository and then the preference. Each provider is asked for one value per
 * injectMembers call. The static inject methods only assign, so they can also be called on their
 * own.
 */
package com.galvotro.wallpaper.app;

import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WallApp_MembersInjector implements MembersInjector<WallApp> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<Preference> prefProvider;

  public WallApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Repository> repositoryProvider, Provider<Preference> prefProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Like the constructor, this only stores the providers, so nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<WallApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Repository> repositoryProvider, Provider<Preference> prefProvider) {
    return new WallApp_MembersInjector(androidInjectorProvider, repositoryProvider, prefProvider);
  }

  @Override
  public void injectMembers(WallApp instance) {
    // Calls the parent injector's method so that the inherited field is assigned in only one
    // place.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPref(instance, prefProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.app.WallApp.pref")
  public static void injectPref(WallApp instance, Preference pref) {
    // Assigns with no check, so whatever the provider returned, null included, is stored.
    instance.pref = pref;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.app.WallApp.repository")
  public static void injectRepository(WallApp instance, Repository repository) {
    instance.repository = repository;
  }
}
