package com.galvotro.wallpaper.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The constructor takes no arguments, so this factory has no dependencies and one shared
 * instance serves every create() call; each get() still builds a new object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageHolder_Factory implements Factory<ImageHolder> {
  @Override
  public ImageHolder get() {
    return newInstance();
  }

  public static ImageHolder_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ImageHolder newInstance() {
    return new ImageHolder();
  }

  public static final class InstanceHolder {
    public static final ImageHolder_Factory INSTANCE = new ImageHolder_Factory();

    private InstanceHolder() {}

    public static ImageHolder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
