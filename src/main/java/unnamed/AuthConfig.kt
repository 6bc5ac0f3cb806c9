/*
 * Declares the mutable log tag that AlipayAuth passes to LogUtil.
 */
@file:JvmName("AuthConfig")

package unnamed

var TAG = "tool-auth"
