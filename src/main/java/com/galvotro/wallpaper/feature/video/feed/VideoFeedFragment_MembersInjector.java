/*
 * Fills the fields of a VideoFeedFragment from four providers. injectMembers sets the inherited
 * Android injector and preference through the DaggerFragment and BaseFragment helpers, then
 * assigns the fragment's own repository and view model directly. Each provider's get() is called
 * once per injection and its result stored as returned. The static inject methods write one
 * fragment field from a value the caller supplies.
 */
package com.galvotro.wallpaper.feature.video.feed;

import com.galvotro.wallpaper.lib.BaseFragment_MembersInjector;
import com.galvotro.wallpaper.lib.preference.Preference;
import com.lorvivia.data.repository.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoFeedFragment_MembersInjector implements MembersInjector<VideoFeedFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<Preference> preferenceProvider;

  public final Provider<Repository> repositoryProvider;

  /**
   * The view model is obtained from this provider rather than from a factory held by the fragment,
   * so its lifetime depends on how the component binds it.
   */
  public final Provider<VideoFeedViewModel> viewModelProvider;

  /**
   * Provider order here must match create and the component's call, because all four are plain
   * positional parameters.
   */
  public VideoFeedFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider,
      Provider<VideoFeedViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceProvider = preferenceProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(VideoFeedFragment instance) {
    // Inherited fields are filled before the fragment's own, matching Dagger's supertype-first
    // order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, preferenceProvider.get());
    // Repository and view model are separate provider reads, so the fragment's repository and the
    // one passed into the view model's constructor are the same object only if the component
    // shares the binding.
    instance.repository = repositoryProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  public static MembersInjector<VideoFeedFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Preference> preferenceProvider, Provider<Repository> repositoryProvider, Provider<VideoFeedViewModel> viewModelProvider) {
    return new VideoFeedFragment_MembersInjector(androidInjectorProvider, preferenceProvider, repositoryProvider, viewModelProvider);
  }

  /**
   * Direct field write, so repository and viewModel on VideoFeedFragment must be visible from this
   * package; the annotation names the written field.
   */
  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment.repository")
  public static void injectRepository(VideoFeedFragment instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.galvotro.wallpaper.feature.video.feed.VideoFeedFragment.viewModel")
  public static void injectViewModel(VideoFeedFragment instance, VideoFeedViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
