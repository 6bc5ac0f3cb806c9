/*
 * Holds one package's name and its code, data and cache sizes.
 */
package com.quavafen.cleaner.model;

public class PackageStorageStats {
    public String packageName;
    public long codeSize;
    public long dataSize;
    public long cacheSize;
}
