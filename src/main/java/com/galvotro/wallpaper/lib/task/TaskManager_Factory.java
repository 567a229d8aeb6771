/*
 * Builds TaskManager objects from three providers: Context, Preference and Repository. get()
 * resolves each provider and hands the values to newInstance, which calls the TaskManager
 * constructor. The static create wraps existing providers, and newInstance builds an instance from
 * values already in hand.
 */
package com.galvotro.wallpaper.lib.task;

import android.content.Context;

import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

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
public final class TaskManager_Factory implements Factory<TaskManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  public TaskManager_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaskManager get() {
    // The providers are read in constructor order (context, preference, repository), and a new
    // TaskManager results on every call; the activity scope in the metadata is not applied here.
    return newInstance(contextProvider.get(), preferenceProvider.get(), repositoryProvider.get());
  }

  public static TaskManager_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    return new TaskManager_Factory(contextProvider, preferenceProvider, repositoryProvider);
  }

  public static TaskManager newInstance(Context context, Preference preference,
      Repository repository) {
    // The argument order must match TaskManager's constructor, since all three are passed straight
    // through.
    return new TaskManager(context, preference, repository);
  }
}
