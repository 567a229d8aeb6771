/*
 * Creates DynamicWallpapersTaskManager objects for the dependency graph. On each get it resolves a
 * Context and a Preference from their providers and passes them to the constructor through
 * newInstance. Nothing is cached here, so each get builds a new manager; the PerActivity scope
 * exists only as metadata on the class.
 */
package com.galvotro.wallpaper.lib.dynamicwallpaper;

import android.content.Context;

import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
public final class DynamicWallpapersTaskManager_Factory implements Factory<DynamicWallpapersTaskManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public DynamicWallpapersTaskManager_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DynamicWallpapersTaskManager get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  /**
   * Only stores the providers; neither one is called until get.
   */
  public static DynamicWallpapersTaskManager_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    return new DynamicWallpapersTaskManager_Factory(contextProvider, preferenceProvider);
  }

  /**
   * Context comes first, then preference, matching the constructor.
   */
  public static DynamicWallpapersTaskManager newInstance(Context context, Preference preference) {
    return new DynamicWallpapersTaskManager(context, preference);
  }
}
