/*
 * Holds one optional IntTriple. It stays null until setConfig is called.
 */
package unnamed;

public class ConfigHolder {
    private IntTriple config;

    public IntTriple getConfig() {
        return config;
    }

    public void setConfig(IntTriple config) {
        this.config = config;
    }

    /**
     * Mutable holder of three ints, each zero until set. The setters return nothing, so calls
     * can't be chained.
     */
    public static class IntTriple {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public int getThird() {
            return third;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }
}
