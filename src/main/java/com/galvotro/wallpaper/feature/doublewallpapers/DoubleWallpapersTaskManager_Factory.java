/*
 * Builds DoubleWallpapersTaskManager objects for dependency injection. The constructor stores the
 * three providers, and each get() pulls one Context, Preference and Repository from them and
 * passes these to newInstance, which calls the manager's constructor.
 */
package com.galvotro.wallpaper.feature.doublewallpapers;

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
public final class DoubleWallpapersTaskManager_Factory implements Factory<DoubleWallpapersTaskManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  public DoubleWallpapersTaskManager_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DoubleWallpapersTaskManager get() {
    // A new manager is built on every call, because nothing is cached here; any reuse within the
    // PerActivity scope has to come from whatever wraps this factory.
    return newInstance(contextProvider.get(), preferenceProvider.get(), repositoryProvider.get());
  }

  public static DoubleWallpapersTaskManager_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    return new DoubleWallpapersTaskManager_Factory(contextProvider, preferenceProvider, repositoryProvider);
  }

  /**
   * Callers that already hold the three values can build a manager directly, skipping the
   * providers.
   */
  public static DoubleWallpapersTaskManager newInstance(Context context, Preference preference,
      Repository repository) {
    return new DoubleWallpapersTaskManager(context, preference, repository);
  }
}
