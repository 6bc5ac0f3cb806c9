package unnamed;

import java.util.ArrayList;

/**
 * The overflow menu of a web page's action bar: its icon and its items.
 */
public class ActionBarHideInfo {

    private String icon;
    private ArrayList<ActionItem> action_bar_hide_list;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ArrayList<ActionItem> getAction_bar_hide_list() {
        return action_bar_hide_list;
    }

    public void setAction_bar_hide_list(ArrayList<ActionItem> action_bar_hide_list) {
        this.action_bar_hide_list = action_bar_hide_list;
    }
}
