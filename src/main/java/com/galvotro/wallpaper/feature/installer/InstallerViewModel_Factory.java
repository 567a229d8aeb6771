/*
 * Builds InstallerViewModel instances from a single TaskManager provider: get() asks the provider
 * for a value and passes it to newInstance, which calls the constructor. The ScopeMetadata
 * annotation records the PerActivity scope of this binding.
 */
package com.galvotro.wallpaper.feature.installer;

import com.galvotro.wallpaper.lib.task.TaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.galvotro.wallpaper.di.PerActivity")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallerViewModel_Factory implements Factory<InstallerViewModel> {
  public final Provider<TaskManager> taskManagerProvider;

  public InstallerViewModel_Factory(Provider<TaskManager> taskManagerProvider) {
    this.taskManagerProvider = taskManagerProvider;
  }

  // Every call asks taskManagerProvider again, so the view model receives whatever instance that
  // provider's own scope yields.
  @Override
  public InstallerViewModel get() {
    return newInstance(taskManagerProvider.get());
  }

  public static InstallerViewModel_Factory create(Provider<TaskManager> taskManagerProvider) {
    return new InstallerViewModel_Factory(taskManagerProvider);
  }

  public static InstallerViewModel newInstance(TaskManager taskManager) {
    return new InstallerViewModel(taskManager);
  }
}
