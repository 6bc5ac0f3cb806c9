/*
 * Turns a touch point given in pixels into the single chart entry to highlight. The touch is
 * converted to chart values through the left-axis transformer and only its x value is kept.
 * Candidate highlights are then gathered from every highlight-enabled data set at that x value.
 * The code picks the axis whose candidates lie closest vertically to the touch, then returns the
 * candidate on that axis nearest in straight-line pixel distance, but only within the chart's
 * maximum highlight distance. The highlights field is cleared and refilled on each lookup, so a
 * list it returned is overwritten by the next call.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.u6c7;

import java.util.ArrayList;
import java.util.List;

public class ChartHighlighter<T extends ChartDataProvider> implements HighlightProvider {
    protected T chart;
    protected List<Highlight> highlights = new ArrayList<Highlight>();

    public ChartHighlighter(T provider) {
        this.chart = provider;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        PointD pointD = getValuesForTouch(x, y);
        float xVal = (float) pointD.x;
        // The x value is copied out before the point is recycled, so the point is not read after
        // this line.
        PointD.recycleInstance(pointD);
        return getHighlightForPoint(xVal, x, y);
    }

    protected PointD getValuesForTouch(float touchX, float touchY) {
        PointD getpix = chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(touchX, touchY);
        return getpix;
    }

    protected Highlight getHighlightForPoint(float xVal, float x, float y) {
        List<Highlight> closest = getHighlightsAt(xVal, x, y);
        if (closest.isEmpty()) {
            return null;
        }
        float leftdistance = getMinYDistance(closest, y, YAxis.AxisDependency.LEFT);
        float rightdistance = getMinYDistance(closest, y, YAxis.AxisDependency.RIGHT);

        // Ties go to RIGHT. If no candidate is on LEFT, its distance stays Float.MAX_VALUE, so
        // RIGHT wins. For example, left at 12px and right at 30px chooses LEFT.
        YAxis.AxisDependency axisDependency = leftdistance < rightdistance ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
        Highlight density = getClosestHighlightByPixel(closest, x, y, axisDependency, chart.getMaxHighlightDistance());
        return density;
    }

    protected float getMinYDistance(List<Highlight> high, float y, YAxis.AxisDependency axis) {
        // This stays Float.MAX_VALUE when no highlight uses the given axis.
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < high.size(); i++) {
            Highlight h = high.get(i);
            if (h.getAxis() == axis) {
                float density = Math.abs(getPixelY(h) - y);
                if (density < distance) {
                    distance = density;
                }
            }
        }
        return distance;
    }

    protected float getPixelY(Highlight highlight) {
        return highlight.getYPx();
    }

    protected List<Highlight> getHighlightsAt(float xVal, float x, float y) {
        // The shared list is emptied first, so results from an earlier lookup do not carry over.
        highlights.clear();
        u6c7 chartData = getChartData();
        // With no chart data, the result is the empty list rather than null.
        if (chartData == null) {
            return highlights;
        }

        int count = chartData.getDataSetCount();
        for (int i = 0; i < count; i++) {
            ChartDataSet set = chartData.getDataSetByIndex(i);
            if (set.isHighlightEnabled()) {
                highlights.addAll(getHighlightsForDataSet(set, i, xVal, DataSet.Rounding.CLOSEST));
            }
        }
        return highlights;
    }

    protected List<Highlight> getHighlightsForDataSet(ChartDataSet set, int dataSetIndex, float xVal, DataSet.Rounding rounding) {
        List<Highlight> highlights = new ArrayList<Highlight>();
        List<Entry> values = set.getEntriesForXValue(xVal);
        // When no entry has exactly this x, the nearest entry under the given rounding is found,
        // and all entries sharing its x are used. For example, with xVal 2.4 and entries at 2 and
        // 3, CLOSEST picks the entries at 2.
        if (values.size() == 0) {
            Entry closest = set.getEntryForXValue(xVal, Float.NaN, rounding);
            if (closest != null) {
                values = set.getEntriesForXValue(closest.getX());
            }
        }
        // The list is still empty if the set has no entry at all to round to.
        if (values.size() == 0) {
            return highlights;
        }
        for (Entry entry : values) {
            // Each entry is mapped to pixels with the transformer of its own set's axis.
            PointD pixels = chart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(entry.getX(), entry.getY());
            highlights.add(new Highlight(entry.getX(), entry.getY(), (float) pixels.x, (float) pixels.y, dataSetIndex, set.getAxisDependency()));
        }
        return highlights;
    }

    public Highlight getClosestHighlightByPixel(List<Highlight> closestValues, float x, float y, YAxis.AxisDependency axis, float minSelectionDistance) {
        Highlight closest = null;
        // The comparison is strictly less-than, so a candidate exactly at minSelectionDistance is
        // rejected, and the result is null when none is nearer.
        float distance = minSelectionDistance;
        for (int i = 0; i < closestValues.size(); i++) {
            Highlight high = closestValues.get(i);
            // A null axis accepts candidates from both axes.
            if (axis == null || high.getAxis() == axis) {
                float density = getDistance(x, y, high.getXPx(), high.getYPx());
                if (density < distance) {
                    distance = density;
                    closest = high;
                }
            }
        }
        return closest;
    }

    protected float getDistance(float x1, float y1, float x2, float y2) {
        // Euclidean pixel distance; for example, (0,0) to (3,4) gives 5.
        return (float) Math.hypot((x1 - x2), (y1 - y2));
    }

    protected u6c7 getChartData() {
        return chart.getData();
    }
}
