package com.x.lockscreen;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Priorities come from the server as {"package": priority, ...}; the last answer is kept in prefs
 * and read back by init.
 */
final class LockScreenPriorityManagerImpl implements LockScreenPriorityManager {

    private final Map<String, Integer> priorities = new HashMap<>();

    @Override
    public void init() {
        parse(LockScreenModule.getStore().getLockPriority());
    }

    @Override
    public void fetchPriorities() {
        new LockScreenAdRequest(LockScreenUtils.getAppContext()).noCache()
                .setSuccessListener(response -> {
                    LockScreenModule.getStore().setLockPriority(response.toString());
                    parse(response.toString());
                })
                .setErrorListener(error -> LockScreenLog.logDebug("LockScreen", "priority: " + error))
                .send();
    }

    @Override
    public synchronized Integer getPriority(String packageName) {
        return priorities.get(packageName);
    }

    private synchronized void parse(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            priorities.clear();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                priorities.put(key, object.getInt(key));
            }
        } catch (JSONException e) {
            LockScreenLog.logDebug("LockScreen", "priority: " + e);
        }
    }
}
