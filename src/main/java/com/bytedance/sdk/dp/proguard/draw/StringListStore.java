/*
 * Holds a process-wide singleton map from a string key to a list of strings. updateList creates
 * the list for a key on first use and then adds or removes one value. getList hands back a copy,
 * so callers cannot change the stored list. Empty keys and values are ignored, and a key that was
 * never updated yields null.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class StringListStore {
    private static StringListStore instance = null;

    public static StringListStore getInstance() {
        if (instance == null) {
            synchronized (StringListStore.class) {
                if (instance == null) {
                    instance = new StringListStore();
                }
            }
        }
        return instance;
    }

    private StringListStore() {
    }

    private final Map<String, List<String>> lists = new ConcurrentHashMap<>();

    /**
     * Synchronized so two callers cannot each put a fresh list for the same key and lose one
     * caller's additions; returns null only for an empty key.
     */
    private synchronized List<String> getOrCreateList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (lists.get(key) == null) {
            lists.put(key, new CopyOnWriteArrayList<String>());
        }
        return lists.get(key);
    }

    /**
     * Adding keeps duplicates, so the same value added twice needs two removals. Removing an
     * absent value changes nothing, yet the list for the key is still created.
     */
    public void updateList(String key, String value, boolean add) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        List<String> strings = getOrCreateList(key);
        if (strings != null) {
            if (add) {
                strings.add(value);
            } else {
                strings.remove(value);
            }
        }
    }

    /**
     * The copy is a snapshot, and later updates don't show in it. For a key whose values were all
     * removed, an empty copy is returned rather than null.
     */
    public List<String> getList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        List<String> strings = lists.get(key);
        if (strings != null) {
            return new ArrayList<>(strings);
        }

        return null;
    }
}
