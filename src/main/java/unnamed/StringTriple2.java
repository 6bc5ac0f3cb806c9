/*
 * Holds three strings that only the three-argument constructor sets, since there are no setters;
 * the no-argument constructor leaves all three null.
 */
package unnamed;

/**
 * 字符串三元素
 */
public class StringTriple2 {
    private String first;
    private String second;
    private String third;

    public StringTriple2() {
    }

    public StringTriple2(String first, String second, String third) {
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
