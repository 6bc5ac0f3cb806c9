/*
 * Holds one process-wide flag. isBackground stays true until setIsForeground(true) is called.
 */
package com.quavafen.base.utils

object AppForeground {
    private var foreground = false

    @JvmStatic
    fun setIsForeground(foreground: Boolean) {
        AppForeground.foreground = foreground
    }

    @JvmStatic
    fun isBackground(): Boolean {
        return !foreground
    }
}
