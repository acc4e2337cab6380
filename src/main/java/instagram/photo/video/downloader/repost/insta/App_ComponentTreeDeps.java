/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package instagram.photo.video.downloader.repost.insta;

public final class App_ComponentTreeDeps {
}
