/*
 * Has no members; the private constructor and the final modifier prevent any instance or subclass.
 */
package unnamed;

public final class Util {

    private Util() {
    }
}
