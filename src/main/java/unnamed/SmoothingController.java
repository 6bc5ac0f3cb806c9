/*
 * Smooths a position and a target with low-pass filters and slowly builds a damped position
 * estimate. smoothTarget and smoothPosition are fed once per update; both counters must stay
 * reached before smoothPosition feeds slowFilter. applyOutputLimit reads the result, fading it in
 * as slowFilter's count grows. reset restores every filter and counter.
 */
package unnamed;

public class SmoothingController {

    /**
     * The position error must stay below this for damping to apply.
     */
    private static final double POSITION_ERROR_LIMIT = 0.35f;

    private LowPassFilter unitFilter;

    private LowPassFilter slowFilter;

    private LowPassFilter positionFilter;

    private Vector3 targetError;

    private Vector3 positionError;

    private ThresholdCounter nearCounter;

    private ThresholdCounter settleCounter;

    public SmoothingController() {
        this.reset();
    }

    private void applyCorrection(Vector3 positionError, long msec) {
        final double errorLength = positionError.length();

        if (errorLength < POSITION_ERROR_LIMIT) {
            // A smaller error gives a stronger weight. For example, an error of 0.175 gives 1 -
            // 0.5 = 0.5, squared to 0.25; an error of 0 gives 1.
            double correction = 1.0 - (errorLength / POSITION_ERROR_LIMIT);

            correction = Math.max(0.0, correction);
            correction *= correction;

            this.slowFilter.update(this.positionFilter.getFiltered(), msec, correction);
        }
    }

    public void reset() {
        this.positionError = new Vector3();
        this.targetError = new Vector3();

        this.unitFilter = new LowPassFilter(1.0);
        this.positionFilter = new LowPassFilter(10.0);
        this.slowFilter = new LowPassFilter(0.15f);
        this.nearCounter = new ThresholdCounter(10);
        this.settleCounter = new ThresholdCounter(10);
    }

    public void applyOutputLimit(Vector3 point) {
        // Below 30 counted slowFilter updates, the output is zero. At 80 it is scaled by 0.5, and
        // from 130 on it is used at full strength.
        if (this.slowFilter.getCount() < 30) {
            point.reset();
        } else {
            //  Fade-in positional damping.
            point.set(this.slowFilter.getFiltered());
            final double fadeIn = Math.min(1.0,
                    ((double) this.slowFilter.getCount() - 30.0) / 100.0);
            point.scale(fadeIn);
        }
    }

    public void smoothPosition(Vector3 position, long msec) {
        this.positionFilter.update(position, msec);

        Vector3.difference(position, this.positionFilter.getFiltered(), this.positionError);

        // Needs 10 consecutive updates with an error under 0.008; a single larger error resets the
        // count to zero.
        this.settleCounter.update(this.positionError.length() < 0.008f);

        //  Use the position error to control when positional damping occurs.
        if (this.settleCounter.isReached() && this.nearCounter.isReached()) {
            // Damping applies only when both position and target have stayed stable for at least
            // 10 consecutive calls each.
            this.applyCorrection(this.positionError, msec);
        }
    }

    public void smoothTarget(Vector3 target, long msec) {
        this.unitFilter.update(target, msec);

        Vector3.difference(target, this.unitFilter.getFiltered(), this.targetError);

        //  Use target error to control when positional damping occurs.
        this.nearCounter.update(this.targetError.length() < 0.5);
    }

    private static class ThresholdCounter {
        private final int limit;

        private int count;

        ThresholdCounter(int limit) {
            this.limit = limit;
        }

        void update(boolean addCount) {
            // Counts consecutive true updates only; any false restarts from zero.
            this.count = addCount ? this.count + 1 : 0;
        }

        boolean isReached() {
            return this.count >= this.limit;
        }
    }
}
