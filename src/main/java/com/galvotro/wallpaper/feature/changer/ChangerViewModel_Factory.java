/*
 * Builds ChangerViewModel objects from a Repository and a ChangerTaskManager. get reads each value
 * from its provider on every call and passes both to newInstance. PerFragment is recorded only as
 * scope metadata, and this factory caches nothing itself.
 */
package com.galvotro.wallpaper.feature.changer;

import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
public final class ChangerViewModel_Factory implements Factory<ChangerViewModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<ChangerTaskManager> taskManagerProvider;

  public ChangerViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<ChangerTaskManager> taskManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  /**
   * The repository provider is asked first, then the task manager provider. If either throws, no
   * view model is created.
   */
  @Override
  public ChangerViewModel get() {
    return newInstance(repositoryProvider.get(), taskManagerProvider.get());
  }

  public static ChangerViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<ChangerTaskManager> taskManagerProvider) {
    return new ChangerViewModel_Factory(repositoryProvider, taskManagerProvider);
  }

  /**
   * Builds the view model straight from values the caller already has, bypassing the providers.
   */
  public static ChangerViewModel newInstance(Repository repository,
      ChangerTaskManager taskManager) {
    return new ChangerViewModel(repository, taskManager);
  }
}
