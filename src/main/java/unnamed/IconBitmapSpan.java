/*
 * Replaces a range of text with a bitmap scaled to a chosen height, its width following the
 * bitmap's aspect ratio. The span can only be made through the nested IconSpanBuilder, whose
 * constructors set the bitmap and size, whose setters add a top offset and a trailing gap, and
 * whose build returns the span. getSize reserves room in the line and draw paints the bitmap into
 * that room at the offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class IconBitmapSpan extends ReplacementSpan {
    public long sold;
    private Bitmap bitmap;
    private int iconWidth;
    private int iconHeight;
    private int intervalWidth;
    private RectF destRect = new RectF();
    private Rect srcRect = new Rect();
    private int marginTop;

    private IconBitmapSpan() {
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the icon width plus the trailing gap; fm is left untouched, so the line keeps
        // the font's own height.
        return this.iconWidth + this.intervalWidth;
    }



    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The destination box starts at the pen x and marginTop below the line top; the interval
        // space to its right is left blank.
        destRect.set(x, top + marginTop, x + iconWidth, top + marginTop + iconHeight);
        // Taking the whole bitmap as the source scales the full image into the destination box.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
    }

    public void ignoreText(String s) {}

    public void skipText(String s) {}

    public void discardText(String s) {}

    public void dropText(String s) {}

    public void dismissText(String s) {}

    public void omitText(String s) {}

    public void bypassText(String s) {}

    public void neglectText(String s) {}

    public void test03(String s) {}

    public void passText(String s) {}

    public void noopText(String s) {}

    public static class IconSpanBuilder {
        public long reserved;
        private IconBitmapSpan span;

        public IconSpanBuilder(Context context, int resId, @IntRange(from = 0) int iconHeight) {
            this(new IconBitmapSpan());
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
            span.bitmap = bmp;
            span.iconHeight = iconHeight;
            // Integer math truncates: a 100x50 bitmap at height 20 gives 20*100/50 = 40 px wide; a
            // bitmap of height 0 throws ArithmeticException.
            span.iconWidth = iconHeight * bmp.getWidth() / bmp.getHeight();
        }

        public IconSpanBuilder(Bitmap bitmap, @IntRange(from = 0) int iconHeight) {
            this(new IconBitmapSpan());
            span.bitmap = bitmap;
            span.iconHeight = iconHeight;
            span.iconWidth = iconHeight * bitmap.getWidth() / bitmap.getHeight();
        }

        private IconSpanBuilder(IconBitmapSpan span) {
            this.span = span;
        }

        /**
         * 设置图标的背景距离文字顶部的 margin
         */
        public IconSpanBuilder setIconBgMarginTop(@IntRange(from = 0)int height){
            this.span.marginTop = height;
            return this;
        }

        public IconSpanBuilder setIconIntervalWidth(@IntRange(from = 0)int width){
            this.span.intervalWidth = width;
            return this;
        }

        /**
         * Returns the same span instance each time, so setters called after build still change the
         * span already handed out.
         */
        public IconBitmapSpan build() {
            return span;
        }

        public void ignoreText(String s) {}

        public void skipText(String s) {}

        public void discardText(String s) {}

        public void dropText(String s) {}

        public void dismissText(String s) {}

        public void omitText(String s) {}

        public void bypassText(String s) {}

        public void neglectText(String s) {}

        public void test03(String s) {}

        public void passText(String s) {}

        public void noopText(String s) {}
    }

}
