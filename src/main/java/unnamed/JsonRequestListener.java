/*
 * Callback interface with a single abstract method, request, which receives a JSONObject, so a
 * lambda can implement it. The eleven default methods have empty bodies, and reservedLong is a
 * constant zero.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonRequestListener {
    long reservedLong = 0L;
    void request(JSONObject json);

    default void dropInput(String value) {
    }

    default void discardInput(String token) {
    }

    default void absorbInput(String token) {
    }

    default void test03(String z) {
    }

    default void skipInput(String value) {
    }

    default void acceptInput(String value) {
    }

    default void consumeInput(String jsonStr) {
    }

    default void passInput(String token) {
    }

    default void ignoreInput(String zi) {
    }

    default void swallowInput(String value) {
    }

    default void noopInput(String value) {
    }
}
