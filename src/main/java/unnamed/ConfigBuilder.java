/*
 * Fluent builder holding a count and an enabled flag. Each setter returns this so calls can be
 * chained.
 */
package unnamed;

public class ConfigBuilder extends BaseBuilder {

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    private int count;

    private boolean enabled;

    /**
     * The private constructor means instances come only from create().
     */
    private ConfigBuilder() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getCount() {
        return count;
    }

    public ConfigBuilder setCount(int count) {
        this.count = count;
        return this;
    }
}
