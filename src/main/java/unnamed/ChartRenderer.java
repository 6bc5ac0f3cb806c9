package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class ChartRenderer extends BaseDataRenderer
{
    /**
     * used for drawing values
     */
    protected XBounds xBounds = new XBounds();

    public ChartRenderer(PhaseAnimator animator, ViewPortHandler viewPortHandler)
    {
        super(animator, viewPortHandler);
    }

    /**
     * Returns true if the DataSet values should be drawn, false if not.
     *
     * @param dataSet the DataSet to check
     */
    protected boolean shouldDrawValues(ChartDataSet dataSet) {
        return dataSet.isVisible() && (dataSet.isDrawValuesEnabled() || dataSet.isDrawIconsEnabled());
    }

    /**
     * Returns true if the given entry is in bounds of the given chart data set, false if not.
     *
     * @param e       the entry to check
     * @param dataSet the DataSet the entry is contained it
     */
    protected boolean isEntryVisible(Entry e, EntryDataSet dataSet) {
        final boolean result;
        // A null entry is never visible.
        if (e == null) {
            result = false;
            return result;
        }
        final float index = dataSet.getEntryIndex(e);
        // Only entries whose index is below entryCount * phaseX are visible. For example, with 10
        // entries at phase 0.5, indices 0 to 4 are visible.
        final boolean b = e != null && !(index >= dataSet.getEntryCount() * animator.getPhaseX());
        result = b;
        return result;
    }

    protected class XBounds {
        /**
         * minimum visible entry index
         */
        public int min;

        /**
         * maximum visible entry index
         */
        public int max;

        /**
         * range of visible entry indices
         */
        public int range;


        public void set(ChartDataProvider chart, EntryDataSet dataSet) {
            // The animation phase is clamped to the range 0 to 1.
            final float max1 = Math.max(0f, Math.min(1f, animator.getPhaseX()));
            final float lowestVisibleX = chart.getLowestVisibleX();
            final float highestVisibleX = chart.getHighestVisibleX();

            // Rounding DOWN here and UP below takes in entries that are only partly visible at
            // either edge.
            final Entry lowestEntry = dataSet.getEntryForXValue(lowestVisibleX, Float.NaN, DataSet.Rounding.DOWN);

            final Entry highestEntry = dataSet.getEntryForXValue(highestVisibleX, Float.NaN, DataSet.Rounding.UP);

            // If no entry is found, the index falls back to 0.
            this.min = lowestEntry == null ? 0 : dataSet.getEntryIndex(lowestEntry);
            this.max = highestEntry != null ? dataSet.getEntryIndex(highestEntry) : 0;
            // The range is scaled by the phase and truncated. For example, min 2, max 12 and phase
            // 0.5 give a range of 5.
            this.range = (int) ((max - min) * max1);
        }
    }
}
