/*
 * Holds a volatile on/off switch and builds key names by adding a fixed prefix.
 */
package unnamed;

/**
 * 广告 TNC 配置
 */
public class AdNetTncConfig {


    public static volatile boolean tncEnabled = false;

    private final static String PREFIX = "adnet_tnc_config_";

    public static String configKey(String key) {
        return PREFIX + key;
    }

}
