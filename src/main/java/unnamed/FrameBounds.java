/*
 * Plain mutable holder for a frame's edges, center, size and scale, all stored as ints with
 * nothing derived between them. Setting left and right does not update width or centerX, so
 * callers must keep related fields consistent themselves.
 */
package unnamed;

public class FrameBounds {
    private int top;
    private int left;
    private int bottom;
    private int right;
    private int centerX;
    private int centerY;
    private int width;
    private int height;
    /**
     * Scale is stored as an int, so fractional factors cannot be held; for example, (int) 1.5
     * stores 1.
     */
    private int scaleX;
    private int scaleY;

    /**
     * Every field starts at 0, so an unset scale reads as 0, not 1.
     */
    public FrameBounds() {
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getBottom() {
        return this.bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getCenterX() {
        return this.centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return this.centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getScaleX() {
        return this.scaleX;
    }

    public void setScaleX(int scaleX) {
        this.scaleX = scaleX;
    }

    public int getScaleY() {
        return this.scaleY;
    }

    public void setScaleY(int scaleY) {
        this.scaleY = scaleY;
    }
}
