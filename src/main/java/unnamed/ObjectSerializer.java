/*
 * Turns a keyed value into a string and parses a JSON string back into a JsonValue.
 */
package unnamed;

public interface ObjectSerializer {
    <T> String serialize(String key, T value);
    JsonValue deserialize(String json);
}
