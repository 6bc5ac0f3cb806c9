/*
 * Holds one public mutable timestamp with no logic around it; its string methods take an argument
 * and do nothing.
 */
package com.obraren.business.permission;

class PermissionTimestampHolder {
    public long timestamp;

    public void ignoreTag(String s){}
    public void ignoreLabel(String s){}
    public void ignoreNote(String s){}
    public void ignoreHint(String s){}
    public void ignoreText(String s){}
    public void ignoreKey(String s){}
    public void ignoreValue(String s){}
    public void ignoreName(String s){}
    public void ignoreExtra(String s){}
    public void ignoreSource(String s){}
    public void test03(String s){}

}
