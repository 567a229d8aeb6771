/*
 * Builds WallPagerAdapter objects from two providers, one for a BaseFragment and one for a
 * Repository. get() pulls one value from each and passes them to newInstance, which calls the
 * adapter constructor. create and the constructor only store the providers.
 */
package com.galvotro.wallpaper.feature.wall;

import com.galvotro.wallpaper.lib.BaseFragment;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WallPagerAdapter_Factory implements Factory<WallPagerAdapter> {
  public final Provider<BaseFragment> fragmentProvider;

  public final Provider<Repository> repositoryProvider;

  public WallPagerAdapter_Factory(Provider<BaseFragment> fragmentProvider,
      Provider<Repository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new adapter on each call; whether the fragment and repository are shared between
   * adapters depends on how their providers are bound.
   */
  @Override
  public WallPagerAdapter get() {
    return newInstance(fragmentProvider.get(), repositoryProvider.get());
  }

  public static WallPagerAdapter_Factory create(Provider<BaseFragment> fragmentProvider,
      Provider<Repository> repositoryProvider) {
    return new WallPagerAdapter_Factory(fragmentProvider, repositoryProvider);
  }

  /**
   * Argument order must match the WallPagerAdapter constructor, fragment first and repository
   * second.
   */
  public static WallPagerAdapter newInstance(BaseFragment fragment, Repository repository) {
    return new WallPagerAdapter(fragment, repository);
  }
}
