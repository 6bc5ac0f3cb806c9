/*
 * One shared name for the empty string, so every reset refers to the same constant.
 */
package com.quavafen.cleaner.constant

object StringConstants {

    /**
     * 通用清空、重置字符串变量 是一个空字符串
     */
    const val EMPTY = ""
}
