package com.quavafen.cleaner.model;

import java.io.File;
import java.io.Serializable;

/**
 * One file of a WeChat category and whether it is selected. The type is the category's (2 = video).
 */
public class ImageFileInfo implements Serializable {

    private final File file;
    private final int type;
    private boolean select;

    public ImageFileInfo(File file, int type) {
        this.file = file;
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
