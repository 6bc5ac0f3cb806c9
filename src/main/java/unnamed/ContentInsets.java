package unnamed;

public interface ContentInsets extends SelectionListener {
    /**
     * Returns the number of content pixels to offset from the left edge of the widget.
     * @return The number of pixels to offset from the left edge.
     */
    int getContentLeft();

    /**
     * Returns the number of content pixels to offset from the top edge of the widget.
     * @return The number of pixels to offset from the top edge.
     */
    int getContentTop();

    /**
     * Returns the number of content pixels to offset from the right edge of the widget.
     * @return The number of pixels to offset from the right edge.
     */
    int getContentRight();

    /**
     * Returns the number of content pixels to offset from the bottom edge of the widget.
     * @return The number of pixels to offset from the bottom edge.
     */
    int getContentBottom();
}
