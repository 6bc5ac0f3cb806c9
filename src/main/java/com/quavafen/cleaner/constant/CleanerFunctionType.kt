package com.quavafen.cleaner.constant

object CleanerFunctionType {
    /**
     * This is a String, unlike the Int codes below; 6 is unassigned, so codes are not contiguous.
     */
    const val FLOAT_WINDOW_ACTION = "floatWindow"
    const val COOLER = 1//降温
    const val POWER_SAVE = 2//省电
    const val APP_MANAGER = 3//应用管理
    const val DUPLICATE_PHOTO = 4//重复照片
    const val GAME_BOOST = 5//游戏加速
    const val WECHAT_CLEAN = 7//微信清理
    const val APP_LOCKER = 8//应用锁
    const val JUNK_CLEAN = 9//清理垃圾
    const val BOOST = 10//加速
    const val VIRUS_SCAN = 11//病毒查询
    const val PERMISSION_FIX = 12//权限修复
    const val FLOAT_WINDOW = 13//悬浮球
    const val SHORT_VIDEO = 14

    /**
     * The style codes lie outside the 1–14 function range.
     */
    const val STYLE_NEW = 999//新UI
    const val STYLE_OLD = 888//老UI
}
