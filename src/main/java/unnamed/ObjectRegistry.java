/*
 * Static registry mapping string keys to objects through one class-level HashMap shared by all
 * callers.
 */
package unnamed;

import java.util.HashMap;

public class ObjectRegistry {

    private final static HashMap<String, Object> registry = new HashMap<>();

    public static void reset()
    {
    }
}
