/*
 * The build constants Gradle writes for the app module, flavour "story" (there is no Gradle here).
 * USE_ADMOST is false: nothing initialises the AdMost SDK (AdMostUtil.initAddMost has no caller), so the
 * code's AdMob branches are the ones that run.
 */
package instagram.photo.video.downloader.repost.insta;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "story.reels.downloader.video";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "story";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from product flavor: story
  public static final boolean USE_ADMOST = false;
}
