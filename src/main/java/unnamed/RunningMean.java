/*
 * Keeps a running average of float samples without storing them.
 */
package unnamed;

public class RunningMean {

    private float sum;

    private int count;

    public RunningMean() {
    }

    public void add(float val) {
        sum += val;
        count++;

        // Halving both sum and count keeps the mean the same while stopping count from
        // overflowing.
        if (count == Integer.MAX_VALUE) {
            this.sum /= 2.f;
            this.count /= 2;
        }
    }

    public float getMean() {
        return count == 0
                ? 0.f
                : sum / count;
    }

}
