package com.evvolin.torvitro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evvolin.torvitro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cpmobile";
  public static final int VERSION_CODE = 286;
  public static final String VERSION_NAME = "3.1.0.1";
  public static final String DATA_CONNECTING = "https://central-prod.example:21000";
}
