/*
 * Builds ChangerTaskManager objects from a Context provider and a Preference provider. get reads
 * both providers and passes the values to newInstance, which calls the constructor. The
 * PerActivity annotation is only scope metadata, and this class keeps no instance between calls.
 */
package com.galvotro.wallpaper.feature.changer;

import android.content.Context;

import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
public final class ChangerTaskManager_Factory implements Factory<ChangerTaskManager> {
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public ChangerTaskManager_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Context is asked before Preference. If either provider throws, no task manager is built.
   */
  @Override
  public ChangerTaskManager get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static ChangerTaskManager_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider) {
    return new ChangerTaskManager_Factory(contextProvider, preferenceProvider);
  }

  /**
   * A plain constructor call with no providers involved, for callers that already hold both
   * values.
   */
  public static ChangerTaskManager newInstance(Context context, Preference preference) {
    return new ChangerTaskManager(context, preference);
  }
}
