/*
 * Declares injectApp, which SingletonC implements to inject an App instance.
 */
package instagram.photo.video.downloader.repost.insta;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
