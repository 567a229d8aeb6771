/*
 * Builds HistoryGridViewModel instances from five dependency providers. get() asks each provider
 * for a value in constructor parameter order and passes them to newInstance, which calls the view
 * model's constructor; create is the static entry point that wires the providers in. The
 * ScopeMetadata annotation records the PerFragment scope attached to this binding.
 */
package com.galvotro.wallpaper.feature.history;

import com.galvotro.wallpaper.lib.Navigator;
import com.galvotro.wallpaper.lib.task.TaskManager;
import com.galvotro.wallpaper.presenter.DrawerInteractor;
import com.lorvivia.data.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

@ScopeMetadata("com.galvotro.wallpaper.di.PerFragment")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryGridViewModel_Factory implements Factory<HistoryGridViewModel> {
  public final Provider<DrawerInteractor> interactorProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CoroutineExceptionHandler> exHandlerProvider;

  public final Provider<TaskManager> taskManagerProvider;

  public HistoryGridViewModel_Factory(Provider<DrawerInteractor> interactorProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.exHandlerProvider = exHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  // Java evaluates the arguments left to right, so the providers are called in the order
  // interactor, repository, navigator, exception handler, task manager; a provider that throws
  // stops construction before the later ones are asked.
  @Override
  public HistoryGridViewModel get() {
    return newInstance(
        interactorProvider.get(),
        repositoryProvider.get(),
        navigatorProvider.get(),
        exHandlerProvider.get(),
        taskManagerProvider.get());
  }

  public static HistoryGridViewModel_Factory create(Provider<DrawerInteractor> interactorProvider,
      Provider<Repository> repositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineExceptionHandler> exHandlerProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new HistoryGridViewModel_Factory(interactorProvider, repositoryProvider,
        navigatorProvider, exHandlerProvider, taskManagerProvider);
  }

  // Lets callers that already hold the dependencies build a view model without going through
  // providers; the argument order must match the view model constructor.
  public static HistoryGridViewModel newInstance(DrawerInteractor interactor,
      Repository repository, Navigator navigator, CoroutineExceptionHandler exHandler,
      TaskManager taskManager) {
    return new HistoryGridViewModel(interactor, repository, navigator, exHandler, taskManager);
  }
}
