package com.galvotro.wallpaper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvotro.wallpaper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huaweiOrigin";
  public static final int VERSION_CODE = 10200;
  public static final String VERSION_NAME = "1.2.0";
  // Fields from product flavor: huawei
  public static final String FLAVOR_store = "huawei";
  // Fields from product flavor: origin
  public static final String FLAVOR_api = "origin";
}
