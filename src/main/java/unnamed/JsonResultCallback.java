/*
 * Callback that receives a JSONObject result through its single onResult method.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onResult(JSONObject json);
}
