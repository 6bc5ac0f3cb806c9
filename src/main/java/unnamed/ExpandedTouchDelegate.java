package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Passes touches inside the enlarged bounds to the small view (DisplayUtils.expandTouchArea).
 */
public class ExpandedTouchDelegate extends TouchDelegate {

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }
}
