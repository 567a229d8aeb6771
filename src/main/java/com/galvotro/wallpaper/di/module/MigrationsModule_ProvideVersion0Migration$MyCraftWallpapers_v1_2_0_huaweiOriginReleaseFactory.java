/*
 * Supplies a DbMigration by asking MigrationsModule.provideVersion0Migration for it and refusing a
 * null result. The empty scope metadata marks the binding as unscoped.
 */
package com.galvotro.wallpaper.di.module;

import com.lorvivia.data.db.migration.DbMigration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Because the binding is unscoped and this factory stores nothing but the module, each get call
 * asks the module again and may return a different migration object each time.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
    implements Factory<DbMigration> {
  public final MigrationsModule module;

  public MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
      MigrationsModule module) {
    this.module = module;
  }

  @Override
  public DbMigration get() {
    return provideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(module);
  }

  public static MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory
      create(MigrationsModule module) {
    return new MigrationsModule_ProvideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginReleaseFactory(
        module);
  }

  /** Proxies {@link MigrationsModule#provideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginRelease()}. */
  public static DbMigration
      provideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginRelease(
          MigrationsModule instance) {
    // A null migration from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVersion0Migration$MyCraftWallpapers_v1_2_0_huaweiOriginRelease());
  }
}
