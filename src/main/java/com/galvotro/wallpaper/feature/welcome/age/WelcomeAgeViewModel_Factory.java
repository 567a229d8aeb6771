/*
 * Supplies WelcomeAgeViewModel through its no-argument constructor. create hands back one shared
 * factory, but get() and newInstance still build a new view model on each call.
 */
package com.galvotro.wallpaper.feature.welcome.age;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class WelcomeAgeViewModel_Factory implements Factory<WelcomeAgeViewModel> {
  @Override
  public WelcomeAgeViewModel get() {
    return newInstance();
  }

  public static WelcomeAgeViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static WelcomeAgeViewModel newInstance() {
    return new WelcomeAgeViewModel();
  }

  /**
   * Class initialization creates INSTANCE once, on first use of getInstance, even across threads.
   */
  public static final class InstanceHolder {
    public static final WelcomeAgeViewModel_Factory INSTANCE = new WelcomeAgeViewModel_Factory();

    private InstanceHolder() {}

    public static WelcomeAgeViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
