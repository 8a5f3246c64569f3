package com.calvavan.animalGarden;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvavan.animalGarden";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "211";
  public static final int VERSION_CODE = 211;
}
