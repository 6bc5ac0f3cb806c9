/*
 * String constants naming card layouts: vertical or horizontal video, big, three or small image,
 * and other.
 */
package unnamed;

public interface CardType {
    String TYPE_VERTICAL_VIDEO = "vertical_video";
    String TYPE_HORIZONTAL_VIDEO = "horizontal_video";
    String TYPE_BIG_IMAGE = "big_image";
    String TYPE_THREE_IMAGE = "three_image";
    String TYPE_SMALL_IMAGE = "small_image";
    String TYPE_OTHER = "other";
}
