/*
 * Dagger factory for WtsToolsViewModel: get asks repositoryProvider for a WtsRepository on each
 * call and hands it to newInstance, so each get builds a new view model. create wraps a provider,
 * and newInstance builds one from a given repository.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong;

import dagger.internal.Factory;

import instagram.photo.video.downloader.repost.insta.home.whatthesong.repository.WtsRepository;

import javax.inject.Provider;

public final class WtsToolsViewModel_Factory implements Factory<WtsToolsViewModel> {
  private final Provider<WtsRepository> repositoryProvider;

  public WtsToolsViewModel_Factory(Provider<WtsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WtsToolsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WtsToolsViewModel_Factory create(Provider<WtsRepository> repositoryProvider) {
    return new WtsToolsViewModel_Factory(repositoryProvider);
  }

  public static WtsToolsViewModel newInstance(WtsRepository repository) {
    return new WtsToolsViewModel(repository);
  }
}
