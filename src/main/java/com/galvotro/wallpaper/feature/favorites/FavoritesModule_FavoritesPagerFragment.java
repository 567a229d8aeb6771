/*
 * Declares the Dagger subcomponent that injects FavoritesPagerFragment and adds its factory to the
 * multibound injector map under FavoritesPagerFragment.class, so the Android injector can find it
 * when that fragment asks to be injected.
 */
package com.galvotro.wallpaper.feature.favorites;

import com.galvotro.wallpaper.di.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FavoritesModule_FavoritesPagerFragment.FavoritesPagerFragmentSubcomponent.class)
public abstract class FavoritesModule_FavoritesPagerFragment {
  private FavoritesModule_FavoritesPagerFragment() {}

  /**
   * Maps the pager fragment's class to its subcomponent factory; the key must be unique across
   * every module in the component.
   */
  @Binds
  @IntoMap
  @ClassKey(FavoritesPagerFragment.class)
  public abstract AndroidInjector.Factory<?> bindFavoritesPagerFragmentFactory(FavoritesPagerFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface FavoritesPagerFragmentSubcomponent extends AndroidInjector<FavoritesPagerFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FavoritesPagerFragment> {}
  }
}
