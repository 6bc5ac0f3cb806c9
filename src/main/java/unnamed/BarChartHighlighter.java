package unnamed;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Highlighter for the BarChart to allow proper highlighting of StackedBarEntries
 *
 */
public class BarChartHighlighter extends ChartHighlighter<BarChart2> {

    public BarChartHighlighter(BarChart2 chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {

        Highlight high = super.getHighlight(x, y);
        if (high == null) {
            return null;
        }

        PointD pos = getValuesForTouch(x, y);
        BarDataSet set = mChart.getBarData().getDataSetByIndex(high.getDataSetIndex());

        // Stacked sets need the touched y value to pick which stack segment was hit, so they take
        // a separate path.
        if (set.isStacked())
            return getStackedHighlight(high, set, (float) pos.x, (float) pos.y);

        PointD.recycleInstance(pos);

        return high;
    }

    /**
     * Returns a highlight for the single stack of the touched entry that holds the given y value.
     * @param high the highlight found for the touch
     * @param set the data set of the touched entry
     * @param xVal the touched x value
     * @param yVal the touched y value
     * @return the stack highlight, or null if there is no entry or no stack
     */
    public Highlight getStackedHighlight(Highlight high, BarDataSet set, float xVal, float yVal) {

        // The entry is looked up again from the touched values, so a highlight found by the
        // superclass can still end in null here.
        BarEntry entry = set.getEntryForXValue(xVal, yVal);

        if (entry == null)
            return null;

        // Not stacked
        if (entry.getYVals() == null) {
            return high;
        } else {

            Range[] ranges = entry.getRanges();

            if (ranges.length > 0) {

                // findStackIndex always returns 0 to length - 1, so indexing ranges with it stays
                // in bounds.
                int stackIndex = findStackIndex(ranges, yVal);

                // The highlight is placed at the top ("to") of the chosen stack, at the
                // highlighted x.
                PointD pixels = mChart.getTransformer(set.getAxisDependency())
                        .getPixelForValues(high.getX(), ranges[stackIndex].to);
                Highlight h = new Highlight(
                        entry.getX(),
                        entry.getY(),
                        (float) pixels.x,
                        (float) pixels.y,
                        high.getDataSetIndex(),
                        stackIndex,
                        high.getAxis());
                PointD.recycleInstance(pixels);
                return h;

            } else {
                return null;
            }

        }
    }

    /**
     * Returns the index of the first range containing value. Null or empty ranges give 0. Outside
     * every range, a value above the last range's top gives the last index, and anything else
     * gives 0. For example, with ranges [0,2] and [2,5], 6 gives 1 and -1 gives 0.
     */
    protected int findStackIndex(Range[] ranges, float value) {

        if (ranges == null || ranges.length == 0)
            return 0;

        int stackIndex = 0;
        for (Range range : ranges) {
            if (range.contains(value))
                return stackIndex;
            else
                stackIndex++;
        }

        int height = Math.max(ranges.length - 1, 0);
        return value > ranges[height].to ? height : 0;
    }

    @Override
    protected float getDistance(float x1, float y1, float x2, float y2) {
        // Only horizontal distance counts, so a touch above or below a bar still selects it.
        return Math.abs(x1 - x2);
    }

    @Override
    protected com.github.mikephil.charting.data.u6c7 getChartData() {
        return mChart.getBarData();
    }
}
