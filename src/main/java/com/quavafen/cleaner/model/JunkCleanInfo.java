package com.quavafen.cleaner.model;

/**
 * One junk item of a category.
 */
public class JunkCleanInfo {
}
