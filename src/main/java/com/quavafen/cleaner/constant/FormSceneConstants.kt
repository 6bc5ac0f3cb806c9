/*
 * Holds the key string that names the entry scene.
 */
package com.quavafen.cleaner.constant

object FormSceneConstants {
    /**
     * 入口场景
     */
    const val FORM_SCENE = "FORM_SCENE"
}
