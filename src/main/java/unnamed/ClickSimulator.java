package unnamed;

import android.view.View;

/**
 * Passes a tap on one view on as a click on another.
 */
public class ClickSimulator {

    public static void performClick(View view) {
        if (view != null) {
            view.performClick();
        }
    }
}
