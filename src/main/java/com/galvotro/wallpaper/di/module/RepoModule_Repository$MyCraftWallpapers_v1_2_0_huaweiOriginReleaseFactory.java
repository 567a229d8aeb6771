/*
 * Builds the Repository binding by passing a Context and an OkHttpClient to RepoModule's
 * repository method. create stores the module and two providers once. Each get() reads both
 * providers and delegates to the static helper, which calls the module and rejects null. The
 * PerApplication scope metadata leaves any reuse of the result to the component, since get()
 * itself constructs anew each time.
 */
package com.galvotro.wallpaper.di.module;

import android.content.Context;

import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.galvotro.wallpaper.di.PerApplication")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory implements Factory<Repository> {
  public final RepoModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      RepoModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  // The OkHttpClient is fetched through its provider on each call, so whether it is shared across
  // calls is decided by that binding's own scope.
  @Override
  public Repository get() {
    return repository$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
        module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory create(
      RepoModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RepoModule_Repository$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module, contextProvider, okHttpClientProvider);
  }

  // Static entry point for callers that already have the module, context and client in hand,
  // skipping the provider indirection.
  public static Repository repository$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
      RepoModule instance, Context context, OkHttpClient okHttpClient) {
    // A null from the module method surfaces here as a NullPointerException instead of flowing on
    // into the graph as a null Repository.
    return Preconditions.checkNotNullFromProvides(
        instance.repository$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(context, okHttpClient));
  }
}
