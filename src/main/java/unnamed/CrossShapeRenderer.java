/*
 * Draws a scatter point as an X made of two diagonal lines centered on the point, each spanning
 * the data set's shape size and stroked 1dp wide with the caller's paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Scatter shape that draws a cross.
 */
public class CrossShapeRenderer implements ShapeRenderer {

    @Override
    public void renderShape(Canvas c, ScatterShapeDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        float shapeSize = dataSet.getScatterShapeSize();
        float shapeHalf = shapeSize / 2f;

        // This changes the caller's paint in place, so later drawing with the same paint keeps the
        // stroke style and width.
        renderPaint.setStyle(Paint.Style.STROKE);
        renderPaint.setStrokeWidth(ChartUtils.convertDpToPixel(1f));
        // For shape size 10 at (50,50), this line runs from (45,45) to (55,55) and the next from
        // (55,45) to (45,55).
        c.drawLine(
                posX - shapeHalf,
                posY - shapeHalf,
                posX + shapeHalf,
                posY + shapeHalf,
                renderPaint);
        c.drawLine(
                posX + shapeHalf,
                posY - shapeHalf,
                posX - shapeHalf,
                posY + shapeHalf,
                renderPaint);
    }
}
