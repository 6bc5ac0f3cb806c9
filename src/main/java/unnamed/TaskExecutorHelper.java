/*
 * Package-private class with a public long field and eleven methods that take a String. Every
 * method body is empty, so calling any of them has no effect.
 */
package unnamed;

class TaskExecutorHelper {

    public long reserved;

    public void ignoreText(String value) {
    }

    public void ignoreLabel(String value) {
    }

    public void ignoreTitle(String value) {
    }

    public void ignoreMessage(String value) {
    }

    public void ignoreTag(String value) {
    }

    public void ignoreName(String value) {
    }

    public void ignoreNote(String value) {
    }

    public void ignoreValue(String value) {
    }

    public void ignoreKey(String value) {
    }

    public void ignoreHint(String value) {
    }

    public void test03(String value) {
    }

}
