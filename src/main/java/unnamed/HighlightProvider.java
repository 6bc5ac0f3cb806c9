/*
 * Contract for mapping an x, y coordinate pair to a Highlight object.
 */
package unnamed;

public interface HighlightProvider {
    Highlight getHighlight(float x, float y); //通过X坐标和Y坐标获取一个高亮的对象
}
