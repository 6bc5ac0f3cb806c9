/*
 * Holds one public long field and eleven one-argument methods, all with empty bodies, so each call
 * has no effect.
 */
package unnamed;

public class EmptyActionHolder {
    public long reservedValue;

    public void pass(String action) {
    }

    public void skip(String value) {
    }

    public void drop(String token) {
    }


    public void swallow(String input) {
    }

    public void consume(String input) {
    }

    public void absorb(String input) {
    }

    public void test03(String z) {
    }

    public void accept(String value) {
    }

    public void ignore(String input) {
    }

    public void discard(String value) {
    }

    public void noop(String token) {
    }
}
