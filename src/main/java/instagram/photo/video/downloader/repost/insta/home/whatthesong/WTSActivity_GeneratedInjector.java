/*
 * Declares the method that injects dependencies into a WTSActivity.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong;

public interface WTSActivity_GeneratedInjector {
  void injectWTSActivity(WTSActivity wtsActivity);
}
