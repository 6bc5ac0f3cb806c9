/*
 * Holder for three strings. There are no setters, so values come only from the three-argument
 * constructor, and the no-argument constructor leaves all three null.
 */
package unnamed;

public class StringTriple {

    private String first;
    private String second;
    private String third;


    public StringTriple() {

    }

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }
}
