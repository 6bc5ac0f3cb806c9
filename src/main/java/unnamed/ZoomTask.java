/*
 * Pooled job that zooms a bar or line chart's viewport, then pans it using a corner point half a
 * visible range left of and above (xValue, yValue). getInstance takes a task from a shared pool
 * and overwrites every field. run applies the change, refreshes and redraws the chart, then
 * returns the task to the pool, so a task must not be used after it runs.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;

public class ZoomTask extends ViewPortJob {
    private static ObjectPool<ZoomTask> POOL;

    static {
        POOL = ObjectPool.create(1, new ZoomTask(null, 0f,0f,0f,0f,null, null,null));
        POOL.setReplenishPercentage(0.5f);
    }

    protected Matrix matrix = new Matrix();
    protected float xOrigin;
    protected float yOrigin;
    protected YAxis.AxisDependency axisDependency;

    public ZoomTask(ViewPortHandler viewPortHandler, float xOrigin, float yOrigin, float xValue, float yValue,
                    ChartRendererBase transformer, YAxis.AxisDependency axisDependency, View view) {

        super(viewPortHandler, xValue, yValue, transformer, view);
        this.xOrigin = xOrigin;
        this.yOrigin = yOrigin;
        this.axisDependency = axisDependency;
    }

    @Override
    public void run() {

        // The task's own matrix is reused for both the zoom and the translate.
        Matrix save = this.matrix;
        viewPortHandler.zoom(xOrigin, yOrigin, save);
        viewPortHandler.refresh(save, view, false);

        // The visible value span on each axis is the axis range divided by the current scale; for
        // example, an x range of 100 at scale 4 leaves 25 visible, so pts[0] = xValue - 12.5.
        float yInRangeScale = ((BarLineChartBase) view)
                .getAxis(axisDependency).mAxisRange / viewPortHandler.getScaleY();
        float xInRangeScale = ((BarLineChartBase) view).getXAxis().mAxisRange
                / viewPortHandler.getScaleX();

        pts[0] = xValue - xInRangeScale / 2f;
        pts[1] = yValue + yInRangeScale / 2f;

        transformer.pointValuesToPixel(pts);

        viewPortHandler.translate(pts, save);

        viewPortHandler.refresh(save, view, false);

        ((BarLineChartBase) view).calculateOffsets();
        // postInvalidate schedules a redraw and may be called from any thread.
        view.postInvalidate();

        recycleInstance(this);
    }

    public static ZoomTask getInstance(ViewPortHandler viewPortHandler, float xOrigin,
                                       float yOrigin, float x, float y, ChartRendererBase trans, YAxis.AxisDependency axis, View v) {
        ZoomTask result = POOL.get();
        result.xValue = x;
        result.yValue = y;
        result.xOrigin = xOrigin;
        result.yOrigin = yOrigin;
        result.viewPortHandler = viewPortHandler;
        result.transformer = trans;
        result.axisDependency = axis;
        result.view = v;

        return result;
    }

    public static void recycleInstance(ZoomTask instance) {
        POOL.recycle(instance);
    }

    @Override
    protected ObjectPool.Poolable createInstance() {
        // Blank task for the pool; getInstance fills it before use.
        return new ZoomTask(null, 0f,0f,0f,0f, null, null, null);
    }
}
