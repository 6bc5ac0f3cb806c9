package unnamed;

import java.util.List;

/**
 * A web page's action bar, as the page describes it in JSON: the icons shown on the bar and the
 * overflow menu.
 */
public class ActionBarConfig {

    private List<ActionItem> action_bar_normal_list;
    private ActionBarHideInfo action_bar_hide_info;

    public List<ActionItem> getAction_bar_normal_list() {
        return action_bar_normal_list;
    }

    public void setAction_bar_normal_list(List<ActionItem> action_bar_normal_list) {
        this.action_bar_normal_list = action_bar_normal_list;
    }

    public ActionBarHideInfo getAction_bar_hide_info() {
        return action_bar_hide_info;
    }

    public void setAction_bar_hide_info(ActionBarHideInfo action_bar_hide_info) {
        this.action_bar_hide_info = action_bar_hide_info;
    }
}
