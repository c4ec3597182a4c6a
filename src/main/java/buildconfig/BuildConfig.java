package buildconfig;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String DATABASE_ID = "ai.ixvozo.database";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mobile";
}
