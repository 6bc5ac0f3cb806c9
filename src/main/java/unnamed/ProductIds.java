/*
 * Groups product identifiers as string constants, plus empty default lifecycle callbacks, so an
 * implementer overrides only the callbacks it needs.
 */
package unnamed;

public interface ProductIds {

    /**
     * The identifiers are strings, so compare them with equals, not by numeric value.
     */
    String PRODUCT_ID_TREASURE = "29001";

    String PRODUCT_ID_SPRITE = "29002";

    String PRODUCT_ID_ALL_WIFI = "29000";

    String PRODUCT_ID_PALMTOP = "29008";

    String PRODUCT_ID_FIFTH_WIFI = "29005";


    String PRODUCT_ID_RADAR_KEY_WIFI = "29006";

    String PRODUCT_ID_ALL_RADAR_WIFI = "29007";


    String PRODUCT_ID_SUPER_GUARD = "29010";

    String PRODUCT_ID_FLOW_KING = "18180";

    String PRODUCT_ID_FOLLOW_HEART = "29015";

    String PRODUCT_ID_ENJOY_WIFI = "29009";

    String PRODUCT_ID_UNLIMITED = "29016";

    String PRODUCT_ID_KEY_ASSISTANT = "29017";

    String PRODUCT_ID_FREE_KEY = "29018";

    String PRODUCT_ID_WIRELESS = "29023";

    String PRODUCT_ID_SECONDED = "29021";

    String PRODUCT_ID_FAST_ENJOY = "29019";

    String PRODUCT_ID_QUICKLY = "29012";


    String PRODUCT_ID_FAST_TREASURE = "29011";

    String PRODUCT_ID_FLASH_LINK = "29027";


    String PRODUCT_ID_SECOND_LINK = "29026";


    String PRODUCT_ID_SAME_CITY_WIFI = "29013";


    String PRODUCT_ID_HOT_SPOT = "29025";

    String PRODUCT_ID_LOT_WIFI = "29029";

    /**
     * Interface fields are implicitly public static final, so this is one fixed 0 shared by all
     * implementers, not per-object state that can be updated.
     */
    long timestamp = 0L;

    /**
     * Each default body is empty, so calling one on an implementer that doesn't override it has no
     * effect.
     */
    default void onCreate(String s) {
    }

    default void onDestroy(String s) {
    }

    default void onSync(String s) {
    }

    default void onConnect(String s) {
    }

    default void onDisconnect(String s) {
    }

    default void onSend(String s) {
    }

    default void onReceive(String s) {
    }

    default void onFinish(String s) {
    }

    default void onCancel(String s) {
    }

    default void onTimeout(String s) {
    }

    default void test03(String s) {
    }
}
