/*
 * Fills the dependency fields of an InstallerActivity after construction. The constructor and
 * create store four providers, and injectMembers takes one value from each and assigns it. The
 * Android injector goes first, through the DaggerAppCompatActivity setter, followed by the view
 * model, repository and fullscreen manager through this class's static setters. The setters write
 * the activity's fields directly, so those fields must stay visible to this package.
 */
package com.galvotro.wallpaper.feature.installer;

import com.galvotro.wallpaper.lib.FullscreenManager;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link dagger.MembersInjector} implementation for {@link InstallerActivity}.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallerActivity_MembersInjector implements MembersInjector<InstallerActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<InstallerViewModel> viewModelProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<FullscreenManager> fullscreenManagerProvider;

  public InstallerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InstallerViewModel> viewModelProvider,
      Provider<Repository> repositoryProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    // The providers are only stored here; nothing is resolved until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  public static MembersInjector<InstallerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InstallerViewModel> viewModelProvider,
      Provider<Repository> repositoryProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new InstallerActivity_MembersInjector(
        androidInjectorProvider, viewModelProvider, repositoryProvider, fullscreenManagerProvider);
  }

  @Override
  public void injectMembers(InstallerActivity instance) {
    // The superclass's Android injector is set before the activity's own fields, matching the rule
    // that supertype members are injected first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // The three own-field setters run in a fixed order, so a provider that throws on get() leaves
    // the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
  }

  // Each static setter is usable on its own, for instance to place a test double into one field
  // without running the whole injection.
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.installer.InstallerActivity.fullscreenManager")
  public static void injectFullscreenManager(InstallerActivity instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.installer.InstallerActivity.repository")
  public static void injectRepository(InstallerActivity instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.installer.InstallerActivity.viewModel")
  public static void injectViewModel(InstallerActivity instance, InstallerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
