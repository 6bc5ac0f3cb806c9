/*
 * Callback that picks a color for one chart entry, given its position and data set.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface ColorFunction {

    int getColor(int index, Entry entry, ChartDataSet dataSet);

}
