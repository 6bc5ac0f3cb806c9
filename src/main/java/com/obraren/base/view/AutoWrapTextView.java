package com.obraren.base.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that breaks its text by characters, so mixed Chinese and Latin text fills each line
 * instead of wrapping early at a word.
 */
public class AutoWrapTextView extends AppCompatTextView {

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the text with line breaks where the measured width runs out (as is, before layout). */
    public void setAdaptiveText(String text) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || text == null) {
            setText(text);
            return;
        }
        TextPaint paint = getPaint();
        StringBuilder result = new StringBuilder();
        float lineWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                result.append(c);
                lineWidth = 0;
                continue;
            }
            float charWidth = paint.measureText(String.valueOf(c));
            if (lineWidth + charWidth > width) {
                result.append('\n');
                lineWidth = 0;
            }
            result.append(c);
            lineWidth += charWidth;
        }
        setText(result.toString());
    }
}
