/*
 * Declares the method that injects dependencies into a HomeActivity.
 */
package instagram.photo.video.downloader.repost.insta.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
