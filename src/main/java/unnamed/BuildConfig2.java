/*
 * Fixed build constants for a release build: debug off, plus the application id, build type,
 * version code and version name.
 */
package unnamed;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obraren.content.base";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 212;
    public static final String VERSION_NAME = "2.1.2";
}
