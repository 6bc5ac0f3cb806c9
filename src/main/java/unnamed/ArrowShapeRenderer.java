/*
 * Draws a scatter point as a stroked V whose tip lies one shape size below the point and whose
 * arms end at the point's height, one size to each side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Renderer that draws a stroked V-shaped arrow as scatter shape. */
public class ArrowShapeRenderer implements ShapeRenderer {

  @Override
  public void renderShape(
      Canvas c,
      ScatterShapeDataSet dataSet,
      ViewPortHandler viewPortHandler,
      float posX,
      float posY,
      Paint renderPaint) {

    float shapeHalf = dataSet.getScatterShapeSize() / 2f;

    renderPaint.setStyle(Paint.Style.STROKE);
    // The stroke is fixed at 1dp converted to pixels, whatever the data set's settings.
    renderPaint.setStrokeWidth(ChartUtils.convertDpToPixel(1));
    c.drawLine(posX, posY + shapeHalf * 2f, posX + shapeHalf * 2f, posY, renderPaint);
    c.drawLine(posX, posY + shapeHalf * 2f, posX - shapeHalf * 2f, posY, renderPaint);
  }
}
