/*
 * Holds two string key constants, "1" and "2"; interface fields are implicitly public, static and
 * final.
 */
package unnamed;

public interface ConfigKeys {

    final static String KEY_PRIMARY = "1";

    final static String KEY_SECONDARY = "2";
}
