package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Exponentially weighted moving average of Vector3 samples, where each step's weight depends on
 * the time since the previous sample.
 */
public class LowPassFilter {
    /** The time constant used to smooth the filter output. This controls
     * the roll-off frequency of the filter.
     */
    private final double timeConstant;
    /**
     * The count of values observed in the filter.
     */
    private int count;
    /**
     * The timestamp in nanoseconds of the last value observed in the filter.
     */
    private long lastTime;
    /**
     * Result of the filter, stored such that new instances are not allocated
     * every filter operation.
     */
    private final Vector3 filtered = new Vector3();
    /**
     * Scratch vector used to load a new value
     */
    private final Vector3 scratch = new Vector3();

    /**
     * Constructs a new {@link LowPassFilter} with the specified
     * {@code timeConstant}.
     *
     * @param timeConstant cutoff frequency (in hertz) from which the time
     *    constant of this {@link LowPassFilter} is derived.
     */
    public LowPassFilter(double timeConstant) {
        // Converts cutoff frequency to time constant: 1 Hz gives about 0.159 s. A cutoff of 0
        // makes this infinite, so alpha stays 0 and the output never moves from the first sample.
        this.timeConstant = 1 / (2 * Math.PI * timeConstant);
    }

    /**
     * Returns the number of values averaged by the filter.
     *
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * Constant used to convert values from nanoseconds to seconds.
     */
    private static final double inverseNanosPerSecond =
            1 / (double) TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);

    /**
     * Adds a new {@code value} to the filter.
     *
     * @param value  filter input
     * @param timestamp monotonic clock value in nanoseconds for the measurement
     */
    public void update(Vector3 value, final long timestamp) {
        update(value, timestamp, 1);
    }

    /**
     * Adds a new {@code value} to the filter with a custom {@code gain}
     * multiplier. The gain modifies the contribution of {@code value} to the
     * output relative to previous input.
     * <p>
     * A gain of {@code 1} result in the same output as the
     * {@link #update(Vector3, long)} method.
     * </p>
     *
     * @param value  filter input
     * @param timestamp monotonic clock value in nanoseconds for the measurement
     * @param gain multiplier for the input value
     */
    public void update(Vector3 value, final long timestamp, double gain) {
        count++;
        if (count == 1) {
            // The first sample seeds the output so it does not decay up from zero.
            filtered.set(value);
        } else {
            // Gain scales elapsed time. With Dt 0.016 s and a 0.159 s constant, alpha is about
            // 0.091. Equal timestamps give alpha 0, so the input is ignored while count still
            // grows.
            final double Dt =  gain * (timestamp - lastTime) * inverseNanosPerSecond;
            final double alpha = Dt / (timeConstant + Dt);
            filtered.scale(1 - alpha);
            // The input is copied into scratch so the caller's vector is not modified.
            scratch.set(value);
            scratch.scale(alpha);
            Vector3.add(scratch, filtered, filtered);
        }
        lastTime = timestamp;
    }

    /**
     * Returns the filter result, the exponentially weighted moving average.
     *
     * @return the filtered value of the input value(s)
     */
    public Vector3 getFiltered() {
        // Returns the internal instance, which later updates overwrite in place.
        return filtered;
    }
}
