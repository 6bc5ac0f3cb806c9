/*
 * Draws a circle marker at the given point. A positive size gives a stroked ring around a hole of
 * the data set's hole radius, and the hole is then filled unless its color is the marker value.
 * Any other size gives a plain filled circle. The passed Paint keeps the style, width and color
 * set here.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ScatterShapeRenderer implements ShapeRenderer {
  @Override
  public void renderShape(Canvas c, ScatterShapeDataSet dataSet, ViewPortHandler viewPortHandler,
                          float posX, float posY, Paint renderPaint) {

    final float shapeSize = dataSet.getScatterShapeSize();
    final float shapeHalf = shapeSize / 2f;
    final float shapeHoleSizeHalf = ChartUtils.convertDpToPixel(dataSet.getScatterShapeHoleRadius());
    final float shapeHoleSize = shapeHoleSizeHalf * 2.f;
    // With size 20 and a hole radius of 4 px after conversion, the hole is 8 and the stroke is (20
    // − 8) / 2 = 6. The ring is drawn at radius 3 + 4 = 7, so it spans 4 to 10 and ends at the
    // marker's half size.
    final float shapeStrokeSize = (shapeSize - shapeHoleSize) / 2.f;
    final float shapeStrokeSizeHalf = shapeStrokeSize / 2.f;
    final int shapeHoleColor = dataSet.getScatterShapeHoleColor();

    if (shapeSize > 0.0) {
      renderPaint.setStyle(Paint.Style.STROKE);
      renderPaint.setStrokeWidth(shapeStrokeSize);
      c.drawCircle(posX, posY, shapeStrokeSizeHalf + shapeHoleSizeHalf, renderPaint);

      // 0x00112233 marks "no hole color"
      if (shapeHoleColor != 1122867) {
        renderPaint.setStyle(Paint.Style.FILL);
        renderPaint.setColor(shapeHoleColor);
        c.drawCircle(posX, posY, shapeHoleSizeHalf, renderPaint);
      }

    } else {
      renderPaint.setStyle(Paint.Style.FILL);
      c.drawCircle(posX, posY, shapeHalf, renderPaint);
    }
  }
}
