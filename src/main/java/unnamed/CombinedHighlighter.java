/*
 * Collects highlights for a touch across every data object of a combined chart. Bar data is
 * hit-tested by a separate bar highlighter using the raw touch coordinates. All other data sets
 * are matched by x value through the inherited per-data-set lookup. Each highlight is tagged with
 * the index of its data object in the combined list. The inherited highlights list is cleared and
 * refilled on each call, so the returned list is the same object between calls.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.u2d58;
import com.github.mikephil.charting.data.u635;
import com.github.mikephil.charting.data.u6c7;

import java.util.List;

public class CombinedHighlighter extends ChartHighlighter<CombinedChart> implements HighlightProvider {

    protected BarChartHighlighter barHighlighter;

    public CombinedHighlighter(CombinedChart chart, BarChart2 barChart) {
        super(chart);
        // Created only when the bar chart already has bar data at construction time.
        this.barHighlighter = barChart.getBarData() == null ? null : new BarChartHighlighter(barChart);
    }

    @Override
    protected List<Highlight> getHighlightForPoint(float xVal, float x, float y) {

        highlights.clear();

        List<u6c7> allData = mChart.getCombinedData().getAllData();

        for (int i = 0; i < allData.size(); i++) {

            u635 data = allData.get(i);
            // When barHighlighter is null, bar data falls to the else branch and is matched by x
            // value like any other data.
            if (barHighlighter != null && data instanceof u2d58) {
                Highlight high = barHighlighter.getHighlight(x, y);
                if (high != null) {
                    high.setDataIndex(i);
                    highlights.add(high);
                }
            } else {
                int dataCount = data.getDataSetCount();
                for (int j = 0; j < dataCount; j++) {
                    ChartDataSet dataSet = allData.get(i).getDataSetByIndex(j);
                    if (!dataSet.isHighlightEnabled()) {
                        continue;
                    }
                    // CLOSEST rounding picks the entries nearest to xVal; sets with highlighting
                    // disabled were skipped above, and j is still the set's own index, so each
                    // highlight points to the right set.
                    for (Highlight high : getHighlightsForDataSet(dataSet, j, xVal, DataSet.Rounding.CLOSEST)) {
                        high.setDataIndex(i);
                        highlights.add(high);
                    }
                }
            }
        }

        return highlights;
    }

}
