package unnamed;

/**
 * The feed settings as the server sends them: their version (getDuration()) and their parts.
 */
public class ConfigHolder2 {

    long version;
    Settings2 frame;
    Style style;
    ChartData2 layer;
    FrameBounds timing;
    Mask mask;
    ConfigHolder brush;

    public long getDuration() {
        return version;
    }

    public Settings2 getFrame() {
        return frame;
    }

    public Style getStyle() {
        return style;
    }

    public ChartData2 getLayer() {
        return layer;
    }

    public FrameBounds getTiming() {
        return timing;
    }

    public Mask getMask() {
        return mask;
    }

    public ConfigHolder getBrush() {
        return brush;
    }
}
