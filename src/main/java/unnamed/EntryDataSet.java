/*
 * Chart data set over the charting library's entries that also exposes a highlight color.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet<T extends Entry> extends ChartDataSet<T> {

    int getHighLightColor();
}
