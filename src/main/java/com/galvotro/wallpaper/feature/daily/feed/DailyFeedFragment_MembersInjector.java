/*
 * Writes five dependencies into a DailyFeedFragment that already exists. injectMembers takes one
 * value per provider, in order. The inherited android injector and prefs come first through the
 * DaggerFragment and BaseFragment injectors. The view model, navigator and repository follow
 * through the static setters below. A Repository is written straight into the fragment, besides
 * whatever the view model holds.
 */
package com.galvotro.wallpaper.feature.daily.feed;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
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
public final class DailyFeedFragment_MembersInjector implements MembersInjector<DailyFeedFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<DailyFeedViewModel> viewModelProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * Only keeps the providers; no dependency is created here.
   */
  public DailyFeedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<DailyFeedViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider, Provider<Repository> repositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DailyFeedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<DailyFeedViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider, Provider<Repository> repositoryProvider) {
    return new DailyFeedFragment_MembersInjector(androidInjectorProvider, prefsProvider, viewModelProvider, navigatorProvider, repositoryProvider);
  }

  /**
   * Inherited fields are written before the fragment's own fields. If a provider throws partway
   * through, the fields written so far stay set.
   */
  @Override
  public void injectMembers(DailyFeedFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment.viewModel")
  public static void injectViewModel(DailyFeedFragment instance, DailyFeedViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment.navigator")
  public static void injectNavigator(DailyFeedFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the fragment's repository field directly, so that field must be reachable from this
   * package.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.daily.feed.DailyFeedFragment.repository")
  public static void injectRepository(DailyFeedFragment instance, Repository repository) {
    instance.repository = repository;
  }
}
