/*
 * Fills the injectable fields of a SettingsActivity from three providers. injectMembers first
 * hands the dispatching Android injector to the DaggerAppCompatActivity helper, then writes pref
 * and repository straight onto the instance. A component gets one injector from create and can
 * reuse it for each activity it injects. The static inject methods set a single field from a value
 * the caller already holds, without going through the providers.
 */
package com.galvotro.wallpaper.feature.settings;

import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Supplies the injector that the DaggerAppCompatActivity base class keeps in its own field;
   * get() is called once per injectMembers call.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefProvider;

  public final Provider<Repository> repositoryProvider;

  public SettingsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefProvider, Provider<Repository> repositoryProvider) {
    // Only stores the providers; nothing is requested from them until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefProvider = prefProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The inherited field is set before the subclass fields, which follows Dagger's order of
    // supertype members before subtype members; each provider's result is stored as returned, with
    // no null check.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.pref = prefProvider.get();
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Preference> prefProvider, Provider<Repository> repositoryProvider) {
    return new SettingsActivity_MembersInjector(androidInjectorProvider, prefProvider, repositoryProvider);
  }

  /**
   * Writes the field by direct assignment, so SettingsActivity.pref must stay visible from this
   * package for this to compile; the annotation records which field is written.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.settings.SettingsActivity.pref")
  public static void injectPref(SettingsActivity instance, Preference pref) {
    instance.pref = pref;
  }

  /**
   * Same direct write as injectPref, for the repository field.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.settings.SettingsActivity.repository")
  public static void injectRepository(SettingsActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
