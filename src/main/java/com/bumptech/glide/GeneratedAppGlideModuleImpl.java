/*
 * Connects Glide to the app's module and the OkHttp integration. Options come only from
 * WallCraftGlideModule, while components are registered first by OkHttpLibraryGlideModule and then
 * by the app module, so the app module works on a registry that already holds the OkHttp
 * components. Manifest parsing follows the app module, no module class is excluded, and request
 * managers come from GeneratedRequestManagerFactory, which builds GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.galvotro.wallpaper.lib.glide.WallCraftGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * The class through which Glide finds the app's {@link WallCraftGlideModule} (Glide loads it by
 * name), in the form Glide's annotation processor writes it; the processor is not run here.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * One app module instance, made in the constructor, receives every delegated call below.
   */
  private final WallCraftGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new WallCraftGlideModule();
    // The discovery messages are written only when the "Glide" tag is loggable at DEBUG.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.galvotro.wallpaper.lib.glide.WallCraftGlideModule");
      Log.d("Glide", "Discovered LibraryGlideModule from annotation: com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // The order matters: the OkHttp module registers first, then the app module adds its own
    // components after it.
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory is made on each call. Its build always returns GlideRequests, so request
    // managers made through it have the app's type.
    return new GeneratedRequestManagerFactory();
  }
}
