/*
 * Builds WallPagerViewModel objects from eight providers: a Context, preferences, a task manager,
 * a navigator, a state history stack, an image holder, a coroutine exception handler and a
 * repository. get() pulls one value from each provider on every call and passes them to
 * newInstance, which calls the view model constructor with the same arguments in the same order.
 * create and the constructor only store the providers, so nothing is built until get() runs.
 */
package com.galvotro.wallpaper.feature.wall;

import android.content.Context;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.model.ImageHolder;
import com.galvotro.wallpaper.model.StateHistoryStack;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WallPagerViewModel_Factory implements Factory<WallPagerViewModel> {
  /**
   * Supplies the Context handed to the view model; which context it is depends on the binding
   * behind this provider.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<TaskManager> taskManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StateHistoryStack> stateHistoryStackProvider;

  public final Provider<ImageHolder> imageHolderProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * Only stores the providers; a null one goes unnoticed until get() calls it.
   */
  public WallPagerViewModel_Factory(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<TaskManager> taskManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StateHistoryStack> stateHistoryStackProvider,
      Provider<ImageHolder> imageHolderProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateHistoryStackProvider = stateHistoryStackProvider;
    this.imageHolderProvider = imageHolderProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new view model each time. If any of the eight get() calls throws, no view model is
   * built.
   */
  @Override
  public WallPagerViewModel get() {
    return newInstance(contextProvider.get(), preferenceProvider.get(), taskManagerProvider.get(), navigatorProvider.get(), stateHistoryStackProvider.get(), imageHolderProvider.get(), exHandlerProvider.get(), repositoryProvider.get());
  }

  public static WallPagerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Preference> preferenceProvider, Provider<TaskManager> taskManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StateHistoryStack> stateHistoryStackProvider,
      Provider<ImageHolder> imageHolderProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<Repository> repositoryProvider) {
    return new WallPagerViewModel_Factory(contextProvider, preferenceProvider, taskManagerProvider, navigatorProvider, stateHistoryStackProvider, imageHolderProvider, exHandlerProvider, repositoryProvider);
  }

  /**
   * The parameters go to the constructor in the same order, so a change to the WallPagerViewModel
   * constructor needs the same change here, in get() and in the provider fields.
   */
  public static WallPagerViewModel newInstance(Context context, Preference preference,
      TaskManager taskManager, Navigator navigator, StateHistoryStack stateHistoryStack,
      ImageHolder imageHolder, CoroutineExceptionHandler exHandler, Repository repository) {
    return new WallPagerViewModel(context, preference, taskManager, navigator, stateHistoryStack, imageHolder, exHandler, repository);
  }
}
