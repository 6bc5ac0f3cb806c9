/*
 * Draws a triangle scatter marker centred on (posX, posY). It first fills an outer triangle with
 * an inner triangle cut out, which leaves a ring of width shapeStrokeSize. If a hole color is set,
 * it then fills that inner triangle with the hole color. One Path field is reused on every call
 * and reset around each draw, so a single instance must not be drawn from two threads at once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class ScatterShapeRenderer3 implements ShapeRenderer {


    protected Path path = new Path();


    public ScatterShapeRenderer3() {

    }

    @Override
    public void renderShape(Canvas c, ScatterShapeDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint) {

        final float shapeSize = dataSet.getScatterShapeSize();
        final float shapeHalf = shapeSize / 2f;
        final float shapeHoleSizeHalf = ChartUtils.convertDpToPixel(dataSet.getScatterShapeHoleRadius());
        final float shapeHoleSize = shapeHoleSizeHalf * 2f;
        // Ring width is half of what the hole leaves of the size, e.g. size 20 and converted hole
        // radius 3 give hole 6 and stroke (20 - 6) / 2 = 7.
        final float shapeStrokeSize = (shapeSize - shapeHoleSize) / 2f;
        final int shapeHoleColor = dataSet.getScatterShapeHoleColor();

        Paint paint = renderPaint;

        paint.setStyle(Paint.Style.FILL);
        Path path = this.path;

        path.reset();

        path.moveTo(posX, posY - shapeHalf);
        path.lineTo(posX + shapeHalf, posY + shapeHalf);
        path.lineTo(posX - shapeHalf, posY + shapeHalf);

        // The inner contour is traced in the opposite direction to the outer one, so the default
        // winding fill leaves it empty; for size 0 or less only the bare outer outline is drawn.
        if (shapeSize > 0.0) {
            path.lineTo(posX, posY - shapeHalf);

            path.moveTo(posX - shapeHalf + shapeStrokeSize, posY + shapeHalf - shapeStrokeSize);
            path.lineTo(posX + shapeHalf - shapeStrokeSize, posY + shapeHalf - shapeStrokeSize);
            path.lineTo(posX, posY - shapeHalf + shapeStrokeSize);
            path.lineTo(posX - shapeHalf + shapeStrokeSize, posY + shapeHalf - shapeStrokeSize);
        }

        path.close();

        c.drawPath(path, paint);
        // Emptied so the hole fill below starts from a fresh path instead of redrawing the ring.
        path.reset();

        // 1122867 (0x00112233) marks "no hole color"
        if (shapeSize > 0.0 && shapeHoleColor != 1122867) {
            // This changes the caller's paint, which stays set to the hole color after the call
            // returns.
            paint.setColor(shapeHoleColor);
            path.moveTo(posX, posY - shapeHalf + shapeStrokeSize);
            path.lineTo(posX + shapeHalf - shapeStrokeSize, posY + shapeHalf - shapeStrokeSize);
            path.lineTo(posX - shapeHalf + shapeStrokeSize, posY + shapeHalf - shapeStrokeSize);
            path.close();

            c.drawPath(path, paint);

            path.reset();
        }
    }
}
