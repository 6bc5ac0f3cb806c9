/*
 * Tab configuration message whose id, mask flag and color are fixed at construction; only
 * extraCount stays writable.
 */
package unnamed;

public class TabConfig extends BaseMessage {

    public final boolean showMask;
    public final int tabId;
    public long extraCount;
    public final String color;

    public TabConfig(int id, boolean showMask, String color) {
        this.tabId = id;
        this.showMask = showMask;
        this.color = color;
    }
}
