package com.galvotro.wallpaper.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The constructor takes no arguments, so this factory has no dependencies and one shared
 * instance serves every create() call; each get() still builds a new object.
 */
@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
public final class DrawerInteractor_Factory implements Factory<DrawerInteractor> {
  @Override
  public DrawerInteractor get() {
    return newInstance();
  }

  public static DrawerInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DrawerInteractor newInstance() {
    return new DrawerInteractor();
  }

  public static final class InstanceHolder {
    public static final DrawerInteractor_Factory INSTANCE = new DrawerInteractor_Factory();

    private InstanceHolder() {}

    public static DrawerInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
