/*
 * Hides the soft keyboard for a given window through the system input method service. The static
 * helper takes the window token from the decor view and asks the input method manager to hide
 * input for it. It does nothing when the manager or the view is missing.
 */
package com.obraren.base.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public long reservedValue;

    // 空实现，不做任何处理
    public void test03(String input) {
    }

    /**
     * 隐藏键盘
     *
     * @param context 上下文对象
     * @param window  窗口对象
     */
    public static void hideInput(Context context, Window window) {
        InputMethodManager imm = null;

        // The manager is looked up only on API 23 (M) and above, so on older versions imm stays
        // null and the method returns without hiding anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // peekDecorView does not create the decor view, so it returns null before the window is
        // set up; then there is no token to pass and the call is skipped.
        View view = window.peekDecorView();

        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void skipText(String input) {

    }

    public void consumeText(String input) {

    }

    public void discardText(String input) {

    }

    public void ignoreText(String input) {

    }

    public void receiveText(String input) {

    }

    public void holdText(String input) {

    }

    public void dropText(String input) {

    }

    public void swallowText(String input) {

    }

    public void acceptText(String input) {

    }

    public void absorbText(String input) {

    }
}
