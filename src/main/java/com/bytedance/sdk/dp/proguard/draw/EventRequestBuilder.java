/*
 * Collects request parameters into public fields through chained setters that each return the same
 * instance: a list of VideoInfo2 entries, a source code, a category name and an entrance type.
 * Instances come only from newInstance, because the constructor is private.
 */
package com.bytedance.sdk.dp.proguard.draw;

import java.util.LinkedList;
import java.util.List;

import unnamed.VideoInfo2;

/**
 * 请求参数构建辅助类。
 * <p>
 * 通过链式风格设置视频信息、来源、分类名等参数。
 * </p>
 */
public class EventRequestBuilder {

    public static EventRequestBuilder newInstance() {
        return new EventRequestBuilder();
    }

    public List<VideoInfo2> items;
    public int source;
    public String categoryName;
    public int entranceType;

    private EventRequestBuilder() {
    }

    /**
     * Replaces any current entries with this single item, creating the list on first use. A null
     * item returns early and leaves the existing list untouched rather than clearing it.
     */
    public EventRequestBuilder setItem(VideoInfo2 item) {
        if (item == null) {
            return this;
        }
        if (items == null) {
            items = new LinkedList<>();
        }
        items.clear();
        items.add(item);
        return this;
    }

    /**
     * Clears the builder's own list and copies the given entries into it, so later changes to the
     * caller's list do not show here. Null is ignored, and an empty list leaves no entries, which
     * makes hasItems false.
     */
    public EventRequestBuilder setItems(List<VideoInfo2> items) {
        if (items == null) {
            return this;
        }
        if (this.items == null) {
            this.items = new LinkedList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public EventRequestBuilder setSource(int source) {
        this.source = source;
        return this;
    }

    public EventRequestBuilder setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public EventRequestBuilder setEntranceType(int entranceType) {
        this.entranceType = entranceType;
        return this;
    }
}
