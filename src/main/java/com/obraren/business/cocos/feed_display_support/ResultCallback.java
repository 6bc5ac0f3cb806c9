/*
 * Receives each ad event as a JSON string holding position and status.
 */
package com.obraren.business.cocos.feed_display_support;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void call(String jsResult);

	default void test03(String cvrb) {

	}

}
