/*
 * Declares a package-private class whose methods all take a string and do nothing, plus one public
 * long field that the class itself never reads.
 */
package unnamed;

class UnusedStub {
    public void acceptText(String p) {}
    public void consumeText(String p) {}
    public void discardText(String p) {}
    public void ignoreText(String p) {}
    public void skipText(String p) {}
    public void holdText(String p) {}
    public void passText(String p) {}
    public void test03(String p) {}
    public void keepText(String p) {}
    public void dropText(String p) {}
    public void noteText(String p) {}
    public void storeText(String p) {}
    public long placeholderLong;
}
