/*
 * Builds VideoFeedViewModel objects from a repository, a preference store, the video wallpaper
 * task manager and a navigator. get() reads each of the four providers once and passes the results
 * to the constructor in that order. newInstance does the same with ready values. The ScopeMetadata
 * records PerFragment scope, while reuse of instances is left to the component.
 */
package com.galvotro.wallpaper.feature.video.feed;

import com.galvotro.wallpaper.feature.video.VideoWallpapersTaskManager;
import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class VideoFeedViewModel_Factory implements Factory<VideoFeedViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<Preference> preferenceProvider;

  /**
   * The task manager's own factory carries PerActivity metadata while this one carries
   * PerFragment, so the component may give the same task manager to view models of several
   * fragments in one activity.
   */
  public final Provider<VideoWallpapersTaskManager> taskManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers, in the same order that get() reads them.
   */
  public VideoFeedViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Preference> preferenceProvider,
      Provider<VideoWallpapersTaskManager> taskManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VideoFeedViewModel get() {  
    // Every call constructs a new view model; the order of the four get() calls matches the
    // constructor parameters.
    return new VideoFeedViewModel(repositoryProvider.get(), preferenceProvider.get(), taskManagerProvider.get(), navigatorProvider.get());
  }

  public static VideoFeedViewModel_Factory create(Provider<Repository> repositoryProvider, Provider<Preference> preferenceProvider, Provider<VideoWallpapersTaskManager> taskManagerProvider, Provider<Navigator> navigatorProvider) {  
    return new VideoFeedViewModel_Factory(repositoryProvider, preferenceProvider, taskManagerProvider, navigatorProvider);
  }

  /** Proxies {@link VideoFeedViewModel#VideoFeedViewModel(Repository, Preference, VideoWallpapersTaskManager, Navigator)}. */
  public static VideoFeedViewModel newInstance(Repository repository, Preference preference, VideoWallpapersTaskManager taskManager, Navigator navigator) {  
    // Builds the view model from the given values without touching any provider.
    return new VideoFeedViewModel(repository, preference, taskManager, navigator);
  }
}
