/*
 * Declares scene lifecycle callbacks, each with an empty default body, so implementers override
 * only the events they need; the interface also holds shared constants.
 */
package unnamed;

public interface SceneEventListener {

    int LEVEL_STRONG = -50;
    int LEVEL_MIDDLE = -70;
    
    /**
     * As an interface field, this is implicitly public static final, so it is always 0 for every
     * implementer.
     */
    long expiryTime = 0;

    default void onSceneEnter(String str) {
    }

    default void test03(String str) {

    }

    default void onSceneExit(String str) {
    }

    default void onSceneShow(String str) {
    }

    default void onSceneHide(String str) {

    }

    default void onSceneClick(String str) {
    }

    default void onSceneReady(String str) {
    }

    default void onSceneError(String str) {
    }

    default void onSceneUpdate(String str) {
    }

    default void onSceneReset(String str) {
    }

    default void onSceneMessage(String str) {
    }


}
