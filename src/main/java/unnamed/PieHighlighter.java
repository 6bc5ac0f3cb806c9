/*
 * Base for chart touch lookups that turn a screen point on a pie or radar chart into a Highlight
 * built by the subclass, or null.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.util.ArrayList;
import java.util.List;

public abstract class PieHighlighter<T extends PieRadarChartBase> implements HighlightProvider{

    protected T chart;
    protected List<Highlight> highlights = new ArrayList<>();

    public PieHighlighter(T chart){
        super();
        this.chart = chart;
    }

    protected abstract Highlight buildHighlight(int index, float x, float y);

    @Override
    public Highlight getHighlight(float x, float y) {
        // Any point farther from the center than the radius yields null.
        if(chart.distanceToCenter(x,y) > chart.getRadius()) {
            return null;
        }else{
            float angle = chart.getAngleForPoint(x,y);
            // a pie chart's angle is scaled by its current animation phase
            if (chart instanceof PieChart) {
                angle /= chart.getAnimator().getPhaseY();
            }
            final int index = chart.getIndexForAngle(angle);

            // Rejects indexes outside the entry count of the data set with the most entries.
            if(index < 0 || index >= chart.getData().getMaxEntryCountSet().getEntryCount()) {
                return null;
            }
            return this.buildHighlight(index, x, y);
        }
    }
}
