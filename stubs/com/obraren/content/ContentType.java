package com.obraren.content;

/**
 * Stand-in for the content SDK's content kinds: the source a feed item comes from.
 */
public enum ContentType {
    INFO_BAIDU,
}
