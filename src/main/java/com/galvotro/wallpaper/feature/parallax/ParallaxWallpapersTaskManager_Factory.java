/*
 * Builds ParallaxWallpapersTaskManager objects for Dagger from a Context provider and a Preference
 * provider. get() takes one value from each provider and passes both to newInstance, which calls
 * the constructor. Each get() therefore returns a new manager, and the factory holds no instance
 * of its own.
 */
package com.galvotro.wallpaper.feature.parallax;

import android.content.Context;

import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the PerActivity scope name only; this class does not enforce it, since get() still
 * constructs a manager on every call.
 */
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParallaxWallpapersTaskManager_Factory implements Factory<ParallaxWallpapersTaskManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public ParallaxWallpapersTaskManager_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ParallaxWallpapersTaskManager get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static ParallaxWallpapersTaskManager_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    return new ParallaxWallpapersTaskManager_Factory(contextProvider, preferenceProvider);
  }

  public static ParallaxWallpapersTaskManager newInstance(Context context, Preference preference) {
    return new ParallaxWallpapersTaskManager(context, preference);
  }
}
