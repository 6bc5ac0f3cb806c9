package unnamed;

/**
 * One image (cover) of a feed item.
 */
public final class ImageInfo2 {

    private final String url;

    public ImageInfo2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
