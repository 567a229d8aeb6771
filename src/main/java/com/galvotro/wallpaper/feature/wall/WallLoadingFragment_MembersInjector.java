/*
 * Sets the dependency fields of a WallLoadingFragment once it exists. Six providers are stored by
 * the constructor or create. injectMembers draws one value from each: first the android injector
 * and prefs through the helper injectors, then imageSubject, navigator, repository and exHandler
 * through the static setters here. Each setter is a plain field assignment and can be used on its
 * own.
 */
package com.galvotro.wallpaper.feature.wall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.model.ImageHolder;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Keeps only the providers, so the same instance can be reused for any number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class WallLoadingFragment_MembersInjector implements MembersInjector<WallLoadingFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<ImageHolder> imageSubjectProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers calls get().
   */
  public WallLoadingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<ImageHolder> imageSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Repository> repositoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.imageSubjectProvider = imageSubjectProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.exHandlerProvider = exHandlerProvider;
  }

  public static MembersInjector<WallLoadingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<ImageHolder> imageSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Repository> repositoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider) {
    return new WallLoadingFragment_MembersInjector(androidInjectorProvider, prefsProvider, imageSubjectProvider, navigatorProvider, repositoryProvider, exHandlerProvider);
  }

  /**
   * Every call fetches fresh values from all six providers, so injecting the same fragment twice
   * overwrites each field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(WallLoadingFragment instance) {
    // If a get() call throws, injection stops and the fields after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Unlike WallImageFragment's injector, this one fills only imageSubject and has no separate
    // imageHolder field.
    injectImageSubject(instance, imageSubjectProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallLoadingFragment.exHandler")
  public static void injectExHandler(WallLoadingFragment instance, CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  /**
   * Assigns the field directly, so imageSubject in WallLoadingFragment must keep this name and
   * stay non-private for this class to compile.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallLoadingFragment.imageSubject")
  public static void injectImageSubject(WallLoadingFragment instance, ImageHolder imageSubject) {
    instance.imageSubject = imageSubject;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallLoadingFragment.navigator")
  public static void injectNavigator(WallLoadingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallLoadingFragment.repository")
  public static void injectRepository(WallLoadingFragment instance, Repository repository) {
    instance.repository = repository;
  }
}
