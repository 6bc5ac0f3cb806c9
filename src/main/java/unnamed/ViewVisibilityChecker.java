/*
 * Decides whether a view is shown and has at least a given percentage of its area visible on
 * screen. Any exception thrown during the checks counts as not visible.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityChecker {

    private static boolean isViewVisibleEnough(View view, int percentage) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
            return false;
        }
        Rect visibleRect = new Rect();
        if (!view.getGlobalVisibleRect(visibleRect)) {
            return false;
        }
        long totalViewArea = (long) (view.getHeight()) * view.getWidth();
        if (totalViewArea <= 0) {
            return false;
        }
        // Example: a 100x200 view has area 20000. With a 100x100 visible rect, 10000*100 = 1000000
        // meets 50*20000 = 1000000, so 50 passes and 51 fails. Long arithmetic keeps the products
        // from overflowing int.
        return ((long) visibleRect.height()) * visibleRect.width() * 100 >= percentage * totalViewArea;
    }

    private static boolean isViewShown(View view) {
        if (view == null) {
            return false;
        }
        return view.isShown();
    }

    /**
     * Returns 0 when the view is visible enough, 1 when it is not shown, and 2 when it is shown
     * but too little of it is visible. Only isViewVisible reads this, comparing the result with 0.
     */
    private static int checkViewState(View holder, int percentage) throws Throwable {
        if (!isViewShown(holder)) {
            return 1;
        }
        if (!isViewVisibleEnough(holder, percentage)) {
            return 2;
        }
        return 0;
    }

    public static boolean isViewVisible(View holder, int percentage) {
        try {
            return checkViewState(holder, percentage) == 0;
        } catch (Throwable t) {
            return false;
        }
    }
}
