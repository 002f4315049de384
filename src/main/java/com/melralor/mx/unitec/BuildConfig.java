package com.melralor.mx.unitec;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melralor.mx.unitec";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodGoogle";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "3.1.5";
  public static final String APP_SCHEME = "unitec";
  public static final String CONFIG_FILE = "default.conf";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_services = "google";
  public static final String MOBILE_SERVICE = "google";
  public static final String configFile = "config-prod.json";
}
