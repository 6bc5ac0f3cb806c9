package com.cm.base.infoc.data;

/**
 * One line of kfmt.dat: the table name and its whole definition "name:field:type:field:type...".
 */
public class DictEntry {
    public String name;
    public String definition;
}
