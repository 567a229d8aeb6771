/*
 * Fills the injectable fields of a DownloadReceiver that it does not construct itself. The seven
 * providers are captured once at creation. Each injectMembers call pulls one value from every
 * provider and writes it through a matching static setter, and those setters can also be called
 * one at a time. Because the setters assign the receiver's fields directly, those fields must be
 * visible within this package.
 */
package com.galvotro.wallpaper.lib.task;

import com.galvotro.wallpaper.feature.changer.ChangerTaskManager;
import com.galvotro.wallpaper.feature.doublewallpapers.DoubleWallpapersTaskManager;
import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.lib.dynamicwallpaper.DynamicWallpapersTaskManager;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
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
public final class DownloadReceiver_MembersInjector implements MembersInjector<DownloadReceiver> {
  // Supplies the data repository; this field and the six below hold providers, not values, so a
  // fresh or shared instance is chosen by whoever built the provider.
  public final Provider<Repository> repositoryProvider;

  public final Provider<DoubleWallpapersTaskManager> doubleWallpapersTaskManagerProvider;

  public final Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider;

  public final Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider;

  public final Provider<ChangerTaskManager> changerTaskManagerProvider;

  public final Provider<DynamicWallpapersTaskManager> dynamicTaskManagerProvider;

  public final Provider<Preference> prefsProvider;

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public DownloadReceiver_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<DoubleWallpapersTaskManager> doubleWallpapersTaskManagerProvider,
      Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider,
      Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider,
      Provider<ChangerTaskManager> changerTaskManagerProvider,
      Provider<DynamicWallpapersTaskManager> dynamicTaskManagerProvider,
      Provider<Preference> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.doubleWallpapersTaskManagerProvider = doubleWallpapersTaskManagerProvider;
    this.parallaxWallpapersTaskManagerProvider = parallaxWallpapersTaskManagerProvider;
    this.videoWallpapersTaskManagerProvider = videoWallpapersTaskManagerProvider;
    this.changerTaskManagerProvider = changerTaskManagerProvider;
    this.dynamicTaskManagerProvider = dynamicTaskManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  // Static counterpart of the constructor, taking the providers in the same order as the fields.
  public static MembersInjector<DownloadReceiver> create(
      Provider<Repository> repositoryProvider,
      Provider<DoubleWallpapersTaskManager> doubleWallpapersTaskManagerProvider,
      Provider<ParallaxWallpapersTaskManager> parallaxWallpapersTaskManagerProvider,
      Provider<VideoWallpapersTaskManager> videoWallpapersTaskManagerProvider,
      Provider<ChangerTaskManager> changerTaskManagerProvider,
      Provider<DynamicWallpapersTaskManager> dynamicTaskManagerProvider,
      Provider<Preference> prefsProvider) {
    return new DownloadReceiver_MembersInjector(repositoryProvider, doubleWallpapersTaskManagerProvider, parallaxWallpapersTaskManagerProvider, videoWallpapersTaskManagerProvider, changerTaskManagerProvider, dynamicTaskManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DownloadReceiver instance) {
    // Fields are set in a fixed order: repository first, then the double, parallax, video, changer
    // and dynamic task managers, and prefs last. Each provider's get() is called once per
    // injection, and its result is assigned without a null check.
    injectRepository(instance, repositoryProvider.get());
    injectDoubleWallpapersTaskManager(instance, doubleWallpapersTaskManagerProvider.get());
    injectParallaxWallpapersTaskManager(instance, parallaxWallpapersTaskManagerProvider.get());
    injectVideoWallpapersTaskManager(instance, videoWallpapersTaskManagerProvider.get());
    injectChangerTaskManager(instance, changerTaskManagerProvider.get());
    injectDynamicTaskManager(instance, dynamicTaskManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  // The annotation names the exact target field, repository. Each setter below follows the same
  // pattern, a plain assignment onto the instance.
  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.repository")
  public static void injectRepository(DownloadReceiver instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.doubleWallpapersTaskManager")
  public static void injectDoubleWallpapersTaskManager(DownloadReceiver instance,
      DoubleWallpapersTaskManager doubleWallpapersTaskManager) {
    // Overwrites any earlier value, so injecting the same receiver twice replaces this manager
    // with whatever the provider returns the second time.
    instance.doubleWallpapersTaskManager = doubleWallpapersTaskManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.parallaxWallpapersTaskManager")
  public static void injectParallaxWallpapersTaskManager(DownloadReceiver instance,
      ParallaxWallpapersTaskManager parallaxWallpapersTaskManager) {
    instance.parallaxWallpapersTaskManager = parallaxWallpapersTaskManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.videoWallpapersTaskManager")
  public static void injectVideoWallpapersTaskManager(DownloadReceiver instance,
      VideoWallpapersTaskManager videoWallpapersTaskManager) {
    instance.videoWallpapersTaskManager = videoWallpapersTaskManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.changerTaskManager")
  public static void injectChangerTaskManager(DownloadReceiver instance,
      ChangerTaskManager changerTaskManager) {
    instance.changerTaskManager = changerTaskManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.dynamicTaskManager")
  public static void injectDynamicTaskManager(DownloadReceiver instance,
      DynamicWallpapersTaskManager dynamicTaskManager) {
    // Fills the field named dynamicTaskManager from the provider held as
    // dynamicTaskManagerProvider.
    instance.dynamicTaskManager = dynamicTaskManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.lib.task.DownloadReceiver.prefs")
  public static void injectPrefs(DownloadReceiver instance, Preference prefs) {
    // Last assignment in injectMembers, so prefs is still unset while the earlier setters run.
    instance.prefs = prefs;
  }
}
