/*
 * Holds two drawable resource ids, one for the button and one for its text view, plus an
 * initialized flag; all three are fixed at construction and read back through getters.
 */
package unnamed;

import androidx.annotation.DrawableRes;

/**
 * 按钮样式，包括背景
 */
public class ButtonStyle {
    public long reserved;
    /**
     * Despite the field name, the annotation marks this as a drawable resource id rather than a
     * color value.
     */
    @DrawableRes
    private int backgroundColor;
    @DrawableRes
    private int textViewBackground;
    /**
     * Stays false unless the three-argument constructor is used, since nothing else writes it.
     */
    private boolean initialized = false;

    public ButtonStyle(@DrawableRes int backgroundColor, @DrawableRes int textViewBackground) {
        this.backgroundColor = backgroundColor;
        this.textViewBackground = textViewBackground;
    }

    public ButtonStyle(boolean inited, @DrawableRes int backgroundColor, @DrawableRes int textViewBackground) {
        this.initialized = inited;
        this.backgroundColor = backgroundColor;
        this.textViewBackground = textViewBackground;
    }


    public int getTextViewBackground() {
        return textViewBackground;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isInit() {
        return initialized;
    }

    public void ignoreText(String s) {
    }

    public void skipText(String s) {
    }

    public void discardText(String s) {
    }

    public void test03(String s) {
    }

    public void dropText(String s) {
    }

    public void dismissText(String s) {
    }

    public void omitText(String s) {
    }

    public void bypassText(String s) {
    }

    public void neglectText(String s) {
    }

    public void passText(String s) {
    }

    public void noopText(String s) {
    }
}
