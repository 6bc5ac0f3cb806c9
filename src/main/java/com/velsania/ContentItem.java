package com.velsania;

/**
 * 通用的列表内容
 *
 */
public interface ContentItem {
}
