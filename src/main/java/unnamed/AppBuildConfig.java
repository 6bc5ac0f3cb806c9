/*
 * Compile-time constants for a non-debug release build: application id, numeric version code 212
 * and version name.
 */
package unnamed;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.content.app";
  public static final int VERSION_CODE = 212;
  public static final String VERSION_NAME = "2.1.2";
  public static final String BUILD_TYPE = "release";
}
