package unnamed;

/**
 * Primitive iterator wrappers that forward to a delegate iterator and keep an
 * index that advances by a fixed step for every element returned.
 */
public final class PrimitiveIteratorWrappers {
	/**
	 * Holder of static nested classes only; never instantiated.
	 */
	private PrimitiveIteratorWrappers() {}

	/**
	 * Indexed wrapper for an iterator of primitive doubles.
	 */
	public static class DoubleWrapper extends PrimitiveIterator.OfDouble {
		private final PrimitiveIterator.OfDouble delegate;
		private final int step;
		private int index;
		/**
		 * Wraps a double iterator with an index starting at zero and a step of one
		 *
		 * @param delegate
		 *            The object to wrap
		 */
		public DoubleWrapper(PrimitiveIterator.OfDouble delegate) {
			this(0, 1, delegate);
		}
		/**
		 * Wraps a double iterator
		 *
		 * @param origin
		 *            The initial index
		 * @param step
		 *            The change in index on calls to nextDouble()
		 * @param delegate
		 *            The object to wrap
		 */
		public DoubleWrapper(final int origin, final int step, PrimitiveIterator.OfDouble delegate) {
			this.delegate = delegate;
			this.step = step;
			index = origin;
		}
		/**
		 * Gets the current index
		 *
		 * @return
		 *         The current index
		 */
		public int getIndex() {
			return index;
		}
		@Override
		public boolean hasNext() {
			// The wrapper is exhausted exactly when the delegate is; it holds no lookahead.
			return delegate.hasNext();
		}
		@Override
		public double nextDouble() {
			double l = delegate.next();
			// The index advances only after the delegate returns a value, so a throwing next()
			// leaves it unchanged. After n calls the index is origin + n * step; e.g. origin 10
			// and step 2 give 16 after three values. The index is an int and wraps on overflow.
			index += step;
			return l;
		}
	}
	/**
	 * Indexed wrapper for an iterator of primitive longs.
	 */
	public static class LongWrapper extends PrimitiveIterator.OfLong {
		private final PrimitiveIterator.OfLong delegate;
		private final int step;
		private int index;
		/**
		 * Wraps a long iterator with an index starting at zero and a step of one
		 *
		 * @param delegate
		 *            The object to wrap
		 */
		public LongWrapper(PrimitiveIterator.OfLong delegate) {
			this(0, 1, delegate);
		}
		/**
		 * Wraps a long iterator
		 *
		 * @param origin
		 *            The initial index
		 * @param step
		 *            The change in index on calls to nextLong()
		 * @param delegate
		 *            The object to wrap
		 */
		public LongWrapper(final int origin, final int step, PrimitiveIterator.OfLong delegate) {
			this.delegate = delegate;
			this.step = step;
			index = origin;
		}
		/**
		 * Gets the current index
		 *
		 * @return
		 *         The current index
		 */
		public int getIndex() {
			return index;
		}
		@Override
		public boolean hasNext() {
			return delegate.hasNext();
		}
		@Override
		public long nextLong() {
			long l = delegate.next();
			// Same rule as the double wrapper: the index moves only after a value is obtained.
			index += step;
			return l;
		}
	}

	/**
	 * Indexed wrapper for an iterator of primitive ints.
	 */
	public static class IntWrapper extends PrimitiveIterator.OfInt {
		private final PrimitiveIterator.OfInt delegate;
		private final int step;
		private int index;
		/**
		 * Wraps an int iterator with an index starting at zero and a step of one
		 *
		 * @param delegate
		 *            The object to wrap
		 */
		public IntWrapper(PrimitiveIterator.OfInt delegate) {
			this(0, 1, delegate);
		}
		/**
		 * Wraps an int iterator
		 *
		 * @param origin
		 *            The initial index
		 * @param step
		 *            The change in index on calls to nextInt()
		 * @param delegate
		 *            The object to wrap
		 */
		public IntWrapper(final int origin, final int step, PrimitiveIterator.OfInt delegate) {
			this.delegate = delegate;
			this.step = step;
			index = origin;
		}
		/**
		 * Gets the current index
		 *
		 * @return
		 *         The current index
		 */
		public int getIndex() {
			return index;
		}
		@Override
		public boolean hasNext() {
			return delegate.hasNext();
		}
		@Override
		public int nextInt() {
			int i = delegate.next();
			// Same rule as the double wrapper: the index moves only after a value is obtained.
			index += step;
			return i;
		}
	}
}
