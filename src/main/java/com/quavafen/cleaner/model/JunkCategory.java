/*
 * Groups the scan results for one junk type. It holds a flat list of entries, a map from a parent
 * entry to its child entries, and the scan time. Each field is a plain reference with no copying
 * or checks.
 */
package com.quavafen.cleaner.model;

import java.util.ArrayList;
import java.util.HashMap;

public class JunkCategory {
    private IJunkType junkType;
    private ArrayList<JunkCleanInfo> itemList;
    /**
     * Each key is an entry whose child entries form the mapped list. Null until set.
     */
    private HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> secondItemList;
    private long scanTime;

    /**
     * Type, list and map start null and scan time starts at 0 until the setters run.
     */
    public JunkCategory() {
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public IJunkType getJunkType() {
        return junkType;
    }

    public void setJunkType(IJunkType junkType) {
        this.junkType = junkType;
    }

    public ArrayList<JunkCleanInfo> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<JunkCleanInfo> itemList) {
        this.itemList = itemList;
    }

    public HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> getSecondItemList() {
        return secondItemList;
    }

    public void setSecondItemList(HashMap<JunkCleanInfo, ArrayList<JunkCleanInfo>> secondItemList) {
        this.secondItemList = secondItemList;
    }
}
