/*
 * Mutable holder for a titled content entry, where type takes one of the companion codes.
 */
package com.quavafen.base.test.debug

class ShareData {
    var title = ""
    var titleOperation = ""
    var content = ""
    var type = 0
    companion object {
        const val DEVICE_ID = 0
        const val HOST = 1
        const val CHANNEL = 2
    }
}
