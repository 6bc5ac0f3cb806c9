/*
 * Draws x-axis labels around the rim of a radar chart and draws no limit lines. For each entry
 * index in the data set with the most entries, the label angle is sliceAngle·i plus the chart
 * rotation, modulo 360. The label is placed at a distance of yRange·factor plus half the rotated
 * label width from the chart center. For example, a 60° slice, 270° rotation and i = 1 give 330°.
 * Pooled PointF2 instances are returned to the pool once the loop ends.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;

public class RadarXAxisRenderer extends XAxisRenderer {

    private RadarChart radarChart;

    public RadarXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        // Labels are placed by angle around the chart, not by a value-to-pixel transform, so no
        // transformer is passed.
        super(viewPortHandler, xAxis, null);

        this.radarChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled())
            return;

        final float labelRotationAngleDegrees = xAxis.getLabelRotationAngle();

        PointF2 drawLabelAnchor = PointF2.getInstance(0.5f, 0.25f);

        axisLabelPaint.setTypeface(xAxis.getTypeface());
        axisLabelPaint.setTextSize(xAxis.getTextSize());
        axisLabelPaint.setColor(xAxis.getTextColor());

        float sliceangle = radarChart.getSliceAngle();

        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = radarChart.getFactor();

        PointF2 center = radarChart.getCenterOffsets();
        PointF2 pOut = PointF2.getInstance(0, 0);
        for (int i = 0; i < radarChart.getData().getMaxEntryCountSet().getEntryCount(); i++) {

            String label = xAxis.getValueFormatter().getAxisLabel(i, xAxis);

            float angle = (sliceangle * i + radarChart.getRotationAngle()) % 360f;

            ChartUtils.getPosition(center, radarChart.getYRange() * factor + xAxis.mLabelRotatedWidth / 2f, angle, pOut);

            // The y value is raised by half the rotated label height and drawn with a (0.5, 0.25)
            // anchor, which keeps the label centred horizontally at the computed point.
            drawLabel(c, label, pOut.x, pOut.y - xAxis.mLabelRotatedHeight / 2.f, drawLabelAnchor, labelRotationAngleDegrees);
        }

        PointF2.recycleInstance(center);
        PointF2.recycleInstance(pOut);
        PointF2.recycleInstance(drawLabelAnchor);
    }

    /**
     * XAxis LimitLines on RadarChart are not drawn.
     *
     * @param c canvas
     */
    @Override
    public void renderLimitLines(Canvas c) {
        /* Do Nothing */
    }
}
