/*
 * Persists one JSON object under SUPER_PROPERTIES in a Preferences store named SENSORS_DATA_CONST,
 * opened with the SceneAdSdk application. get parses the stored text and commit replaces it with
 * the serialised object.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsSuperProperties {
    public long sensorsVersion;

    private final Preferences prefs;

    public SensorsSuperProperties() {
        prefs = new Preferences(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");
    }

    /**
     * Gives a new empty object when nothing is stored, and null when the stored text is not valid
     * JSON, so callers need a null check.
     */
    public JSONObject get() {
        String res = prefs.getString("SUPER_PROPERTIES");
        try {
            return TextUtils.isEmpty(res) ? new JSONObject() : new JSONObject(res);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the whole stored value: to change one property, take the object from get, modify
     * it and pass it back. A null argument throws NullPointerException.
     */
    public void commit(JSONObject superProperties) {
        prefs.putString("SUPER_PROPERTIES", superProperties.toString());
    }

    public void noOpAxvf(String value) {

    }

    public void noOpOhup(String value) {

    }

    public void noOpDfev(String value) {

    }

    public void noOpHvct(String value) {

    }

    public void noOpFohm(String value) {

    }

    public void noOpTest03(String value) {

    }

    public void noOpImqr(String value) {

    }

    public void noOpMtip(String value) {

    }

    public void noOpYlfb(String value) {

    }

    public void noOpWebg(String value) {

    }

    public void noOpSktc(String value) {

    }
}
