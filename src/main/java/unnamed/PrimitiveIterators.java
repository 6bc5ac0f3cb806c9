/*
 * Base classes for iterators over int, long and double values that share one look-ahead protocol.
 * A subclass only implements computeNext, which must set hasValue and, when true, nextValue.
 * hasNext runs computeNext lazily once. The next* methods hand out the cached value and
 * immediately compute the one after it.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators {

    private PrimitiveIterators() {
    }

    public static abstract class AbstractIntIterator extends PrimitiveIterator.OfInt {

        /**
         * Must set hasValue to false at the end, otherwise store the next element in nextValue and
         * set hasValue to true.
         */
        protected abstract void computeNext();

        /**
         * True once computeNext has run for the current position; it stays true afterwards because
         * next* always computes ahead.
         */
        protected boolean fetched;

        protected boolean hasValue;

        protected int nextValue;

        @Override
        public boolean hasNext() {
            if (!this.fetched) {
                computeNext();
                this.fetched = true;
            }

            return this.hasValue;
        }

        @Override
        public int nextInt() {
            if (!this.fetched) {
                // Calling nextInt without hasNext still works, because this runs the first
                // computeNext.
                hasNext();
            }

            if (!hasValue) {
                throw new NoSuchElementException();
            }

            int result = this.nextValue;
            // For a source of 1 then 2, the first nextInt returns 1 and already loads 2, so the
            // source is read one element ahead.
            computeNext();
            return result;
        }
    }

    /**
     * Same protocol as AbstractIntIterator, holding long values.
     */
    public static abstract class AbstractLongIterator extends PrimitiveIterator.OfLong {

        protected abstract void computeNext();

        protected boolean fetched;

        protected boolean hasValue;

        protected long nextValue;

        @Override
        public boolean hasNext() {
            if (!this.fetched) {
                computeNext();
                this.fetched = true;
            }

            return this.hasValue;
        }

        @Override
        public long nextLong() {
            if (!this.fetched) {
                hasNext();
            }

            if (!hasValue) {
                throw new NoSuchElementException();
            }

            long result = this.nextValue;
            computeNext();
            return result;
        }
    }

    /**
     * Same protocol as AbstractIntIterator, holding double values.
     */
    public static abstract class AbstractDoubleIterator extends PrimitiveIterator.OfDouble {

        protected abstract void computeNext();

        protected boolean fetched;

        protected boolean hasValue;

        protected double nextValue;

        @Override
        public boolean hasNext() {
            if (!this.fetched) {
                computeNext();
                this.fetched = true;
            }

            return this.hasValue;
        }

        @Override
        public double nextDouble() {
            if (!this.fetched) {
                hasNext();
            }

            if (!hasValue) {
                throw new NoSuchElementException();
            }

            double result = this.nextValue;
            computeNext();
            return result;
        }
    }

}
