/*
 * Sets the three injectable fields of a SearchPagerFragment: the inherited Android injector and
 * preference, then the fragment's own navigator. The providers are stored once, through the
 * constructor or create. injectMembers reads each provider when a fragment is injected and goes in
 * hierarchy order from the top class down. injectNavigator sets only the navigator and can be used
 * on its own.
 */
package com.galvotro.wallpaper.feature.search;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("all")
public final class SearchPagerFragment_MembersInjector implements MembersInjector<SearchPagerFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * No argument is checked here; a null provider fails only later, when injectMembers calls get on
   * it.
   */
  public SearchPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SearchPagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider, Provider<Navigator> navigatorProvider) {
    return new SearchPagerFragment_MembersInjector(androidInjectorProvider, prefsProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(SearchPagerFragment instance) {
    // The Android injector and prefs are inherited fields, so they are set through the helpers of
    // the classes that declare them, before navigator.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.search.SearchPagerFragment.navigator")
  public static void injectNavigator(SearchPagerFragment instance, Navigator navigator) {
    // Plain field assignment, so navigator in SearchPagerFragment must stay visible to this
    // package.
    instance.navigator = navigator;
  }
}
