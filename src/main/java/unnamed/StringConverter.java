/*
 * Converts any value to a string and back. Parsing takes a JsonValue and may throw.
 */
package unnamed;

interface StringConverter {

    <T> String toString(T arg);

    <T> T fromString(final String str, final JsonValue type) throws Exception;
}
