/*
 * Builder whose only state is one string value, reached through create() and chained setValue
 * calls.
 */
package unnamed;

public final class ValueBuilder extends BaseBuilder {

    private String value;


    public static ValueBuilder create()
    {
        return new ValueBuilder();
    }

    /**
     * Private, so create() is the only way to get an instance.
     */
    private ValueBuilder()
    {

    }

    public String getValue()
    {
        return value;
    }

    /**
     * Returns this so calls can chain; null is stored as given.
     */
    public ValueBuilder setValue(String value)
    {
        this.value = value;
        return this;
    }

}
