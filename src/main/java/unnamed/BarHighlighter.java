/*
 * Turns a touch point into bar highlights, passing y before x to every value and pixel conversion.
 * getHighlight maps the touch to chart values, finds the nearest highlight, and hands stacked sets
 * on to getStackedHighlight. collectHighlights gathers the entries at one value, and getDistance
 * decides which candidate is closest.
 */
package unnamed;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图的高亮计算
 */
public class BarHighlighter extends BarChartHighlighter {

	public BarHighlighter(BarChart2 chart) {
		super(chart);
	}

	@Override
	public Highlight getHighlight(float x, float y) {
		BarData barData = chart.getBarData();

		PointD pos = getValuesForTouch(y, x);
		// The pos.y value is used as the x-value to search for, matching the swapped touch
		// conversion above.
		Highlight high = getHighlightForPoint((float) pos.y, y, x);
		if (high == null)
			return null;

		IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

		if (set.isStacked()) {
			return getStackedHighlight(high, set, (float) pos.y, (float) pos.x);
		}
		// The pooled point goes back to its pool once its values are no longer needed.
		PointD.recycleInstance(pos);
		return high;
	}

	@Override
	protected List<Highlight> collectHighlights(ChartDataSet set, int dataSetIndex, float x, DataSet.Rounding rounding) {
		ArrayList<Highlight> highlights = new ArrayList<Highlight>();
		List entries = set.getEntriesForXValue(x);
		// With no exact match, the nearest entry chosen by rounding supplies the value, and all
		// entries at that value are taken. If none is found, an empty list is returned.
		if (entries.size() == 0) {
			// Try to find closest x-value and take all entries for that x-value
			Entry closest = set.getEntryForXValue(x, Float.NaN, rounding);
			if (closest != null) {
				entries = set.getEntriesForXValue(closest.getX());
			}
		}

		if (entries.size() == 0)
			return highlights;

		for (Entry e : (List<Entry>) entries) {
			// The values are given y first, so the pixel points follow the same swapped
			// orientation.
			PointD pixels = chart.getTransformer(set.getAxisDependency())
					.getPixelForValues(e.getY(), e.getX());

			highlights.add(new Highlight(e.getX(), e.getY(),
					(float) pixels.x, (float) pixels.y,
					dataSetIndex, set.getAxisDependency()));
		}
		return highlights;
	}

	@Override
	protected float getDistance(float x1, float y1, float x2, float y2) {
		// Only the vertical gap counts, so (0, 5) and (100, 8) are 3 apart.
		return Math.abs(y1 - y2);
	}

}
