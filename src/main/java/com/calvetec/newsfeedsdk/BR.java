package com.calvetec.newsfeedsdk;

/**
 * The news feed's binding variables, as the data-binding compiler writes them in the app's build: the same ids
 * as the app's BR (instagram.photo.video.downloader.repost.insta.BR).
 */
public class BR {
  public static final int _all = 0;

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
