package com.obraren.debugtools.model.subitem;

/**
 * One row of a debug panel: a title and the value it shows.
 */
public abstract class DebugModelItem {

    public abstract String showTitle();

    public abstract String showValue();
}
