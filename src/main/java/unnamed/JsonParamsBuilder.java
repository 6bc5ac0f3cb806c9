/*
 * Collects event parameters into a JSONObject through chained put calls, then reports them with
 * the category and event name through EventReporter.delegate. Empty or null keys are skipped, and
 * the String overload also skips empty values. Every put swallows exceptions and returns the
 * builder.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class JsonParamsBuilder {

    private JSONObject json;
    private String category;
    private String eventName;

    /**
     * Private constructor, so instances come from create, each with its own JSONObject.
     */
    private JsonParamsBuilder(String category, String eventName) {
        this.json = new JSONObject();

        this.category = category;
        this.eventName = eventName;
    }

    public static JsonParamsBuilder create(String category, String eventName) {
        return new JsonParamsBuilder(category, eventName);
    }

    public JsonParamsBuilder put(String key, String val) {
        try {
            // put("a", "") adds nothing, unlike the numeric and Object overloads, which write
            // whatever value they are given.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                return this;
            }
            JsonUtils.put(this.json, key, (Object) val);
        } catch (Throwable e) {
        }

        return this;
    }

    public JsonParamsBuilder put(String key, long val) {
        try {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            JsonUtils.put(this.json, key, val);
        } catch (Throwable e) {
        }

        return this;
    }

    public JsonParamsBuilder put(String key, int val) {
        try {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            JsonUtils.put(this.json, key, val);
        } catch (Throwable e) {
        }

        return this;
    }

    public JsonParamsBuilder put(String key, Object val) {
        try {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            JsonUtils.put(this.json, key, val);
        } catch (Throwable e) {
        }

        return this;
    }

    public void send() {
        // The fixed sdk_version entry is added at send time, after all of the caller's puts.
        addSdkVersion();
        EventReporter.delegate.report(this.eventName, this.category, this.json);
    }

    private void addSdkVersion() {
        this.put("sdk_version", "2.3.1.0");
    }
}
