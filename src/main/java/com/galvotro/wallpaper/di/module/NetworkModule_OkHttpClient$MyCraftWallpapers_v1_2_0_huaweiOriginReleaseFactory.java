/*
 * Builds the OkHttpClient binding. get pulls a Context from its provider, passes it to
 * NetworkModule's client method and checks that the method did not return null. The factory holds
 * only the module and the Context provider.
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
public final class NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<OkHttpClient> {
  public final NetworkModule module;

  /**
   * The provider is stored rather than a Context, so no Context is resolved until get runs;
   * creating the factory needs no Context yet.
   */
  public final Provider<Context> contextProvider;

  public NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // A Context is requested from contextProvider on every call, and the factory keeps no client
    // between calls; the PerApplication scope in the metadata is not applied inside this class.
    return okHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module, contextProvider.get());
  }

  public static NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_OkHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module, contextProvider);
  }

  /** Proxies {@link NetworkModule#okHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(Context)}. */
  public static OkHttpClient
      okHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          NetworkModule instance, Context context) {
    // Fails with NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(
        instance.okHttpClient$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(context));
  }
}
