package unnamed;

/**
 * Four values of the feed settings' page part.
 */
public class Mask {

    int first;
    int second;
    int third;
    int fourth;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }
}
