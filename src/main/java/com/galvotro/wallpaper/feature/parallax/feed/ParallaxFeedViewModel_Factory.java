/*
 * Builds ParallaxFeedViewModel objects for Dagger from five providers: Context, Repository,
 * Navigator, ParallaxWallpapersTaskManager and Preference. create() wraps the providers in a
 * factory, get() reads each provider once in constructor order, and newInstance calls the view
 * model constructor with those values. Nothing is cached here, so each get() yields a new view
 * model and a fresh read of every provider.
 */
package com.galvotro.wallpaper.feature.parallax.feed;

import android.content.Context;

import com.galvotro.wallpaper.feature.parallax.ParallaxWallpapersTaskManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParallaxFeedViewModel_Factory implements Factory<ParallaxFeedViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  // Supplies the task manager dependency; whether it is the same instance other classes receive
  // depends on how the provider is bound, not on this class.
  public final Provider<ParallaxWallpapersTaskManager> taskManagerProvider;

  public final Provider<Preference> preferenceProvider;

  public ParallaxFeedViewModel_Factory(Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<ParallaxWallpapersTaskManager> taskManagerProvider,
      Provider<Preference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ParallaxFeedViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), navigatorProvider.get(), taskManagerProvider.get(), preferenceProvider.get());
  }

  public static ParallaxFeedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<ParallaxWallpapersTaskManager> taskManagerProvider,
      Provider<Preference> preferenceProvider) {
    return new ParallaxFeedViewModel_Factory(contextProvider, repositoryProvider, navigatorProvider, taskManagerProvider, preferenceProvider);
  }

  // Argument order must match the ParallaxFeedViewModel constructor (context, repository,
  // navigator, taskManager, preference), and get() passes values in that same order.
  public static ParallaxFeedViewModel newInstance(Context context, Repository repository,
      Navigator navigator, ParallaxWallpapersTaskManager taskManager, Preference preference) {
    return new ParallaxFeedViewModel(context, repository, navigator, taskManager, preference);
  }
}
