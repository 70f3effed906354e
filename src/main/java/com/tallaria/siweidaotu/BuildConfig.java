package com.tallaria.siweidaotu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gtfuhua.siweidaotugongju";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SiWeiDaoTuGongJu";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "3.5.0";
}
