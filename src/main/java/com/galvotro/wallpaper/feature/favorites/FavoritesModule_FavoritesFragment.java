/*
 * Declares a Dagger subcomponent that injects FavoritesFragment and places its factory in the
 * multibound map keyed by FavoritesFragment.class, which the Android injector consults when that
 * fragment requests injection.
 */
package com.galvotro.wallpaper.feature.favorites;

import com.galvotro.wallpaper.di.PerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FavoritesModule_FavoritesFragment.FavoritesFragmentSubcomponent.class
)
public abstract class FavoritesModule_FavoritesFragment {
  private FavoritesModule_FavoritesFragment() {
  }

  /**
   * The subcomponent factory becomes the map value; a second binding under the same class key
   * fails the Dagger build as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(FavoritesFragment.class)
  public abstract AndroidInjector.Factory<?> bindFavoritesFragmentFactory(FavoritesFragmentSubcomponent.Factory builder);

  @PerFragment
  @Subcomponent
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesFragment> {
    }
  }
}
