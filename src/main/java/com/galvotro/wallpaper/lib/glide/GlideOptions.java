package com.galvotro.wallpaper.lib.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} type that {@link GlideRequests} keeps as its default options (in the
 * form Glide's annotation processor writes it; only the members the app uses are here).
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * @see RequestOptions#apply(BaseRequestOptions)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // super.apply returns this same instance, so the cast always holds.
    return (GlideOptions) super.apply(options);
  }
}
