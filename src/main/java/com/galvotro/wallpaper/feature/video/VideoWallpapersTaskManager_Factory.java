/*
 * Builds VideoWallpapersTaskManager objects from a context, a preference store and a repository.
 * get() reads each stored provider once and calls the constructor, and newInstance does the same
 * with values it is handed directly. The ScopeMetadata records PerActivity scope, but the factory
 * itself caches nothing, so every get() makes a new object.
 */
package com.galvotro.wallpaper.feature.video;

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
public final class VideoWallpapersTaskManager_Factory implements Factory<VideoWallpapersTaskManager> {
  /**
   * Providers are stored but not read here; nothing is requested until get() runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  public VideoWallpapersTaskManager_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoWallpapersTaskManager get() {  
    // Arguments are fetched in constructor order, context, then preference, then repository, and
    // the factory adds no null check of its own.
    return new VideoWallpapersTaskManager(contextProvider.get(), preferenceProvider.get(), repositoryProvider.get());
  }

  public static VideoWallpapersTaskManager_Factory create(Provider<Context> contextProvider, Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider) {  
    // create and the constructor are interchangeable; create only gives generated component code a
    // static entry point.
    return new VideoWallpapersTaskManager_Factory(contextProvider, preferenceProvider, repositoryProvider);
  }

  /** Proxies {@link VideoWallpapersTaskManager#VideoWallpapersTaskManager(Context, Preference, Repository)}. */
  public static VideoWallpapersTaskManager newInstance(Context context, Preference preference, Repository repository) {  
    // Used when the caller already holds the three values, so no provider is touched.
    return new VideoWallpapersTaskManager(context, preference, repository);
  }
}
