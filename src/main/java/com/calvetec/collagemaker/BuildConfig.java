/*
 * The build constants Gradle writes for the collage maker library module, flavour "story" (there is no
 * Gradle here).
 */
package com.calvetec.collagemaker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.calvetec.collagemaker";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "story";
}
