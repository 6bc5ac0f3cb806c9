/*
 * Builder holding one float value, created only through create(); setValue returns the same
 * builder so calls can chain.
 */
package unnamed;

public final class FloatBuilder extends BaseBuilder {
    private float value;

    private FloatBuilder() {
    }

    public static FloatBuilder create() {
        return new FloatBuilder();
    }

    public float getValue() {
        return value;
    }

    public FloatBuilder setValue(float value) {
        this.value = value;
        return this;
    }
}
