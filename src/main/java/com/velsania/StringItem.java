/*
 * Holds one fixed text value as a list entry for FeedItemView rows.
 */
package com.velsania;

public class StringItem implements ContentItem {
    private final String text;

    public StringItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
