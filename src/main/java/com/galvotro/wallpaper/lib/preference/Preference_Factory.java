/*
 * Builds Preference objects for the dependency graph from a single Context provider. get() asks
 * the provider for a Context and passes it to newInstance, which calls the constructor. create and
 * newInstance let callers either wrap a provider or build an instance from a Context they already
 * hold.
 */
package com.galvotro.wallpaper.lib.preference;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Preference_Factory implements Factory<Preference> {
  public final Provider<Context> contextProvider;

  public Preference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    // Reads the provider and constructs a new Preference on each call; the application scope in
    // the metadata is not enforced here.
    return newInstance(contextProvider.get());
  }

  public static Preference_Factory create(Provider<Context> contextProvider) {
    return new Preference_Factory(contextProvider);
  }

  public static Preference newInstance(Context context) {
    return new Preference(context);
  }
}
