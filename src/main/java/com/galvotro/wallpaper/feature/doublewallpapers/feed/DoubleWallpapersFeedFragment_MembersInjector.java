/*
 * Fills the injectable fields of a DoubleWallpapersFeedFragment from five providers. injectMembers
 * first sets the fields handled by DaggerFragment_MembersInjector and
 * BaseFragment_MembersInjector. It then sets the fragment's own view model factory, adapter and
 * repository through the static inject methods. Each static method writes one field directly, so
 * the fragment must already exist and those fields must be reachable from this package.
 */
package com.galvotro.wallpaper.feature.doublewallpapers.feed;

import com.galvotro.wallpaper.feature.doublewallpapers.feed.adapter.DoubleWallpapersAdapter;
import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.ViewModelFactory;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DoubleWallpapersFeedFragment_MembersInjector implements MembersInjector<DoubleWallpapersFeedFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerFragment_MembersInjector stores in the
   * fragment; it is the first value set during injection.
   */
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<DoubleWallpapersAdapter> adapterProvider;

  public final Provider<Repository> repositoryProvider;

  public DoubleWallpapersFeedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DoubleWallpapersAdapter> adapterProvider,
      Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Forwards the five providers to the constructor in the same order.
   */
  public static MembersInjector<DoubleWallpapersFeedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DoubleWallpapersAdapter> adapterProvider,
      Provider<Repository> repositoryProvider) {
    return new DoubleWallpapersFeedFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelFactoryProvider, adapterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DoubleWallpapersFeedFragment instance) {
    // Each provider is asked once per injection, in this order. Whether two fragments share an
    // adapter or repository depends on what those providers return, not on this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation records the target field's name, and the assignment below needs that field to
   * stay non-private; renaming or hiding adapter in the fragment breaks this code.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment.adapter")
  public static void injectAdapter(DoubleWallpapersFeedFragment instance,
      DoubleWallpapersAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment.repository")
  public static void injectRepository(DoubleWallpapersFeedFragment instance,
      Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.doublewallpapers.feed.DoubleWallpapersFeedFragment.viewModelFactory")
  public static void injectViewModelFactory(DoubleWallpapersFeedFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
