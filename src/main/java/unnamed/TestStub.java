/*
 * Holds one public long field and a set of String-taking methods. Every method, test03 included,
 * has an empty body, so each call is a no-op and its argument is ignored.
 */
package unnamed;

public class TestStub {
    public void ignoreValue(String value) {
    }

    public void discardValue(String value) {
    }

    public long offset;



    public void test03(String value23) {
    }

    public void skipValue(String value) {
    }

    public void dropValue(String value) {
    }



    public void absorbValue(String value) {
    }

    public void swallowValue(String value) {
    }


    public void consumeValue(String value) {
    }




    public void acceptValue(String value) {
    }

    public void receiveValue(String value) {
    }

    public void passValue(String value) {
    }
}
