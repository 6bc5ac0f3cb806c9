/*
 * Holds a title bar's title and sequence number; only the static factory assigns anything, and
 * every setter has an empty body, so the values passed to the setters are dropped.
 */
package com.obraren.business.activity;

public class TitleBar2 {
    public String title;

    public long sequenceNumber;

    /**
     * 创建一个标题栏
     */
    public static TitleBar2 newTitleBar(String title){
        // Only title is filled in, so sequenceNumber keeps its default of zero.
        TitleBar2 titleBar = new TitleBar2();
        titleBar.title = title;
        return titleBar;
    }

    public void setRightText(String rightText) {

    }

    public void setLeftText(String leftText) {}

    public void setOnTabDoubleClick(String onTabDoubleClick) {}

    public void setSubtitle(String subtitle) {}

    public void setSubtitleUrl(String subtitleUrl) {}

    public void setSubtitleColor(String subTitleColor) {}

    public void setIconUrl(String iconUrl) {}

    public void setTag(String tag) {}

    public void setTagUrl(String tagUrl) {}

    public void test03(String rightUrl) {}

    public void setRightIconUrl(String rightIconUrl) {}
}
