package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * Renders a square around the center point (x, y). With a positive size it is drawn as an outline
 * around a hole, which is filled when a hole color is set.
 */
public class ScatterShapeRenderer2 implements ShapeRenderer {

  @Override
  public void renderShape(
      Canvas c,
      ScatterShapeDataSet dataSet,
      ViewPortHandler viewPortHandler,
      float posX,
      float posY,
      Paint renderPaint) {
    final float shapeSize = dataSet.getScatterShapeSize();
    final float shapeHalf = shapeSize / 2f;
    // The hole radius is converted from dp to pixels, while the shape size is used as given.
    final float shapeHoleSizeHalf = ChartUtils.convertDpToPixel(dataSet.getScatterShapeHoleRadius());
    final float shapeHoleSize = shapeHoleSizeHalf * 2.f;
    // The stroke is centred on the rectangle edge, so offsetting by half the stroke puts its outer
    // edge at shapeHalf. For example, size 20 with an 8 px hole gives stroke 6 and an edge offset
    // of 4 + 3 = 7.
    final float shapeStrokeSize = (shapeSize - shapeHoleSize) / 2.f;
    final float shapeStrokeSizeHalf = shapeStrokeSize / 2.f;
    final int shapeHoleColor = dataSet.getScatterShapeHoleColor();

    if (shapeSize > 0.0) {
      renderPaint.setStyle(Style.STROKE);
      renderPaint.setStrokeWidth(shapeStrokeSize);

      c.drawRect(
          posX - shapeHoleSizeHalf - shapeStrokeSizeHalf,
          posY - shapeHoleSizeHalf - shapeStrokeSizeHalf,
          posX + shapeHoleSizeHalf + shapeStrokeSizeHalf,
          posY + shapeHoleSizeHalf + shapeStrokeSizeHalf,
          renderPaint);

      // 1122867 means no hole color is set
      if (shapeHoleColor != 1122867) {
        renderPaint.setStyle(Style.FILL);
        renderPaint.setColor(shapeHoleColor);
        c.drawRect(
            posX - shapeHoleSizeHalf,
            posY - shapeHoleSizeHalf,
            posX + shapeHoleSizeHalf,
            posY + shapeHoleSizeHalf,
            renderPaint);
      }
    } else {
      // Reached only for a size of zero or below.
      renderPaint.setStyle(Style.FILL);

      c.drawRect(
          posX - shapeHalf,
          posY - shapeHalf,
          posX + shapeHalf,
          posY + shapeHalf,
          renderPaint);
    }
  }
}
