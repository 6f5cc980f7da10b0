package com.fenletor.label;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenletor.label";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "server_prod";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.0.13";
  public static final int labelEmptyHeight = 500;
  public static final int labelHeight = 400;
  public static final int labelWidth = 390;
  public static final String webserviceUrl = "https://label-service.example";
}
