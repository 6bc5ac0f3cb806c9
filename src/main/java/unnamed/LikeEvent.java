package unnamed;

/**
 * Posted when a video is liked on the play page; carries the video's group id.
 */
public final class LikeEvent extends BaseBuilder {

    private final long itemId;

    public LikeEvent(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }
}
