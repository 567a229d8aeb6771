/*
 * Sets the dependency fields of a WallImageFragment after it has been constructed. The constructor
 * or create stores seven providers. injectMembers takes one value from each and writes it into the
 * fragment, starting with the android injector and prefs through the helper injectors and ending
 * with the fragment's own five fields. Two of the providers both yield ImageHolder, one for the
 * imageHolder field and one for imageSubject.
 */
package com.galvotro.wallpaper.feature.wall;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.FullscreenManager;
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
 * Stateless apart from its providers, so one instance serves every WallImageFragment it is asked
 * to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class WallImageFragment_MembersInjector implements MembersInjector<WallImageFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> prefsProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  /**
   * Separate from imageSubjectProvider even though both produce ImageHolder. Whether the two
   * fields end up holding the same object depends on the bindings behind each provider, not on
   * this class.
   */
  public final Provider<ImageHolder> imageHolderProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<ImageHolder> imageSubjectProvider;

  /**
   * imageHolderProvider and imageSubjectProvider have the same type, so passing them in swapped
   * order compiles fine and silently swaps the two fields.
   */
  public WallImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageHolder> imageHolderProvider,
      Provider<Repository> repositoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<ImageHolder> imageSubjectProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.imageHolderProvider = imageHolderProvider;
    this.repositoryProvider = repositoryProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.imageSubjectProvider = imageSubjectProvider;
  }

  public static MembersInjector<WallImageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> prefsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<ImageHolder> imageHolderProvider,
      Provider<Repository> repositoryProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<ImageHolder> imageSubjectProvider) {
    return new WallImageFragment_MembersInjector(androidInjectorProvider, prefsProvider, fullscreenManagerProvider, imageHolderProvider, repositoryProvider, exHandlerProvider, imageSubjectProvider);
  }

  /**
   * Calls get() on every provider once per injected fragment, in the order below. A provider that
   * throws leaves the later fields, including imageSubject, unset.
   */
  @Override
  public void injectMembers(WallImageFragment instance) {
    // The android injector and prefs go first through the helpers that own those fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectImageHolder(instance, imageHolderProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectExHandler(instance, exHandlerProvider.get());
    injectImageSubject(instance, imageSubjectProvider.get());
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallImageFragment.exHandler")
  public static void injectExHandler(WallImageFragment instance, CoroutineExceptionHandler exHandler) {
    instance.exHandler = exHandler;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallImageFragment.fullscreenManager")
  public static void injectFullscreenManager(WallImageFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallImageFragment.imageHolder")
  public static void injectImageHolder(WallImageFragment instance, ImageHolder imageHolder) {
    instance.imageHolder = imageHolder;
  }

  /**
   * Writes the imageSubject field by direct assignment, so that field must stay reachable from
   * this package under the name given in the signature string.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallImageFragment.imageSubject")
  public static void injectImageSubject(WallImageFragment instance, ImageHolder imageSubject) {
    instance.imageSubject = imageSubject;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.wall.WallImageFragment.repository")
  public static void injectRepository(WallImageFragment instance, Repository repository) {
    instance.repository = repository;
  }
}
