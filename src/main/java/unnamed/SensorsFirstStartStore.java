/*
 * Stores one first-start flag under "KEY_FIRST_START" in the "SENSORS_DATA_CONST" Preferences. The
 * Preferences is built from SceneAdSdk's application when this object is constructed. get reads
 * the flag and commit overwrites it; the other methods have empty bodies.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public class SensorsFirstStartStore {
    private final Preferences preferences = new Preferences(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");

    public long reservedFlag;
    public boolean get(){
        // Defaults to true, so get keeps returning true until commit(false) is stored.
        return preferences.getBoolean("KEY_FIRST_START", true);
    }

    public void commit(boolean bl){
        preferences.putBoolean("KEY_FIRST_START", bl);
    }

    public void drop(String key) {
    }

    public void ignore(String value) {
    }

    public void consume(String input) {
    }

    public void absorb(String input) {
    }

    public void test03(String c) {
    }

    public void pass(String input) {
    }

    public void skip(String value) {
    }

    public void swallow(String value) {
    }

    public void discard(String key) {
    }

    public void noop(String b) {
    }

    public void accept(String token) {
    }
}
