/*
 * Enumerates tabs, each paired with a fixed descriptor string that the constructor stores once and
 * getDesc reads back; the enum itself does nothing further with these strings.
 */
package com.obraren.main.consts;

public enum MainTabs {
    TOOL_TAB("ToolboxFragment"),

    WHEEL_PAN("generateType=wheel"),

    WIRE_HOUSE_TAB("WireLessHouseMainFragment"),

    HOT_SPOT_TAB("HotSpotMainFragment"),

    SECOND_LINK_TAB("SecondLinkMainFragment");

    private final String desc;

    MainTabs(String desc) {
        this.desc = desc;
    }

    public String getDesc(){
        return desc;
    }
}
