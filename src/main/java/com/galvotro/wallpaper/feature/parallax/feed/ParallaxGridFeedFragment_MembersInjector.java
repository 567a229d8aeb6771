/*
 * Fills the injected fields of a ParallaxGridFeedFragment from four providers. injectMembers first
 * sets the fields the fragment inherits: the Android injector goes through
 * DaggerFragment_MembersInjector and prefs through BaseFragment_MembersInjector. It then sets the
 * fragment's own viewModel and repository through the static helpers here. Each helper writes its
 * field directly, so those fields must stay visible to this package and keep the names given in
 * their InjectedFieldSignature.
 */
package com.galvotro.wallpaper.feature.parallax.feed;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParallaxGridFeedFragment_MembersInjector implements MembersInjector<ParallaxGridFeedFragment> {
  // Yields the dispatching injector that is handed to DaggerFragment_MembersInjector rather than
  // set by this class.
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ParallaxFeedViewModel> viewModelProvider;

  public final Provider<Repository> repositoryProvider;

  public ParallaxGridFeedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ParallaxFeedViewModel> viewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ParallaxGridFeedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<ParallaxFeedViewModel> viewModelProvider,
      Provider<Repository> repositoryProvider) {
    return new ParallaxGridFeedFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ParallaxGridFeedFragment instance) {
    // Inherited fields are filled before the fragment's own. Every call reads a new value from
    // each provider, so injecting the same fragment twice replaces all four fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment.viewModel")
  public static void injectViewModel(ParallaxGridFeedFragment instance,
      ParallaxFeedViewModel viewModel) {
    // Plain field assignment with no null check; whatever the provider returned is stored as is.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.parallax.feed.ParallaxGridFeedFragment.repository")
  public static void injectRepository(ParallaxGridFeedFragment instance, Repository repository) {
    instance.repository = repository;
  }
}
