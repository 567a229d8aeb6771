/*
 * Fills the dependency fields of a HistoryGridFragment after it has been constructed. The four
 * providers are stored at construction, and injectMembers pulls one value from each on every call
 * and hands it to a static setter. The Android injector goes through the DaggerFragment setter and
 * one Preference through the BaseFragment setter. The second Preference and the view model go
 * through this class's own setters. Supertype fields are set before the fragment's own fields.
 */
package com.galvotro.wallpaper.feature.history;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.preference.Preference;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link dagger.MembersInjector} implementation for {@link HistoryGridFragment}.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryGridFragment_MembersInjector implements MembersInjector<HistoryGridFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Feeds the prefs field declared on the base fragment; prefProvider below has the same type but
  // feeds the fragment's own pref field, so keep the two apart when reordering arguments.
  public final Provider<Preference> prefsProvider;

  public final Provider<Preference> prefProvider;

  public final Provider<HistoryGridViewModel> presenterProvider;

  public HistoryGridFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<Preference> prefProvider,
      Provider<HistoryGridViewModel> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryGridFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<Preference> prefProvider,
      Provider<HistoryGridViewModel> presenterProvider) {
    return new HistoryGridFragment_MembersInjector(
        androidInjectorProvider, prefsProvider, prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryGridFragment instance) {
    // Each get() is invoked once per injection; whether two injections share an instance depends
    // on how the binding behind each provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.history.HistoryGridFragment.pref")
  public static void injectPref(HistoryGridFragment instance, Preference pref) {
    instance.pref = pref;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.history.HistoryGridFragment.presenter")
  public static void injectPresenter(HistoryGridFragment instance,
      HistoryGridViewModel presenter) {
    instance.presenter = presenter;
  }
}
