/*
 * Holds a named action entry with an icon and an action string, plus a public id; every hook
 * method has an empty body, so a subclass overrides only the ones it needs.
 */
package unnamed;

public class ActionItem {
    private String name;
    private String icon;
    private String action;

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Public and never assigned here, so it stays 0 until a caller sets it.
     */
    public long id;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }


    public void onItemClick(String action){}

    public void onItemLongClick(String action){}

    public void onItemShow(String action){}

    public void onItemHide(String action){}

    public void onItemUpdate(String action){}

    public void onItemRemove(String action){}

    public void test03(String action){}

    public void onItemSelect(String action){}

    public void onItemDeselect(String action){}

    public void onItemEnable(String action){}

    public void onItemDisable(String action){}
}
