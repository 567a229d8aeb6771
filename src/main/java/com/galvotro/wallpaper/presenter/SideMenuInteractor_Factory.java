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
public final class SideMenuInteractor_Factory implements Factory<SideMenuInteractor> {
  @Override
  public SideMenuInteractor get() {
    return newInstance();
  }

  public static SideMenuInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SideMenuInteractor newInstance() {
    return new SideMenuInteractor();
  }

  public static final class InstanceHolder {
    public static final SideMenuInteractor_Factory INSTANCE = new SideMenuInteractor_Factory();

    private InstanceHolder() {}

    public static SideMenuInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
