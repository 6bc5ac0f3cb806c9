/*
 * Declares a public long field and eleven methods that each take a String and have empty bodies,
 * so calling any of them changes nothing.
 */
package unnamed;

class IconBitmapSpan$1 {
    public long reserved;

    public void ignoreText(String s) {}

    public void skipText(String s) {}

    public void discardText(String s) {}

    public void dropText(String s) {}

    public void dismissText(String s) {}

    public void omitText(String s) {}

    public void bypassText(String s) {}

    public void neglectText(String s) {}

    public void passText(String s) {}

    public void noopText(String s) {}

    public void test03(String s) {}
}
