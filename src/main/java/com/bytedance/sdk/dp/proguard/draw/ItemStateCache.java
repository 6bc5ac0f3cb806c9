/*
 * Keeps process-wide records keyed by a group id in concurrent collections: a set of ids, plus
 * separate liked and unliked flags. Only positive ids are stored; other ids are ignored, and every
 * query for them returns false. Liked and unliked use different keys, the id and "un" plus the id,
 * so both can be true at once, and no method here clears a flag.
 */
package com.bytedance.sdk.dp.proguard.draw;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class ItemStateCache {
    private static final Set<Long> idSet = new CopyOnWriteArraySet<>();
    private static final Map<String, Boolean> flagMap = new ConcurrentHashMap<>();

    public static void addId(long groupId) {
        if (groupId > 0) {
            idSet.add(groupId);
        }
    }

    public static void removeId(long groupId) {
        if (groupId > 0) {
            idSet.remove(groupId);
        }
    }

    public static boolean containsId(long groupId) {
        return groupId > 0 && idSet.contains(groupId);
    }

    public static void setLiked(long groupId) {
        if (groupId > 0) {
            flagMap.put(String.valueOf(groupId), true);
        }
    }

    public static void setUnliked(long groupId) {
        if (groupId > 0) {
            flagMap.put("un" + groupId, true);
        }
    }

    public static boolean isLiked(long groupId) {
        if (groupId > 0) {
            Boolean liked = flagMap.get(String.valueOf(groupId));
            return liked != null && liked;
        }
        return false;
    }

    public static boolean isUnliked(long groupId) {
        if (groupId > 0) {
            Boolean unliked = flagMap.get("un" + groupId);
            return unliked != null && unliked;
        }
        return false;
    }
}
