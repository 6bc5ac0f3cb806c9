package unnamed;

/**
 * One ad slot of a feed widget: the ad code id, the ad size in dp, the feed category, and the
 * widget's key (the hashCode of its params), under which its ads and ad listener are kept.
 */
public final class FieldInfo {

    private final String name;
    private final int width;
    private final int height;
    private final String category;
    private final int flags;

    public FieldInfo(String name, int width, int height, String category, int flags) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.category = category;
        this.flags = flags;
    }

    public FieldInfo(String name, String category, int flags) {
        this(name, 0, 0, category, flags);
    }

    /** The ad code id. */
    public String getName() {
        return name;
    }

    /** The key of the widget that owns this slot. */
    public int getFlags() {
        return flags;
    }

    String getCategory() {
        return category;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
