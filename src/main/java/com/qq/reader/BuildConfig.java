package com.qq.reader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean showQueryDialog = true;
  public static final String APPLICATION_ID = "com.huawei.hnreader";
  public static final String BUILD_TYPE = "release_with_sign";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 80160301;
  public static final String VERSION_NAME = "8.1.6.301";
  public static final boolean closeUpdate = true;
  public static final boolean closeCommentApp = true;
  public static final boolean closeAppRecommend = true;
  public static final boolean closeXG = true;
  public static final boolean findPageOverdraw = false;
  public static final Integer RUN_ENV = 3;
  public static final boolean isShowLog = false;
  public static final String QAPM_UUID = "YOUR_QAPM_UUID";
}
