package com.cm.base.infoc.model;

import android.content.ContentValues;

/**
 * A row for a kfmt.dat table; priority 4 is sent at once, 1 waits for the next upload.
 */
public class InfocEvent {
    public int priority;
    public ContentValues values;
    public String tableName;
}
