package unnamed;

import java.util.Random;

/**
 * Creates streams of random values from a common {@link Random} generator,
 * which can be provided at construction time or allocated during construction.
 */
public final class RandomStreams {
	/**
	 * All streams made by this instance draw from this one generator, so consuming several streams
	 * interleaves their values.
	 */
	private final Random random;

	/**
	 * Initialises a new instance that will create the default random number generator
	 */
	public RandomStreams() {
		random = new Random();
	}

	/**
	 * Initialises a new instance that will create a random number generator with
	 * the given initial seed
	 *
	 * @see Random#Random(long)
	 */
	public RandomStreams(long seed) {
		random = new Random(seed);
	}

	/**
	 * Initialises a new instance that stores the given random number generator for
	 * later use to construct streams
	 */
	public RandomStreams(Random random) {
		// The generator is stored as given with no null check; a null fails only when a stream
		// first draws a value.
		this.random = random;
	}

	/**
	 * Gets the random generator used to construct these streams
	 * 
	 * @return
	 *         The random generator used by this instance
	 */
	public Random getRandom() {
		return random;
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * {@link Random#nextInt()}.
	 *
	 * @param streamSize
	 *            The number of ints to return from this stream
	 * @return
	 *         A stream object that will return streamSize ints
	 * @throws IllegalArgumentException
	 *             If streamSize is less than zero
	 */
	public IntStream ints(long streamSize) {
		if (streamSize < 0L)
			throw new IllegalArgumentException();
		// A size of zero returns an empty stream without reading from the generator.
		if (streamSize == 0L)
			return IntStream.empty();
		return ints().limit(streamSize);
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * {@link Random#nextLong()}.
	 *
	 * @param streamSize
	 *            The number of longs to return from this stream
	 * @return
	 *         A stream object that will return streamSize longs
	 * @throws IllegalArgumentException
	 *             If streamSize is less than zero
	 */
	public LongStream longs(long streamSize) {
		if (streamSize < 0L)
			throw new IllegalArgumentException();
		if (streamSize == 0L)
			return LongStream.empty();
		return longs().limit(streamSize);
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * {@link Random#nextDouble()}.
	 *
	 * @param streamSize
	 *            The number of doubles to return from this stream
	 * @return
	 *         A stream object that will return streamSize doubles
	 * @throws IllegalArgumentException
	 *             If streamSize is less than zero
	 */
	public DoubleStream doubles(long streamSize) {
		if (streamSize < 0L)
			throw new IllegalArgumentException();
		if (streamSize == 0L)
			return DoubleStream.empty();
		return doubles().limit(streamSize);
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * {@link Random#nextInt()}.
	 *
	 * @return
	 *         A stream object that will return a potentially infinite number of ints
	 */
	public IntStream ints() {
		return IntStream.generate(new IntSource() {
			@Override
			public int getAsInt() {
				return random.nextInt();
			}
		});
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * {@link Random#nextLong()}.
	 *
	 * @return
	 *         A stream object that will return a potentially infinite number of longs
	 */
	public LongStream longs() {
		return LongStream.generate(new SafeLongSupplier() {
			@Override
			public long getAsLong() {
				return random.nextLong();
			}
		});
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * {@link Random#nextDouble()}.
	 *
	 * @return
	 *         A stream object that will return a potentially infinite number of doubles
	 */
	public DoubleStream doubles() {
		return DoubleStream.generate(new DoubleSupplier() {
			@Override
			public double getAsDouble() {
				return random.nextDouble();
			}
		});
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * <code>origin + {@link Random#nextInt(int)} (bound-origin)</code>.
	 *
	 * @param streamSize
	 *            The number of ints to return from this stream
	 * @param origin
	 *            The inclusive lower bound of the values returned
	 * @param bound
	 *            The exclusive upper bound of the values returned
	 * @return
	 *         A stream object that will return streamSize values in the range origin inclusive
	 *         up to but excluding bound
	 * @throws IllegalArgumentException
	 *             If streamSize is less than zero, or origin is greater than or equal to bound
	 */
	public IntStream ints(long streamSize, int origin, int bound) {
		if (streamSize < 0L)
			throw new IllegalArgumentException();
		if (streamSize == 0L)
			return IntStream.empty();
		// With streamSize zero the empty stream is returned before the range is checked, so an
		// origin not below bound does not throw here.
		return ints(origin, bound).limit(streamSize);
	}

	/**
	 * Constructs a stream object that will repeatedly return a random long
	 * from origin inclusive up to but excluding bound.
	 *
	 * @param streamSize
	 *            The number of longs to return from this stream
	 * @param origin
	 *            The inclusive lower bound of the values returned
	 * @param bound
	 *            The exclusive upper bound of the values returned
	 * @return
	 *         A stream object that will return streamSize values in the range origin inclusive
	 *         up to but excluding bound
	 * @throws IllegalArgumentException
	 *             If streamSize is less than zero, or origin is greater than or equal to bound
	 */
	public LongStream longs(long streamSize, long origin, long bound) {
		if (streamSize < 0L)
			throw new IllegalArgumentException();
		if (streamSize == 0L)
			return LongStream.empty();
		return longs(origin, bound).limit(streamSize);
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * <code>origin + {@link Random#nextDouble()} * (bound-origin)</code>.
	 *
	 * @param streamSize
	 *            The number of doubles to return from this stream
	 * @param origin
	 *            The inclusive lower bound of the values returned
	 * @param bound
	 *            The exclusive upper bound of the values returned
	 * @return
	 *         A stream object that will return streamSize values in the range origin inclusive
	 *         up to but excluding bound
	 * @throws IllegalArgumentException
	 *             If streamSize is less than zero, or origin is greater than or equal to bound
	 */
	public DoubleStream doubles(long streamSize, double origin, double bound) {
		if (streamSize < 0L)
			throw new IllegalArgumentException();
		if (streamSize == 0L)
			return DoubleStream.empty();
		return doubles(origin, bound).limit(streamSize);
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * <code>origin + {@link Random#nextInt(int)} (bound-origin)</code>.
	 *
	 * @param origin
	 *            The inclusive lower bound of the values returned
	 * @param bound
	 *            The exclusive upper bound of the values returned
	 * @return
	 *         A stream object that will return potentially infinite values in the range origin inclusive
	 *         up to but excluding bound
	 * @throws IllegalArgumentException
	 *             If origin is greater than or equal to bound
	 */
	public IntStream ints(int origin, int bound) {
		if (origin >= bound)
			throw new IllegalArgumentException();
		return IntStream.generate(new IntSource() {
			private final int span = bound - origin;
			@Override
			public int getAsInt() {
				// A negative span means bound - origin overflowed int, e.g. origin -2,000,000,000
				// and bound 2,000,000,000. Values are then drawn from the full int range until one
				// falls inside. Because the range covers more than half of all ints, this takes
				// fewer than two draws on average.
				if (span < 0) {
					int r;
					do {
						r = random.nextInt();
					} while (r < origin || r >= bound);
					return r;
				} else
					return origin + random.nextInt(span);
			}
		});
	}

	/**
	 * Constructs a stream object that will repeatedly return a random long
	 * from origin inclusive up to but excluding bound.
	 *
	 * @param origin
	 *            The inclusive lower bound of the values returned
	 * @param bound
	 *            The exclusive upper bound of the values returned
	 * @return
	 *         A stream object that will return potentially infinite values in the range origin inclusive
	 *         up to but excluding bound
	 * @throws IllegalArgumentException
	 *             If origin is greater than or equal to bound
	 */
	public LongStream longs(long origin, long bound) {
		if (origin >= bound)
			throw new IllegalArgumentException();
		return LongStream.generate(new SafeLongSupplier() {
			private final long span = bound - origin;
			private final long spanMinusOne = span - 1;
			@Override
			public long getAsLong() {
				long r = random.nextLong();
				// For a power-of-two span, masking keeps the low bits, e.g. span 8 gives r & 7 in
				// 0..7. A span of exactly 2^63 overflows to Long.MIN_VALUE and also takes this
				// path, because MIN_VALUE & MAX_VALUE is 0.
				if ((span & spanMinusOne) == 0L) // power of two
					return (r & spanMinusOne) + origin;
				else if (span > 0L) {
					// u is a non-negative 63-bit value. If u + span - 1 - (u % span) overflows to
					// negative, u lies in the last incomplete block of span values. Such draws are
					// rejected so that every remainder is equally likely.
					for (long u = r >>> 1; u + spanMinusOne - (r = u % span) < 0L; u = random.nextLong() >>> 1) {
						// empty
					}
					return r + origin;
				} else {
					// A negative span means bound - origin overflowed long; draws are repeated
					// until one falls within the range.
					while (r < origin || r >= bound)
						r = random.nextLong();
					return r;
				}
			}
		});
	}

	/**
	 * Constructs a stream object that will repeatedly return the result of
	 * <code>origin + {@link Random#nextDouble()} * (bound-origin)</code>.
	 *
	 * @param origin
	 *            The inclusive lower bound of the values returned
	 * @param bound
	 *            The exclusive upper bound of the values returned
	 * @return
	 *         A stream object that will return potentially infinite values in the range origin inclusive
	 *         up to but excluding bound
	 * @throws IllegalArgumentException
	 *             If origin is greater than or equal to bound
	 */
	public DoubleStream doubles(double origin, double bound) {
		if (origin >= bound)
			throw new IllegalArgumentException();
		return DoubleStream.generate(new DoubleSupplier() {
			private final double span = bound - origin;
			@Override
			public double getAsDouble() {
				double r = random.nextDouble() * span + origin;
				// Multiplying and then adding can round up to exactly bound. Stepping bound toward
				// negative infinity gives the largest double below it.
				if (r >= bound) // may need to correct a rounding problem
					r = Math.nextAfter(bound, Double.NEGATIVE_INFINITY);
				return r;
			}
		});
	}
}
