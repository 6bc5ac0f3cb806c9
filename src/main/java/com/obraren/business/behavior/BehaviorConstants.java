/*
 * Holds the string values reported for popup failure and success and for entering wallpaper; both
 * success values are "1".
 */
package com.obraren.business.behavior;

public interface BehaviorConstants {

    /**
     * 弹窗失败事件值
     */
    String XMOSS_POPUP_FAIL_VALUE = "0";

    /**
     * 弹窗成功事件值
     */
    String XMOSS_POPUP_SUCCESS_VALUE = "1";

    /**
     * 进入壁纸成功事件值
     */
    String ENTER_WALL_PAPER_SUCCESS_VALUE = "1";
}
