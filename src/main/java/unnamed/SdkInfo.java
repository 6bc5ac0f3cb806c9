/*
 * Holds the SDK version string and the UTF-8 charset name as constants.
 */
package unnamed;

public final class SdkInfo {
    /**
     * 版本号
     */
    public static final String VERSION = "7.3.15";

    public static final String UTF_8 = "utf-8";
}
