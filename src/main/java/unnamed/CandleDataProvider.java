/*
 * Exposes the candle chart data through a chart data provider.
 */
package unnamed;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends ChartDataProvider {

    CandleData getCandleData();

}
