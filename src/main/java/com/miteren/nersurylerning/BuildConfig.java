package com.miteren.nersurylerning;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "air.ChildNursery";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NurseryLearning_Free_Google";
  public static final int VERSION_CODE = 16000410;
  public static final String VERSION_NAME = "4.1.0";
}
