package com.gardarix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardarix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 216;
  public static final String VERSION_NAME = "10.9.1";
  public static final String CERT_SHA1_FINGERPRINT = "75:EA:B1:A4:CC:A1:1E:52:5F:74:51:5E:26:B6:D7:38:47:2B:94:7C";
}
