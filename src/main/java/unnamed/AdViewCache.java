/*
 * Keeps views by string key through weak references, so a cached view can still be
 * garbage-collected once nothing else refers to it. add stores or replaces an entry, getAdView
 * reads it back, and destroy drops everything. After destroy the map field is null, so later add
 * calls do nothing and getAdView returns null; the cache cannot be reused.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdViewCache {

    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public void onMark(String input) {

    }

    public void onStatus(String input) {

    }

    public void onMessage(String input) {

    }

    public void onPrefix(String input) {

    }

    public void onRecord(String input) {

    }

    public void onSection(String input) {

    }

    public void onName(String input) {

    }

    public void onPath(String input) {

    }

    public void test03(String input) {

    }

    public void onSuffix(String input) {

    }

    public void onOption(String input) {

    }

    public <T extends View> void add(String key, T view) {
        if (views == null) {
            return;
        }
        WeakReference<? extends View> weakView = views.get(key);
        // Re-adding the same live view under its key keeps the existing reference; a different
        // view, or one whose referent was collected, gets a new reference.
        if (weakView != null && weakView.get() != null && weakView.get() == view) {
            return;
        }
        views.put(key, new WeakReference<>(view));
    }


    public View getAdView(String key) {
        if (views == null) {
            return null;
        }
        WeakReference<? extends View> ref = views.get(key);
        // Null both when the key was never added and when its view has been collected.
        return ref != null ? ref.get() : null;
    }

    public void destroy() {
        if (views == null || views.isEmpty()) {
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
            WeakReference<? extends View> ref = entry.getValue();
            if (ref != null) {
                ref.clear();
            }
        }
        views.clear();
        // Nulling the map is what turns add and getAdView into no-ops from here on.
        views = null;
    }

    public long timestamp;
}
