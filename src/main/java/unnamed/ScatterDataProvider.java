/*
 * Chart data provider contract that additionally exposes the scatter data to render.
 */
package unnamed;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends ChartDataProvider {

    ScatterData getScatterData();

}
