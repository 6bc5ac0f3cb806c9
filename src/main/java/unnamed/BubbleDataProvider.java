/*
 * Chart data source that also exposes the charting library's BubbleData.
 */
package unnamed;

public interface BubbleDataProvider extends ChartDataProvider {

    com.github.mikephil.charting.data.BubbleData getBubbleData();
}
