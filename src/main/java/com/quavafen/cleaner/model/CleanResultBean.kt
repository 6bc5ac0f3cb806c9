/*
 * Carries a clean result's size, last clean time, one-key flag and after-completion code. The
 * hand-written toString replaces the generated one, while equals and copy stay generated.
 */
package com.quavafen.cleaner.model

data class CleanResultBean(
    var fileSize: Long,
    var lastCleanTime: Long,
    var isOneKeyClean: Boolean,
    var operationAfterCompletion: Int
) {
    override fun toString(): String {
        return "CleanResultDataBean(fileSize=$fileSize, lastCleanTime=$lastCleanTime, isOneKeyClean=$isOneKeyClean, operationAfterCompletion=$operationAfterCompletion)"
    }
}
