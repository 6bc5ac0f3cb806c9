package com.quavafen.cleaner.model;

/**
 * The kind of a junk category.
 */
public interface IJunkType {
}
