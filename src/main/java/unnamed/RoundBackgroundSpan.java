/*
 * Draws a run of text as a label inside a rounded rectangle, for use as a span in styled text.
 * Builder is the only way to create one: its setters write straight into one span's private
 * fields, and build returns that same instance, so setter calls after build still change it. The
 * layout asks getSize for the width to reserve, then calls draw, which paints the background in
 * fill, stroke or gradient mode and centres the text vertically within it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class RoundBackgroundSpan extends ReplacementSpan {

    public long stamp;

    /**
     * Extra blank width reserved after the background by getSize; draw paints nothing into it, so
     * it spaces consecutive labels apart.
     */
    private int intervalWidth;
    private int bgHeight;
    private int textSize;
    private int textPadding; //文字两边的留边
    private int bgRadius; //背景矩形圆角半径
    private int bgMarginTop; //背景距离上面的距离

    private int textColor;

    /**
     * Compile-time constants so the switch in draw can use them as case labels; each setBg method
     * overwrites paintMode, so the last one called decides the mode.
     */
    private final int modeFill = 1;
    private final int modeStroke = 2;
    private final int modeGradient = 3;

    private int paintMode = modeFill;
    private int bgColor = 0xffffffff;
    private float strokeWidth;
    private int gradientStartColor = 0xffffffff;
    private int gradientEndColor = 0xffffffff;

    private RectF bgRect = new RectF();

    /**
     * Only Builder can create an instance; text defaults to opaque white, as do the fill and
     * gradient colours.
     */
    private RoundBackgroundSpan() {
        super();
        this.textColor = 0xFFFFFFFF;
    }

    private void setBgFill(int bgColor) {
        this.bgColor = bgColor;
        paintMode = modeFill;
    }

    private void setBgStroke(int color, float strokeWidth) {
        this.bgColor = color;
        this.strokeWidth = strokeWidth;
        paintMode = modeStroke;
    }

    private void setBgGradient(int startColor, int endColor) {
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
        paintMode = modeGradient;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float paintTextSize = paint.getTextSize();
        paint.setTextSize(textSize);
        int size = (int) paint.measureText(text, start, end) + textPadding * 2 + intervalWidth;
        paint.setTextSize(paintTextSize);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its colour is saved here and put back
        // once the label is drawn.
        int paintColor = paint.getColor();
        //先画背景矩形
        switch (paintMode) {
            case modeStroke:
                paint.setColor(bgColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;
            case modeGradient:
                // The gradient runs diagonally from the background's top-left to its bottom-right;
                // getSize minus intervalWidth equals the background width, and getSize restores
                // the text size it changes.
                paint.setShader(new LinearGradient(x, top, x + getSize(paint, text, start, end, null) - intervalWidth, bottom, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                paint.setColor(bgColor);
                paint.setStyle(Paint.Style.FILL);
                break;
        }
        paint.setTextSize(textSize);
        // Background width is the truncated text width plus padding on both sides; its top sits
        // bgMarginTop below the line top, and its height is bgHeight whatever the text size.
        bgRect.set(x, top + bgMarginTop, x + (int) paint.measureText(text, start, end) + textPadding * 2, top + bgMarginTop + bgHeight);
        canvas.drawRoundRect(bgRect, bgRadius, bgRadius, paint);
        // Cleared so a gradient does not also tint the text drawn next or carry over into later
        // use of the shared paint.
        paint.setShader(null);
        //画文字
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);
        // Centres the text on the background's middle: with top 0, margin 2 and height 20 the
        // middle is 12, and with ascent -14 and descent 4 the baseline is 12 - (-10)/2 = 17.
        float textBaseY = top + bgMarginTop + bgHeight / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, start, end, x + textPadding, textBaseY, paint);
        paint.setColor(paintColor);
    }

    public static class Builder {
        private RoundBackgroundSpan span;
        public long rank;

        private Builder(RoundBackgroundSpan span) {
            this.span = span;
        }

        /**
         * Background height in pixels, the one value the builder requires; every other dimension
         * stays 0 unless its setter is called.
         */
        public Builder(@IntRange(from = 0) int bgHeight) {
            this(new RoundBackgroundSpan());
            span.bgHeight = bgHeight;
        }

        /**
         * 设置文字的颜色
         */
        public Builder setTextColor(@ColorInt int textColor) {
            span.textColor = textColor;
            return this;
        }

        public Builder setTextSize(@IntRange(from = 0) int textSize) {
            span.textSize = textSize;
            return this;
        }

        public Builder setTextPadding(@IntRange(from = 0) int textPadding) {
            span.textPadding = textPadding;
            return this;
        }

        public Builder setBgMarginTop(@IntRange(from = 0) int bgMarginTop) {
            span.bgMarginTop = bgMarginTop;
            return this;
        }

        public Builder setBgRadius(@IntRange(from = 0) int bgRadius) {
            span.bgRadius = bgRadius;
            return this;
        }

        public Builder setIntervalWidth(@IntRange(from = 0) int intervalWidth) {
            span.intervalWidth = intervalWidth;
            return this;
        }

        public RoundBackgroundSpan build() {
            return span;
        }

        /**
         * Each of the three background setters replaces the paint mode chosen by the other two.
         */
        public Builder setBgFill(@ColorInt int bgColor) {
            span.setBgFill(bgColor);
            return this;
        }

        public Builder setBgStroke(@ColorInt int strokeColor, @FloatRange(from = 0) float strokeWidth) {
            span.setBgStroke(strokeColor, strokeWidth);
            return this;
        }

        public Builder setBgGradient(@ColorInt int gradientStartColor, @ColorInt int gradientEndColor) {
            span.setBgGradient(gradientStartColor, gradientEndColor);
            return this;
        }

        /**
         * This and the other string setters below have empty bodies, so calling them changes
         * neither the builder nor the span.
         */
        @SuppressWarnings("unused")
        public void setTitle(String title) {
        }

        @SuppressWarnings("unused")
        public void setDescription(String description) {
        }

        @SuppressWarnings("unused")
        public void setHint(String hint) {
        }

        @SuppressWarnings("unused")
        public void setTag(String tag) {
        }

        @SuppressWarnings("unused")
        public void setLabel(String label) {
        }

        @SuppressWarnings("unused")
        public void setGroup(String group) {
        }

        @SuppressWarnings("unused")
        public void setSource(String source) {
        }

        @SuppressWarnings("unused")
        public void setKey(String key) {
        }

        @SuppressWarnings("unused")
        public void test03(String value) {
        }

        @SuppressWarnings("unused")
        public void setName(String name) {
        }

        @SuppressWarnings("unused")
        public void setExtra(String extra) {
        }
    }

    @SuppressWarnings("unused")
    public void setCategory(String category) {
    }

    @SuppressWarnings("unused")
    public void setSubtitle(String subtitle) {
    }

    @SuppressWarnings("unused")
    public void setAlias(String alias) {
    }

    @SuppressWarnings("unused")
    public void setTooltip(String tooltip) {
    }

    @SuppressWarnings("unused")
    public void setLabelText(String labelText) {
    }

    @SuppressWarnings("unused")
    public void setNote(String note) {
    }

    @SuppressWarnings("unused")
    public void setSourceUrl(String sourceUrl) {
    }

    @SuppressWarnings("unused")
    public void setBadgeText(String badgeText) {
    }

    @SuppressWarnings("unused")
    public void setFooterText(String footerText) {
    }

    @SuppressWarnings("unused")
    public void test03(String value) {
    }

    @SuppressWarnings("unused")
    public void setIconName(String iconName) {
    }

}
