/*
 * Wraps a Gson JsonObject, empty at first; subclasses fill it and toJsonString serializes it.
 */
package unnamed;

import com.google.gson.JsonObject;

public class JsonParams {
    /**
     * json参数
     */
    protected JsonObject json;

    public JsonParams() {
        json = new JsonObject();
    }

    public String toJsonString() {
        return json.toString();
    }
}
