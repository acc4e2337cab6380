/*
 * Maps each data-binding variable name to a fixed int id, counting from _all at 0 to view at 14.
 */
package instagram.photo.video.downloader.repost.insta;

public class BR {
  /**
   * _all at 0 is the id used to signal that every bound property changed.
   */
  public static final int _all = 0;

  public static final int ad_unit = 1;

  public static final int buildConfig = 2;

  public static final int card = 3;

  public static final int feedListener = 4;

  public static final int feedSDK = 5;

  public static final int interest = 6;

  public static final int item = 7;

  public static final int language = 8;

  public static final int listener = 9;

  public static final int onAttachedListener = 10;

  public static final int onDetachedListener = 11;

  public static final int position = 12;

  public static final int tab = 13;

  public static final int view = 14;
}
