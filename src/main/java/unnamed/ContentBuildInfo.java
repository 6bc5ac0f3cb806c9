/*
 * Compile-time build constants: a release build with debug disabled, the package name, and version
 * code 212 named "2.1.2".
 */
package unnamed;

public final class ContentBuildInfo {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String PACKAGE_NAME = "com.obraren.content.baidu";

    public static final int VERSION_CODE = 212;

    public static final String VERSION_NAME = "2.1.2";

}
