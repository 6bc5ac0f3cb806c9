/*
 * Callbacks for four index events: leave and enter, each with a float and a flag, plus select and
 * deselect.
 */
package unnamed;

public interface SelectionListener {
    void onLeave(int leaveIndex, int enterIndex, float persent, boolean autoLeave);

    void onEnter(int enterIndex, int leaveIndex, float persent, boolean autoLeave);

    void onSelected(int selectedIndex, int onSelectedIndex);

    void onDeselected(int deselectIndex, int deselectedIndex);
}
