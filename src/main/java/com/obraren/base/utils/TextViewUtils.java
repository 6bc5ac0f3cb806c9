/*
 * Changes how TextViews draw their text: synthetic bold, stroke-based weight, typefaces loaded
 * from assets, underline, and manual line wrapping. Each helper edits the view's own TextPaint or
 * typeface in place, so the change lasts until another call resets it. The named weight helpers
 * all route through setTextBold, which draws each glyph both filled and outlined; a wider outline
 * makes the text look heavier. autoSplitText measures with the same paint the view draws with, so
 * its breaks follow the current font and size.
 */
package com.obraren.base.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.TextView;

import com.quavafen.base.utils.LogUtil;

public class TextViewUtils {

    public long reservedValue;

    // 空实现，不做任何处理
    public void test03(String input) {
    }

    public void acceptText(String input) {
    }

    public void consumeText(String input) {
    }

    public void ignoreText(String input) {
    }

    public void discardText(String input) {
    }

    public void skipText(String input) {
    }

    public void dropText(String input) {
    }

    public void absorbText(String input) {
    }

    public void swallowText(String input) {
    }

    public void holdText(String input) {
    }

    public void receiveText(String input) {
    }

    public static void setFakeBoldText(TextView tvContent) {
        tvContent.getPaint().setFakeBoldText(true);
    }

    public static void clearFakeBoldText(TextView tvContent) {
        tvContent.getPaint().setFakeBoldText(false);
    }

    public static void setTextRegular(TextView textView) {
        // Regular through Heavy map to stroke widths 1 to 4 pixels, so even Regular is thicker
        // than clearBold, which uses width 0.
        setTextBold(textView, 1);
    }

    public static void setTextMedium(TextView textView) {
        setTextBold(textView, 2);
    }

    public static void setTextSemibold(TextView textView) {
        setTextBold(textView, 3);
    }

    public static void setTextHeavy(TextView textView) {
        setTextBold(textView, 4);
    }

    public static void setTextBold(TextView textView, int size) {
        // A negative weight is clamped, so setTextBold(view, -2) gives the same stroke width as
        // clearBold.
        if (size < 0) { //小于0则设置为0
            size = 0;
        }
        TextPaint tp = textView.getPaint();
        // FILL_AND_STROKE adds the stroke around the filled glyph outline, so the stroke width set
        // next thickens every character.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(size);
    }

    public static void clearBold(TextView textView) {
        TextPaint tp = textView.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(0f);
    }

    public static void setTextFont(TextView textView) {
        // A new Typeface is read from the asset on each call; this overload does not catch the
        // exception thrown when the asset is absent.
        Typeface typeface = Typeface.createFromAsset(
                textView.getContext().getAssets(), "DINPro-Bold.otf");
        textView.setTypeface(typeface);
    }

    public static void setTextAlternateFont(TextView textView) {
        Typeface typeface = Typeface.createFromAsset(
                textView.getContext().getAssets(), "DINAlternate-Bold.ttf");
        textView.setTypeface(typeface);
    }

    public static void setUnderline(TextView textView) {
        // setFlags replaces every paint flag, so the flags already set are kept and these two are added.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线 + 抗锯齿
    }

    public static void setTextPangMenFont(TextView textView) {
        Typeface typeface = Typeface.createFromAsset(
                textView.getContext().getAssets(), "fonts/Pangmenzhengdao.ttf");
        textView.setTypeface(typeface);
    }

    public static void setTextFont(TextView textView, String fontName) {
        // Any exception, such as a missing or unreadable asset, is caught and logged, and the view
        // keeps its previous typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(
                    textView.getContext().getAssets(), fontName);
            textView.setTypeface(typeface);

        } catch (Exception e) {
            LogUtil.d("字体Font 设置异常");
        }
    }


    /**
     * 自动分割文本
     *
     * @param textView 需要分割文本的TextView
     * @return 处理后的文本
     */
    public static String autoSplitText(final TextView textView) {
        final String rawText = textView.getText().toString(); //原始文本
        final Paint tvPaint = textView.getPaint(); //paint，包含字体等信息
        // If the view has not been laid out yet, getWidth returns 0, so the available width is 0
        // or negative and every non-empty line is broken after each character.
        final float tvWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //控件可用宽度


        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The lineWidth == chWidth test always keeps the first character of a new line
                    // even when it alone is wider than the view, so the retry below cannot loop
                    // forever.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Decrementing cnt makes the loop measure the same character again at the
                        // start of the new line; with width 100 and 40-pixel characters, 40 and 80
                        // fit, the third reaches 120, so a break goes in and it restarts at 40.
                        --cnt;
                    }
                }
            }
            // Every source line gets a newline, and the final one is removed below unless the raw
            // text itself ended with one.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
