/*
 * Chart contract extending ChartBase, giving the data object, a per-axis transformer and inversion
 * flag, and the visible X range.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis;

public interface ChartDataProvider extends ChartBase {
    com.github.mikephil.charting.data.u6c7 getData();

    ChartRendererBase getTransformer(YAxis.AxisDependency axisDependency);

    boolean isInverted(YAxis.AxisDependency axisDependency);

    float getLowestVisibleX();

    float getHighestVisibleX();
}
