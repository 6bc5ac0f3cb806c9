/*
 * Mutable settings bean holding a version number and a GroupHolder of six nested groups: bounds,
 * offsets, paddings, margins, dimensions and sizes. Each group is a plain class of three int
 * fields with getters and setters. Nothing validates or derives values: unset ints read 0 and
 * unset group references read null. A caller walking a chain such as
 * getAttributes().getSizes().getSizeW() must therefore null-check each level.
 */
package unnamed;

public class Settings2 {
    /**
     * Plain int, 0 until setVersion is called; no logic in this class compares or acts on it.
     */
    private int version;

    /**
     * Null until setAttributes is called.
     */
    private GroupHolder attributes;


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the held reference, not a copy, so changes made through it show up in this object.
     */
    public Settings2.GroupHolder getAttributes() {
        return attributes;
    }

    /**
     * Replaces the whole holder; passing null removes every group at once.
     */
    public void setAttributes(Settings2.GroupHolder attributes) {
        this.attributes = attributes;
    }

    /**
     * Holds the six group objects; each field starts null and its setter replaces it whole instead
     * of merging field by field.
     */
    public static class GroupHolder {

        private Bounds bounds;
        private Offsets offsets;
        private Paddings paddings;
        private Margins margins;
        private Dimensions dimensions;
        private Sizes sizes;

        /**
         * Like every getter here, returns null until the matching setter has been called.
         */
        public Sizes getSizes() {
            return sizes;
        }

        public void setSizes(Sizes sizes) {
            this.sizes = sizes;
        }

        public Offsets getOffsets() {
            return offsets;
        }

        public void setOffsets(Offsets offsets) {
            this.offsets = offsets;
        }

        public Bounds getBounds() {
            return bounds;
        }

        public void setBounds(Bounds bounds) {
            this.bounds = bounds;
        }

        public Paddings getPaddings() {
            return paddings;
        }

        public void setPaddings(Paddings paddings) {
            this.paddings = paddings;
        }

        public Margins getMargins() {
            return margins;
        }

        public void setMargins(Margins margins) {
            this.margins = margins;
        }

        public Dimensions getDimensions() {
            return dimensions;
        }

        public void setDimensions(Dimensions dimensions) {
            this.dimensions = dimensions;
        }
    }

    /**
     * Three independent ints; any value, including negatives, is stored as given.
     */
    public static class Dimensions {
        private int width;
        private int height;
        private int depth;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }
    }

    /**
     * Holds only three edges: top, bottom and start.
     */
    public static class Margins {
        private int top;
        private int bottom;
        private int start;

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * Same three edges as Margins, under separate names; the two classes share no type or code.
     */
    public static class Paddings {
        private int padTop;
        private int padBottom;
        private int padStart;

        public int getPadTop() {
            return padTop;
        }

        public void setPadTop(int padTop) {
            this.padTop = padTop;
        }

        public int getPadBottom() {
            return padBottom;
        }

        public void setPadBottom(int padBottom) {
            this.padBottom = padBottom;
        }

        public int getPadStart() {
            return padStart;
        }

        public void setPadStart(int padStart) {
            this.padStart = padStart;
        }
    }

    /**
     * No relation between the values is enforced, so minX may exceed maxX.
     */
    public static class Bounds {
        private int minX;
        private int minY;
        private int maxX;

        public int getMinX() {
            return minX;
        }

        public void setMinX(int minX) {
            this.minX = minX;
        }

        public int getMinY() {
            return minY;
        }

        public void setMinY(int minY) {
            this.minY = minY;
        }

        public int getMaxX() {
            return maxX;
        }

        public void setMaxX(int maxX) {
            this.maxX = maxX;
        }
    }

    /**
     * Offsets on three axes, each defaulting to 0, which reads the same as an offset explicitly
     * set to 0.
     */
    public static class Offsets {
        private int offsetX;
        private int offsetY;
        private int offsetZ;

        public int getOffsetX() {
            return offsetX;
        }

        public void setOffsetX(int offsetX) {
            this.offsetX = offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public void setOffsetY(int offsetY) {
            this.offsetY = offsetY;
        }

        public int getOffsetZ() {
            return offsetZ;
        }

        public void setOffsetZ(int offsetZ) {
            this.offsetZ = offsetZ;
        }
    }

    /**
     * Three ints with the same axis layout as Dimensions, but a separate class, so the two cannot
     * be swapped in GroupHolder.
     */
    public static class Sizes {
        private int sizeW;
        private int sizeH;
        private int sizeD;

        public int getSizeW() {
            return sizeW;
        }

        public void setSizeW(int sizeW) {
            this.sizeW = sizeW;
        }

        public int getSizeH() {
            return sizeH;
        }

        public void setSizeH(int sizeH) {
            this.sizeH = sizeH;
        }

        public int getSizeD() {
            return sizeD;
        }

        public void setSizeD(int sizeD) {
            this.sizeD = sizeD;
        }
    }


}
