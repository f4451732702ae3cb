package hu.jallalio.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hu.jallalio.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3032;
  public static final String VERSION_NAME = "3.25.0";
}
