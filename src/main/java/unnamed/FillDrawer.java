package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class FillDrawer extends LineScatterRenderer {
    public FillDrawer(PhaseAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /**
     * Clips the provided path and fills it with the drawable.
     */
    protected void clipDrawable(Canvas canvas, Path path, Drawable drawable) {

        // Below API 18 this throws instead of falling back the way fillColor does.
        if (!hasFillSupport()) {
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, "
                    + "this code was run on API level " + ChartUtils.getSDKInt() + ".");
        } else {

            int save = canvas.save();
            canvas.clipPath(path);

            // The drawable is stretched over the whole content area, and the clip above limits it
            // to the path.
            drawable.setBounds((int) viewPortHandler.contentLeft(), (int) viewPortHandler.contentTop(),
                    (int) viewPortHandler.contentRight(), (int) viewPortHandler.contentBottom());
            drawable.draw(canvas);

            // Restoring the save count removes the clip so later drawing is not confined to the
            // path.
            canvas.restoreToCount(save);
        }

    }

    /**
     * Clips the provided path and fills it with the provided color and alpha.
     */
    protected void fillColor(Canvas canvas, Path path,
                             int fillColor, int fillAlpha) {
        // fillAlpha replaces the color's own alpha, and only its low 8 bits survive the shift. For
        // example, alpha 0x80 with 0xFF00FF00 gives 0x8000FF00.
        int color = (fillAlpha << 24) | (fillColor & 0xffffff);

        if (hasFillSupport()) {
            int save = canvas.save();
            canvas.clipPath(path);
            canvas.drawColor(color);
            canvas.restoreToCount(save);
        } else {
            // save
            Paint.Style previousStyle = paint.getStyle();
            int previousColor = paint.getColor();

            // set
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            canvas.drawPath(path, paint);

            // restore
            paint.setColor(previousColor);
            paint.setStyle(previousStyle);
        }
    }

    /**
     * Returns true if the SDK version of this device supports fill-drawables, false if not.
     */
    private boolean hasFillSupport() {
        return ChartUtils.getSDKInt() >= 18;
    }
}
