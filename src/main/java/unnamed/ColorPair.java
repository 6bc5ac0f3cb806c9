/*
 * Mutable holder for two int colors, a start and an end, set at construction and replaceable
 * through setters.
 */
package unnamed;

public class ColorPair {
    private int startColor;
    private int endColor;

    public ColorPair(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }
}
