package com.lanbetix.nearbypoc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drl.keepsafe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "3.4";
  public static final String API_END_POINT = "/employee/user";
  public static final String BASE_SERVER_URL = "https://api.service.example/";
  public static final String KEY_PIN = "sha256/y95eYw4OVowfNtyP4wxXvIF0Uv3hSiyy4UTFQLZ8y2Q=";
  public static final String KEY_PIN_ONE = "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=";
  public static final String KEY_PIN_TWO = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=";
}
