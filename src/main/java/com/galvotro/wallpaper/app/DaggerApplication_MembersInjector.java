/*
 * Sets the androidInjector field of a DaggerApplication: the constructor or create stores a
 * provider, and injectMembers takes one DispatchingAndroidInjector from it and passes it to the
 * static injectAndroidInjector.
 */
package com.galvotro.wallpaper.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DaggerApplication_MembersInjector implements MembersInjector<DaggerApplication> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerApplication_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerApplication instance) {
    // The provider is asked again on every injection, so this injector holds no instance of its
    // own.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.app.DaggerApplication.androidInjector")
  public static void injectAndroidInjector(DaggerApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // WallApp's injector calls this too, passing a WallApp, for the field it inherits.
    instance.androidInjector = androidInjector;
  }
}
