package unnamed;

/**
 * The discharge configuration that DischargeConfigStore keeps in MMKV as JSON. Nothing reads any
 * of its settings yet, so it carries none.
 */
public class DischargeConfig {
}
