/*
 * Holds a public long field and eleven methods that take a String and have empty bodies, so
 * calling any of them has no effect.
 */
package unnamed;

class CounterHelper {

    public long value;

    public void ignoreName(String label) {
    }

    public void ignoreLabel(String label) {
    }

    public void ignoreTag(String operator) {
    }

    public void ignoreKey(String item) {
    }

    public void ignoreValue(String operator) {
    }

    public void ignoreText(String label) {
    }

    public void ignoreCode(String mode) {
    }

    public void test03(String from) {
    }

    public void ignoreType(String operator) {
    }

    public void ignoreMode(String source) {
    }

    public void ignoreSource(String mode) {
    }

}
