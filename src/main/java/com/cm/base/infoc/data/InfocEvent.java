package com.cm.base.infoc.data;

import android.content.ContentValues;

/**
 * A built-in event: its id selects the layout DataParseHandler.serializeEvent writes.
 */
public class InfocEvent {
    public int type;
    public ContentValues values;
    public String eventId;
}
