package com.obraren.content.info;

/**
 * Stand-in for the content SDK's feed item kinds.
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
}
