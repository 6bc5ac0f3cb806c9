/*
 * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError.
 */
package unnamed;

public class ClassLoadErrors {

    public static NoClassDefFoundError fail(ClassNotFoundException exception) {
        // Only the message is carried over, not the exception as cause.
        return new NoClassDefFoundError(exception.getMessage());
    }
}
