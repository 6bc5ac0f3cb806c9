package unnamed;

/**
 * The ad style value of the feed settings.
 */
public class Style {

    int value;

    public int getValue() {
        return value;
    }
}
