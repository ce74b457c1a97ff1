package com.draravik.JapaneseLearning;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draravik.JapaneseLearning";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.1.0";
  public static final boolean LOG = false;
}
