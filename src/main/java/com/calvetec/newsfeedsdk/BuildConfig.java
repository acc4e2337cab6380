/*
 * The build constants Gradle writes for the news feed library module (there is no Gradle here).
 */
package com.calvetec.newsfeedsdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.calvetec.newsfeedsdk";
  public static final String BUILD_TYPE = "debug";
}
